/*
 * Shows a bottom popup for one product where the user picks a purchase quantity and confirms it.
 * The constructor inflates the layout, fills the picture and name from the product, and sends the
 * close, minus, plus and OK views to onClick. onClick keeps the count in num and copies it into
 * the quantity text. Confirming packs the count, the product id and use type "0" into a
 * ProductSubDetailBean and passes it, with the constructor's type, to the listener before closing.
 * The listener must be registered before OK is tapped, and showAsDropDown must be called to make
 * the popup visible.
 */
package com.eldatia.marrylove.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.ProductBean;
import com.eldatia.marrylove.entity.ProductSubDetailBean;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.ImageLoaderUtils;
import com.eldatia.marrylove.utils.ToastUtil;

/**
 * 婚车租赁
 *
 */
public class BusinessProductPopWindow extends Activity implements PopupWindow.OnDismissListener, View.OnClickListener {
    private PopupWindow popupWindow;
    private Context context;
    private OnSelectedCompleteLinstener onSelectedCompleteListener;
    private int type;
    private ProductBean mInfo;
    private ImageView ivAdapterGridPic;
    private TextView hasChooseTv;
    private ImageView popDel;
    private ImageView popReduce;
    private TextView popNum;
    private ImageView popAdd;
    private TextView okTv;
    /**
     * Quantity reported on confirm; onClick keeps it at 1 or more, and it carries over if the same
     * instance is shown again.
     */
    private int num = 1;//这个是初始购买数量
    
    private ProductSubDetailBean mResultData;

    public BusinessProductPopWindow(Context context, ProductBean bean, int type) {
        this.context = context;
        this.mInfo = bean;
        this.type = type;
        View layout = LayoutInflater.from(context).inflate(R.layout.popwindow_business_product, null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        // Giving the popup a background drawable, here fully transparent, lets touches outside it
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);

        ivAdapterGridPic = (ImageView) layout.findViewById(R.id.iv_adapter_grid_pic);
        hasChooseTv = (TextView) layout.findViewById(R.id.has_choose_tv);
        popDel = (ImageView) layout.findViewById(R.id.pop_del);
        popReduce = (ImageView) layout.findViewById(R.id.pop_reduce);
        popNum = (TextView) layout.findViewById(R.id.pop_num);
        popAdd = (ImageView) layout.findViewById(R.id.pop_add);
        okTv = (TextView) layout.findViewById(R.id.ok_tv);

        // With a null bean the picture and name keep whatever the layout defines.
        if (mInfo != null) {
            ImageLoaderUtils.display(context, ivAdapterGridPic, AppUtils.getFullUrl(mInfo.getVehiclePhotoPath()), R.drawable.side_nav_bar_new, R.drawable.side_nav_bar_new);
            hasChooseTv.setText(mInfo.getProductName());
        }
        popDel.setOnClickListener(this);
        popAdd.setOnClickListener(this);
        popReduce.setOnClickListener(this);
        okTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_reduce:
                // The count never goes below 1: from 2, minus gives 1, and at 1 a toast is shown
                // and the count stays.
                if (num == 1) {
                    ToastUtil.show("不能再少了");
                } else {
                    num--;
                    popNum.setText(num + "");
                }
                break;
            case R.id.pop_add:
                // No upper limit is applied to the count.
                num++;
                popNum.setText(num + "");
                break;
            case R.id.pop_del:
                dissmiss();
                break;
            case R.id.ok_tv:
                // A new bean is built on each confirm, so a result already handed to the listener
                // is not changed later.
                mResultData = new ProductSubDetailBean();
                mResultData.setNum(num);
                mResultData.setVehicleProductId(mInfo.getVehicleProductId());
                mResultData.setUseType("0");
                // The listener runs before dismissing, so it gets the result while the popup is
                // still on screen.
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
     *
     */
    public void showAsDropDown(View v) {
        // Places the popup at the bottom of the window that holds v, not directly under v, with
        // zero x and y offsets.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Focusability changed after showing only takes effect through the update() call below.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dissmiss() {
        // The guard makes repeated calls, or calls before the popup is shown, do nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
