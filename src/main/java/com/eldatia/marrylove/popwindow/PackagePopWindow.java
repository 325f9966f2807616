/*
 * Shows a bottom popup for a car package where the user picks one head-car colour and one
 * follow-car colour before confirming. The constructor fills the car names and pictures from the
 * product's vehicle list. It then splits the product's colour list by colour type into two
 * SelectBean lists, preselects the first entry of each, and binds each list to a six-column grid
 * whose click handler keeps at most one entry selected. On OK, onClick reads the selected entry of
 * each list and shows a toast and stops if either list has none. Otherwise it passes a
 * ProductSubDetailBean with quantity 1 and the constructor's type to the listener, then dismisses.
 */
package com.eldatia.marrylove.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.ViewHolder;
import com.eldatia.marrylove.adapter.recyclerview.CommonAdapter;
import com.eldatia.marrylove.adapter.recyclerview.OnItemClickListener;
import com.eldatia.marrylove.entity.ProductBean;
import com.eldatia.marrylove.entity.ProductSubDetailBean;
import com.eldatia.marrylove.entity.RelVehicleBean;
import com.eldatia.marrylove.entity.SelectBean;
import com.eldatia.marrylove.entity.VehicleColorBean;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.ImageLoaderUtils;
import com.eldatia.marrylove.utils.ToastUtil;
import com.eldatia.marrylove.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 婚车套餐
 *
 */
public class PackagePopWindow implements PopupWindow.OnDismissListener, View.OnClickListener {

