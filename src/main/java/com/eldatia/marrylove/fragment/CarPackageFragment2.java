/*
 * Shows one page of vehicle products, ordered by the "type" argument, and reloads it on
 * pull-to-refresh or on an event with code 100. getData always asks for page 1 with 20 items and
 * replaces dictBeens with the response, then notifies commonAdapter, which renders that same list.
 * There is no scroll listener, so no later page is ever requested. A row's collect button posts
 * addCollection, and its reply sets the bound item's isCollected and redraws that row if the item
 * is still in the list. Tapping a row opens CarDetailsActivity with the item.
 */
package com.eldatia.marrylove.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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

public class CarPackageFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.rv_optional)
    EmptyRecyclerView rvOptional;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    private String type;
    private CommonAdapter<ProductBean> commonAdapter;
    /**
     * Backing list of commonAdapter. Each response clears it and refills it with that page alone.
     */
    private List<ProductBean> dictBeens = new ArrayList<>();
    /**
     * Reassigned by every getData call and also used by the collect-button handler in each row.
     */
    private UserService newService;

    @Override
    public void init() {
        // Requires the fragment's arguments to be set; the value is sent as orderBy in every
        // request.
        type = getArguments().getString("type");

        getData(1);
    }

    /**
     * Every caller passes 1, so only the first page is loaded.
     */
    private void getData(int pageNo) {
        newService = ServiceFactory.createNewService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "vehicleProductList");
        // Each request gets a fresh random serId.
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("productType", "8");
        jsonObject.put("pageNo", pageNo + "");
        // Values are sent as strings; at most 20 items can be shown, since no further page is
        // asked for.
        jsonObject.put("pageSize", 20 + "");
        jsonObject.put("orderBy", type);
        jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
        newService.getVehicleProductList(OkHttpUtils.getBody(jsonObject))
                .compose(new DefaultTransformer<List<ProductBean>>(getActivity()))
                .subscribe(new ProgressSubscriber<List<ProductBean>>(new SubscriberOnNextListener<List<ProductBean>>() {
                               @Override
                               public void onNext(List<ProductBean> o) {
                                   // The list is cleared before adding, so repeated refreshes
                                   // never duplicate items.
                                   dictBeens.clear();
                                   dictBeens.addAll(o);
                                   commonAdapter.notifyDataSetChanged();
                                   // Ends the pull-to-refresh spinner on success.
                                   swipeLayout.setRefreshing(false);

                               }

                               @Override
                               public void onError(Throwable e) {
                                   // On failure the current list stays as it was; only the spinner
                                   // stops.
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
        // Registration here is paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        swipeLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        swipeLayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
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
                // Both model texts are blanked first, so a recycled row keeps no names from an
                // item it showed before.
                holder.setText(R.id.tv_car_tou, "");
                holder.setText(R.id.tv_car_gen, "");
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
                                        // stored as "1".
                                        if ("0".equals(baseHttpBean.getDelFlag())) {
                                            ToastUtil.show("已取消收藏");
                                            // The bound item is updated and its row is looked up
                                            // in the current list, since the list may have been
                                            // replaced after binding.
                                            dictBean.setIsCollected("2");
                                        } else {
                                            ToastUtil.show("收藏成功");
                                            dictBean.setIsCollected("1");
                                        }
                                        // indexOf returns -1 when the item is absent, and then no
                                        // row is notified.
                                        int index = dictBeens.indexOf(dictBean);
                                        if (index >= 0) {
                                            commonAdapter.notifyItemChanged(index);
                                        }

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
        // Code 100 reloads the list; other codes are ignored.
        if (100 == e.getCode()) {
            getData(1);
        }

    }

    @Override
    public void onRefresh() {
        // Called on the swipe gesture; reloads the single page.
        getData(1);
    }
}
