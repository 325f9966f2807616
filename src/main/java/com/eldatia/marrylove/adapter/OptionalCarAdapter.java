/*
 * Shows each DictBean as a row with a picture and the item's name, reusing a recycled row view
 * when the list offers one.
 */
package com.eldatia.marrylove.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.DictBean;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.ImageLoaderUtils;

import java.util.List;

public class OptionalCarAdapter extends ListBaseAdapter<DictBean>{
	public OptionalCarAdapter(Context ctx, List<DictBean> list) {
		super(ctx, list);
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			// Rows are inflated without a parent, and only when there is no recycled view to
			// reuse.
			convertView = LayoutInflater.from(mCtx).inflate(R.layout.list_optional_car, null);
		}
		ImageView ivOptionalCar = NewViewHolder.get(convertView, R.id.iv_optional_car);
		TextView tvOptional = NewViewHolder.get(convertView, R.id.tv_optional);

		// The item's picture path is turned into a full URL by AppUtils.getFullUrl before
		// ImageLoaderUtils displays it.
		ImageLoaderUtils.displayCityCarBac(mCtx, ivOptionalCar, AppUtils.getFullUrl(getList().get(position).getDictPicPath()));
		tvOptional.setText(getList().get(position).getName());
		return convertView;
	}
}
