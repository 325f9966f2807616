/*
 * Shows a paged list of wedding articles. It posts the current page number to a web API and
 * appends the returned items to mDates, which the ListView adapter reads. Scrolling to the last
 * row while idle asks for the next page. Pull-to-refresh is only allowed while the list's first
 * row sits fully at the top, and a refresh restarts at page 1 so the response replaces the list.
 * page, isLoading and isAllLoad are shared between the scroll listener, the refresh handler and
 * the request callbacks, and tapping a row opens a web page built from that item's article id.
 */
package com.eldatia.marrylove.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.WeddingListAdapter;
import com.eldatia.marrylove.adapter.recyclerview.EmptyRecyclerView;
import com.eldatia.marrylove.entity.model.WeddingListModel;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 婚礼进行时
 */

public class WeddingActivity extends BaseActivity implements SwipeRefreshLayout
        .OnRefreshListener,AdapterView.OnItemClickListener {

    /**
     * These four fields stay null until ButterKnife.bind in onCreate runs the generated binder.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.wedding_rv)
    EmptyRecyclerView weddingRv;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    private WeddingListAdapter mAdapter;
    /**
     * One-based page number sent with each request: incremented before loading more, reset to 1 on
     * refresh, and stepped back when a later page fails.
     */
    private int page = 1;
    /**
     * The adapter is built on this same list instance, so changing it and calling
     * notifyDataSetChanged updates the ListView.
     */
    private ArrayList<WeddingListModel.Items> mDates = new ArrayList<> ( );
    /**
     * Set once a response returns fewer than 5 items; it stops the scroll listener from asking for
     * more pages.
     */
    private boolean isAllLoad;
    /**
     * True while a request is in flight, so reaching the bottom again does not send a duplicate
     * request.
     */
    private boolean isLoading;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wedding;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        // The request is asynchronous, and its callbacks use mAdapter and swipeLayout, which
        // initView sets up.
        GetWeddingList ( );
        initView ( );
    }
    private void initView()
    {
        linearLayoutManager = new LinearLayoutManager(mContext);
        swipeLayout.setColorSchemeResources (R.color.swiperefresh_color1,R.color.swiperefresh_color2,R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        swipeLayout.setOnRefreshListener (this);
        listView.setOnItemClickListener (this);
        // Refresh starts disabled; the onScroll handler below turns it on only when the first row
        // is fully visible.
        swipeLayout.setEnabled (false);//禁用下拉刷新
        mAdapter = new WeddingListAdapter (mContext,mDates);
        listView.setAdapter (mAdapter);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initListener();
    }

    private void initListener()
    {
        listView.setOnScrollListener (new AbsListView.OnScrollListener () {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_FLING:

                        break;
                    case SCROLL_STATE_IDLE:
                        // Example: with 10 items loaded, scrolling stops with row 9 visible, page
                        // goes from 1 to 2 and the next page is fetched, unless a request is still
                        // pending.
                        if(!isLoading && listView.getLastVisiblePosition() == (mDates.size()-1)){//到达最后一个条目
                            if(!isAllLoad)//当前不是最后一页，就去请求
                            {
                                page++;
                                GetWeddingList();
                            }else {
                                ToastUtil.show("无更多数据");
                            }
                        }
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:

                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only runs while row 0 is at least partly visible; further down the enabled state
                // is left as it was.
                if (firstVisibleItem == 0)
                {
                    View firstView = listView.getChildAt(0);
                    //list子项view的数量大于0且第一个子项完全显示时启用下拉刷新，否则禁用下拉刷新
                    if (listView.getChildCount() > 0 && firstView != null && firstView.getTop() >= 0)
                    {
                        //启用
                        swipeLayout.setEnabled (true);
                    }
                    else
                    {
                        //禁用
                        swipeLayout.setEnabled (false);
                    }
                }
            }
        });
    }

    public void GetWeddingList() {
        isLoading = true;
        // The page is sent as text, e.g. page 2 becomes "2".
        HttpRequest.post ( "http://wedding.example/aj/webApi.do", RequesParamsUtils.getWeddingList (this,page+""),
                new BaseHttpRequestCallback< WeddingListModel > ( ) {

                    @Override
                    public void onStart() {
                        super.onStart ( );
                    }

                    @Override
                    @SuppressLint("StringFormatMatches")
                    protected void onSuccess(WeddingListModel response) {
                        isLoading = false;
                        // Only a result equal to Constants.RESULT_CODE_STRING changes the list;
                        // any other result just shows the server message.
                        if (response.getResult().equals(Constants.RESULT_CODE_STRING)){
                            // Page 1 comes from the first load or a refresh, so the old rows are
                            // dropped; later pages append.
                            if (mDates != null && page == 1) {
                                mDates.clear ( );
                            }
                            mDates.addAll ( response.getItems() );
                            // 本页满 5 条时认为还有下一页
                            if (response.getItems().size() == 5)
                            {
                                isAllLoad = false;
                            }
                            else {
                                // Example: 12 articles arrive as pages of 5, 5 and 2, and the
                                // third response marks everything as loaded.
                                isAllLoad = true;
                            }
                            mAdapter.notifyDataSetChanged ( );
                            swipeLayout.setRefreshing (false);  // 停止刷新
                        }else {
                            ToastUtil.show(response.getMsg ());
                        }
                    }
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        isLoading = false;
                        // Undoes the page++ from the scroll listener so the same page is asked for
                        // again next time; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        swipeLayout.setRefreshing (false);
                        if (errorCode == 1003){//超时
                            ToastUtil.show("请求超时了，请检查您的网络");
                        } else {
                            ToastUtil.show(msg);
                        }
                    }
                } );
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "婚礼进行时";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binder fills the annotated view fields here, after the base activity's own onCreate
        // work.
        ButterKnife.bind(this);
    }
    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the success callback clear mDates before adding the new
        // items.
        page = 1;
        GetWeddingList ( );
        // Refresh is disabled again until onScroll sees the first row fully at the top.
        swipeLayout.setEnabled (false);
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes mDates directly because the adapter shows that list in the same
        // order.
        if(AppUtils.isNotFastClick ()){
            startActivity(new Intent(this,HotWebViewActivity.class)
                    .putExtra("title","婚车进行时")
                    .putExtra("url","http://wedding.example/aj/gotoMarryArticles.do?articlesId=" + mDates.get(position).getArticlesId ()));
        }
    }
}
