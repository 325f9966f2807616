/*
 * Renders each product as a row with photo, name, standard price and a star, and lets a logged-in
 * user toggle the product's collection state from the row. A tap posts an add-collection request
 * built by RequesParamsUtils. On a success reply the adapter stores the new flag in the list item,
 * swaps the star drawable and refreshes the list, so later getView calls draw the star from the
 * stored flag.
 */
package com.eldatia.marrylove.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpCycleContext;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.CollectionResultBean;
import com.eldatia.marrylove.entity.model.ProductFilterModel;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.ImageLoaderUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.List;

/**
 * 车款的适配器
 */
public class CarTypeAdapter extends ListBaseAdapter<ProductFilterModel.Items> {
    public CarTypeAdapter(Context context, List<ProductFilterModel.Items> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is given; the lookups below run on
        // either view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.item_car_type, null);
        }

        ImageView ivOptionalCar = (ImageView) NewViewHolder.get(convertView, R.id.iv_optional_car);
        TextView tvCarName = (TextView) NewViewHolder.get(convertView, R.id.tv_car_name);
        TextView tvCarPrice = (TextView) NewViewHolder.get(convertView, R.id.tv_car_price);
        LinearLayout llCollect = (LinearLayout) NewViewHolder.get(convertView, R.id.ll_collect);
        final ImageView ivStar = (ImageView) NewViewHolder.get(convertView, R.id.iv_star);

        // The stored photo path goes through AppUtils.getFullUrl before the image is loaded.
        ImageLoaderUtils.displayBranner(mCtx, ivOptionalCar, AppUtils.getFullUrl(mList.get(position).getVehiclePhotoPath()));
        tvCarName.setText(mList.get(position).getProductName());
        // Appending "" passes a String whatever the getter's type, so setText takes the text
        // overload and never the int resource-id one.
        tvCarPrice.setText(mList.get(position).getCarStandardPrice()+"");

        // The star is drawn from the item's own flag on every call, so a recycled row does not
        // show the previous item's star.
        if(mList.get(position).isStar()){
            ivStar.setBackgroundResource(R.drawable.liebiaoshoucang2);
        }else{
            ivStar.setBackgroundResource(R.drawable.liebiaoshoucang);
        }

        // A new listener replaces the old one on each getView and captures this call's final
        // position and star view.
        llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //登陆验证
                if(AppUtils.isLogined(mCtx)){
                    // Runs only when logged in; otherwise the tap does nothing. The context is
                    // cast to HttpCycleContext, so the adapter must be built with a context
                    // implementing it, or the cast throws ClassCastException.
                    HttpRequest.post("http://api.example/service/webApi.do", RequesParamsUtils.addCollection((HttpCycleContext)mCtx,mList.get(position).getProductType(), mList.get(position).getVehicleProductId()+""), new BaseHttpRequestCallback<CollectionResultBean>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @SuppressLint("StringFormatMatches")
                        @Override
                        protected void onSuccess(CollectionResultBean response) {
                            // Any result other than Constants.RESULT_CODE_STRING shows the
                            // server's msg. On a match, delFlag "1" means the product is now
                            // collected and any other value means it was removed.
                            if(response.getResult().equals(Constants.RESULT_CODE_STRING)){
                                //成功
                                if(response.getDelFlag().equals("1")){
                                    //收藏成功
                                    mList.get(position).setStar(true);
                                    ivStar.setBackgroundResource(R.drawable.liebiaoshoucang2);

                                    Toast.makeText(mCtx,"收藏成功！",Toast.LENGTH_SHORT).show();
                                }else{
                                    //取消收藏成功
                                    mList.get(position).setStar(false);
                                    ivStar.setBackgroundResource(R.drawable.liebiaoshoucang);

                                    Toast.makeText(mCtx,"已取消收藏！",Toast.LENGTH_SHORT).show();
                                }

                                // Redraws every row so the list matches the flag just stored.
                                notifyDataSetChanged();

                            }else{
                                // The ""+ turns a null msg into the text "null".
                                Toast.makeText(mCtx,""+response.getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                            // Only errorCode 1003 shows a message; other failures leave the star
                            // and the list unchanged with no notice.
                            if(errorCode == 1003){
                                ToastUtil.show("请求超时了，请检查您的网络");
                            }
                        }
                    });
                }

            }
        });

        return convertView;
    }
}
