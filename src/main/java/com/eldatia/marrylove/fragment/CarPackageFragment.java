/*
 * Shows a paged list of vehicle products, ordered by the "type" argument. It loads more rows on
 * scroll, and reloads from page 1 on pull-to-refresh or on an event with code 100. getData posts a
 * vehicleProductList request for 20 items per page. Its response replaces dictBeens when it is
 * page 1 and is appended otherwise, and commonAdapter, which renders that same list, is then
 * notified. The flags isLoading and isAllLoad, written by each response, decide whether the scroll
 * listener may request the next page. A row's collect button posts addCollection and updates that
 * item's isCollected from the reply, and tapping a row opens CarDetailsActivity with the item.
 */
package com.eldatia.marrylove.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.activity.CarDetailsActivity;
import com.eldatia.marrylove.adapter.ViewHolder;
import com.eldatia.marrylove.adapter.recyclerview.CommonAdapter;
import com.eldatia.marrylove.adapter.recyclerview.EmptyRecyclerView;
import com.eldatia.marrylove.adapter.recyclerview.OnItemClickListener;
import com.eldatia.marrylove.entity.CollectionResultBean;
import com.eldatia.marrylove.entity.EventBusBean;
import com.eldatia.marrylove.entity.ProductBean;
import com.eldatia.marrylove.entity.RelVehicleBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.subscribers.ProgressSubscriber;
import com.eldatia.marrylove.subscribers.SubscriberOnNextListener;
import com.eldatia.marrylove.transformer.DefaultTransformer;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarPackageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.rv_optional)
    EmptyRecyclerView rvOptional;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    private String type;
    private CommonAdapter<ProductBean> commonAdapter;
    /**
     * Backing list of commonAdapter, so any change here needs a notify call to reach the screen.
     * Only a page-1 response clears it; later pages append.
     */
    private List<ProductBean> dictBeens = new ArrayList<>();
    /**
     * Reassigned by every getData call and also used by the collect-button handler in each row.
     */
    private UserService newService;
    /**
     * Last page requested. Starts at 1, is reset to 1 by onRefresh and by event code 100, and is
     * raised by one for each load-more.
     */
    private int pageNo = 1;
    /**
     * True from the start of a request until its onNext or onError runs. While it is true, the
     * scroll listener starts no further page.
     */
    private boolean isLoading;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set true when a page returns fewer than 20 items or a request fails. Scrolling to the end
     * then shows a toast instead of requesting more, until a later response resets it.
     */
    private boolean isAllLoad;
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            Log.d("套餐", "onScrolled: lastVisibleItem " + lastVisibleItem);
            Log.d("套餐", "onScrolled: ItemCount " + commonAdapter.getItemCount());
            // The last row is on screen when its position plus one equals the item count. For
            // example, with 20 items loaded and last visible position 19, 19 + 1 == 20. dy > 0
            // limits this to downward scrolls.
            if (lastVisibleItem + 1 == commonAdapter.getItemCount() && dy > 0 && !isLoading) {
                if (!isAllLoad) {
                    // The page number is raised before the request, so the field always holds the
                    // last page asked for.
                    pageNo++;
                    getData(pageNo);
                } else {
                    ToastUtil.show("无更多数据");
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    @Override
    public void init() {
        // Requires the fragment's arguments to be set; the value is sent as orderBy in every list
        // request.
        type = getArguments().getString("type");
        Log.d("套餐", "init: 1");
        getData(1);
    }

    /**
     * The parameter shadows the field pageNo. The callback reads this parameter, so it knows which
     * page its response belongs to even if the field changes meanwhile.
     */
    private void getData(final int pageNo) {
        isLoading = true;
        newService = ServiceFactory.createNewService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "vehicleProductList");
        // Each request gets a fresh random serId.
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("productType", "8");
        jsonObject.put("pageNo", pageNo + "");
        // Page size 20 must match the full-page check in onNext, or isAllLoad would be set
        // wrongly.
        jsonObject.put("pageSize", 20 + "");
        jsonObject.put("orderBy", type);
        jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
        newService.getVehicleProductList(OkHttpUtils.getBody(jsonObject))
                .compose(new DefaultTransformer<List<ProductBean>>(getActivity()))
                .subscribe(new ProgressSubscriber<List<ProductBean>>(new SubscriberOnNextListener<List<ProductBean>>() {
                               @Override
                               public void onNext(List<ProductBean> o) {

                                   isLoading = false;
                                   // A page-1 response replaces the whole list, which is how
                                   // refresh and event 100 discard older pages.
                                   if (pageNo == 1) {
                                       dictBeens.clear();
                                   }
                                   // A full page means more data may follow
                                   if (o.size() == 20) {
                                       // For example, a response of 20 items leaves loading open,
                                       // while one of 7 marks the list complete.
                                       isAllLoad = false;
                                   } else {
                                       isAllLoad = true;
                                   }
                                   dictBeens.addAll(o);
                                   commonAdapter.notifyDataSetChanged();
                                   // Ends the pull-to-refresh spinner, whether or not this request
                                   // came from a pull.
                                   swipeLayout.setRefreshing(false);

                               }

                               @Override
                               public void onError(Throwable e) {
                                   // After a failure no further page is requested on scroll. A
                                   // refresh or event 100 requests page 1 again, and its response
                                   // sets isAllLoad anew.
                                   isAllLoad = true;
                                   isLoading = false;
                                   swipeLayout.setRefreshing(false);
                               }
                           }


                        , getActivity()));

    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_car_package;
    }

    @Override
    public void initView(View view) {
        Log.d("套餐", "init: 2");
        // Registration here is paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        swipeLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // Kept in a field because the scroll listener asks it for the last visible position.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        swipeLayout.setOnRefreshListener(this);
        rvOptional.setLayoutManager(linearLayoutManager);

        commonAdapter = new CommonAdapter<ProductBean>(getActivity(), dictBeens, R.layout.item_car_package) {
            @Override
            public void convert(final ViewHolder holder, final ProductBean dictBean) {
                holder.setImageByUrl(R.id.iv_optional_car, AppUtils.getFullUrl(dictBean.getVehiclePhotoPath()));
                holder.setText(R.id.tv_car_name, dictBean.getProductName());
                // The price string is parsed as a float and truncated, so "1999.9" shows as ￥1999.
                // A non-numeric value throws NumberFormatException.
                holder.setText(R.id.tv_car_price, "￥" + ((int) Float.parseFloat(dictBean.getCarStandardPrice())));
                List<RelVehicleBean> relVehicleBeens = dictBean.getRelVehicleList();
                // Models with vehicle type "1" go to tv_car_tou and all others to tv_car_gen. When
                // several share a slot, the last one in the list is shown.
                for (RelVehicleBean relVehicleBean : relVehicleBeens) {
                    if ("1".equals(relVehicleBean.getVehicleType())) {
                        holder.setText(R.id.tv_car_tou, relVehicleBean.getVehicleModelName());
                    } else {
                        holder.setText(R.id.tv_car_gen, relVehicleBean.getVehicleModelName());

                    }
                }
                // An isCollected value of "1" shows the filled star; any other value, including
                // null, shows the empty one.
                if ("1".equals(dictBean.getIsCollected())) {
                    holder.setImageResource(R.id.iv_star, R.drawable.liebiaoshoucang2);

                } else {
                    holder.setImageResource(R.id.iv_star, R.drawable.liebiaoshoucang);

                }
                // The server reply, not the current star, decides whether the item ends up
                // collected or uncollected.
                holder.setOnClickListener(R.id.ll_collect, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("command", "addCollection");
                        jsonObject.put("serId", UUID.randomUUID().toString());
                        jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
                        jsonObject.put("businessType", dictBean.getProductType());
                        jsonObject.put("businessId", dictBean.getVehicleProductId());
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
                                        // A delFlag of "0" means the collection was removed,
                                        // stored as "2"; any other value means it was added,
                                        // stored as "1". The row position is read from the holder
                                        // when the reply arrives.
                                        if ("0".equals(baseHttpBean.getDelFlag())) {
                                            ToastUtil.show("已取消收藏");
                                            dictBeens.get(commonAdapter.getPosition(holder)).setIsCollected("2");
                                        } else {
                                            ToastUtil.show("收藏成功");
                                            dictBeens.get(commonAdapter.getPosition(holder)).setIsCollected("1");
                                        }
                                        // Only this row is rebound, so its star image is redrawn
                                        // without reloading the list.
                                        commonAdapter.notifyItemChanged(commonAdapter.getPosition(holder));

                                    }
                                });

                    }
                });

            }
        };
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // The cast fails with ClassCastException unless ProductBean implements
                // Serializable.
                startActivity(new Intent(getActivity(), CarDetailsActivity.class).putExtra("ProductBean", (Serializable) dictBeens.get(position)));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {

                return false;
            }
        });
        rvOptional.setAdapter(commonAdapter);
        // Load-more works only once this listener is attached.
        rvOptional.addOnScrollListener(mOnScrollListener);

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and stops event delivery once the views are gone.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventBusBean e) {
        // Code 100 reloads from page 1; other codes are ignored.
        if (100 == e.getCode()) {
            pageNo = 1;
            getData(pageNo);
        }

    }

    @Override
    public void onRefresh() {
        // Called on the swipe gesture; resets paging so the response replaces the list.
        pageNo = 1;
        getData(pageNo);
    }
}
