/*
 * Shows each car brand of the list as one text row, marked with the view's selected state from the
 * model's flag. getView reuses the recycled row the list passes in and inflates list_brand_color
 * only when there is none.
 */
package com.eldatia.marrylove.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.model.CarBrandModel;

import java.util.List;

public class BrandAdapter extends ListBaseAdapter<CarBrandModel> {
    public BrandAdapter(Context context, List<CarBrandModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.list_brand_color, null);
        }

        TextView tvCarBrand = (TextView) NewViewHolder.get(convertView, R.id.car_brand_tv);

        tvCarBrand.setText(mList.get(position).getCarBrand());

        // Both branches set the state, because a recycled row may still carry the selection of the
        // brand it showed before.
        if(mList.get(position).isSelected()){
            tvCarBrand.setSelected(true);
        }else{
            tvCarBrand.setSelected(false);
        }

        return convertView;
    }
}
