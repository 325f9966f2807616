/*
 * Shows a car search screen with two lists: a grid of hot car brands loaded once at start, and a
 * product list that is reloaded whenever a brand is toggled or the search button is pressed with
 * text. init reads the intent extras and builds both adapters, and only then starts the two
 * requests, because each response callback refreshes an adapter. Every product search goes through
 * initData, which replaces the product list with the first 20 results. Tapping a product fetches
 * its details and opens CarDetailsActivity with the product id and the addCar extra. The static
 * activity field lets other code reach the live instance, for example to call setOffTask.
 */
package com.eldatia.marrylove.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchCarActivity2 extends BaseActivity {
    /**
     * Set in init and cleared in onDestroy only while it still points at this instance, so an
     * older screen being destroyed cannot clear a newer one that registered itself.
     */
    public static SearchCarActivity2 activity;

    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_recommend_car)
    RecyclerView rvRecommendCar;
    @Bind(R.id.rv_car_list)
    RecyclerView rvCarList;

    private CommonAdapter<CarSearchBean> carSearchBeanCommonAdapter;
    private MultiItemCommonAdapter<ProductBean> productBeanCommonAdapter;
    /**
     * Backing list of the brand grid; each item's selected flag decides both its highlight and
     * which brand gets searched.
     */
    private List<CarSearchBean> carSearchBeens = new ArrayList<>();
    /**
     * Backing list of the product list; initData replaces its contents in place, so the adapter
     * keeps working on the same list object.
     */
    private List<ProductBean> productBeens = new ArrayList<>();
    /**
     * Start-up search filters, empty unless the intent carries vehicleBrand, in which case
     * vehicleModelName is read as well.
     */
    private String vehicleBrand = "";
    private String vehicleModelName = "";
    /**
     * Sent with every product search as productType.
     */
    private String productType;
    /**
     * Holds the addCar extra, forwarded to the details screen as newCar.
     */
    private String sign;
    /**
     * Service used only for the product detail request; the brand and product list requests build
     * their own service on each call.
     */
    public UserService newService;

    @Override
    protected String getTitleResId() {
        return null;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_car_brand;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        activity = this;
        newService = ServiceFactory.createOauthService(UserService.class);
        productType = getIntent().getStringExtra("productType");
        sign = getIntent().getStringExtra("addCar");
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

        // Four brands per row.
        rvRecommendCar.setLayoutManager(new GridLayoutManager(mContext, 4));
        carSearchBeanCommonAdapter = new CommonAdapter<CarSearchBean>(mContext, carSearchBeens,
                R.layout.item_select_car_two) {
            @Override
            public void convert(ViewHolder holder, CarSearchBean carSearchBean) {
                holder.setText(R.id.title, carSearchBean.getVehicleBrandName());
                if (carSearchBean.isSelected()) {
                    holder.setBackgroundRes(R.id.title, R.drawable.shape_car_select);
                    holder.setTextColor(R.id.title, Color.parseColor("#ffffff"));
                } else {
                    holder.setBackgroundRes(R.id.title, R.drawable.shape_car_select_no);
                    holder.setTextColor(R.id.title, Color.parseColor("#666666"));
                }
            }
        };
        carSearchBeanCommonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Single-selection toggle. For example, with brand 0 selected, tapping brand 2
                // clears every flag, selects brand 2 and searches by it. Tapping brand 2 again
                // deselects it and searches with both filters empty.
                if (!carSearchBeens.get(position).isSelected()) {
                    for (int i = 0; i < carSearchBeens.size(); i++) {
                        carSearchBeens.get(i).setSelected(false);
                    }
                    carSearchBeens.get(position).setSelected(true);
                    // The brand's id is sent as vehicleBrand and its display name as the
                    // model-name filter.
                    initData(carSearchBeens.get(position).getVehicleBrandId(), carSearchBeens.get(position).getVehicleBrandName());
                } else {
                    carSearchBeens.get(position).setSelected(false);
                    initData("", "");
                }
                // A full refresh is needed because the previously selected cell changed too, not
                // only the tapped one.
                carSearchBeanCommonAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        rvRecommendCar.setAdapter(carSearchBeanCommonAdapter);


        rvCarList.setLayoutManager(new LinearLayoutManager(mContext));
        productBeanCommonAdapter = new MultiItemCommonAdapter<ProductBean>(mContext, productBeens, new MultiItemTypeSupport<ProductBean>() {
            @Override
            public int getLayoutId(int itemType) {
                // View type 0 uses the single-car layout and type 1 the package layout;
                // getItemViewType must return these same two numbers.
                return itemType == 0 ? R.layout.item_car_type : R.layout.item_car_package;
            }

            @Override
            public int getItemViewType(int position, ProductBean productBean) {
                // A parent type of "2" marks a package product; any other value gets the
                // single-car row.
                return productBean.getProductParentType().equals("2") ? 1 : 0;
            }
        }) {
            @Override
            public void convert(ViewHolder holder, ProductBean productBean) {
                if (!"2".equals(productBean.getProductParentType())) {
                    holder.setImageByUrl(R.id.iv_optional_car, AppUtils.getFullUrl(productBean.getVehiclePhotoPath()));
                    holder.setText(R.id.tv_car_name, productBean.getProductName());
                    // The price string is parsed as a float and cut to an int, so "2999.9" is
                    // shown as ￥2999.
                    holder.setText(R.id.tv_car_price, "￥" + (int) Float.parseFloat(productBean.getCarStandardPrice()));
                    holder.setVisible(R.id.ll_collect, false);
                } else {
                    holder.setImageByUrl(R.id.iv_optional_car, AppUtils.getFullUrl(productBean.getVehiclePhotoPath()));
                    holder.setText(R.id.tv_car_name, productBean.getProductName());
                    holder.setText(R.id.tv_car_price, "￥" + (int) Float.parseFloat(productBean.getCarStandardPrice()));
                    holder.setVisible(R.id.ll_collect, false);
                    List<RelVehicleBean> relVehicleBeens = productBean.getRelVehicleList();
                    // Both labels are cleared first so a recycled row never keeps names from
                    // another product, including when the vehicle list is null.
                    holder.setText(R.id.tv_car_tou, "");
                    holder.setText(R.id.tv_car_gen, "");
                    if (relVehicleBeens == null) {
                        return;
                    }
                    // Type "1" fills tv_car_tou and any other type fills tv_car_gen; when several
                    // entries map to the same label, the last one wins.
                    for (RelVehicleBean relVehicleBean : relVehicleBeens) {
                        if ("1".equals(relVehicleBean.getVehicleType())) {
                            holder.setText(R.id.tv_car_tou, relVehicleBean.getVehicleModelName());
                        } else {
                            holder.setText(R.id.tv_car_gen, relVehicleBean.getVehicleModelName());
                        }
                    }
                }
            }
        };

        productBeanCommonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Builds the detail request for the tapped product, with a fresh random UUID as
                // serId for each request.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("command", "vehicleProductDetail");
                jsonObject.put("serId", UUID.randomUUID().toString());
                jsonObject.put("vehicleProductId", productBeens.get(position).getVehicleProductId());
                jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
                // The request runs on the io scheduler and its result is handled on the main
                // thread, where starting an activity is allowed.
                newService.getProductInfo(OkHttpUtils.getBody(jsonObject))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ProductBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows its message as a toast; no screen is opened.
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(ProductBean baseHttpBean) {
                        // The product id passed on comes from the detail response, not from the
                        // tapped list item.
                        startActivity(new Intent(mContext, CarDetailsActivity.class).
                                putExtra("ProductId", baseHttpBean.getVehicleProductId()).putExtra("newCar", sign));
                    }
                });

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        rvCarList.setAdapter(productBeanCommonAdapter);

        // Both requests start only after both adapters exist, since their callbacks notify those
        // adapters.
        getCarBrandData();
        initData(vehicleBrand, vehicleModelName);
    }

    /**
     * 汽车品牌
     */
    private void getCarBrandData() {

        // This local service shadows the field and is built with createNewService, not the OAuth
        // factory.
        UserService newService = ServiceFactory.createNewService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "vehicleBrandList");
        jsonObject.put("serId", UUID.randomUUID().toString());
        // isHot "1" asks for the hot brands that fill the grid.
        jsonObject.put("isHot", "1");
        newService.vehicleBrandList( OkHttpUtils.getBody(jsonObject)).compose(new DefaultTransformer<List<CarSearchBean>>(mContext))
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<List<CarSearchBean>>() {
                    @Override
                    public void onNext(List<CarSearchBean> o) {
                        // Appends without clearing, so the grid is only correct if this runs once
                        // per screen, as it does from init.
                        carSearchBeens.addAll(o);
                        carSearchBeanCommonAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext));
    }

    /**
     * 按品牌或车型名称搜索产品列表
     *
     * @param vehicleBrand     品牌
     * @param vehicleModelName 车型名称
     */
    private void initData(String vehicleBrand, String vehicleModelName) {
        // A new service and a new serId are created for every search.
        UserService newService = ServiceFactory.createNewService(UserService.class);
        JSONObject object = new JSONObject();
        object.put("command", "searchProductList");
        object.put("serId", UUID.randomUUID().toString());
        object.put("productType", productType);
        // Always asks for page 1 with 20 items, so results beyond the first 20 are never shown.
        object.put("pageNo", "1");
        object.put("pageSize", "20");
        // When a filter is off, an empty string is sent rather than null.
        object.put("vehicleBrand", vehicleBrand);
        object.put("vehicleModelName", vehicleModelName);
        object.put("userId", SharedPreferencesUtils.getString("user_id"));
        newService.searchProductList(OkHttpUtils.getBody(object)).compose(new DefaultTransformer<List<ProductBean>>(mContext))
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<List<ProductBean>>() {
                    @Override
                    public void onNext(List<ProductBean> o) {
                        // Clearing and then adding replaces the results. If several searches
                        // overlap, whichever response arrives last decides what is shown.
                        productBeens.clear();
                        productBeens.addAll(o);
                        productBeanCommonAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },mContext));

    }








    @OnClick(R.id.tv_search)
    public void onClick() {
        // Empty input only shows a toast. Otherwise the text is sent as the model-name filter with
        // no brand, and the brand grid's selection is left unchanged.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            ToastUtil.show("搜索内容不能为空");
        } else {
            initData("", etSearch.getText().toString());
        }
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }


    /**
     * Closes this screen; other code can reach it through the static activity field.
     */
    public void setOffTask() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
