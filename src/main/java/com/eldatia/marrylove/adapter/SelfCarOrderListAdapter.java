/*
 * Binds self-drive rental orders into rows showing booking time, contact, place, car and rental
 * period. Each row is then styled by pay status: 0 awaiting payment, 1 paid, 2 completed. The pay
 * button opens PaySelfCarActivity with the order's dates and ids, and the service button offers a
 * phone call. Cancel and expand/collapse taps go to listeners the owning screen sets. Rows only
 * read each item's visibility flag and never change it, so the details area changes only when the
 * listener updates the item and the list is redrawn.
 */
package com.eldatia.marrylove.adapter;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.eldatia.marrylove.activity.PaySelfCarActivity;
import com.eldatia.marrylove.entity.model.SelfOrderModel;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.DateUtil;

import java.util.List;

/**
 * 自驾车订单适配器
 */
public class SelfCarOrderListAdapter extends ListBaseAdapter<SelfOrderModel.Items>{
	/**
	 * Told the item's current visibility flag and the position when either the expand or the
	 * collapse area is tapped.
	 */
	private VisibilityListener visibilityListener;
	/**
	 * Told the position when cancel is tapped. Cancel is hidden for paid orders and made
	 * unclickable for completed ones.
	 */
	private CancelOrderListener cancelOrderListener;

	public SelfCarOrderListAdapter(Context ctx, List<SelfOrderModel.Items> list) {
		super(ctx, list);
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = LayoutInflater.from(mCtx).inflate(R.layout.list_order_self_driver, null);
		}

		LinearLayout llItemBac = NewViewHolder.get(convertView, R.id.ll_item_bac)
				,llDeails = NewViewHolder.get(convertView, R.id.ll_deails)
				,line2 = NewViewHolder.get(convertView, R.id.line2)
				,llDealing = NewViewHolder.get(convertView, R.id.ll_dealing)
				,llDealed = NewViewHolder.get(convertView, R.id.ll_dealed)
				,llNoShow = NewViewHolder.get(convertView, R.id.ll_no_show)
				,llIsShow = NewViewHolder.get(convertView, R.id.ll_is_show);

		ImageView iv2Circle = NewViewHolder.get(convertView, R.id.iv2_circle)
				,iv3Circle = NewViewHolder.get(convertView, R.id.iv3_circle)
				,ivIsShow = NewViewHolder.get(convertView, R.id.iv_is_show)
				,ivColck = NewViewHolder.get(convertView, R.id.iv_biao);

		TextView tv1 = NewViewHolder.get(convertView, R.id.tv1)
				,tv2 = NewViewHolder.get(convertView, R.id.tv2)
				,tv3 = NewViewHolder.get(convertView, R.id.tv3)
				,tv4 = NewViewHolder.get(convertView, R.id.tv4)
				,tv5 = NewViewHolder.get(convertView, R.id.tv5)
				,tvName = NewViewHolder.get(convertView, R.id.tv_name)
				,tvPhone = NewViewHolder.get(convertView, R.id.tv_phone)
				,tvAdress = NewViewHolder.get(convertView, R.id.tv_adress)
				,tvBespokeStatus = NewViewHolder.get(convertView, R.id.tv_bespoke_status)
				,tvCarName = NewViewHolder.get(convertView, R.id.tv_car_name)
				,tvUseTime = NewViewHolder.get(convertView, R.id.tv_use_time)
				,tvPayOrder = NewViewHolder.get(convertView, R.id.tv_pay_order)
				,tvKefuHelp = NewViewHolder.get(convertView, R.id.tv_kefu_help)
				,tvCancelOrder = NewViewHolder.get(convertView, R.id.tv_cancel_order)
				,tvTimeBespoke = NewViewHolder.get(convertView, R.id.tv_time_bespoke)
				;
		// Booking time and the rental dates use two different DateUtil formatters. The period
		// reads "start 至 end".
		tvTimeBespoke.setText(DateUtil.getDateToString(getList().get(position).getCreateTime()));
		tvName.setText(getList().get(position).getUserName());
		tvPhone.setText(getList().get(position).getUserPhone());
		tvAdress.setText(getList().get(position).getVehicleUsePlace());
		tvCarName.setText(getList().get(position).getProductName());
		tvUseTime.setText(DateUtil.getDateToString2(getList().get(position).getStartTime())+" 至 "+DateUtil.getDateToString2(getList().get(position).getOverTime()));

