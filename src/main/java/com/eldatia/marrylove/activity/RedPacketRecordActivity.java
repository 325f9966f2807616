/*
 * Shows a paged list of records fetched with getUserRedinfoList's parameters and extended by
 * pulling the list. init builds the adapter over mDatas, requests page 1 and enables pulling both
 * ways. Each pull sets currentPage and isDown, and then getConsumptionList posts the request. Its
 * callback either replaces or appends the returned items, depending on isDown, and a failed
 * load-more steps currentPage back so that the next pull asks for the same page again.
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

public class RedPacketRecordActivity extends BaseActivity {


    /**
     * Backing list shared with mAdapter; it is cleared and refilled in place, never replaced, so
     * notifyDataSetChanged sees the changes.
     */
    private List<ConsumptionListModel.Item> mDatas = new ArrayList<>();
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listView)
    PullToRefreshListView listView;
    @Bind(R.id.ll_null_data)
    LinearLayout llNullData;
    @Bind(R.id.tv_toast)
    TextView tvToast;


    /**
     * Page to request next: 1 after a pull from the top, incremented by each pull from the bottom.
     */
    private int currentPage = 1;
    private TradingRecordAdapter mAdapter;
    /**
     * True when the latest load should replace the records (initial load or pull from the top),
     * false when it should append them.
     */
    private boolean isDown = true;
    private PullToRefreshBase.Mode mode;

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "红包";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_trading_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvToast.setText("目前没有任何红包记录");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mContext=this;
        mAdapter = new TradingRecordAdapter(mContext, mDatas);
        listView.setAdapter(mAdapter);

        // The first load uses page 1 with isDown still at its initial true, so the list starts
        // from a cleared state.
        getConsumptionList(1);
        pullToRefresh();

    }



    /**
     * The parameter shadows the currentPage field, so the callbacks below must reach the field
     * through RedPacketRecordActivity.this.
     */
    public void getConsumptionList(int currentPage) {
        HttpRequest.post("http://api.example/app/webApi.do", RequesParamsUtils.getUserRedinfoList(this,currentPage), new BaseHttpRequestCallback<ConsumptionListModel>() {

            @Override
            public void onStart() {
                super.onStart();
            }



            @SuppressLint("StringFormatMatches")
            @Override
            protected void onSuccess(ConsumptionListModel response) {
                // Stops the refresh indicator before any result handling, so it ends whatever code
                // the response carries.
                listView.onRefreshComplete();
                if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {

                    // Clearing before the empty check means a pull from the top that returns no
                    // items switches to the no-data view.
                    if (mDatas != null && isDown) {
                        mDatas.clear();
                    }
                    // An empty page hides the list and shows the no-data view only when no
                    // records are loaded.
                    if (response.getItem().size() == 0 && mDatas.isEmpty()) {
                        llNullData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        llNullData.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);

                        // Item 0 always gets its full createTime as month. Each later item whose
                        // first seven createTime characters match the previous item's gets an
                        // empty month. On a mismatch, the item gets its own createTime and so
                        // opens the new month. A one-item page just gets its own createTime. createTime must
                        // be non-null and at least seven characters long, or substring throws.
                        for (int i = 0;i < response.getItem().size();i++) {
                            if (response.getItem().size() > 1) {
                                response.getItem().get(0).setMonth(response.getItem().get(0).getCreateTime() + "");

                                if (i > 0) {
                                    // For createTimes A, B, C where A and B share their first
                                    // seven characters and C does not, A keeps its createTime, B
                                    // gets an empty month and C gets its own createTime.
                                    if (response.getItem().get(i).getCreateTime().substring(0,7).equals(response.getItem().get(i - 1).getCreateTime().substring(0,7))){
                                        response.getItem().get(i).setMonth("");
                                    }else {
                                        response.getItem().get(i).setMonth(response.getItem().get(i).getCreateTime() + "");

                                    }
                                }
                            } else {
                                response.getItem().get(i).setMonth(response.getItem().get(i).getCreateTime() + "");
                            }
                        }

                        // The marked items are appended after any kept rows. The month comparison
                        // only looks inside this page, so the first item of a page always shows
                        // its month, even if it matches the previous page's last row.
                        mDatas.addAll(response.getItem());
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (response.getResult().equals("9998")) {
                    llNullData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    // Any other code shows the server's message; the + "" turns a null message
                    // into the text null instead of passing null.
                    Toast.makeText(mContext, response.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                listView.onRefreshComplete();
                // Undoes the increment made by a pull from the bottom; for example, a failed
                // request for page 3 sets currentPage back to 2. Page 1 is never decremented.
                if (!isDown && RedPacketRecordActivity.this.currentPage > 1) {
                    RedPacketRecordActivity.this.currentPage--;
                }
                // Only error code 1003 shows a toast; other failures just end the refresh.
                if (errorCode == 1003) {
                    ToastUtil.show("请求超时了，请检查您的网络");
                }

            }

        });
    }

    private void pullToRefresh() {
        // BOTH lets the user pull from the top to reload and from the bottom to load the next
        // page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The label shows the current date and time in abbreviated form as the last update
                // time.
                String label = DateUtils.formatDateTime(mContext.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                mode = refreshView.getCurrentMode();
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // compareTo equals 0 only for the same enum constant, so this branch is a pull
                // from the top; any other mode counts as loading more.
                if (mode.compareTo(PullToRefreshBase.Mode.PULL_FROM_START) == 0) {
                    currentPage = 1;
                    isDown = true;

                } else {
                    isDown = false;
                    currentPage++;

                }
                getConsumptionList(currentPage);
            }
        });
    }
}
