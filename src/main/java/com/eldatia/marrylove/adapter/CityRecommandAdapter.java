/*
 * Fills each city-recommendation row with its description, a photo loaded from the full URL of its
 * path, and a corner badge chosen by the item's isHot code. Rows are recycled, so every call
 * resets the badge visibility before choosing what it shows.
 */
package com.eldatia.marrylove.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.model.HomeAllModel;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.ImageLoaderUtils;

import java.util.List;

public class CityRecommandAdapter extends ListBaseAdapter<HomeAllModel.Items.CityRecommendList> {
    public CityRecommandAdapter(Context context, List<HomeAllModel.Items.CityRecommendList> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.list_city_recommand, null);
        }

        TextView tvCarName = (TextView) NewViewHolder.get(convertView, R.id.tv_car_name);
        ImageView ivCarImg = (ImageView) NewViewHolder.get(convertView, R.id.iv_car_img);
        ImageView ivCarLogo = (ImageView) NewViewHolder.get(convertView, R.id.iv_car_logo);

        tvCarName.setText(mList.get(position).getDescribe());

        ImageLoaderUtils.displayCityCarBac(mCtx,ivCarImg, AppUtils.getFullUrl(mList.get(position).getVehiclePhotoPath()));

        // Reset first, because a recycled row may have had its badge set GONE by an item with
        // isHot 0.
        ivCarLogo.setVisibility(View.VISIBLE);
        // 0 hides the badge, 1 uses the hot icon, and any other value, such as 2 or -1, falls
        // through to the xin icon.
        if(mList.get(position).getIsHot() == 0){
            ivCarLogo.setVisibility(View.GONE);
        }else if(mList.get(position).getIsHot() == 1){
            ivCarLogo.setBackgroundResource(R.drawable.hot_logo_icon);
        }else{
            ivCarLogo.setBackgroundResource(R.drawable.xin_logo_icon);
        }

        return convertView;
    }
}
