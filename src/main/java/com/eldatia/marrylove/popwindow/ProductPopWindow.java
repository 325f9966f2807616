/*
 * Shows a bottom sheet for configuring one vehicle product: a use type (head car or follow car), a
 * color from the product's color list and a quantity. The constructor builds two single-select
 * grids from SelectBean lists. The color grid stays index-aligned with the product's color beans.
 * The shared onClick handles the quantity buttons, close and confirm. On confirm, the selections
 * are turned into a ProductSubDetailBean and passed, with the constructor's type, to the listener,
 * and then the sheet is dismissed.
 */
package com.eldatia.marrylove.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.ViewHolder;
import com.eldatia.marrylove.adapter.recyclerview.CommonAdapter;
import com.eldatia.marrylove.adapter.recyclerview.OnItemClickListener;
import com.eldatia.marrylove.entity.ProductBean;
import com.eldatia.marrylove.entity.ProductSubDetailBean;
import com.eldatia.marrylove.entity.SelectBean;
import com.eldatia.marrylove.entity.VehicleColorBean;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.ImageLoaderUtils;
import com.eldatia.marrylove.utils.ToastUtil;
import com.eldatia.marrylove.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A single OnClickListener serves the four fixed buttons, which are told apart by view id in
 * onClick.
 */
public class ProductPopWindow implements PopupWindow.OnDismissListener, View.OnClickListener {
    private Context context;
    private ProductBean mInfo;
    private PopupWindow popupWindow;
    /**
     * The quantity starts at 1 and only the reduce button lowers it, which it refuses at 1.
     */
    private int num = 1;//数量
    /**
     * This value is never read here; it is handed back unchanged in onComplete.
     */
    private int type;
    private TextView hasChooseTv;//已选择 + 描述
    private ImageView ivAdapterGridPic;//商品头像
    private ImageView popDel;//删除按钮
    private ImageView popReduce;//减
    private TextView popNum;//显示数量
    private ImageView popAdd;//加
    private TextView okTv;//确定

    private ArrayList<SelectBean> mInchListStr = new ArrayList<>();
    private ArrayList<SelectBean> mColorListStr = new ArrayList<>();
    private CommonAdapter<SelectBean> mCommonAdapterType;
    private CommonAdapter<SelectBean> mCommonAdapterColor;
    private MyRecyclerView mRvType;
    private MyRecyclerView mRvColor;
    private ProductSubDetailBean mResultData;
    /**
     * Position i in this list is the same color as position i in mColorListStr. The confirm
     * handler reads colour ids through that shared index.
     */
    private List<VehicleColorBean> vehicleColorBeens = new ArrayList<>();

    public ProductPopWindow(final Context context, ProductBean info, int type) {
        this.context = context;
        this.mInfo = info;
        this.type = type;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_product, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);

        ivAdapterGridPic = contentView.findViewById(R.id.iv_adapter_grid_pic);
        hasChooseTv = contentView.findViewById(R.id.has_choose_tv);
        popDel = contentView.findViewById(R.id.pop_del);
        popReduce = contentView.findViewById(R.id.pop_reduce);
        popNum = contentView.findViewById(R.id.pop_num);
        popAdd = contentView.findViewById(R.id.pop_add);
        okTv = contentView.findViewById(R.id.ok_tv);
        mRvType = contentView.findViewById(R.id.rl_car_type);
        mRvColor = contentView.findViewById(R.id.rl_car_color);

        /*设置车型分类的布局*/
        mRvType.setLayoutManager(new GridLayoutManager(context, 6));
        // The type grid has 6 columns, which holds both of its entries in one row. Colors use 5
        // columns per row.
        mRvColor.setLayoutManager(new GridLayoutManager(context, 5));

