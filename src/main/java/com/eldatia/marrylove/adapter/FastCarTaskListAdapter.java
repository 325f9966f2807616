/*
 * Builds each row of the user's quick car-booking list: creation time, name, contact, address,
 * remarks, a three-stage progress strip and a customer-service call button. The item's status
 * picks the stage: 2 shows the first stage, 3 the second and 1 the last, greyed out. The expanded
 * or collapsed state is read from each item's visibility flag, but taps only report it through
 * VisibilityListener, so its owner must change the item and refresh the list. Any status other
 * than 1, 2 or 3 runs none of the stage branches, so a recycled row keeps its earlier styling.
 */
package com.eldatia.marrylove.adapter;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.model.FastCarTaskListModel;
import com.eldatia.marrylove.utils.DateUtil;

import java.util.List;

/**
 * 快速定车 ---  我的定车
 */
public class FastCarTaskListAdapter extends ListBaseAdapter<FastCarTaskListModel.Items> {
    /**
     * Text colours of the status label exactly as the layout defines them. They are captured once,
     * from the first new row before any status styling, so statuses 2 and 3 can restore them on a
     * row that status 1 had turned grey.
     */
    private ColorStateList mDefaultStatusColor;
    public FastCarTaskListAdapter(Context context, List<FastCarTaskListModel.Items> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.list_my_bespoke, null);
            // Read only once; every later row comes from the same layout and would yield the same
            // colours.
            if (mDefaultStatusColor == null) {
                mDefaultStatusColor = ((TextView) convertView.findViewById(R.id.tv_bespoke_status)).getTextColors();
            }
        }

        LinearLayout llItemBac = (LinearLayout) NewViewHolder.get(convertView,R.id.ll_item_bac);
        //图标区域
        LinearLayout llDeails = (LinearLayout) NewViewHolder.get(convertView,R.id.ll_deails);
        LinearLayout line1 = (LinearLayout) NewViewHolder.get(convertView,R.id.line1);
        LinearLayout line2 = (LinearLayout) NewViewHolder.get(convertView,R.id.line2);
        LinearLayout llDealing = (LinearLayout) NewViewHolder.get(convertView,R.id.ll_dealing);
        LinearLayout llDealed = (LinearLayout) NewViewHolder.get(convertView,R.id.ll_dealed);

        //收缩区域
        LinearLayout llNoShow = (LinearLayout) NewViewHolder.get(convertView,R.id.ll_no_show);
        //展开区域
        LinearLayout llIsShow = (LinearLayout) NewViewHolder.get(convertView,R.id.ll_is_show);



        final ImageView iv1Circle = (ImageView) NewViewHolder.get(convertView,R.id.iv1_circle);
        final ImageView iv2Circle = (ImageView) NewViewHolder.get(convertView,R.id.iv2_circle);
        final ImageView iv3Circle = (ImageView) NewViewHolder.get(convertView,R.id.iv3_circle);
        final ImageView ivIsShow = (ImageView) NewViewHolder.get(convertView,R.id.iv_is_show);
        final ImageView ivColck = (ImageView) NewViewHolder.get(convertView,R.id.iv_biao);


        //文字区域
        TextView tv1 = (TextView) NewViewHolder.get(convertView,R.id.tv1);
        TextView tv2 = (TextView) NewViewHolder.get(convertView,R.id.tv2);
        TextView tv3 = (TextView) NewViewHolder.get(convertView,R.id.tv3);

        TextView tvName = (TextView) NewViewHolder.get(convertView, R.id.tv_name);
        final TextView tvPhone = (TextView) NewViewHolder.get(convertView, R.id.tv_phone);
        TextView tvAdress = (TextView) NewViewHolder.get(convertView, R.id.tv_adress);

        TextView tvBespokeStatus = (TextView) NewViewHolder.get(convertView, R.id.tv_bespoke_status);
        TextView tvKefuHelp = (TextView) NewViewHolder.get(convertView, R.id.tv_kefu_help);

        TextView tvPs = (TextView) NewViewHolder.get(convertView, R.id.tv_ps);

        TextView tvTimeBespoke = (TextView) NewViewHolder.get(convertView, R.id.tv_time_bespoke);

        //赋值
        tvTimeBespoke.setText(DateUtil.getDateToString(mList.get(position).getCreateTime()));
        tvName.setText(mList.get(position).getUserName());

        tvPhone.setText(mList.get(position).getContactInfo());

        tvAdress.setText(mList.get(position).getCarAddr());

        // Unselected by default; only the status 1 branch below selects the clock.
        ivColck.setSelected(false);

        //客服
        tvKefuHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mCtx, 3);

                // Dialog的标题显示
                builder.setTitle("提示").setMessage("将要拨打电话: 4000000000");

                // Dialog添加确定和取消的Button
                // Dialog确定按钮监听
                builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface,
                                        int i) {
                        // 跳转前先判断是否具有拨打电话的权限
                        // 调用系统方法拨打电话
                        Uri uri = Uri.parse("tel:" + "4000000000");
                        Intent phoneIntent = new Intent(
                                Intent.ACTION_CALL, uri);
                        phoneIntent.setData(uri);
                        // ACTION_CALL needs CALL_PHONE. Without it the dialler opens with the
                        // number instead.
                        if (ActivityCompat.checkSelfPermission(mCtx,
                                Manifest.permission.CALL_PHONE) !=
                                PackageManager.PERMISSION_GRANTED) {
                            // The return stops the ACTION_CALL intent below from also being
                            // started.
                            mCtx.startActivity(new Intent(Intent.ACTION_DIAL, uri));
                            return;
                        }
                        // Reached only when CALL_PHONE is granted, so the number is dialled
                        // directly.
                        mCtx.startActivity(phoneIntent);
                    }
                });

                // Dialog取消按钮监听
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface,
                                        int i) {
                        // Cancel only closes the dialog; nothing is started.
                        dialogInterface.dismiss();
                    }
                });
                builder.create();


                // Builder.show() builds a dialog from the settings above and displays it.
                builder.show();
            }
        });

        // An empty remark shows the placeholder; otherwise the text is wrapped, e.g. remarks "x"
        // becomes "(备注：x)".
        if(mList.get(position).getRemarks().equals("")){
            tvPs.setText("(备注：无)");
        }else {
            tvPs.setText("(备注："+mList.get(position).getRemarks()+")");
        }

        // true expands the details and hides the expand icon; false collapses them and shows the
        // icon again.
        if(mList.get(position).isVisibility()){
            llDeails.setVisibility(View.VISIBLE);
            ivIsShow.setVisibility(View.GONE);
        }else{
            llDeails.setVisibility(View.GONE);
            ivIsShow.setVisibility(View.VISIBLE);
        }

        //展开点击事件
        llIsShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                visibilityListener.visibivie(mList.get(position).isVisibility(),position);
            }
        });
        llNoShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                visibilityListener.visibivie(mList.get(position).isVisibility(),position);
            }
        });

        //待处理
        if(mList.get(position).getStatus() == 2){
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);

            llDealing.setVisibility(View.GONE);
            llDealed.setVisibility(View.GONE);

            ivCircle(iv1Circle,iv2Circle,iv3Circle,true,false,false);

            dealing(tv1,tv2,tv3);
            llItemBac.setBackgroundColor(Color.parseColor("#f9681d"));

            tvKefuHelp.setSelected(false);
            tvBespokeStatus.setText("待处理");
            tvBespokeStatus.setTextColor(mDefaultStatusColor);
        }

        //进行中
        if(mList.get(position).getStatus() == 3){
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);

            llDealing.setVisibility(View.VISIBLE);
            llDealed.setVisibility(View.GONE);

            ivCircle(iv1Circle,iv2Circle,iv3Circle,false,true,false);
            dealing(tv1,tv2,tv3);
            llItemBac.setBackgroundColor(Color.parseColor("#f9681d"));

            tvKefuHelp.setSelected(false);
            tvBespokeStatus.setText("进行中");
            tvBespokeStatus.setTextColor(mDefaultStatusColor);
        }

        //已处理
        if(mList.get(position).getStatus() == 1){

            ivColck.setSelected(true);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);

            llDealing.setVisibility(View.VISIBLE);
            llDealed.setVisibility(View.VISIBLE);

            dealed(tv1,tv2,tv3);


            ivCircle(iv1Circle,iv2Circle,iv3Circle,false,false,true);
            tvBespokeStatus.setText("已处理");

            tvBespokeStatus.setTextColor(Color.parseColor("#8b8b8b"));
            llItemBac.setBackgroundColor(Color.parseColor("#8b8b8b"));

            tvKefuHelp.setSelected(true);
        }

        return convertView;
    }

    /* 赋值 */
    private void ivCircle(ImageView iv1Circle, ImageView iv2Circle, ImageView iv3Circle, boolean tv1, boolean tv2, boolean tv3) {
        iv1Circle.setSelected(tv1);
        iv2Circle.setSelected(tv2);
        iv3Circle.setSelected(tv3);
    }

    /**
     * Only one listener is held; a later setVisibilityListener call replaces it.
     */
    private VisibilityListener visibilityListener;
    public interface VisibilityListener{
        /**
         * Receives the item's current expanded flag and its position in the list.
         */
        void visibivie(boolean isCheck, int positon);
    }

    public void setVisibilityListener(VisibilityListener visibilityListener){
        this.visibilityListener = visibilityListener;
    }

    /**
     * Gives all three stage labels the accent colour used by statuses 2 and 3.
     */
    private void dealing(TextView tv1, TextView tv2, TextView tv3) {
        tv1.setTextColor(Color.parseColor("#f9681d"));
        tv2.setTextColor(Color.parseColor("#f9681d"));
        tv3.setTextColor(Color.parseColor("#f9681d"));
    }

    /**
     * Gives all three stage labels the same grey that status 1 also uses for the background.
     */
    private void dealed(TextView tv1, TextView tv2, TextView tv3) {
        tv1.setTextColor(Color.parseColor("#8b8b8b"));
        tv2.setTextColor(Color.parseColor("#8b8b8b"));
        tv3.setTextColor(Color.parseColor("#8b8b8b"));
    }
}
