/*
 * Shows the user's finished self-drive orders in a pull-to-refresh list, fetched from the web API
 * with the status "finish". onCreateView inflates and binds the layout, starts the request, then
 * builds the adapter over the shared mDatas list and installs the refresh listener. Each
 * successful response refills mDatas and switches between the list and the empty-state panel. The
 * adapter calls back into visibivie to flip an item's visibility flag, and into cancelOrder, which
 * asks for confirmation, posts a cancellation and then reloads the list.
 */
package com.eldatia.marrylove.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpCycleContext;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.SelfCarOrderListAdapter;
import com.eldatia.marrylove.entity.model.SelfOrderModel;
import com.eldatia.marrylove.entity.model.UserStatusInfo;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.ArrayList;

public class FinishSelfOrderFragment extends Fragment implements
		SelfCarOrderListAdapter.VisibilityListener,SelfCarOrderListAdapter.CancelOrderListener{

	@Bind(R.id.listView)
	PullToRefreshListView listView;

	@Bind(R.id.ll_null_data)
	LinearLayout llNullData;

	@Bind(R.id.tv_null_show)
	TextView tvNullShow;

	private View mView;
	private Context mContext;
	/**
	 * This same list instance is handed to the adapter in initView, so responses clear and refill
	 * it in place and then notify the adapter.
	 */
	private ArrayList<SelfOrderModel.Items> mDatas = new ArrayList<>();
	private SelfCarOrderListAdapter mAdapter;
	private PullToRefreshBase.Mode mode;
	private int pageNo=1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_all_bespoke, container, false);
		ButterKnife.bind(this, mView);
		mContext = getActivity();
		// The request is started before initView creates mAdapter; onSuccess calls mAdapter, so it
		// depends on the response arriving after initView has run.
		getSelfDriveApplyList();
		initView();
		return mView;
	}

	private void initView() {
		mAdapter = new SelfCarOrderListAdapter(mContext,mDatas);
		listView.setAdapter(mAdapter);
		tvNullShow.setText("目前还没有订单！");
		mAdapter.setVisibilityListener(this);
		mAdapter.setCancelOrderListener(this);
		pullToRefresh();
	}

	public void getSelfDriveApplyList() {
		// The host activity must implement HttpCycleContext or this cast throws; the "finish"
		// argument goes into the request parameters.
		HttpRequest.post("http://api.example/app/webApi.do",
				RequesParamsUtils.getSelfDriveApplyList((HttpCycleContext) getActivity(), "finish"),
				new BaseHttpRequestCallback<SelfOrderModel>() {
					@Override
					public void onStart() {
						super.onStart();
					}

					@Override
					public void onFinish() {
						super.onFinish();
					}

					@Override
					@SuppressLint("StringFormatMatches")
					protected void onSuccess(SelfOrderModel response) {
						// Both pull directions end either here or in onFailure, so the refresh
						// spinner stops whether the call succeeds or fails.
						if (listView.isRefreshing()) {
							listView.onRefreshComplete();
						}

						// Any result other than the success code shows the server message as a
						// toast and leaves the current rows as they are; appending "" turns a null
						// message into the text "null".
						if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
							if (mDatas != null) {
								mDatas.clear();
							}
							// With zero items the list is hidden and the empty-state panel shows
							// the "no orders yet" text set in initView.
							if(response.getItems().size()==0){
								listView.setVisibility(View.GONE);
								llNullData.setVisibility(View.VISIBLE);
							}else{
								listView.setVisibility(View.VISIBLE);
								llNullData.setVisibility(View.GONE);
								mDatas.addAll(response.getItems());
								mAdapter.notifyDataSetChanged();
							}

						} else {
							Toast.makeText(getActivity(),
									response.getMsg() + "", Toast.LENGTH_SHORT)
									.show();
						}
					}

					@Override
					public void onFailure(int errorCode, String msg) {
						if (listView.isRefreshing()) {
							listView.onRefreshComplete();
						}
						// Only error code 1003 produces a toast, whose text reports a request
						// timeout; other failures just stop the refresh.
						if (errorCode == 1003) {
							ToastUtil.show("请求超时了，请检查您的网络");
						}
					}
				});
	}

	private void pullToRefresh() {
		// BOTH enables pulling from either end of the list, and every pull leads to the same
		// reload request.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// The pull header's last-updated label shows the current date and time in
				// abbreviated form.
				String label = DateUtils.formatDateTime(mContext.getApplicationContext(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME |
								DateUtils.FORMAT_SHOW_DATE |
								DateUtils.FORMAT_ABBREV_ALL);
				mode = refreshView.getCurrentMode();

				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

				if (mode.compareTo(PullToRefreshBase.Mode.PULL_FROM_START) == 0) {
					pageNo++;
				}
				getSelfDriveApplyList();
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public void visibivie(boolean flag,int position) {
		// Stores the negation of flag on the item at position and redraws; position must be a
		// valid index into mDatas.
		mDatas.get(position).setVisibility(!flag);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void cancelOrder(final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT);
		builder.setTitle("提示").setMessage("是否取消此订单？！");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The item is looked up when the user confirms, so position indexes whatever
				// mDatas holds at that moment; its demandId is sent as a string.
				HttpRequest.post("http://api.example/app/webApi.do",
						RequesParamsUtils.postCancelSelfDriveApply((HttpCycleContext) getActivity(),mDatas.get(position).getDemandId() + ""),
						new BaseHttpRequestCallback<UserStatusInfo>() {
							@Override
							public void onStart() {
								super.onStart();

							}
							@Override
							@SuppressLint("StringFormatMatches")
							protected void onSuccess(UserStatusInfo response) {
								if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
									// A successful cancel triggers a full reload of the list
									// instead of editing mDatas locally.
									getSelfDriveApplyList();
								} else {
									Toast.makeText(getActivity(),response.getMsg() + "", Toast.LENGTH_SHORT).show();
								}
							}

							@Override
							public void onFailure(int errorCode, String msg) {
								if (errorCode == 1003) {
									ToastUtil.show("请求超时了，请检查您的网络");
								}
							}
						});
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create();
		builder.show();
	}
}
