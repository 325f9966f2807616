/*
 * Lists car brands as single text rows in the shared list_brand_color layout, highlighting the
 * chosen ones through the view's selected state. Each getView call either reuses the recycled row
 * or inflates a new one, then fills the text and state from the item at that position.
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

public class BrandSmallAdapter extends ListBaseAdapter<CarBrandModel> {
    public BrandSmallAdapter(Context context, List<CarBrandModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.list_brand_color, null);
        }

        TextView tvCarBrand = (TextView) NewViewHolder.get(convertView, R.id.car_brand_tv);

        tvCarBrand.setText(mList.get(position).getCarBrand());

        // The state is set in both cases, so a reused row never keeps the highlight of its
        // previous brand.
        if(mList.get(position).isSelected()){
            tvCarBrand.setSelected(true);
        }else{
            tvCarBrand.setSelected(false);
        }

        return convertView;
    }
}
