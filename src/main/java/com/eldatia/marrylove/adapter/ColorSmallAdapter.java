/*
 * Shows each ColorModel as one text row of its colour name, reusing a recycled row when given and
 * marking chosen colours with the view's selected state.
 */
package com.eldatia.marrylove.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.model.ColorModel;

import java.util.List;

public class ColorSmallAdapter extends ListBaseAdapter<ColorModel> {
    public ColorSmallAdapter(Context context, List<ColorModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.list_brand_color, null);
        }

        TextView tvCarBrand = (TextView) NewViewHolder.get(convertView, R.id.car_brand_tv);

        tvCarBrand.setText(mList.get(position).getColorName());

        // Both branches write the state, so a reused row never keeps the previous colour's
        // selection.
        if(mList.get(position).isSelect()){
            tvCarBrand.setSelected(true);
        }else{
            tvCarBrand.setSelected(false);
        }

        return convertView;
    }
}
