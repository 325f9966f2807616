/*
 * Shows each string of the list as one text row in list_hot_brand. It also keeps two optional
 * callbacks, one for clicks and one for deletes, each stored through its own setter.
 */
package com.eldatia.marrylove.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldatia.marrylove.R;

import java.util.List;

public class HotBrandAdapter extends ListBaseAdapter<String> {

    public HotBrandAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.list_hot_brand, null);
        }

        TextView tvCarBrand = (TextView) NewViewHolder.get(convertView, R.id.car_brand_tv);

        // The list element is the display text itself, with no model object.
        tvCarBrand.setText(mList.get(position));

        return convertView;
    }

    private ClickOneHyListener clickOneHyListener;

    /**
     * The callback receives an index and a view; the setter keeps one listener, so a second call
     * replaces the first.
     */
    public interface ClickOneHyListener {
        void clickOneHy(int i, View view);
    }

    public void setClickOneHyListener(ClickOneHyListener clickOneHyListener) {
        this.clickOneHyListener = clickOneHyListener;
    }

    private DeleteListener deleteListener;

    /**
     * Same shape as ClickOneHyListener, for delete actions.
     */
    public interface DeleteListener {
        void deleteItemHy(int i, View view);
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