    private PopupWindow popupWindow;
    private Context context;
    private OnSelectedCompleteLinstener onSelectedCompleteListener;
    private ArrayList<SelectBean> mTouColorListStr = new ArrayList<>();//头车颜色集合
    private ArrayList<SelectBean> mGenColorListStr = new ArrayList<>();//跟车颜色集合
    /**
     * Replaced in the constructor by the product's own colour list, which both SelectBean lists
     * are built from.
     */
    private List<VehicleColorBean> vehicleColorBeens = new ArrayList<>();
    private MyRecyclerView mRvType;
    private MyRecyclerView mRvColor;
    private TextView headCar;
    private TextView followCar;
    private CommonAdapter<SelectBean> mCommonAdapterType;
    private CommonAdapter<SelectBean> mCommonAdapterColor;
    private ImageView ivTouImg;
    private ImageView ivGenImg;
    private ImageView popDel;
    private TextView okTv;
    public VehicleColorBean mColorBean = new VehicleColorBean();
    private int type;
    private ProductBean mInfo;
    /**
     * Rebuilt on each OK tap that gets past both colour checks.
     */
    private ProductSubDetailBean mResultData;
    //获取状态栏高度
    public int getStatusBarHeight(Context context) {
        // Stays 0 when the system dimension is not found, since getIdentifier returns 0 for an
        // unknown name.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Scales by densityDpi over DENSITY_DEFAULT (160) and adds 0.5 so the cast rounds to nearest
     * for positive values. For example, at 480 dpi the factor is 3, so 84 dp gives 84 * 3 + 0.5 =
     * 252.5, which is truncated to 252.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().densityDpi;
        return (int) (dpValue * (scale / DisplayMetrics.DENSITY_DEFAULT) + 0.5f);
    }
    /**
     * 屏幕高度
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        // Reads heightPixels from the default display's metrics obtained through the WindowManager
        // service.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public PackagePopWindow(Context context, ProductBean bean, int type) {
        this.context = context;
        this.mInfo = bean;
        this.type = type;
        View layout = LayoutInflater.from(context).inflate(R.layout.popwindow_package, null);
        int statusBarHeight = getStatusBarHeight(context);
        int screenHeight = getScreenHeight(context);
        // For example, a 1920 px screen with a 72 px status bar and 84 dp = 252 px at 480 dpi
        // gives 1920 - 72 - 252 = 1596.
        int popupHeight = screenHeight - statusBarHeight - dp2px(context, 84);

        // The height is WRAP_CONTENT, so the popup is sized by its layout.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);


        ivTouImg = (ImageView) layout.findViewById(R.id.iv_tou_img);
        ivGenImg = (ImageView) layout.findViewById(R.id.iv_gen_img);
        popDel = (ImageView) layout.findViewById(R.id.pop_del);
        okTv = (TextView) layout.findViewById(R.id.ok_tv);
        mRvType = (MyRecyclerView) layout.findViewById(R.id.rl_car_color);
        mRvColor = (MyRecyclerView) layout.findViewById(R.id.rl_gen_car_color);
        headCar = (TextView) layout.findViewById(R.id.headCar);
        followCar = (TextView) layout.findViewById(R.id.followCar);
        // Six cells per row, so a seventh colour wraps to a second row.
        mRvType.setLayoutManager(new GridLayoutManager(context, 6));
        mRvColor.setLayoutManager(new GridLayoutManager(context, 6));
        //套餐内车辆 1是头车，其余为跟车
        for (int i = 0; i < mInfo.getRelVehicleList().size(); i++) {
            if ("1".equals(mInfo.getRelVehicleList().get(i).getVehicleType())) {
                headCar.setText(mInfo.getRelVehicleList().get(i).getVehicleModelName());
                continue;
            }
            followCar.setText(mInfo.getRelVehicleList().get(i).getVehicleModelName());
        }

        if (mInfo != null) {//头车跟车图片赋值
            List<RelVehicleBean> RelVehicleBeans = mInfo.getRelVehicleList();
            // Pictures are taken by position, not by vehicle type: entry 0 fills the head image
            // and entry 1 the follow image. With fewer than two entries, both images keep the
            // layout's defaults.
            if (RelVehicleBeans.size() > 1) {
                ImageLoaderUtils.display(context, ivTouImg,
                        AppUtils.getFullUrl(RelVehicleBeans.get(0).getVehicleModelPic()), R.drawable.side_nav_bar_new,
                        R.drawable.side_nav_bar_new);
                ImageLoaderUtils.display(context, ivGenImg,
                        AppUtils.getFullUrl(RelVehicleBeans.get(1).getVehicleModelPic()), R.drawable.side_nav_bar_new,
                        R.drawable.side_nav_bar_new);
            }

            vehicleColorBeens = mInfo.getVehicleColourList();//套餐内的车辆颜色类别集合
            // Type 2 colours go to the follow list and type 1 colours to the head list; other
            // types are skipped. Source order is kept, so the first matching colour becomes the
            // default selection.
            for (int i = 0; i < vehicleColorBeens.size(); i++) {
                if (vehicleColorBeens.get(i).getColourType() == 2) {//只显示跟车类别
                    SelectBean selectBean = new SelectBean(vehicleColorBeens.get(i).getVehicleColourName(), false);
                    selectBean.setColorId(vehicleColorBeens.get(i).getVehicleColour());
                    mGenColorListStr.add(selectBean);
                }
            }
            // Assumes at least one follow colour, since get(0) throws IndexOutOfBoundsException on
            // an empty list.
            mGenColorListStr.get(0).setSelected(true);
            for (int i = 0; i < vehicleColorBeens.size(); i++) {
                if (vehicleColorBeens.get(i).getColourType() == 1) {//只显示头车类别
                    SelectBean selectBean = new SelectBean(vehicleColorBeens.get(i).getVehicleColourName(), false);
                    selectBean.setColorId(vehicleColorBeens.get(i).getVehicleColour());
                    mTouColorListStr.add(selectBean);
                }
            }

            // The same assumption holds for head colours.
            mTouColorListStr.get(0).setSelected(true);//默认选中第一个就行
            // A selected cell gets shape_car_select with white text, and any other cell gets
            // shape_car_select_no with grey #666666. Because convert restyles every bound cell
            // from its isSelected flag, notifyDataSetChanged is enough to redraw the selection.
            mCommonAdapterType = new CommonAdapter<SelectBean>(context, mTouColorListStr, R.layout.item_select_car) {
                @Override
                public void convert(ViewHolder holder, SelectBean selectBean) {
                    holder.setText(R.id.title, selectBean.getTitle());
                    if (selectBean.isSelected()) {
                        holder.setBackgroundRes(R.id.title, R.drawable.shape_car_select);
                        holder.setTextColor(R.id.title, Color.parseColor("#FFFFFF"));
                    } else {
                        holder.setBackgroundRes(R.id.title, R.drawable.shape_car_select_no);
                        holder.setTextColor(R.id.title, Color.parseColor("#666666"));
                    }
                }
            };
            mRvType.setAdapter(mCommonAdapterType);
            mCommonAdapterType.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                    // Tapping the selected colour clears it and leaves none selected; tapping
                    // another colour clears all of them and selects that one. For example, from
                    // [A*, B, C], tapping B gives [A, B*, C], and tapping B again gives no
                    // selection, after which OK asks for a head-car colour.
                    if (mTouColorListStr.get(position).isSelected()) {
                        mTouColorListStr.get(position).setSelected(false);
                    } else {
                        for (int i = 0; i < mTouColorListStr.size(); i++) {
                            mTouColorListStr.get(i).setSelected(false);
                        }
                        mTouColorListStr.get(position).setSelected(true);
                    }
                    mCommonAdapterType.notifyDataSetChanged();

                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                    return false;
                }
            });
            // Uses the same cell styling as the head-car grid, bound to the follow colour list.
            mCommonAdapterColor = new CommonAdapter<SelectBean>(context, mGenColorListStr, R.layout.item_select_car) {
                @Override
                public void convert(ViewHolder holder, SelectBean selectBean) {
                    holder.setText(R.id.title, selectBean.getTitle());
                    if (selectBean.isSelected()) {
                        holder.setBackgroundRes(R.id.title, R.drawable.shape_car_select);
                        holder.setTextColor(R.id.title, Color.parseColor("#FFFFFF"));
                    } else {
                        holder.setBackgroundRes(R.id.title, R.drawable.shape_car_select_no);
                        holder.setTextColor(R.id.title, Color.parseColor("#666666"));
                    }
                }
            };
            mRvColor.setAdapter(mCommonAdapterColor);
            mCommonAdapterColor.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                    // Applies the same single-select toggle as the head grid to the follow list.
                    if (mGenColorListStr.get(position).isSelected()) {
                        mGenColorListStr.get(position).setSelected(false);
                    } else {
                        for (int i = 0; i < mGenColorListStr.size(); i++) {
                            mGenColorListStr.get(i).setSelected(false);
                        }
                        mGenColorListStr.get(position).setSelected(true);
                    }
                    mCommonAdapterColor.notifyDataSetChanged();
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                    return false;
                }
            });
        }
        popDel.setOnClickListener(this);
        okTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_del:
                dissmiss();
                break;
            case R.id.ok_tv:
                mResultData = new ProductSubDetailBean();

                boolean isSelectTouColor = false;
                // Scans the whole list; under the single-select rule at most one entry matches,
                // and its colour id and title go into the result.
                for (int i = 0; i < mTouColorListStr.size(); i++) {
                    if (mTouColorListStr.get(i).isSelected()) {
                        mResultData.setHeadCarColour(mTouColorListStr.get(i).getColorId());//颜色值id
                        mResultData.setHeadColorName(mTouColorListStr.get(i).getTitle());
                        isSelectTouColor = true;
                    }
                }
                if (!isSelectTouColor) {
                    ToastUtil.show("请选择头车颜色");
                    // break leaves the switch without dismissing, so the popup stays open for the
                    // user to choose a colour.
                    break;
                }
                boolean isSelectColor = false;
                for (int i = 0; i < mGenColorListStr.size(); i++) {
                    if (mGenColorListStr.get(i).isSelected()) {
                        mResultData.setFollowCarColor(mGenColorListStr.get(i).getColorId());//颜色值id
                        mResultData.setFollowColorName(mGenColorListStr.get(i).getTitle());
                        isSelectColor = true;
                    }
                }
                if (!isSelectColor) {
                    ToastUtil.show("请选择跟车颜色");
                    // As above, the popup stays open until a follow colour is chosen.
                    break;
                }
                // The quantity is fixed at 1, since this popup has no count controls.
                mResultData.setNum(1);//这个是初始购买数量
                mResultData.setVehicleProductId(mInfo.getVehicleProductId());
                mResultData.setUseType("0");
                // The listener must already be set through setOnSelectedCompleteListener, because
                // it is called here without a check.
                onSelectedCompleteListener.onComplete(mResultData, type);
                dissmiss();
                break;
        }
    }

    /**
     * 监听信息
     */
    public interface OnSelectedCompleteLinstener {
        void onComplete(ProductSubDetailBean data, int type);
    }

    /**
     * 监听信息
     */
    public void setOnSelectedCompleteListener(OnSelectedCompleteLinstener listener) {
        this.onSelectedCompleteListener = listener;
    }

    @Override
    public void onDismiss() {

    }

    /**
     * 显示在指定控件所在窗口的底部
     */
    public void showAsDropDown(View v) {
        // Places the popup at the bottom of the window that holds v, with zero offsets.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Focusability and the resize input mode, set after showing, take effect through the
        // update() call below.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popupWindow.update();
    }

    public void dissmiss() {
        // The guard makes repeated calls, or calls before the popup is shown, do nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
