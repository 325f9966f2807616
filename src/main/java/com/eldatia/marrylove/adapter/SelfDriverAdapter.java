/*
 * Binds self-drive car items to list rows, showing each item's product name, description, one-day
 * price and main image. A row is inflated from list_self_driver only when the list offers no
 * recycled view. Its child views are then fetched through NewViewHolder.get and overwritten with
 * the item at that position.
 */
package com.eldatia.marrylove.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.model.SelfDriverModel;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.ImageLoaderUtils;

import java.util.List;

public class SelfDriverAdapter extends ListBaseAdapter<SelfDriverModel.Items> {

    public SelfDriverAdapter(Context ctx, List<SelfDriverModel.Items> list) {
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null parent, the layout_* attributes on the root of list_self_driver are not
            // applied to the inflated row.
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.list_self_driver, null);
        }
        TextView tvCarName = NewViewHolder.get(convertView, R.id.tv_car_name);
        TextView tvCarInfo = NewViewHolder.get(convertView, R.id.tv_car_info);
        TextView tvCarPrice = NewViewHolder.get(convertView, R.id.tv_car_price);
        ImageView ivImg = NewViewHolder.get(convertView, R.id.iv_img);
        tvCarName.setText(mList.get(position).getProductName());
        tvCarInfo.setText(mList.get(position).getProductDescribe());
        // Prefixing with "" turns the price into a String before setText sees it, so the number is
        // shown as text.
        tvCarPrice.setText("" + mList.get(position).getOneDayPrice());
        // The stored main-image value goes through AppUtils.getFullUrl before displaySelfCar loads
        // it into the row's image view.
        ImageLoaderUtils.displaySelfCar(mCtx, ivImg, AppUtils.getFullUrl(mList.get(position).getVehicleMainImage()));
        return convertView;
    }
}
