/*
 * Shows the user's self-drive orders with status "paid" in a pull-to-refresh list, with an
 * empty-state panel when there are none. onCreateView binds the views, starts the list request,
 * and then wires up the adapter and the refresh listener. Every pull and every confirmed cancel
 * sends the same request again, and each good reply replaces the contents of mDatas. After
 * onDestroyView unbinds the views, replies that arrive late find a null listView and stop.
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
 * Serves as the adapter's listener for row expand/collapse and for cancel taps, both of which
 * arrive as list positions.
 */
public class PayedSelfOrderFragment extends Fragment implements SelfCarOrderListAdapter.VisibilityListener, SelfCarOrderListAdapter.CancelOrderListener {
    @Bind(R.id.listView)
    PullToRefreshListView listView;
    /**
     * This is the same list object given to the adapter in initView, so it is only cleared and
     * refilled and never reassigned.
     */
    private ArrayList<SelfOrderModel.Items> mDatas = new ArrayList<SelfOrderModel.Items>();
    private SelfCarOrderListAdapter mAdapter;
    private Context mContext;
    private View mView;
    @Bind(R.id.ll_null_data)
    LinearLayout llNullData;
    @Bind(R.id.tv_null_show)
    TextView tvNullShow;
    /**
     * Counts pulls from the top, starting at 1; for example, two such pulls leave it at 3.
     */
    private int pageNo = 1;
    /**
     * Holds the direction of the latest pull, taken from the refresh view in onRefresh.
     */
    private PullToRefreshBase.Mode mode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_all_bespoke, container, false);
        ButterKnife.bind(this, mView);

        mContext = getActivity();
        // The request goes out before initView creates mAdapter, and the success callback needs
        // mAdapter for a non-empty reply, so initView has to stay in this method.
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
        // getActivity() is cast to HttpCycleContext, so the host activity must implement it or
        // this throws ClassCastException; the "paid" argument picks which orders are listed.
        HttpRequest.post("http://server.example/webApi.do", RequesParamsUtils.getSelfDriveApplyList(((HttpCycleContext) getActivity()), "paid"), new BaseHttpRequestCallback<SelfOrderModel>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            @SuppressLint("StringFormatMatches")
            protected void onSuccess(SelfOrderModel response) {
                // Once the view is destroyed the bound fields are null, so the response is ignored.
                if (listView == null) return;
                // The refresh indicator is closed after every response.
                listView.onRefreshComplete();
                // Only a result equal to Constants.RESULT_CODE_STRING replaces the rows; any other
                // result keeps the current rows and shows the server message.
                if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                    if (mDatas != null) mDatas.clear();
                    // With no items, the list is hidden and the empty-state panel shown; otherwise
                    // the list is shown and refilled with the new items.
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
                    // Prefixing "" turns a null message into the text "null" instead of throwing.
                    Toast.makeText(getActivity(), "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (listView == null) return;
                listView.onRefreshComplete();
                // errorCode 1003 shows the timeout text; other failures show the message given.
                if (errorCode == 1003) {
                    ToastUtil.show("请求超时了，请检查您的网络");
                } else {
                    ToastUtil.show("" + msg);
                }
            }
        });
    }

    private void pullToRefresh() {
        // BOTH lets the user pull from the top or the bottom, and either direction ends in the
        // same full reload below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        mContext.getApplicationContext(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                mode = refreshView.getCurrentMode();
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Only a pull from the top advances pageNo; a pull from the bottom reloads without
                // changing it.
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
        // Unbinding nulls the bound views, and the request callbacks check for that before
        // touching the UI.
        ButterKnife.unbind(this);
    }

    @Override
    public void visibivie(boolean flag, int position) {
        // The stored value becomes the inverse of flag (flag true stores false), and the whole
        // list is redrawn.
        mDatas.get(position).setVisibility(!flag);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelOrder(final int position) {
        // Nothing is sent until the positive button is pressed; the negative button only dismisses
        // the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("提示").setMessage("是否取消此订单？！");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The item is looked up in mDatas when the button is pressed, so position must
                // still index the current list; its demandId goes out as a string.
                HttpRequest.post("http://server.example/webApi.do", RequesParamsUtils.postCancelSelfDriveApply(((HttpCycleContext) getActivity()), mDatas.get(position).getDemandId() + ""), new BaseHttpRequestCallback<UserStatusInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    @SuppressLint("StringFormatMatches")
                    protected void onSuccess(UserStatusInfo response) {

                        // A successful cancel reloads the whole paid list from the server instead
                        // of removing the row locally.
                        if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                            getSelfDriveApplyList();
                        } else {
                            Toast.makeText(getActivity(), "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // Only the timeout code produces a notice; other failures give no feedback
                        // here.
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
