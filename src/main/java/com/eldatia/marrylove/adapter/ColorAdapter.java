/*
 * Lists colour names as text rows in list_brand_color, with the view's selected state following
 * each ColorModel's select flag. Rows are reused when the list offers one and inflated otherwise.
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

public class ColorAdapter extends ListBaseAdapter<ColorModel> {
    public ColorAdapter(Context context, List<ColorModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.list_brand_color, null);
        }

        TextView tvCarBrand = (TextView) NewViewHolder.get(convertView, R.id.car_brand_tv);

        tvCarBrand.setText(mList.get(position).getColorName());

        // Setting the state both ways clears any highlight left on a recycled row by its previous
        // colour.
        if(mList.get(position).isSelect()){
            tvCarBrand.setSelected(true);
        }else{
            tvCarBrand.setSelected(false);
        }

        return convertView;
    }
}
