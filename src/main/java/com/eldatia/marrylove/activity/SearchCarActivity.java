/*
 * Shows a grid of hot car brands above a paged list of car products, and lets the user filter the
 * list by brand chip or by typed text. Brand taps, the search button and pull-to-refresh all reset
 * pageNo to 1, update the vehicleBrand and vehicleModelName fields, and call initData. Reaching
 * the bottom of the list increments pageNo and calls initData again while isAllLoad is false.
 * initData replaces the list on page 1, appends on later pages, and sets isAllLoad from the page
 * size. Tapping a product fetches its detail and opens CarDetailsActivity.
 */
package com.eldatia.marrylove.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.ViewHolder;
import com.eldatia.marrylove.adapter.recyclerview.CommonAdapter;
import com.eldatia.marrylove.adapter.recyclerview.EmptyRecyclerView;
import com.eldatia.marrylove.adapter.recyclerview.MultiItemCommonAdapter;
import com.eldatia.marrylove.adapter.recyclerview.MultiItemTypeSupport;
import com.eldatia.marrylove.adapter.recyclerview.OnItemClickListener;
import com.eldatia.marrylove.entity.CarSearchBean;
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
import com.eldatia.marrylove.view.OnRcvScrollListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchCarActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_recommend_car)
    RecyclerView rvRecommendCar;
    @Bind(R.id.rv_car_list)
    EmptyRecyclerView rvCarList;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Both adapters are built over the lists below. The lists are changed in place and then
     * notifyDataSetChanged is called; they are never replaced.
     */
    private CommonAdapter<CarSearchBean> carSearchBeanCommonAdapter;
    private MultiItemCommonAdapter<ProductBean> productBeanCommonAdapter;
    private List<CarSearchBean> carSearchBeens = new ArrayList<>();
    private List<ProductBean> productBeens = new ArrayList<>();
    /**
     * Holds the most recently initialised instance, so setOffTask can be reached through the
     * class; onDestroy clears it.
     */
    public static SearchCarActivity activity;
    public UserService newService;
    /**
     * The empty string means no filter. These two fields hold the filter of the last request, and
     * paging reuses them.
     */
    private String vehicleBrand = "";
    private String vehicleModelName = "";
    /**
     * 1-based page index, sent as a string in each search request.
     */
    private int pageNo = 1;
    /**
     * Fires a next-page load when the last visible row is the adapter's last item and the list is
     * moving down. For example, with 20 items and last visible position 19, 19 + 1 == 20 triggers
     * it.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            if (lastVisibleItem + 1 == productBeanCommonAdapter.getItemCount() && dy > 0) {
                if (!isAllLoad) {
                    pageNo++;
                    initData(vehicleBrand, vehicleModelName);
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
    /**
     * Set to true after a page shorter than 20 items or after a failed request. Paging stays
     * blocked until a later response returns a full page.
     */
    private boolean isAllLoad;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Read from the launching intent and sent with every search request.
     */
    private String productType;
    /**
     * The intent's "addCar" extra, forwarded unchanged to CarDetailsActivity as "newCar".
     */
    private String sign;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_car_brand;
    }

    @Override
    protected String getTitleResId() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        activity = this;
        // Used only for the product-detail request; the brand and search requests each create
        // their own service with createNewService.
        newService = ServiceFactory.createOauthService(UserService.class);

        // The extras are read before the first initData call, because productType and any preset
        // brand go into that first request.
        productType = getIntent().getStringExtra("productType");
        sign = getIntent().getStringExtra("addCar");
        // Without a "vehicleBrand" extra, both filters stay empty and the first load is
        // unfiltered.
        if (getIntent().hasExtra("vehicleBrand")) {
            vehicleBrand = getIntent().getStringExtra("vehicleBrand");
            vehicleModelName = getIntent().getStringExtra("vehicleModelName");
        }
        etSearch.setHint("请输入您喜欢的豪车品牌");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        linearLayoutManager = new LinearLayoutManager(activity);
         // 设置下拉刷新按钮
        swipeLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        swipeLayout.setOnRefreshListener(this);

        rvCarList.setLayoutManager(linearLayoutManager);
        // Fills the brand chips asynchronously; the list request below runs independently of it.
        getCarBrandData();

        initData(vehicleBrand, vehicleModelName);

        // Shows the brand chips four per row.
        rvRecommendCar.setLayoutManager(new GridLayoutManager(mContext, 4));
        carSearchBeanCommonAdapter = new CommonAdapter<CarSearchBean>(mContext, carSearchBeens, R.layout.item_select_car_two) {
            @Override
            public void convert(ViewHolder holder, CarSearchBean carSearchBean) {
                holder.setText(R.id.title, carSearchBean.getVehicleBrandName());
                // The isSelected flag on each bean is the only record of which chip is chosen. The
                // look is derived from it on every bind.
                if (carSearchBean.isSelected()) {
                    holder.setBackgroundRes(R.id.title, R.drawable.shape_car_select);
                    holder.setTextColor(R.id.title, Color.parseColor("#ffffff"));
                } else {
                    holder.setBackgroundRes(R.id.title, R.drawable.shape_car_select_no);
                    holder.setTextColor(R.id.title, Color.parseColor("#666666"));
                }
            }
        };
        carSearchBeanCommonAdapter.setOnItemClickListener(new OnItemClickListener<CarSearchBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, CarSearchBean o, int position) {
                // Brand chips are single-select. Tapping an unselected brand clears the others and
                // filters by its id and name. Tapping the selected one clears it and reloads
                // without a brand filter. Either way the list starts again at page 1.
                pageNo = 1;
                if (!carSearchBeens.get(position).isSelected()) {
                    for (int i = 0; i < carSearchBeens.size(); i++) {
                        carSearchBeens.get(i).setSelected(false);
                    }
                    carSearchBeens.get(position).setSelected(true);
                    vehicleBrand = carSearchBeens.get(position).getVehicleBrandId();
                    vehicleModelName = carSearchBeens.get(position).getVehicleBrandName();
                } else {
                    carSearchBeens.get(position).setSelected(false);
                    vehicleBrand = "";
                    vehicleModelName = "";
                }
                initData(vehicleBrand, vehicleModelName);

                // Redraws the whole grid, because a tap can change two chips at once: the old
                // selection and the new one.
                carSearchBeanCommonAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, CarSearchBean o, int position) {
                return false;
            }
        });
        rvRecommendCar.setAdapter(carSearchBeanCommonAdapter);


        rvCarList.setLayoutManager(new LinearLayoutManager(mContext));
        // Product parent type "2" maps to view type 1, which uses item_car_package. Any other
        // value maps to 0, which uses item_car_type.
        productBeanCommonAdapter = new MultiItemCommonAdapter<ProductBean>(mContext, productBeens, new MultiItemTypeSupport<ProductBean>() {
            //先根据条目返回type
            @Override
            public int getItemViewType(int position, ProductBean mList) {
                if (mList.getProductParentType().equals("2")) {
                    return 1;
                } else {
                    return 0;
                }
            }

            //在根据type返回不同布局layout
            @Override
            public int getLayoutId(int itemType) {
                if (itemType == 0) {
                    return R.layout.item_car_type;
                } else {
                    return R.layout.item_car_package;
                }
            }
        }) {
            @Override
            public void convert(ViewHolder holder, ProductBean productBean) {
                // Both layouts get the photo and name, and have ll_collect hidden. Only the
                // package layout also fills its two vehicle lines from getRelVehicleList.
                if (!"2".equals(productBean.getProductParentType())) {
                    holder.setImageByUrl(R.id.iv_optional_car, AppUtils.getFullUrl(productBean.getVehiclePhotoPath()));
                    holder.setText(R.id.tv_car_name, productBean.getProductName());
                    // The price string is parsed as a float and truncated toward zero, so "1299.9"
                    // shows as "￥1299".
                    holder.setText(R.id.tv_car_price, "￥" + (int) Float.parseFloat(productBean.getCarStandardPrice()));
                    holder.setVisible(R.id.ll_collect, false);
                } else {
                    holder.setImageByUrl(R.id.iv_optional_car, AppUtils.getFullUrl(productBean.getVehiclePhotoPath()));
                    holder.setText(R.id.tv_car_name, productBean.getProductName());
                    holder.setText(R.id.tv_car_price, "￥" + (int)Float.parseFloat(productBean.getCarStandardPrice()));
                    holder.setVisible(R.id.ll_collect,false);
                    List<RelVehicleBean> relVehicleBeens = productBean.getRelVehicleList();
                    for (RelVehicleBean relVehicleBean :
                            relVehicleBeens) {
                        // A related vehicle of type "1" fills tv_car_tou, and every other type
                        // fills tv_car_gen. If several share a kind, the last one in the list
                        // wins.
                        if ("1".equals(relVehicleBean.getVehicleType())) {
                            holder.setText(R.id.tv_car_tou, relVehicleBean.getVehicleModelName());
                        } else {
                            holder.setText(R.id.tv_car_gen, relVehicleBean.getVehicleModelName());
                        }
                    }
                }
            }
        };
        productBeanCommonAdapter.setOnItemClickListener(new OnItemClickListener<ProductBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ProductBean o, int position) {
                // Builds a vehicleProductDetail request with a fresh random serId and the stored
                // user id. The detail result's product id, not the list row, is what gets passed
                // on.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("command", "vehicleProductDetail");
                jsonObject.put("serId", UUID.randomUUID().toString());
                // Looks up the row through productBeens by position rather than the o argument, so
                // it relies on the adapter showing that same list.
                jsonObject.put("vehicleProductId", productBeens.get(position).getVehicleProductId());
                jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
                // The network call runs on the io scheduler and the result is handled on the main
                // thread, where startActivity and the toast are allowed.
                newService.getProductInfo(OkHttpUtils.getBody(jsonObject))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ProductBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure shows its message as a toast, and no screen opens.
                                ToastUtil.show(e.getMessage());
                            }

                            @Override
                            public void onNext(ProductBean baseHttpBean) {
                                // Opens the detail screen with the product id as "ProductId" and
                                // this screen's sign as "newCar".
                                startActivity(new Intent(mContext, CarDetailsActivity.class).putExtra("ProductId", baseHttpBean.getVehicleProductId()).putExtra("newCar",sign));
                            }
                        });
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ProductBean o, int position) {
                return false;
            }
        });
        rvCarList.setAdapter(productBeanCommonAdapter);
        rvCarList.setOnScrollListener(new OnRcvScrollListener(){
            @Override
            public void onBottom() {
                super.onBottom();
                Log.d("页数", "onBottom: 到底了");
                // Requests the next page with the brand and model held in the fields, which are
                // the ones of the last load.
                if (!isAllLoad) {
                    // For example, after a full first page, pageNo goes from 1 to 2 and the next
                    // 20 rows are requested.
                    pageNo++;
                    Log.d("页数", "onScrolled: pageNo "+pageNo);
                    initData(vehicleBrand, vehicleModelName);
                }
            }
        });
    }

    /**
     * Requests the hot brand list (isHot "1") and appends it to carSearchBeens. The list is not
     * cleared first, so a second call would duplicate the chips. Failures are ignored, which
     * leaves the grid empty.
     */
    private void getCarBrandData() {
        UserService newService = ServiceFactory.createNewService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "vehicleBrandList");
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("isHot", "1");

        newService.vehicleBrandList(OkHttpUtils.getBody(jsonObject))
                .compose(new DefaultTransformer<List<CarSearchBean>>(mContext))
                .subscribe(new ProgressSubscriber<List<CarSearchBean>>(new SubscriberOnNextListener<List<CarSearchBean>>() {
                    @Override
                    public void onNext(List<CarSearchBean> o) {
                        carSearchBeens.addAll(o);
                        carSearchBeanCommonAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext));
    }

    /**
     * The parameters shadow the fields of the same name; callers pass the fields themselves.
     * pageSize "20" must match the 20 that onNext compares against to decide isAllLoad.
     */
    private void initData(String vehicleBrand, String vehicleModelName) {
        UserService newService = ServiceFactory.createNewService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "searchProductList");
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("productType", productType);
        jsonObject.put("pageNo", pageNo + "");
        jsonObject.put("pageSize", "20");
        jsonObject.put("vehicleBrand", vehicleBrand);
        jsonObject.put("vehicleModelName", vehicleModelName);
        jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));

        newService.searchProductList(OkHttpUtils.getBody(jsonObject))
                .compose(new DefaultTransformer<List<ProductBean>>(mContext))
                .subscribe(new ProgressSubscriber<List<ProductBean>>(new SubscriberOnNextListener<List<ProductBean>>() {
                    @Override
                    public void onNext(List<ProductBean> o) {
                        // Page 1 replaces the list, and later pages append. For example, with 45
                        // matching products, page 1 brings 20 (isAllLoad false), page 2 brings 20
                        // (false), and page 3 brings 5 (true).
                        if (pageNo == 1) {
                            productBeens.clear();
                        }
                        if (o.size() == 20) {
                            isAllLoad = false;
                        } else {
                            isAllLoad = true;
                        }
                        productBeens.addAll(o);
                        productBeanCommonAdapter.notifyDataSetChanged();
                        // Stops the refresh spinner whether this load came from a pull, a search,
                        // a chip tap or paging.
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a failure, onBottom stops requesting more until a later response
                        // brings a full page.
                        isAllLoad = true;
                        swipeLayout.setRefreshing(false);
                    }
                }, mContext));
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    /**
     * Closes this screen; it can be reached through the static activity field.
     */
    public void setOffTask() {
        finish();
    }

    /**
     * An empty search box shows a toast and sends nothing. Otherwise the brand selection is
     * cleared, and the typed text becomes vehicleModelName with no brand, starting again at page
     * 1.
     */
    @OnClick(R.id.tv_search)
    public void onClick() {
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            ToastUtil.show("搜索内容不能为空");
            return;
        }
        pageNo = 1;
        vehicleBrand = "";
        for (CarSearchBean carSearchBean : carSearchBeens) {
            carSearchBean.setSelected(false);
        }
        carSearchBeanCommonAdapter.notifyDataSetChanged();
        vehicleModelName = etSearch.getText().toString();
        initData(vehicleBrand, vehicleModelName);
    }

    /**
     * Does the same reset as the search button but without the empty-text check. An empty box
     * therefore reloads page 1 with no filter at all.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        vehicleBrand = "";
        for (CarSearchBean carSearchBean : carSearchBeens) {
            carSearchBean.setSelected(false);
        }
        carSearchBeanCommonAdapter.notifyDataSetChanged();
        vehicleModelName = etSearch.getText().toString();
        initData(vehicleBrand, vehicleModelName);
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only if it still points at this instance, so a newer instance
        // stored there is not lost.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
