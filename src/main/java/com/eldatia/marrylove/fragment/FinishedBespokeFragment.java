/*
 * Lists the user's completed appointments in a pull-to-refresh list, requested from the web API
 * with the status "completed". onCreateView binds the layout, fires the request and then sets up
 * the adapter over the shared data list plus the refresh listener. A pull in either direction
 * repeats the same request. A successful response refills data in place and switches between the
 * list and the empty-state panel. The adapter calls visibivie to flip an item's visibility flag.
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

public class FinishedBespokeFragment extends Fragment implements FastCarTaskListAdapter.VisibilityListener{

    @Bind(R.id.ll_null_data)
    LinearLayout llNullData;

    @Bind(R.id.listView)
    PullToRefreshListView listView;

    @Bind(R.id.tv_null_show)
    TextView tvNullShow;

    private FastCarTaskListAdapter mAdapter;
    /**
     * Handed to the adapter as-is, so each response clears and refills this instance before
     * notifying the adapter.
     */
    private ArrayList<FastCarTaskListModel.Items> data = new ArrayList<>();
    private Context mContext;
    private PullToRefreshBase.Mode mode;
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_all_bespoke, container, false);
        ButterKnife.bind(this, mView);
        mContext = getActivity();
        // The request is started before initView builds mAdapter; onSuccess depends on the adapter
        // existing by the time the response arrives.
        getFastCarTaskList();
        initView();
        return mView;
    }

    private void initView() {
        tvNullShow.setText("目前没有已完成的预约！");
        mAdapter = new FastCarTaskListAdapter(getActivity(),data);
        listView.setAdapter(mAdapter);
        mAdapter.setVisibilityListener(this);
        pullToRefresh();
    }

    public void getFastCarTaskList() {
        HttpRequest.post("http://api.example/app/webApi.do",
                RequesParamsUtils
                        .getFastCarTaskList((HttpCycleContext) getActivity(),"completed"),
                new BaseHttpRequestCallback<FastCarTaskListModel>() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    @SuppressLint("StringFormatMatches")
                    protected void onSuccess(FastCarTaskListModel response) {
                        // ButterKnife.unbind in onDestroyView nulls listView, so a response
                        // arriving after the view is gone is dropped here before any view is
                        // touched.
                        if (listView == null) {
                            return;
                        }
                        listView.onRefreshComplete();
                        // A non-success result shows the server message as a toast and keeps the
                        // previous rows; appending "" turns a null message into the text "null".
                        if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                            if (data != null) {
                                data.clear();
                            }
                            // With zero items only the empty-state panel is shown, carrying the
                            // "no completed appointments" text set in initView.
                            if(response.getItems().size()==0){
                                listView.setVisibility(View.GONE);
                                llNullData.setVisibility(View.VISIBLE);
                            }else{
                                listView.setVisibility(View.VISIBLE);
                                llNullData.setVisibility(View.GONE);
                                data.addAll(response.getItems());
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
                    // The null check covers a failure reported after onDestroyView; only code 1003
                    // shows the timeout toast, and other failures are silent.
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    if(errorCode == 1003){
                        ToastUtil.show("请求超时了，请检查您的网络");
                    }
                }
                });

    }

    private void pullToRefresh() {
        // BOTH allows pulling from either the top or the bottom of the list.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                // The label stamped on the pull header is the current date and time, abbreviated.
                String label = DateUtils.formatDateTime(mContext.getApplicationContext(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME |
                                DateUtils.FORMAT_SHOW_DATE |
                                DateUtils.FORMAT_ABBREV_ALL);
                mode = refreshView.getCurrentMode();

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                if (mode.compareTo(PullToRefreshBase.Mode.PULL_FROM_START) == 0) {
                }

                // Neither pull direction changes the request, so every refresh reloads the full
                // list.
                getFastCarTaskList();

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
        // Stores the negation of flag on the item at position and redraws; position must index
        // into data.
        data.get(position).setVisibility(!flag);
        mAdapter.notifyDataSetChanged();
    }
}
