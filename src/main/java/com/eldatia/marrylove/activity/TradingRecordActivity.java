/*
 * Shows the user's consumption records as a paged list with pull-to-refresh at both ends. After
 * views are bound, init hooks up the adapter and fetches page 1, and pullToRefresh routes each
 * gesture back into getConsumptionList. The fields currentPage and isDown are shared between the
 * refresh listener and the request callbacks: the listener sets them before a request, and the
 * callbacks read them to decide whether to replace or append rows and whether to roll the page
 * back. Before appending, each response is tagged with month headers, and an empty-state panel
 * replaces the list when nothing has loaded.
 */
package com.eldatia.marrylove.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.TradingRecordAdapter;
import com.eldatia.marrylove.entity.model.ConsumptionListModel;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TradingRecordActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listView)
    PullToRefreshListView listView;
    @Bind(R.id.ll_null_data)
    LinearLayout llNullData;
    @Bind(R.id.tv_toast)
    TextView tvToast;
    /**
     * This is the adapter's backing list, so each change to it must be followed by
     * notifyDataSetChanged.
     */
    private List<ConsumptionListModel.Item> mDatas = new ArrayList<>();
    private TradingRecordAdapter mAdapter;
    /**
     * Holds the page last requested: a pull-down resets it to 1, a pull-up adds 1, and a failed
     * pull-up takes the 1 back.
     */
    private int currentPage = 1;
    private PullToRefreshBase.Mode mode;
    /**
     * True when the latest request came from a pull-down or the first load; onSuccess clears rows
     * only then, and onFailure rolls the page back only when it is false.
     */
    private boolean isDown = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_trading_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvToast.setText("目前没有任何交易记录");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mContext=this;
        mAdapter = new TradingRecordAdapter(mContext, mDatas);
        listView.setAdapter(mAdapter);
        // isDown starts true, so this first response replaces rows instead of appending.
        getConsumptionList(1);
        pullToRefresh();
    }
    public void getConsumptionList(int currentPage){
        // The parameter shadows the field of the same name: the request sends the argument, while
        // onFailure changes the field through TradingRecordActivity.this.
        HttpRequest.post("http://api-server.example/webApi.do",RequesParamsUtils.getConsumptionList(this,currentPage),new BaseHttpRequestCallback<ConsumptionListModel>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            @SuppressLint("StringFormatMatches")
            protected void onSuccess(ConsumptionListModel ConsumptionListModel) {
                // The refresh indicator is stopped first, so it ends even when the result is not a
                // success.
                listView.onRefreshComplete();
                if (ConsumptionListModel.getResult().equals(Constants.RESULT_CODE_STRING)){
                    if (mDatas != null && isDown) {
                        mDatas.clear();
                    }
                    // An empty page hides the list only when no rows are loaded; an empty pull-up
                    // result leaves the current rows on screen.
                    if (ConsumptionListModel.getItem().size() != 0 ) {
                        llNullData.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        // The month field marks where a new month group starts. It gets the
                        // createTime text for the first item and for any item whose first seven
                        // characters differ from the item before it, and "" otherwise. For keys A,
                        // A, B, items 0 and 2 get their createTime and item 1 gets "". Items are
                        // compared only within this response, and substring(0,7) needs at least
                        // seven characters.
                        for (int i = 0; i < ConsumptionListModel.getItem().size(); i++) {
                            if (ConsumptionListModel.getItem().size()>1){
                                ConsumptionListModel.getItem().get(0).setMonth(ConsumptionListModel.getItem().get(0).getCreateTime()+"");//第一条一定是显示月份的
                                if (i>0){//从第二条开始，需要判断时间是否同月
                                    if (!ConsumptionListModel.getItem().get(i).getCreateTime().substring(0,7)
                                            .equals(ConsumptionListModel.getItem().get(i-1).getCreateTime().substring(0,7))){
                                        ConsumptionListModel.getItem().get(i).setMonth(ConsumptionListModel.getItem().get(i).getCreateTime()+"");
                                    }else{
                                        ConsumptionListModel.getItem().get(i).setMonth("");
                                    }
                                }
                            }else {
                                ConsumptionListModel.getItem().get(i).setMonth(ConsumptionListModel.getItem().get(i).getCreateTime()+"");//第一条一定是显示月份的
                            }
                        }
                        mDatas.addAll(ConsumptionListModel.getItem());
                        mAdapter.notifyDataSetChanged();
                    } else if (mDatas.isEmpty()) {
                        llNullData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }else {
                    // A non-success result shows the server message and leaves the list unchanged.
                    Toast.makeText(mContext, "" + ConsumptionListModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                listView.onRefreshComplete();
                // A pull-up has already advanced currentPage in onRefresh, so stepping it back
                // makes the next pull-up ask for the same page again; for example 3 goes to 4 and
                // then back to 3.
                if (!isDown) {
                    TradingRecordActivity.this.currentPage--;
                }
                // Only error code 1003 gets a toast; any other failure just ends the refresh.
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
        // BOTH lets the user pull from the top to reload and from the bottom to load more.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext.getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // 记录刷新模式
                mode = refreshView.getCurrentMode();

                // 更新最后刷新时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // compareTo returns 0 only for the same enum constant, so any other current mode
                // is treated as loading the next page.
                if (mode.compareTo(PullToRefreshBase.Mode.PULL_FROM_START) == 0) {
                    currentPage = 1;
                    isDown = true;
                } else {
                    isDown = false;
                    currentPage = currentPage+1;
                }
                getConsumptionList(currentPage);
            }
        });
    }
    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "交易记录";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks up each @Bind view in this activity's content view, so a layout must already
        // be set when it runs.
        ButterKnife.bind(this);
    }


}
