/*
 * Shows a popup over the activity with a four-column grid of vehicle brands loaded from the
 * server, and routes taps to SearchCarActivity. The constructor inflates the layout, configures
 * the PopupWindow, wires the adapter and click handlers, then calls initData to request the brand
 * list. The response is appended to carSearchBeens, the list that backs both the adapter and the
 * item click lookups. Callers then open it with showAsDropDown and close it with dismiss.
 */
package com.eldatia.marrylove.popwindow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.activity.SearchCarActivity;
import com.eldatia.marrylove.adapter.ViewHolder;
import com.eldatia.marrylove.adapter.recyclerview.CommonAdapter;
import com.eldatia.marrylove.adapter.recyclerview.OnItemClickListener;
import com.eldatia.marrylove.entity.CarSearchBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.subscribers.ProgressSubscriber;
import com.eldatia.marrylove.subscribers.SubscriberOnNextListener;
import com.eldatia.marrylove.transformer.DefaultTransformer;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SearchPopWindow implements PopupWindow.OnDismissListener {
    private Activity mContext;
    private PopupWindow popupWindow;
    private RecyclerView mRvSearch;
    /**
     * Backs the grid adapter. The click listener indexes it by adapter position, so the two stay
     * aligned. It is filled only by initData's success callback.
     */
    private List<CarSearchBean> carSearchBeens = new ArrayList<>();
    private CommonAdapter<CarSearchBean> commonAdapter;
    private String[] carName = new String[]{"保时捷", "悍马", "法拉利", "兰博基尼", "劳斯莱斯",
            "宾利", "林肯", "奔驰", "宝马", "凯迪拉克", "奥迪", "大众"};
    private int[] carImg = new int[]{R.drawable.brand_baoshijie, R.drawable.brand_hanma, R.drawable.brand_falali, R.drawable.brand_lanbojini, R.drawable.brand_laosilaisi, R.drawable.brand_binli, R.drawable.brand_linken, R.drawable.brand_benchi, R.drawable.brand_baoma, R.drawable.brand_kaidilake, R.drawable.brand_aodi, R.drawable.brand_aodi};
    private TextView mTvSearch;
    private String productType;
    private LinearLayout llSearch;

    public SearchPopWindow(Activity context, final String productType) {
        this.mContext = context;
        this.productType = productType;
        View inflate = LayoutInflater.from(context).inflate(R.layout.popwindow_search, null);
        mTvSearch = (TextView) inflate.findViewById(R.id.tv_search);
        mRvSearch = (RecyclerView) inflate.findViewById(R.id.rv_search);
        llSearch = (LinearLayout) inflate.findViewById(R.id.ll_search);
        mRvSearch.setLayoutManager(new GridLayoutManager(context, 4));
        // Created with wrap-content height, but showAsDropDown switches it to match-parent before
        // every show.
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);//动画效果
        popupWindow.setAnimationStyle(R.style.popWindow_search_anim_style);//关闭PopupWindow的背景颜色
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));//关闭事件
        popupWindow.setOnDismissListener(this);
        //触摸其他地方，按返回键让popWindow消失
        popupWindow.setOutsideTouchable(true);
        //设置允许在外点击
        ColorDrawable dw = new ColorDrawable(0x33000000);
        // Replaces the fully transparent drawable set just above with a translucent dark one
        // (alpha 0x33). Together with outside-touchable, a non-null background lets outside taps
        // and the back key close the popup.
        popupWindow.setBackgroundDrawable(dw);
        // Binds each bean to a grid cell: the brand name as text and the brand picture as a URL
        // built by AppUtils.getFullUrl, which yields an empty string when the picture path is
        // empty.
        commonAdapter = new CommonAdapter<CarSearchBean>(context, carSearchBeens, R.layout.item_car_search) {
            @Override
            public void convert(ViewHolder holder, CarSearchBean carSearchBean) {
                holder.setText(R.id.tv_car_name, carSearchBean.getVehicleBrandName());
                holder.setImageByUrl(R.id.iv_car_img, AppUtils.getFullUrl(carSearchBean.getVehicleBrandPic()));
            }
        };
        mRvSearch.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Sends the product type, the brand id as "vehicleBrand" and the brand name as
                // "vehicleModelName". Dismissing right after keeps the popup from still showing
                // when the user returns.
                mContext.startActivity(new Intent(mContext, SearchCarActivity.class).putExtra("productType", productType).putExtra("vehicleBrand", carSearchBeens.get(position).getVehicleBrandId()).putExtra("vehicleModelName", carSearchBeens.get(position).getVehicleBrandName()));
                popupWindow.dismiss();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same search screen with only the product type, so no brand is
                // preselected.
                mContext.startActivity(new Intent(mContext, SearchCarActivity.class).putExtra("productType", productType));
                popupWindow.dismiss();
            }
        });
        // Tapping this layout closes the popup; the isShowing check skips the dismiss when it is
        // already hidden.
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // The request starts during construction, so the grid can be empty when first shown and
        // fills in when the response arrives.
        initData();
    }

    /**
     * Resizes to full width and height on each call, then anchors the popup 20 pixels below the
     * given view.
     */
    public void showAsDropDown(View resId) {
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //显示窗口
        popupWindow.showAsDropDown(resId, 0, 20);
    }

    /**
     * Builds a JSON body with the "vehicleBrandList" command, a fresh random UUID as serId for
     * each request, and isHot set to "0". The call goes through DefaultTransformer and
     * ProgressSubscriber, both bound to the activity.
     */
    private void initData() {
        UserService service1 = ServiceFactory.createNewService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "vehicleBrandList");
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("isHot", "0");
        service1.vehicleBrandList(OkHttpUtils.getBody(jsonObject))
                .compose(new DefaultTransformer<>(mContext))
                .subscribe(new ProgressSubscriber<List<CarSearchBean>>(new SubscriberOnNextListener<List<CarSearchBean>>() {
                    @Override
                    public void onNext(List<CarSearchBean> o) {
                        // Appends rather than replaces. initData runs once per instance, so the
                        // list starts empty here.
                        carSearchBeens.addAll(o);
                        commonAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext));
    }


    /**
     * Registered as the dismiss listener in the constructor; it takes no action.
     */
    @Override
    public void onDismiss() {

    }

    //设置popupwindow以外背景为黑色
    public void backgroundAlpha(Activity mContext, float bgAlpha) {
        // Applies bgAlpha, from 0.0 (transparent) to 1.0 (opaque), to the activity's own window
        // attributes, and sets the dim-behind flag before writing them back.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }
}
