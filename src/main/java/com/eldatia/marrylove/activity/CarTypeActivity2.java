/*
 * Lists the vehicle products of the productType passed in the intent, 20 per page, with
 * pull-to-refresh, load-more on scroll and a favourite toggle on each row. initData posts a
 * vehicleProductList request for the current pageNo. The response either replaces dictBeens on
 * page 1 or is appended to it, and that shared list drives the adapter. pageNo, isAllLoad,
 * isLoading and requestCount together decide when the scroll listener may ask for the next page
 * and which response gets applied. Tapping a row opens CarDetailsActivity with that product, and
 * tv_select toggles a SearchPopWindow.
 */
package com.eldatia.marrylove.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.ViewHolder;
import com.eldatia.marrylove.adapter.recyclerview.CommonAdapter;
import com.eldatia.marrylove.adapter.recyclerview.EmptyRecyclerView;
import com.eldatia.marrylove.adapter.recyclerview.OnItemClickListener;
import com.eldatia.marrylove.entity.CollectionResultBean;
import com.eldatia.marrylove.entity.ProductBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.popwindow.SearchPopWindow;
import com.eldatia.marrylove.subscribers.ProgressSubscriber;
import com.eldatia.marrylove.subscribers.SubscriberOnNextListener;
import com.eldatia.marrylove.transformer.DefaultTransformer;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarTypeActivity2 extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_optional)
    EmptyRecyclerView rvOptional;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.tv_select)
    TextView tvSelect;
    /**
     * Read once from the intent in getData, then sent with every list request and passed to
     * SearchPopWindow.
     */
    private String productType;
    private CommonAdapter<ProductBean> commonAdapter;
    /**
     * The adapter reads this list directly and the item-click handler indexes it by position, so
     * each change to it is followed by notifyDataSetChanged.
     */
    private List<ProductBean> dictBeens = new ArrayList<>();
    private UserService newService;
    private SearchPopWindow searchPopWindow;
    /**
     * The 1-based page of the last request. It is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int pageNo = 1;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set from the size of the last page applied: it becomes true once a page comes back with
     * fewer than 20 items.
     */
    private boolean isAllLoad;
    /**
     * True while a list request is pending. That stops loading more on scroll.
     */
    private boolean isLoading;
    /**
     * Counts list requests. Only the response to the latest request is applied.
     */
    private int requestCount;
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Example: with 40 rows the last visible position is 39, and 39 + 1 == 40 matches
            // getItemCount.
            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();// 自动加载
            // Fires when the last row is visible and the list is moving down. Each such event
            // requests the next page while isAllLoad is false and no request is pending.
            if (lastVisibleItem + 1 == commonAdapter.getItemCount() && dy > 0) {
                // 加载更多
                if (!isAllLoad && !isLoading) {
                    // pageNo is raised before the request so that initData sends the next page
                    // number.
                    pageNo++;
                    initData();
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_car_type;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        // getData must run before initData so productType is in the request body. initList must
        // also run before initData so commonAdapter exists when the response is handled.
        getData();
        initView();
        initList();
        initData();
    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tvSelect.setVisibility(View.VISIBLE);
        tvSelect.setOnClickListener(this);
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarTypeActivity2.this.onClick(v);
            }
        });
        swipeLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        swipeLayout.setOnRefreshListener(this);
    }

    private void getData() {
        productType = getIntent().getStringExtra("productType");
    }

    private void initList() {
        linearLayoutManager = new LinearLayoutManager(mContext);
        rvOptional.setLayoutManager(linearLayoutManager);
        commonAdapter = new CommonAdapter<ProductBean>(mContext, dictBeens, R.layout.item_car_type) {
            @Override
            public void convert(final ViewHolder holder, final ProductBean dictBean) {
                holder.setImageByUrl(R.id.iv_optional_car, AppUtils.getFullUrl(dictBean.getVehiclePhotoPath()));
                holder.setText(R.id.tv_car_name, dictBean.getProductName());
                // The price is truncated, not rounded: "1999.9" shows as ￥1999. A null or
                // non-numeric price makes parseFloat throw.
                holder.setText(R.id.tv_car_price, "￥" + (int) (Float.parseFloat(dictBean.getCarStandardPrice())));
                if ("1".equals(dictBean.getIsCollected())) {
                    holder.setImageResource(R.id.iv_star, R.drawable.liebiaoshoucang2);
                } else {
                    holder.setImageResource(R.id.iv_star, R.drawable.liebiaoshoucang);
                }
                holder.setOnClickListener(R.id.ll_collect, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the user is not logged in, the tap does nothing here.
                        if (AppUtils.isLogined(mContext)) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("command", "addCollection");
                            jsonObject.put("serId", UUID.randomUUID().toString());
                            jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
                            jsonObject.put("businessType", dictBean.getProductType());
                            jsonObject.put("businessId", dictBean.getVehicleProductId());
                            // newService is assigned only in initData. Rows exist only after a
                            // list response, so it is set by the time this runs.
                            newService.addCollection(OkHttpUtils.getBody(jsonObject))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<CollectionResultBean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            ToastUtil.show(e.getMessage());
                                        }

                                        @Override
                                        public void onNext(CollectionResultBean baseHttpBean) {
                                            // The server's answer decides the new state: delFlag
                                            // "0" means the favourite was removed, and any other
                                            // value means it was added.
                                            if ("0".equals(baseHttpBean.getDelFlag())) {
                                                ToastUtil.show("已取消收藏");
                                                // The product that was tapped is updated, whatever
                                                // row the holder shows now.
                                                dictBean.setIsCollected("2");
                                            } else {
                                                ToastUtil.show("收藏成功");
                                                dictBean.setIsCollected("1");
                                            }
                                            // Rebinds every row so the star icon shows the new
                                            // isCollected value.
                                            commonAdapter.notifyDataSetChanged();
                                        }
                                    });
                        }
                    }
                });
            }
        };
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // position can index dictBeens directly because the adapter shows that same list
                // in the same order.
                startActivity(new Intent(mContext, CarDetailsActivity.class)
                        .putExtra("ProductBean", (Serializable) dictBeens.get(position)));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        rvOptional.setAdapter(commonAdapter);
        rvOptional.addOnScrollListener(mOnScrollListener);
    }

    private void initData() {
        newService = ServiceFactory.createNewService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "vehicleProductList");
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("productType", productType);
        // pageNo and the page size are sent as strings. The 20 here must match the full-page check
        // in onNext.
        jsonObject.put("pageNo", pageNo + "");
        jsonObject.put("pageSize", "20");
        jsonObject.put("orderBy", "");
        jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
        // Set before subscribing, so a scroll during the request cannot start another page.
        isLoading = true;
        // The id captured here is compared with requestCount in the callbacks. A refresh or a
        // later load raises the counter, and the older callback then returns without touching any
        // state.
        final int requestId = ++requestCount;

        newService.getVehicleProductList(OkHttpUtils.getBody(jsonObject))
                .compose(new DefaultTransformer<List<ProductBean>>(mContext))
                .subscribe(new ProgressSubscriber<List<ProductBean>>(new SubscriberOnNextListener<List<ProductBean>>() {
                    @Override
                    public void onNext(List<ProductBean> o) {
                        if (requestId != requestCount) {
                            return;
                        }
                        isLoading = false;
                        // Page 1, from the first load or a pull-to-refresh, replaces the list;
                        // later pages append to it.
                        if (pageNo == 1) {
                            dictBeens.clear();
                        }
                        // Example with 45 products: the pages return 20, 20 and 5, so isAllLoad
                        // turns true after page 3. With exactly 40, page 3 returns 0 items and
                        // ends paging the same way.
                        if (o.size() == 20) {
                            isAllLoad = false;
                        } else {
                            isAllLoad = true;
                        }
                        dictBeens.addAll(o);
                        commonAdapter.notifyDataSetChanged();
                        // Clears the refresh spinner whether the load came from a pull or from
                        // scrolling.
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (requestId != requestCount) {
                            return;
                        }
                        isLoading = false;
                        // Rolls back a failed load-more so the next scroll asks for the same page
                        // again: if pageNo 3 fails it drops to 2, and the next scroll sends 3
                        // again. Page 1 is never lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        swipeLayout.setRefreshing(false);
                        // The same toast is shown for every kind of failure.
                        ToastUtil.show("无更多数据");
                    }
                }, mContext));

    }


    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        // The toolbar title comes from the launching intent's title extra.
        return getIntent().getStringExtra("title");
    }

    @Override
    public void onRefresh() {
        // Does not check isLoading, so a refresh during a pending load-more starts a new request,
        // and the older response is dropped through requestCount. isAllLoad is set again from the
        // size of the new page 1.
        pageNo = 1;
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select:
                // Toggles the popup. If a window is open, the tap dismisses it and drops it;
                // otherwise the tap builds a new one for productType and shows it under the tapped
                // view.
                if (searchPopWindow != null) {
                    searchPopWindow.dismiss();
                    searchPopWindow = null;
                } else {
                    searchPopWindow = new SearchPopWindow(this,productType);
                    searchPopWindow.showAsDropDown(v);
                }
                break;
        }
    }
}
