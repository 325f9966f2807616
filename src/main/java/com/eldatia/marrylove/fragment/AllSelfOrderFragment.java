/*
 * Lists orders fetched with the "all" filter in a pull-to-refresh list and lets the user cancel
 * one after confirming in a dialog. onCreateView inflates the layout, binds it, sends the list
 * request and wires the adapter, which calls back into visibivie and cancelOrder. Each refresh
 * pull and each accepted cancel reloads the whole list into mDatas in place. A cancel the server
 * rejects only shows its message and leaves the list unchanged.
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

/**
 * 自驾订单列表
 */
public class AllSelfOrderFragment extends Fragment implements SelfCarOrderListAdapter.VisibilityListener, SelfCarOrderListAdapter.CancelOrderListener {


    @Bind(R.id.listView)
    PullToRefreshListView listView;
    @Bind(R.id.ll_null_data)
    LinearLayout llNullData;
    @Bind(R.id.tv_null_show)
    TextView tvNullShow;
    private View mView;
    /**
     * The adapter is built over this same list object, so it is cleared and refilled but never
     * reassigned.
     */
    private ArrayList<SelfOrderModel.Items> mDatas = new ArrayList<>();
    private Context mContext;
    private SelfCarOrderListAdapter mAdapter;
    private PullToRefreshBase.Mode mode;
    /**
     * Starts at 1 and only grows, by one for each pull from the start. It is not read when
     * deciding whether onRefreshComplete() is called.
     */
    private int pageNo = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // This reuses the appointment fragment's layout; only the empty-data text set in initView
        // differs.
        mView = inflater.inflate(R.layout.fragment_all_bespoke, container, false);
        ButterKnife.bind(this, mView);
        mContext = getActivity();
        // The request is sent before initView() creates mAdapter. The reply therefore has to
        // arrive after onCreateView returns, since onSuccess uses the adapter.
        getSelfDriveApplyList();
        initView();
        return mView;
    }

    private void initView() {
        mAdapter = new SelfCarOrderListAdapter(mContext, mDatas);
        listView.setAdapter(mAdapter);
        tvNullShow.setText("目前还没有订单！");
        mAdapter.setVisibilityListener(this);
        mAdapter.setCancelOrderListener(this);
        pullToRefresh();

    }

    public void getSelfDriveApplyList() {
        String url = "http://api.example/app/webApi.do";
        // The hosting activity must implement HttpCycleContext, or this cast throws
        // ClassCastException.
        HttpRequest.post(url, RequesParamsUtils.getSelfDriveApplyList((HttpCycleContext) getActivity(), "all"), new BaseHttpRequestCallback<SelfOrderModel>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @SuppressLint("StringFormatMatches")
            @Override
            protected void onSuccess(SelfOrderModel response) {
                // The views are gone once onDestroyView() has unbound them.
                if (listView == null) {
                    return;
                }
                // The refresh indicator is ended whenever a refresh is in progress.
                if (listView.isRefreshing()) {
                    listView.onRefreshComplete();
                }
                if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                    if (mDatas != null) {
                        mDatas.clear();
                    }
                    // An empty reply leaves mDatas cleared and swaps the list for the empty-data
                    // panel.
                    if (response.getItems().size() == 0) {
                        listView.setVisibility(View.GONE);
                        llNullData.setVisibility(View.VISIBLE);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                        llNullData.setVisibility(View.GONE);
                        mDatas.addAll(response.getItems());
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A non-success result keeps the previous items and shows the server message,
                    // which is "null" if the message is absent.
                    Toast.makeText(getActivity(), "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Unlike onSuccess, this ends the indicator without first checking isRefreshing().
                if (listView != null) {
                    listView.onRefreshComplete();
                }
                if (errorCode == 1003) {
                    ToastUtil.show("请求超时了，请检查您的网络");
                }
            }

        });
    }

    /**
     * 下拉刷新
     */
    private void pullToRefresh() {
        // With BOTH, a pull from either end reloads the entire list.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                mode = refreshView.getCurrentMode();
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Only a pull from the top advances pageNo. A pull from the bottom just repeats
                // the request.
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


    /**
     * 设置条目的显示状态
     */
    @Override
    public void visibivie(boolean flag, int poi) {
        // Stores the negation of flag on the item at index poi and redraws. An out-of-range index
        // throws IndexOutOfBoundsException.
        mDatas.get(poi).setVisibility(!flag);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 取消订单
     */
    @Override
    public void cancelOrder(final int position) {
        // Nothing is sent until the positive button is tapped. Dismissing or choosing the negative
        // button leaves the order untouched.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("提示")
                .setMessage("是否取消此订单？！");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // position is read from mDatas when the button is tapped. If a reload has changed
                // the list since the dialog opened, the id comes from whatever item now sits at
                // that index. The id is turned into a string by concatenation.
                HttpRequest.post("http://api.example/app/webApi.do", RequesParamsUtils.postCancelSelfDriveApply((HttpCycleContext) getActivity(), mDatas.get(position).getDemandId() + ""), new BaseHttpRequestCallback<UserStatusInfo>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @SuppressLint("StringFormatMatches")
                    @Override
                    protected void onSuccess(UserStatusInfo response) {
                        if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                            // A successful cancel refetches the full list so the change shows up.
                            getSelfDriveApplyList();
                        } else {
                            Toast.makeText(getActivity(), "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // This callback touches no views, so it needs no unbound check. Only the
                        // timeout code produces a toast.
                        if (errorCode == 1003) {
                            ToastUtil.show("请求超时了，请检查您的网络");
                        }

                    }
                });

            }
        })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
// Create the AlertDialog
        builder.create();
        // show() creates the dialog from the builder and displays it.
        builder.show();
    }
}