		// The clock icon and status colour are reset to the unfinished look first because a
		// recycled row may come from a completed order. The status 2 branch below sets them again.
		ivColck.setSelected(false);
		tvBespokeStatus.setTextColor(Color.parseColor("#f9681d"));
		tvPayOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The pay screen opens only when AppUtils.isNotFastClick allows it.
				if(AppUtils.isNotFastClick()){
					// days is computed by DateUtil.dateDiffDay2 from the start and over dates,
					// formatted exactly as they are sent in beginTime and endTime and parsed with
					// yyyy-MM-dd. The vehicle product id is sent as a string.
					mCtx.startActivity(new Intent(mCtx, PaySelfCarActivity.class).putExtra("days",DateUtil.dateDiffDay2(DateUtil.getDateToString2(getList().get(position).getStartTime())
							,DateUtil.getDateToString2(getList().get(position).getOverTime()),"yyyy-MM-dd"))
							.putExtra("applyNo",getList().get(position).getApplyNo())
							.putExtra("vehicleProductId",getList().get(position).getVehicleProductId()+"")
							.putExtra("beginTime",DateUtil.getDateToString2(getList().get(position).getStartTime()))
							.putExtra("endTime",DateUtil.getDateToString2(getList().get(position).getOverTime()))
							.putExtra("carName",getList().get(position).getProductName())
							.putExtra("usePlace",getList().get(position).getVehicleUsePlace()));
				}
			}
		});
		tvCancelOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancelOrderListener.cancelOrder(position);
			}
		});
		tvKefuHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A dialog confirms before any call is made. Its negative button only dismisses
				// the dialog.
				AlertDialog.Builder builder = new AlertDialog.Builder(mCtx, AlertDialog.THEME_HOLO_LIGHT);
					builder.setTitle("提示").setMessage("将要拨打电话: 4000000000");
					builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							Uri uri = Uri.parse("tel:4000000000");
							Intent call = new Intent(Intent.ACTION_CALL, uri);
							call.setData(uri);
							// 已有拨打电话的权限时才直接拨打
							if (ActivityCompat.checkSelfPermission(mCtx,
									Manifest.permission.CALL_PHONE)
									== PackageManager.PERMISSION_GRANTED) {
								mCtx.startActivity(call);
							} else {
								// Without CALL_PHONE permission, ACTION_DIAL opens the dialer with
								// the number filled in so the user places the call, and no
								// permission request is needed.
								mCtx.startActivity(new Intent(Intent.ACTION_DIAL, uri));
							}
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							dialogInterface.dismiss();
						}
					});
					builder.create();
					builder.show();
				}
		});

		// Expanded rows show the details block and hide ivIsShow. Collapsed rows do the opposite.
		if(getList().get(position).isVisibility()==true){
			llDeails.setVisibility(View.VISIBLE);
			ivIsShow.setVisibility(View.GONE);
		}else {
			llDeails.setVisibility(View.GONE);
			ivIsShow.setVisibility(View.VISIBLE);
		}
		// The expand and collapse areas both report the same current flag, leaving it to the
		// listener to flip it.
		llIsShow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					visibilityListener.visibivie(getList().get(position).isVisibility(),position);
			}
		});
		llNoShow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				visibilityListener.visibivie(getList().get(position).isVisibility(),position);
			}
		});


		// Statuses 0, 1 and 2 are checked separately. Each branch sets the progress sections,
		// expand area and buttons it shows so a recycled row is fully restyled.
		if(getList().get(position).getPayStatus()==0){//待付款
			line2.setVisibility(View.GONE);
			llDealing.setVisibility(View.GONE);
			llDealed.setVisibility(View.GONE);
			llIsShow.setVisibility(View.GONE);
			dealing(tv1,tv2,tv3,tv4,tv5);
			llItemBac.setBackgroundColor(Color.parseColor("#f9681d"));
			tvPayOrder.setSelected(false);
			tvBespokeStatus.setText("待付款");
			tvPayOrder.setVisibility(View.VISIBLE);
			tvKefuHelp.setVisibility(View.GONE);
			tvCancelOrder.setVisibility(View.VISIBLE);
			tvCancelOrder.setText("取消订单");
			// Clickable and focusable are turned back on because status 2 turns them off on the
			// same recycled view.
			tvCancelOrder.setClickable(true);
			tvCancelOrder.setFocusable(true);
		}
		// Paid orders show only the first progress section, with the second circle marked and the
		// third not. Only the service button remains.
		if(getList().get(position).getPayStatus()==1){//已付款
			line2.setVisibility(View.GONE);
			llDealing.setVisibility(View.VISIBLE);
			llDealed.setVisibility(View.GONE);
			ivCircle(iv2Circle,iv3Circle,true,false);

			llIsShow.setVisibility(View.VISIBLE);
			dealing(tv1,tv2,tv3,tv4,tv5);
			llItemBac.setBackgroundColor(Color.parseColor("#f9681d"));
			tvPayOrder.setSelected(false);
			tvBespokeStatus.setText("已付款");

			tvPayOrder.setVisibility(View.GONE);
			tvKefuHelp.setVisibility(View.VISIBLE);
			tvCancelOrder.setVisibility(View.GONE);

		}
		// Completed orders show every section and mark the third circle instead of the second. The
		// cancel button turns into a disabled 已完成 label.
		if(getList().get(position).getPayStatus()==2){//已完成

			ivColck.setSelected(true);

			line2.setVisibility(View.VISIBLE);
			llDealing.setVisibility(View.VISIBLE);
			llDealed.setVisibility(View.VISIBLE);
			llIsShow.setVisibility(View.VISIBLE);

			dealed(tv1,tv2,tv3,tv4,tv5);
			ivCircle(iv2Circle,iv3Circle,false,true);

			tvBespokeStatus.setText("已完成");
			tvBespokeStatus.setTextColor(Color.parseColor("#8b8b8b"));
			llItemBac.setBackgroundColor(Color.parseColor("#8b8b8b"));
			tvPayOrder.setSelected(true);
			tvPayOrder.setVisibility(View.GONE);
			tvKefuHelp.setVisibility(View.GONE);
			tvCancelOrder.setVisibility(View.VISIBLE);
			tvCancelOrder.setText("已完成");
			// These calls come after setOnClickListener, which makes the view clickable itself, so
			// the disabled state holds.
			tvCancelOrder.setClickable(false);
			tvCancelOrder.setFocusable(false);
		}

		return convertView;
	}

	/**
	 * 时间轴控制
	 * @param iv2Circle	时间轴圈
	 * @param iv3Circle	时间轴圈
	 * @param b	iv2Circle 是否选中
	 * @param b1 iv3Circle 是否选中
	 */
	private void ivCircle(ImageView iv2Circle,ImageView iv3Circle,boolean b,boolean b1) {
		iv2Circle.setSelected(b);
		iv3Circle.setSelected(b1);
	}

	/**
	 * Receives only the row position, so the implementer looks the order up through getList().
	 */
	public interface CancelOrderListener{
		void cancelOrder(int position);
	}
	public void setCancelOrderListener(CancelOrderListener cancelOrderListener) {
		this.cancelOrderListener = cancelOrderListener;
	}
	/**
	 * is carries the item's visibility flag at the moment of the tap, and post carries the row
	 * position.
	 */
	public interface VisibilityListener{
		void visibivie(boolean is,int post);
	}

	public void setVisibilityListener(VisibilityListener visibilityListener) {
		this.visibilityListener = visibilityListener;
	}

	/**
	 * Gives all five step labels the same colour string that the status text uses for unfinished
	 * orders.
	 */
	private void dealing(TextView tv1,TextView tv2,TextView tv3,TextView tv4,TextView tv5) {
		tv1.setTextColor(Color.parseColor("#f9681d"));
		tv2.setTextColor(Color.parseColor("#f9681d"));
		tv3.setTextColor(Color.parseColor("#f9681d"));
		tv4.setTextColor(Color.parseColor("#f9681d"));
		tv5.setTextColor(Color.parseColor("#f9681d"));
	}
	/**
	 * Gives all five step labels the colour used for a completed row's status text and background.
	 */
	private void dealed(TextView tv1,TextView tv2,TextView tv3,TextView tv4,TextView tv5) {
		tv1.setTextColor(Color.parseColor("#8b8b8b"));
		tv2.setTextColor(Color.parseColor("#8b8b8b"));
		tv3.setTextColor(Color.parseColor("#8b8b8b"));
		tv4.setTextColor(Color.parseColor("#8b8b8b"));
		tv5.setTextColor(Color.parseColor("#8b8b8b"));
	}
}
