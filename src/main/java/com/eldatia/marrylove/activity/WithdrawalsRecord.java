/*
 * Shows the current user's withdrawal history in a list. init sets up the toolbar and the
 * UserService, initView attaches a RecyclerView to an adapter over the shared dictBeens list, and
 * getData fills that list from a single server request. The response replaces the list contents in
 * place, the adapter is notified, and an image is shown instead when the result is empty. initView
 * must run before getData because the response handler uses both the adapter and that image.
 */
package com.eldatia.marrylove.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.ViewHolder;
import com.eldatia.marrylove.adapter.recyclerview.CommonAdapter;
import com.eldatia.marrylove.entity.WithdrawRecordBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.subscribers.ProgressSubscriber;
import com.eldatia.marrylove.subscribers.SubscriberOnNextListener;
import com.eldatia.marrylove.transformer.DefaultTransformer;
import com.eldatia.marrylove.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WithdrawalsRecord extends BaseActivity {

	private Toolbar toolbar;
	private CommonAdapter<WithdrawRecordBean> commonAdapter;
	private RecyclerView rv_withdrarecord_list;
	private ImageView nothing;


	/**
	 * Backing list shared with the adapter; getData refills this same instance instead of
	 * replacing it, so the adapter keeps seeing the current rows.
	 */
	private List<WithdrawRecordBean> dictBeens = new ArrayList<>();
	private UserService newService;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_withdrawrecord;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		mContext = this;

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		// Prepares the preferences helper before getData reads user_id from it.
		SharedPreferencesUtils.init(mContext);
		newService = ServiceFactory.createNewService(UserService.class);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		// Order matters: the adapter and the nothing image must exist before the response handler
		// in getData touches them.
		initView();
		getData();
	}

	private void initView() {
		rv_withdrarecord_list = (RecyclerView) findViewById(R.id.rv_withdrarecord_list);
		// use a linear layout manager
		rv_withdrarecord_list.setLayoutManager(new LinearLayoutManager(mContext));
		nothing = (ImageView) findViewById(R.id.nothing);
		commonAdapter = new CommonAdapter<WithdrawRecordBean>(mContext, dictBeens, R.layout.item_withdrawrecord) {
			@Override
			public void convert(ViewHolder holder, WithdrawRecordBean dictBean) {
				// An empty time skips the content text; otherwise the first 16 characters of the
				// time are joined with the amount, giving text of the form "<time prefix>
				// 提现￥<amount>".
				if (!TextUtils.isEmpty(dictBean.getCashWithdrawalTime())){
					holder.setText(R.id.content, dictBean.getCashWithdrawalTime().substring(0,16)+" 提现￥"+dictBean.getCashWithdrawalAmount());
				}
				// Status 1, 2 and 3 map to in progress, finished and failed labels; any other
				// value leaves the status view's text as it was.
				if (dictBean.getStatus() == 1) {
					holder.setText(R.id.status, "进行中");
				} else if (dictBean.getStatus() == 2) {
					holder.setText(R.id.status, "已完结");
				} else if (dictBean.getStatus() == 3) {
					holder.setText(R.id.status, "失败");
				}
			}
		};
		rv_withdrarecord_list.setAdapter(commonAdapter);
	}

	private void getData() {
		// Request body: a fresh random serId for each call, the stored user_id, and page 1 with a
		// page size of 100; no later page is requested.
		JSONObject json = new JSONObject();
		json.put("command", "userPresentList");
		json.put("serId", UUID.randomUUID().toString());
		json.put("userId", SharedPreferencesUtils.getString("user_id"));
		json.put("pageSize", "100");
		json.put("pageNo", "1");

		// The JSON is turned into a request body, composed with DefaultTransformer and delivered
		// through a ProgressSubscriber to the listener below.
		newService.withdrawRecordList(OkHttpUtils.getBody(json))
				.compose(new DefaultTransformer<List<WithdrawRecordBean>>(mContext))
				.subscribe(new ProgressSubscriber<List<WithdrawRecordBean>>(new SubscriberOnNextListener<List<WithdrawRecordBean>>() {

					@Override
					public void onNext(List<WithdrawRecordBean> o) {
						// Clears and refills the shared list, then notifies the adapter; with an
						// empty result the list ends empty and the placeholder image becomes
						// visible.
						dictBeens.clear();
						dictBeens.addAll(o);
						commonAdapter.notifyDataSetChanged();
						if (dictBeens.size() > 0) {
							nothing.setVisibility(View.GONE);
						} else {
							nothing.setVisibility(View.VISIBLE);
						}
					}

					// On error the list and the placeholder image stay as they were.
					@Override
					public void onError(Throwable e) {

					}
				}, mContext));
	}


	@Override
	protected boolean applySystemBarDrawable() {
		return true;
	}

	@Override
	protected String getTitleResId() {
		return "提现记录";
	}
}
