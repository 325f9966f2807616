/*
 * Binds search results into rows that switch between two sections. A combination item shows a
 * package name, a package price and its related products. A single item shows its name with a
 * price in 万, plus a standard price. Both kinds share one image loaded from the vehicle photo
 * path. Each bind sets both sections' visibility so a recycled row does not keep the other kind's
 * layout.
 */
package com.eldatia.marrylove.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.model.SearchListModel;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.ImageLoaderUtils;

import java.text.DecimalFormat;
import java.util.List;

public class SearchResultAdapter extends ListBaseAdapter<SearchListModel.Items>{

	public SearchResultAdapter(Context ctx, List<SearchListModel.Items> list) {
		super(ctx, list);
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = LayoutInflater.from(mCtx).inflate(R.layout.list_search_result, null);
		}
		ImageView ivCarImg = NewViewHolder.get(convertView, R.id.iv_car_img);
		TextView tvCarName = NewViewHolder.get(convertView, R.id.tv_car_name);
		TextView tvCarPrice = NewViewHolder.get(convertView, R.id.tv_car_price);
		TextView tvPackageName = NewViewHolder.get(convertView, R.id.tv_package_name);
		TextView tvPackagePrice = NewViewHolder.get(convertView, R.id.tv_package_price);
		TextView tvHeadCar = NewViewHolder.get(convertView, R.id.tv_head_car);
		TextView tvFlowCar = NewViewHolder.get(convertView, R.id.tv_flow_car);
		LinearLayout llOnlyCar = NewViewHolder.get(convertView, R.id.ll_only_car);
		LinearLayout llPackage = NewViewHolder.get(convertView, R.id.ll_package);
		if(getList().get(position).isCombination()){
			llPackage.setVisibility(View.VISIBLE);
			llOnlyCar.setVisibility(View.GONE);
			tvPackageName.setText(getList().get(position).getProductName());
			// DecimalFormat "#0" prints the standard price as a whole number with no grouping, so
			// 12345.6 becomes "12346".
			tvPackagePrice.setText("￥"+new DecimalFormat("#0").format(getList().get(position).getCarStandardPrice()));
			StringBuffer flowCarName = new StringBuffer();
			// With more than one related product, the first goes in the head text and the rest are
			// joined by newlines. Products A, B and C give head A and the follow text "B\nC". The
			// i==1 case skips the separator so the text has no leading newline.
			if(getList().get(position).getProductRelList().size()>1){
				tvHeadCar.setText(getList().get(position).getProductRelList().get(0).getProductName());
				for (int i =1;i<getList().get(position).getProductRelList().size();i++){
					if(i==1){
						flowCarName.append(getList().get(position).getProductRelList().get(i).getProductName());
					}else {
						flowCarName.append("\n"+getList().get(position).getProductRelList().get(i).getProductName());
					}
				}
				tvFlowCar.setText(flowCarName);
			}else {
				// With a single related product, its name fills both the head and the follow text.
				tvHeadCar.setText(getList().get(position).getProductRelList().get(0).getProductName());
				tvFlowCar.setText(getList().get(position).getProductRelList().get(0).getProductName());
			}
		}else {
			llPackage.setVisibility(View.GONE);
			llOnlyCar.setVisibility(View.VISIBLE);
			// Name and new-car price are joined as "name-price万", with the price printed as the
			// model returns it.
			tvCarName.setText(getList().get(position).getProductName()+"-"+getList().get(position).getNewcarPrices()+"万");
			tvCarPrice.setText("￥"+new DecimalFormat("#0").format(getList().get(position).getCarStandardPrice()));
		}

		// The image is loaded for both kinds of item, using the full URL built from the vehicle
		// photo path.
		ImageLoaderUtils.displayTwo(mCtx, ivCarImg, AppUtils.getFullUrl(getList().get(position).getVehiclePhotoPath()));
		return convertView;
	}
}
