/*
 * Renders each PriceModel as one text row. The label is picked from fixed begin/end price pairs,
 * and the row's selected state follows the model's select flag.
 */
package com.eldatia.marrylove.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.model.PriceModel;

import java.util.List;

public class PriceAdapter extends ListBaseAdapter<PriceModel> {

	public PriceAdapter(Context ctx, List<PriceModel> list) {
		super(ctx, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = LayoutInflater.from(mCtx).inflate(R.layout.list_brand_color, null);
		}
		TextView tvCarBrand = NewViewHolder.get(convertView, R.id.car_brand_tv);
		// Begin and end are compared as strings, so a label is set only for these four exact
		// pairs. For example, begin "1000" with end "3000" shows "1K - 3K", and the pair ending at
		// "1000000" is shown as 5K以上.
		if (getList().get(position).getPriceBegin().equals("0") && getList().get(position).getPriceEnd().equals("1000")) {
			tvCarBrand.setText("0 - 1K");
		} else if (getList().get(position).getPriceBegin().equals("1000") && getList().get(position).getPriceEnd().equals("3000")) {
			tvCarBrand.setText("1K - 3K");
		} else if (getList().get(position).getPriceBegin().equals("3000") && getList().get(position).getPriceEnd().equals("5000")) {
			tvCarBrand.setText("3K - 5K");
		} else if (getList().get(position).getPriceBegin().equals("5000") && getList().get(position).getPriceEnd().equals("1000000")) {
			tvCarBrand.setText("5K以上");
		}
		// Selected is set in both branches because a recycled row may still carry the previous
		// item's state.
		if (getList().get(position).isSelect()) {
			tvCarBrand.setSelected(true);
		} else {
			tvCarBrand.setSelected(false);
		}
		return convertView;
	}
}
