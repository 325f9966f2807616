/*
 * Shows a list of items fetched from the server with the "all" filter in a pull-to-refresh list,
 * switching to an empty-data panel when the reply has no items. onCreateView inflates and binds
 * the views, sends the first request, then builds the adapter and refresh listener. Every pull,
 * from either end, repeats the same full request. A successful reply refills the shared data list
 * in place, and the adapter redraws from it. The adapter calls back into visibivie to flip one
 * item's display flag.
 */
package com.eldatia.marrylove.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.eldatia.marrylove.adapter.FastCarTaskListAdapter;
import com.eldatia.marrylove.entity.model.FastCarTaskListModel;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.ArrayList;

public class AllBespokeFragment extends Fragment implements FastCarTaskListAdapter.VisibilityListener {


    @Bind(R.id.listView)
    PullToRefreshListView listView;
    private View mView;

    private FastCarTaskListAdapter mAdapter;
    private Context mContext;
    private PullToRefreshBase.Mode mode;
    /**
     * This is the same list object handed to the adapter in initView. It is cleared and refilled
     * rather than replaced, so the adapter always reads the current items.
     */
    private ArrayList<FastCarTaskListModel.Items> data = new ArrayList<>();
    @Bind(R.id.ll_null_data)
    LinearLayout llNullData;
    @Bind(R.id.tv_null_show)
    TextView tvNullShow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_all_bespoke, container, false);
        ButterKnife.bind(this, mView);
        mContext = getActivity();
        // The request goes out before initView() creates mAdapter. The reply must therefore arrive
        // after onCreateView returns, because onSuccess calls mAdapter.notifyDataSetChanged().
        getFastCarTaskList();
        initView();
        return mView;
    }


    private void initView() {
        tvNullShow.setText("目前还没有预约！");
        mAdapter = new FastCarTaskListAdapter(getActivity(), data);
        listView.setAdapter(mAdapter);
        mAdapter.setVisibilityListener(this);
        pullToRefresh();

    }

    public void getFastCarTaskList() {
        String url = "http://api.example/app/webApi.do";

        // getActivity() is cast to HttpCycleContext, so the hosting activity must implement it or
        // this line throws ClassCastException.
        HttpRequest.post(url, RequesParamsUtils.getFastCarTaskList((HttpCycleContext) getActivity(), "all"), new BaseHttpRequestCallback<FastCarTaskListModel>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @SuppressLint("StringFormatMatches")
            @Override
            protected void onSuccess(FastCarTaskListModel response) {
                // A reply that arrives after onDestroyView() has unbound the views is dropped
                // here.
                if (listView == null) {
                    return;
                }
                // The refresh indicator is ended on every reply, whether or not a pull started the
                // request.
                listView.onRefreshComplete();
                if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                    if (data != null) {
                        data.clear();
                    }
                    // On an empty reply the list has already been cleared, and it is hidden in
                    // favour of the empty-data panel.
                    if (response.getItems().size() == 0) {
                        listView.setVisibility(View.GONE);
                        llNullData.setVisibility(View.VISIBLE);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                        llNullData.setVisibility(View.GONE);
                        data.addAll(response.getItems());
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On a non-success result the old items stay on screen. Concatenating with ""
                    // turns a null message into the text "null".
                    Toast.makeText(getActivity(), "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Only error code 1003 gets a timeout toast. Other failures show nothing. The
                // refresh indicator is ended while the views are still bound.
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
        // BOTH lets the user pull from the top and from the bottom, and both pulls trigger the
        // same reload of the whole list.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The current time is formatted as an abbreviated date and time in the device
                // locale and shown as the last-updated text.
                String label = DateUtils.formatDateTime(mContext.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                mode = refreshView.getCurrentMode();
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                if (mode.compareTo(PullToRefreshBase.Mode.PULL_FROM_START) == 0) {
                }
                getFastCarTaskList();

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null, which the request callbacks check before
        // using them.
        ButterKnife.unbind(this);
    }


    /**
     * 设置条目的显示状态
     */
    @Override
    public void visibivie(boolean flag, int poi) {
        // Stores the opposite of flag on the item at index poi, then redraws. An index outside
        // data throws IndexOutOfBoundsException.
        data.get(poi).setVisibility(!flag);
        mAdapter.notifyDataSetChanged();
    }


}
