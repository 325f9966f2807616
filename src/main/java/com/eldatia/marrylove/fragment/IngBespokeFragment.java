/*
 * Lists the user's pending appointments in a pull-to-refresh list, requested from the web API with
 * the status "untreated". onCreateView binds the layout, starts the request, then creates the
 * adapter over the shared data list and registers the refresh listener. Each pull, from either
 * end, issues the same request again. A successful response replaces the contents of data and
 * chooses between the list and the empty-state panel. The adapter reports item visibility toggles
 * through visibivie.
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

public class IngBespokeFragment extends Fragment implements FastCarTaskListAdapter.VisibilityListener {

    @Bind(R.id.ll_null_data)
    LinearLayout llNullData;

    @Bind(R.id.listView)
    PullToRefreshListView listView;

    @Bind(R.id.tv_null_show)
    TextView tvNullShow;

    private FastCarTaskListAdapter mAdapter;
    /**
     * The adapter receives this exact list, so responses mutate it in place and then call
     * notifyDataSetChanged.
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
        // Fired before initView creates mAdapter; onSuccess needs the adapter to exist by the time
        // the response is delivered.
        getFastCarTaskList();
        initView();
        return mView;
    }

    private void initView() {
        tvNullShow.setText("目前没有待处理的预约！");
        mAdapter = new FastCarTaskListAdapter(getActivity(),data);
        listView.setAdapter(mAdapter);
        mAdapter.setVisibilityListener(this);
        pullToRefresh();
    }

    public void getFastCarTaskList() {
        HttpRequest.post("http://api.example/app/webApi.do",
                RequesParamsUtils
                        .getFastCarTaskList((HttpCycleContext) getActivity(),"untreated"),
                new BaseHttpRequestCallback<FastCarTaskListModel>() {
				@Override
                public void onStart() {
                    super.onStart();

                }

                @Override
                @SuppressLint("StringFormatMatches")
                protected void onSuccess(FastCarTaskListModel response) {
                    // listView is null once onDestroyView has unbound the views, so a late
                    // response returns here without touching any view.
                    if (listView == null) {
                        return;
                    }
                    listView.onRefreshComplete();
                    // On any result other than the success code, the server message is toasted and
                    // the existing rows stay; appending "" turns a null message into "null".
                    if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                        if (data != null) {
                            data.clear();
                        }
                        // An empty response hides the list and reveals the panel with the "no
                        // pending appointments" text from initView.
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
                    // Guards a failure that arrives after the view is destroyed; only error code
                    // 1003 raises the timeout toast.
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
        // BOTH lets the user pull from either end of the list.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                // Formats the current date and time, abbreviated, as the pull header's
                // last-updated label.
                String label = DateUtils.formatDateTime(mContext.getApplicationContext(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME |
                                DateUtils.FORMAT_SHOW_DATE |
                                DateUtils.FORMAT_ABBREV_ALL);
                mode = refreshView.getCurrentMode();

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                if (mode.compareTo(PullToRefreshBase.Mode.PULL_FROM_START) == 0) {

                }
                // The request is the same for both pull directions, so each refresh reloads the
                // whole list.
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
        // Saves the inverse of flag on the item at position and redraws; position must be a valid
        // index into data.
        data.get(position).setVisibility(!flag);
        mAdapter.notifyDataSetChanged();
    }
}
