/*
 * Shows the messages of the user whose id is kept in shared preferences as a paged list loaded
 * from a server, twenty per page. Three parts share state: getData requests page pageNo, its
 * onNext callback replaces the list on page 1 or appends to it on later pages and sets isAllLoad
 * when a page comes back short, and the scroll listener raises pageNo and calls getData when the
 * user scrolls down onto the last row. Pull-to-refresh resets pageNo to 1, and a failed request
 * undoes the page increment so the same page is asked for again.
 */
package com.eldatia.marrylove.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.ViewHolder;
import com.eldatia.marrylove.adapter.recyclerview.CommonAdapter;
import com.eldatia.marrylove.entity.MessageBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.subscribers.ProgressSubscriber;
import com.eldatia.marrylove.subscribers.SubscriberOnNextListener;
import com.eldatia.marrylove.transformer.DefaultTransformer;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_message)
    RecyclerView rvMessage;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.pb_more)
    ProgressBar pbMore;
    private CommonAdapter<MessageBean> commonAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The list handed to the adapter; onNext clears or extends it in place and then notifies the
     * adapter, so the two never hold different contents.
     */
    private List<MessageBean> messageBeens = new ArrayList<>();
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Position of the last row on screen; adding 1 gives a count that equals the item
            // count only when the final row is visible, e.g. 20 items and last visible index 19.
            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            if (lastVisibleItem + 1 == commonAdapter.getItemCount()) {
                // Only downward scrolls count, and a visible pbMore means a page request is
                // already running, so repeated scroll events while loading send no duplicate
                // requests.
                if (dy > 0 && pbMore.getVisibility() != View.VISIBLE) {
                    if (!isAllLoad) {
                        pbMore.setVisibility(View.VISIBLE);
                        // The page number is raised before the request is sent; onError lowers it
                        // again if the request fails.
                        pageNo++;
                        getData();
                    } else {
                        pbMore.setVisibility(View.GONE);
                        ToastUtil.show("无更多数据");
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };
    /**
     * Pages start at 1; page 1 is the one that replaces the list rather than appending to it.
     */
    private int pageNo = 1;
    /**
     * Starts false, so the first scroll to the bottom always asks for page 2 unless a response has
     * already set it.
     */
    private boolean isAllLoad;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        linearLayoutManager = new LinearLayoutManager(mContext);
        rvMessage.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        // Chooses the row title from the message type code: "1" to "4" each get their own title,
        // and any other value, including null, falls through to the system-message title because
        // "1".equals(null) is false.
        commonAdapter = new CommonAdapter<MessageBean>(mContext, messageBeens, R.layout.item_message) {
            @Override
            public void convert(ViewHolder holder, MessageBean messageBean) {
                if ("1".equals(messageBean.getMessageType())) {
                    holder.setText(R.id.tv_message_title, "评价消息");
                } else if ("2".equals(messageBean.getMessageType())) {
                    holder.setText(R.id.tv_message_title, "订单消息");
                } else if ("3".equals(messageBean.getMessageType())) {
                    holder.setText(R.id.tv_message_title, "认证消息");
                } else if ("4".equals(messageBean.getMessageType())) {
                    holder.setText(R.id.tv_message_title, "加盟消息");
                } else {
                    holder.setText(R.id.tv_message_title, "系统消息");
                }
                // Shows only the first 16 characters of the creation time, so createTime must be
                // non-null and at least 16 characters long or substring throws.
                holder.setText(R.id.tv_message_time, messageBean.getCreateTime().substring(0, 16));
                holder.setText(R.id.tv_message_content, messageBean.getMessageContent());
            }
        };
        rvMessage.setAdapter(commonAdapter);
        rvMessage.addOnScrollListener(mOnScrollListener);
        // Loads page 1 once the adapter and scroll listener are in place.
        getData();
    }

    /**
     * Builds a JSON request from the current pageNo and sends it; the response callbacks, not this
     * method, update the list and the loading indicators.
     */
    private void getData() {
        UserService newService = ServiceFactory.createNewService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "userMessageList");
        // A new random serId is generated for every request, including retries of the same page.
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
        jsonObject.put("pageNo", "" + pageNo);
        // The page size is sent as a string and must stay in step with the 20 used in onNext to
        // decide when every page has been loaded.
        jsonObject.put("pageSize", "20");
        newService
                .userMessageList(OkHttpUtils.getBody(jsonObject))
                .compose(new DefaultTransformer<>(mContext))
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<List<MessageBean>>() {
                    @Override
                    public void onNext(List<MessageBean> o) {
                        // Page 1 comes from the first load or a refresh, so the old rows are
                        // dropped before the new ones are added.
                        if (pageNo == 1) {
                            messageBeens.clear();
                        }
                        messageBeens.addAll(o);
                        // A page shorter than 20 marks the end, e.g. 7 rows sets isAllLoad; if the
                        // last page holds exactly 20 rows, one more scroll fetches an empty page,
                        // and that sets it.
                        if (o.size() < 20) {
                            isAllLoad = true;
                        } else {
                            isAllLoad = false;
                        }
                        commonAdapter.notifyDataSetChanged();
                        swipeLayout.setRefreshing(false);
                        // Hiding pbMore here is what lets the scroll listener start the next page
                        // request.
                        pbMore.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list is left as it was; the loading indicators are
                        // cleared and a failed next page is requested again on the next scroll.
                        if (pageNo > 1) {
                            // pageNo never falls below 1, so a failed first load or refresh keeps
                            // asking for page 1.
                            pageNo--;
                        }
                        swipeLayout.setRefreshing(false);
                        pbMore.setVisibility(View.GONE);
                    }
                }, mContext));
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "系统消息";
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onNext clear the list, and the response recomputes isAllLoad,
        // so paging works again after a refresh.
        pageNo = 1;
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from this activity's views; each is a required lookup, so a
        // missing id fails here.
        ButterKnife.bind(this);
    }
}