        // When info is null both lists stay empty. Confirm then reads entries 0 and 1 of
        // mInchListStr, so it depends on this branch having run.
        if (mInfo != null) {
            ImageLoaderUtils.display(context, ivAdapterGridPic, AppUtils.getFullUrl(mInfo.getVehiclePhotoPath()), R.drawable.side_nav_bar_new, R.drawable.side_nav_bar_new);
            hasChooseTv.setText(mInfo.getProductName());

            /*车型分类*/
            mInchListStr.add(new SelectBean("头车", true));
            mInchListStr.add(new SelectBean("跟车", false));


            vehicleColorBeens = mInfo.getVehicleColourList();
            for (int i = 0; i < vehicleColorBeens.size(); i++) {
                mColorListStr.add(new SelectBean(vehicleColorBeens.get(i).getVehicleColourName(), false));
            }
            // The first color is preselected when the product has any colors, so a plain confirm
            // yields head car plus the first color.
            if (!mColorListStr.isEmpty()) {
                mColorListStr.get(0).setSelected(true);
            }
            mCommonAdapterType = new CommonAdapter<SelectBean>(context, mInchListStr, R.layout.item_select_car) {
                @Override
                public void convert(ViewHolder holder, SelectBean s) {
                    holder.setText(R.id.title, s.getTitle());
                    if (s.isSelected()) {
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
                    // Tapping the selected item clears it, so no type may be selected. Any other
                    // tap clears all items and then selects the tapped one, so at most one is ever
                    // selected.
                    if (mInchListStr.get(position).isSelected()) {
                        mInchListStr.get(position).setSelected(false);
                    } else {
                        for (int i = 0; i < mInchListStr.size(); i++) {
                            mInchListStr.get(i).setSelected(false);
                        }
                        mInchListStr.get(position).setSelected(true);
                    }
                    // A full refresh redraws every item, because a tap can change two of them.
                    mCommonAdapterType.notifyDataSetChanged();
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                    return false;
                }
            });


            /*车色 颜色*/
            mCommonAdapterColor = new CommonAdapter<SelectBean>(context, mColorListStr, R.layout.item_select_car) {
                @Override
                public void convert(ViewHolder holder, SelectBean s) {
                    holder.setText(R.id.title, s.getTitle());
                    if (s.isSelected()) {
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
                    // This uses the same toggle rule as the type grid: at most one color is
                    // selected, and none is possible.
                    if (mColorListStr.get(position).isSelected()) {
                        mColorListStr.get(position).setSelected(false);
                    } else {
                        for (int i = 0; i < mColorListStr.size(); i++) {
                            mColorListStr.get(i).setSelected(false);
                        }
                        mColorListStr.get(position).setSelected(true);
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
        popAdd.setOnClickListener(this);
        popReduce.setOnClickListener(this);
        okTv.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pop_reduce:
                // Tapping reduce at 1 only shows a toast, so the count never drops below 1.
                if (num == 1) {
                    ToastUtil.show("不能再少了");
                } else {
                    num = num - 1;
                    popNum.setText("" + num);
                }
                break;
            case R.id.pop_add:
                // There is no upper limit on the count.
                num = num + 1;
                popNum.setText("" + num);
                break;
            case R.id.pop_del:
                dissmiss();
                break;
            case R.id.ok_tv:
                mResultData = new ProductSubDetailBean();

                // Position 0 (head car) gives "1" and position 1 (follow car) gives "2". If
                // neither is selected, a toast is shown and the sheet stays open.
                if (mInchListStr.get(0).isSelected()) {
                    mResultData.setUseType("1");
                } else if (mInchListStr.get(1).isSelected()) {
                    mResultData.setUseType("2");
                } else {
                    ToastUtil.show("请选择用车类型");
                    return;
                }

                boolean isSelectColor = false;
                // Selection keeps at most one color selected, so this records a single color. It
                // goes into the head fields or the follow fields depending on useType. For
                // example, with follow car chosen and color index 1 selected, the follow colour
                // and name come from vehicleColorBeens.get(1).
                for (int i = 0; i < mColorListStr.size(); i++) {
                    if (mColorListStr.get(i).isSelected()) {
                        if (mResultData.getUseType().equals("1")) {//头车

                            mResultData.setHeadCarColour(vehicleColorBeens.get(i).getVehicleColour());
                            mResultData.setHeadColorName(vehicleColorBeens.get(i).getVehicleColourName());

                        } else if (mResultData.getUseType().equals("2")) {//跟车
                            mResultData.setFollowCarColor(vehicleColorBeens.get(i).getVehicleColour());
                            mResultData.setFollowColorName(vehicleColorBeens.get(i).getVehicleColourName());
                        }
                        isSelectColor = true;
                    }
                }

                // If no color is selected, a toast is shown and nothing is reported.
                if (!isSelectColor) {
                    ToastUtil.show("请选择颜色");
                    return;
                }

                // The listener must be set by now, since it is called without a null check. The
                // sheet closes only after the callback returns.
                mResultData.setNum(num);
                mResultData.setVehicleProductId(mInfo.getVehicleProductId());
                onSelectedCompleteListener.onComplete(mResultData, type);
                dissmiss();
                break;
            default:
                break;
        }
    }

    private OnSelectedCompleteLinstener onSelectedCompleteListener;

    public interface OnSelectedCompleteLinstener {
        void onComplete(ProductSubDetailBean productDetail, int type);
    }

    public void setOnSelectedCompleteListener(OnSelectedCompleteLinstener selectedCompleteListener) {
        onSelectedCompleteListener = selectedCompleteListener;
    }

    @Override
    public void onDismiss() {

    }

    /**
     * 显示在parent的底部
     *
     * @param parent
     */
    public void showAsDropDown(View parent) {
        // The sheet is anchored to the bottom of parent's window, not dropped below parent. Focus
        // is enabled after showing, and update() applies it.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dissmiss() {
        // Calls while the window is hidden do nothing, so the confirm and close paths can both
        // call this freely.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
