/*
 * Shows one vehicle product and lets the user collect it, add it to the cart, buy it, or choose it
 * for a custom order. The product either arrives as a serialized ProductBean extra and is shown at
 * once by initData, or is fetched by id through initCarDetaile and then shown by initDataDetail.
 * Both methods fill the banner, prices, mileage and time terms, instruction page, collect state,
 * package list and colour line from mProductBean. The buy, select and custom-order buttons open a
 * pop window chosen by showBottomPop. onComplete, registered as that window's completion listener,
 * posts the selection and then opens the order form, hands the choice to MakeCarActivity, or
 * confirms the cart addition.
 */
package com.eldatia.marrylove.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.ViewHolder;
import com.eldatia.marrylove.adapter.recyclerview.CommonAdapter;
import com.eldatia.marrylove.entity.CollectionResultBean;
import com.eldatia.marrylove.entity.EventBusBean;
import com.eldatia.marrylove.entity.ProductBean;
import com.eldatia.marrylove.entity.ProductSubDetailBean;
import com.eldatia.marrylove.entity.RelVehicleBean;
import com.eldatia.marrylove.entity.ShopCarResultBean;
import com.eldatia.marrylove.entity.ShoppingCarBean;
import com.eldatia.marrylove.entity.VehicleColorBean;
import com.eldatia.marrylove.entity.VehiclePhotoBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.popwindow.BusinessProductPopWindow;
import com.eldatia.marrylove.popwindow.PackagePopWindow;
import com.eldatia.marrylove.popwindow.ProductPopWindow;
import com.eldatia.marrylove.subscribers.ProgressSubscriber;
import com.eldatia.marrylove.subscribers.SubscriberOnNextListener;
import com.eldatia.marrylove.transformer.DefaultTransformer;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类功能：车辆详情 (包括头车跟车)
 */

public class CarDetailsActivity extends BaseActivity implements ProductPopWindow.OnSelectedCompleteLinstener, PackagePopWindow.OnSelectedCompleteLinstener, BusinessProductPopWindow.OnSelectedCompleteLinstener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.banner_content)
    BGABanner bannerContent;
    @Bind(R.id.tv_car_name)
    TextView tvCarName;
    @Bind(R.id.tv_car_price)
    TextView tvCarPrice;
    @Bind(R.id.tv_car_mileage)
    TextView tvCarMileage;
    @Bind(R.id.tv_car_outrange)
    TextView tvCarOutrange;
    @Bind(R.id.tv_car_time)
    TextView tvCarTime;
    @Bind(R.id.tv_car_outtime)
    TextView tvCarOuttime;
    @Bind(R.id.tv_car_next)
    TextView tvCarNext;
    @Bind(R.id.web_instruction)
    WebView webInstruction;
    @Bind(R.id.iv_collect)
    ImageView ivCollect;
    @Bind(R.id.rl_shopping_car)
    RelativeLayout ivShoppingCar;
    @Bind(R.id.iv_buy)
    TextView ivBuy;
    @Bind(R.id.iv_select)
    TextView ivSelect;
    @Bind(R.id.rv_car_package)
    RecyclerView rvCarPackage;
    @Bind(R.id.tv_shoppingcar_num)
    TextView tvNum;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.rl_collect)
    RelativeLayout rlCollect;
    @Bind(R.id.tv_color)
    TextView tvColor;
    @Bind(R.id.tv_kefu)
    TextView tvKefu;

    /**
     * The product on screen, taken from the intent or from the vehicleProductDetail response.
     * showBottomPop and the collect and service-instruction clicks skip their work while it is
     * null, so on the ProductId path they do nothing until the fetch returns.
     */
    private ProductBean mProductBean;
    private CommonAdapter<RelVehicleBean> commonAdapter;
    /**
     * Rows for the package list. initData and initDataDetail replace this list with the product's
     * relVehicleList before building the adapter around it.
     */
    private List<RelVehicleBean> relVehicleBeens = new ArrayList<>();


    private List<ProductBean> mProductBeen = new ArrayList<>();
    private UserService newService;
    /**
     * Comes from the newCar extra and may be null, which every "1".equals check handles. The value
     * "1" swaps the buy bar for the custom-order button and makes the collect response leave the
     * icon untouched.
     */
    private String entyStyle;
    private RelativeLayout new_RelativeLayout;
    private LinearLayout buy_LinearLayout, flone, fltwo;
    private TextView tv_flcar_mileage, tv_flcar_outrange, tv_flcar_time, tv_flcar_outtime, service, flservice;
    /**
     * Taken from the ProductId extra and sent by initCarDetaile as the id of the product to fetch.
     */
    private String vehicleProductId;
    /**
     * initData and initDataDetail set these two from the product, and onComplete prices a type 1
     * order from them.
     */
    private boolean isSpecialOfferProduct = false;
    /**
     * Stays "0" unless the product is a special offer. It is read with Float.parseFloat when a buy
     * is priced, so it must hold a decimal number by then.
     */
    private String specialOffer = "0";

    /**
     * The layout this screen hands to its base class.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_car_detile;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The customer-service button is shown on this screen; its click opens the call dialog in
        // onClick.
        tvKefu.setVisibility(View.VISIBLE);
        mContext = this;
        entyStyle = getIntent().getStringExtra("newCar");
        buy_LinearLayout = (LinearLayout) findViewById(R.id.buy_LinearLayout);
        new_RelativeLayout = (RelativeLayout) findViewById(R.id.new_RelativeLayout);

        flone = (LinearLayout) findViewById(R.id.flone);
        fltwo = (LinearLayout) findViewById(R.id.fltwo);
        service = (TextView) findViewById(R.id.service);
        flservice = (TextView) findViewById(R.id.flservice);
        tv_flcar_mileage = (TextView) findViewById(R.id.tv_flcar_mileage);
        tv_flcar_outrange = (TextView) findViewById(R.id.tv_flcar_outrange);
        tv_flcar_time = (TextView) findViewById(R.id.tv_flcar_time);
        tv_flcar_outtime = (TextView) findViewById(R.id.tv_flcar_outtime);
        // The detail fetch, the collect request and onComplete all use this field. initShoppingCar
        // replaces it with a new instance each time it runs with a stored user.
        newService = ServiceFactory.createNewService(UserService.class);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // A present but null ProductBean closes the screen, and the return also skips the
        // ProductId branch. If both extras are present, the screen is filled from the extra first
        // and filled again when the fetch returns.
        if (getIntent().hasExtra("ProductBean")) {
            mProductBean = (ProductBean) getIntent().getSerializableExtra("ProductBean");
            if (mProductBean == null) {
                finish();
                return;
            }

            initData();
        }
        if (getIntent().hasExtra("ProductId")) {
            vehicleProductId = getIntent().getStringExtra("ProductId");
            initCarDetaile();
        }
    }

    /**
     * Fills the screen from mProductBean, which must already be set. It runs from init and again
     * after a successful add to cart, so each run rebuilds the banner adapter and the package
     * adapter from scratch.
     */
    private void initData() {
        if ("1".equals(entyStyle)) { //新车订制
            buy_LinearLayout.setVisibility(View.GONE);
            new_RelativeLayout.setVisibility(View.VISIBLE);
        }
        // Parent type "2" is the package with lead and follow cars. For it, the follow-car rows
        // and the second service heading are shown with the follow mileage and time; other types
        // leave those rows as laid out.
        if (mProductBean.getProductParentType().equals("2")) {
            flone.setVisibility(View.VISIBLE);
            fltwo.setVisibility(View.VISIBLE);
            flservice.setVisibility(View.VISIBLE);
            service.setText("头车服务说明");
            flservice.setText("跟车服务说明");
            tv_flcar_mileage.setText("基本里程" + mProductBean.getStandardMileageFollow() + "公里");
            tv_flcar_outrange.setText("超出里程" + mProductBean.getCostOutRange() + "元/公里");
            tv_flcar_time.setText("基本时间" + mProductBean.getStandardTimeFollow() + "小时");
            tv_flcar_outtime.setText("超出时间" + mProductBean.getOutTimeCostFollow() + "元/小时");
        }
        relVehicleBeens = mProductBean.getRelVehicleList();
        // The photo list becomes the banner's data. fillBannerItem loads each photo path through
        // Glide and shows the same default image while loading, when the path is null and on
        // error.
        bannerContent.setData(mProductBean.getVehiclePhotoList(), null);
        bannerContent.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                Glide.with(banner.getContext())
                        .load(AppUtils.getFullUrl(((VehiclePhotoBean) model).getVehiclePhotoPath()))
                        .placeholder(R.drawable.morentu).fallback(R.drawable.morentu).error(R.drawable.morentu)
                        .dontAnimate()
                        .thumbnail(0.1f)
                        .into((ImageView) view);
            }
        });

        tvCarName.setText(mProductBean.getProductName());
        // A special-offer product shows its offer string as it is. A normal product shows the
        // standard price cut to an int, so "1999.5" becomes "￥1999".
        if (mProductBean.isSpecialOfferProduct()) {
            isSpecialOfferProduct = true;
            specialOffer = mProductBean.getSpecialOffer();
            tvCarPrice.setText("￥" + mProductBean.getSpecialOffer());
        } else {
            tvCarPrice.setText("￥" + (int) Float.parseFloat(mProductBean.getCarStandardPrice()));
        }
        tvCarMileage.setText("基本里程" + mProductBean.getStandardMileage() + "公里");
        tvCarOutrange.setText("超出里程" + mProductBean.getCostOutRange() + "元/公里");
        tvCarTime.setText("基本时间" + mProductBean.getStandardTime() + "小时");
        tvCarOuttime.setText("超出时间" + mProductBean.getOutTimeCost() + "元/小时");
        // The instruction page opens inside this WebView. shouldOverrideUrlLoading loads each
        // followed link in the same view and returns true, so links do not leave the screen.
        webInstruction.loadUrl(AppUtils.getWebUrl(mProductBean.getInstructionCarUrl()));
        webInstruction.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // 是否收藏车辆 (0.没收藏 1.已收藏)
        if ("1".equals(mProductBean.getIsCollected())) {
            ivCollect.setImageResource(R.drawable.tab_shoucang);
            tvCollect.setText("已收藏");
        }

        // The package list is only made visible for product type "8", but the adapter is attached
        // for every type.
        if ("8".equals(mProductBean.getProductType())) {
            rvCarPackage.setVisibility(View.VISIBLE);
        }
        rvCarPackage.setLayoutManager(new LinearLayoutManager(mContext));
        commonAdapter = new CommonAdapter<RelVehicleBean>(mContext, relVehicleBeens, R.layout.item_package_details) {
            @Override
            public void convert(ViewHolder holder, RelVehicleBean relVehicleBean) {
                holder.setImageByUrl(R.id.iv_car_img, AppUtils.getFullUrl(relVehicleBean.getVehicleModelPic()));
                holder.setText(R.id.tv_car_name, relVehicleBean.getVehicleModelName());
                // Vehicle type "1" gets the tou icon and any other value the gen icon. The count
                // is prefixed with X, so 2 shows as "X2".
                if ("1".equals(relVehicleBean.getVehicleType())) {
                    holder.setImageResource(R.id.iv_car_type, R.drawable.tou);
                } else {
                    holder.setImageResource(R.id.iv_car_type, R.drawable.gen);
                }
                holder.setText(R.id.tv_car_num, "X" + relVehicleBean.getVehicleNum());
            }
        };
        rvCarPackage.setAdapter(commonAdapter);
        // The cart badge is only fetched when a non-empty user_id is stored.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getString("user_id"))) {
            initShoppingCar();
        }
        // Each colour name is appended with a leading dash, so names A and B give "-A-B". An empty
        // list leaves tvColor as laid out.
        if (mProductBean.getVehicleColourList().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < mProductBean.getVehicleColourList().size(); i++) {
                stringBuffer.append("-" + ((VehicleColorBean) mProductBean.getVehicleColourList().get(i)).getVehicleColourName());
            }
            tvColor.setText(stringBuffer.toString());
        }
    }


    /**
     * Does the same filling as initData, for a product taken from the vehicleProductDetail
     * response. It reads the out-of-range cost through getCoseOutRange, and for a normal product
     * it sets isSpecialOfferProduct back to false.
     */
    private void initDataDetail() {
        if ("1".equals(entyStyle)) { //新车订制
            buy_LinearLayout.setVisibility(View.GONE);
            new_RelativeLayout.setVisibility(View.VISIBLE);
        }
        if (mProductBean.getProductParentType().equals("2")) {
            flone.setVisibility(View.VISIBLE);
            fltwo.setVisibility(View.VISIBLE);
            flservice.setVisibility(View.VISIBLE);
            service.setText("头车服务说明");
            flservice.setText("跟车服务说明");
            tv_flcar_mileage.setText("基本里程" + mProductBean.getStandardMileageFollow() + "公里");
            tv_flcar_outrange.setText("超出里程" + mProductBean.getCoseOutRange() + "元/公里");
            tv_flcar_time.setText("基本时间" + mProductBean.getStandardTimeFollow() + "小时");
            tv_flcar_outtime.setText("超出时间" + mProductBean.getOutTimeCostFollow() + "元/小时");
        }
        relVehicleBeens = mProductBean.getRelVehicleList();
        bannerContent.setData(mProductBean.getVehiclePhotoList(), null);
        bannerContent.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                Glide.with(banner.getContext())
                        .load(AppUtils.getFullUrl(((VehiclePhotoBean) model).getVehiclePhotoPath()))
                        .placeholder(R.drawable.morentu).fallback(R.drawable.morentu).error(R.drawable.morentu)
                        .dontAnimate()
                        .thumbnail(0.1f)
                        .into((ImageView) view);
            }
        });

        tvCarName.setText(mProductBean.getProductName());
        if (mProductBean.isSpecialOfferProduct()) {
            isSpecialOfferProduct = true;
            specialOffer = mProductBean.getSpecialOffer();
            tvCarPrice.setText("￥" + mProductBean.getSpecialOffer());
        } else {
            isSpecialOfferProduct = false;
            tvCarPrice.setText("￥" + (int) Float.parseFloat(mProductBean.getCarStandardPrice()));
        }
        tvCarMileage.setText("基本里程" + mProductBean.getStandardMileage() + "公里");
        tvCarOutrange.setText("超出里程" + mProductBean.getCoseOutRange() + "元/公里");
        tvCarTime.setText("基本时间" + mProductBean.getStandardTime() + "小时");
        tvCarOuttime.setText("超出时间" + mProductBean.getOutTimeCost() + "元/小时");
        webInstruction.loadUrl(AppUtils.getWebUrl(mProductBean.getInstructionCarUrl()));
        webInstruction.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // 是否收藏车辆 (0.没收藏 1.已收藏)
        if ("1".equals(mProductBean.getIsCollected())) {
            ivCollect.setImageResource(R.drawable.tab_shoucang);
            tvCollect.setText("已收藏");
        }

        if ("8".equals(mProductBean.getProductType())) {
            rvCarPackage.setVisibility(View.VISIBLE);
        }
        rvCarPackage.setLayoutManager(new LinearLayoutManager(mContext));
        commonAdapter = new CommonAdapter<RelVehicleBean>(mContext, relVehicleBeens, R.layout.item_package_details) {
            @Override
            public void convert(ViewHolder holder, RelVehicleBean relVehicleBean) {
                holder.setImageByUrl(R.id.iv_car_img, AppUtils.getFullUrl(relVehicleBean.getVehicleModelPic()));
                holder.setText(R.id.tv_car_name, relVehicleBean.getVehicleModelName());
                if ("1".equals(relVehicleBean.getVehicleType())) {
                    holder.setImageResource(R.id.iv_car_type, R.drawable.tou);
                } else {
                    holder.setImageResource(R.id.iv_car_type, R.drawable.gen);
                }
                holder.setText(R.id.tv_car_num, "X" + relVehicleBean.getVehicleNum());
            }
        };
        rvCarPackage.setAdapter(commonAdapter);
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getString("user_id"))) {
            initShoppingCar();
        }
        if (mProductBean.getVehicleColourList().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < mProductBean.getVehicleColourList().size(); i++) {
                stringBuffer.append("-" + ((VehicleColorBean) mProductBean.getVehicleColourList().get(i)).getVehicleColourName());
            }
            tvColor.setText(stringBuffer.toString());
        }
    }


    /**
     * Refreshes the cart badge each time the screen comes back, for example after returning from
     * the cart. initShoppingCar does nothing when no user is stored.
     */
    @Override
    public void onResume() {
        super.onResume();
        initShoppingCar();
    }

    /**
     * Chooses the pop window by parent type: "2" opens the package window, "1" the product window,
     * and anything else the business-product window. type is passed into the window, and
     * onComplete branches on the type it receives: 1 buys, 3 is a custom order, and other values
     * add to the cart.
     */
    public void showBottomPop(View v, int type) {
        if (mProductBean == null) {
            return;
        }
        if ("2".equals(mProductBean.getProductParentType())) { /*套餐*/
            PackagePopWindow popWindow123 = new PackagePopWindow(this, mProductBean, type);
            popWindow123.setOnSelectedCompleteListener(this);
            popWindow123.showAsDropDown(v);
        } else if ("1".equals(mProductBean.getProductParentType())) {
            ProductPopWindow popWindow12 = new ProductPopWindow(this, mProductBean, type);
            popWindow12.setOnSelectedCompleteListener(this);
            popWindow12.showAsDropDown(v);
        } else { /*商品*/
            BusinessProductPopWindow popWindow1 = new BusinessProductPopWindow(this, mProductBean, type);
            popWindow1.setOnSelectedCompleteListener(this);
            popWindow1.showAsDropDown(v);
        }
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "车辆详情";
    }

    /**
     * Each id listed here also gets a debounced listener from the binder. Select, buy and cart
     * require login through AppUtils.isLogined, while the custom-order button opens its window
     * without that check.
     */
    @OnClick({R.id.iv_select, R.id.tv_car_next, R.id.rl_collect, R.id.rl_shopping_car, R.id.iv_buy, R.id.new_RelativeLayout, R.id.tv_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                if (AppUtils.isLogined(mContext)) {
                    showBottomPop(ivSelect, 2);
                }
                break;
            case R.id.tv_car_next:
                if (mProductBean != null) {
                    startActivity(new Intent(mContext, HotWebViewActivity.class).putExtra("title", "服务说明").putExtra("url", mProductBean.getInstructionServiceUrl()));
                }
                break;
            case R.id.rl_collect:
                // Sends addCollection with the product's type and id. The response's delFlag
                // decides what is shown: "0" switches to not collected, and any other value to
                // collected.
                if (mProductBean != null && AppUtils.isLogined(mContext)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("command", "addCollection");
                    jsonObject.put("serId", UUID.randomUUID().toString());
                    jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
                    jsonObject.put("businessType", mProductBean.getProductType()); // 类型
                    jsonObject.put("businessId", mProductBean.getVehicleProductId()); // Id
                    newService.addCollection(OkHttpUtils.getBody(jsonObject))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())//订阅者的工作线程
                            .subscribe(new Subscriber<CollectionResultBean>() {
                                @Override
                                public void onCompleted() {
                                }

                                // Errors are ignored, so a failed request leaves the icon and text
                                // as they were.
                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(CollectionResultBean baseHttpBean) {
                                    // When entyStyle is "1", the response changes nothing on
                                    // screen and no event is posted.
                                    if (!"1".equals(entyStyle)) {
                                        // 切换状态
                                        if ("0".equals(baseHttpBean.getDelFlag())) {
                                            // do delete
                                            ToastUtil.show("已取消收藏");
                                            ivCollect.setImageResource(R.drawable.tab_weishoucang);
                                            tvCollect.setText("未收藏");
                                        } else {
                                            // do add
                                            ToastUtil.show("收藏成功");
                                            ivCollect.setImageResource(R.drawable.tab_shoucang);
                                            tvCollect.setText("已收藏");
                                        }
                                        // Posts event code 100 so EventBus subscribers elsewhere
                                        // can react to the changed collection.
                                        EventBus.getDefault().post(new EventBusBean(100, "收藏"));
                                    }
                                }
                            });
                }
                break;
            // Opens the cart screen; onResume refreshes the badge when the user comes back.
            case R.id.rl_shopping_car:
                if (AppUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, ShoppingCarActivity.class));
                }
                break;
            case R.id.iv_buy:
                if (AppUtils.isLogined(mContext)) {
                    showBottomPop(ivBuy, 1);
                }
                break;
            // Passes 3 so onComplete treats the selection as a custom order.
            case R.id.new_RelativeLayout:
                showBottomPop(new_RelativeLayout, 3);
                break;
            case R.id.tv_kefu: {
                // The dial button only fires ACTION_CALL if CALL_PHONE is already granted.
                // Otherwise the permission is asked for, and the next tap dials.
                AlertDialog.Builder builder = new AlertDialog.Builder(this, 3);
                builder.setTitle("提示").setMessage("将要拨打电话: 4000000000");
                builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse("tel:4000000000");
                        // The tel: Uri is both given to the constructor and set again with
                        // setData; ACTION_CALL dials directly rather than opening the dialer.
                        final Intent call = new Intent(Intent.ACTION_CALL, uri);
                        call.setData(uri);
                        if (ActivityCompat.checkSelfPermission(CarDetailsActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(call);
                        } else {
                            ActivityCompat.requestPermissions(CarDetailsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create();
                builder.show();
                break;
            }
        }
    }


    /**
     * Fetches the user's selected-vehicle list and shows its size on the cart badge: three entries
     * show "3", and an empty list or an error hides the badge. It asks for page "0" with page size
     * "20", and the request runs through DefaultTransformer and ProgressSubscriber rather than the
     * plain schedulers used elsewhere.
     */
    private void initShoppingCar() {
        // Both a null and an empty user_id skip the request, which is why onResume can call this
        // without a login check.
        if (SharedPreferencesUtils.getString("user_id") != null && SharedPreferencesUtils.getString("user_id").length() != 0) {
            newService = ServiceFactory.createNewService(UserService.class);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("command", "selectedVehicleList");
            jsonObject.put("serId", UUID.randomUUID().toString());
            jsonObject.put("pageNo", "0");
            jsonObject.put("pageSize", "20");
            jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));

            newService.selectedVehicleList(OkHttpUtils.getBody(jsonObject)).compose(new DefaultTransformer<List<ShoppingCarBean>>(mContext)).subscribe(new ProgressSubscriber(new SubscriberOnNextListener<List<ShoppingCarBean>>() {
                @Override
                public void onNext(List<ShoppingCarBean> o) {
                    if (o.size() > 0) {
                        tvNum.setText(o.size() + "");
                        tvNum.setVisibility(View.VISIBLE);
                    } else {
                        tvNum.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    tvNum.setVisibility(View.GONE);
                }
            }, mContext));
        }
    }


    /**
     * Fetches the product by vehicleProductId. initDataDetail runs on the main thread through
     * observeOn. An error shows a toast, and a failed load leaves the screen unfilled.
     */
    private void initCarDetaile() {
        // The stored user_id goes along with the product id. initDataDetail later reads
        // getIsCollected from the response to set the collect icon.
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("command", "vehicleProductDetail");
        jsonObject1.put("serId", UUID.randomUUID().toString());
        jsonObject1.put("vehicleProductId", vehicleProductId);
        jsonObject1.put("userId", SharedPreferencesUtils.getString("user_id"));

        newService.vehicleProductDetail(OkHttpUtils.getBody(jsonObject1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())//订阅者的工作线程
                .subscribe(new Subscriber<ProductBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("加载失败");
                    }

                    @Override
                    public void onNext(ProductBean baseHttpBean) {
                        // The response replaces mProductBean, so showBottomPop and the click
                        // handlers that need a product only start working from here.
                        mProductBean = baseHttpBean;
                        initDataDetail();
                    }
                });
    }


    /**
     * Posts the selection from a pop window as selectVehicle: product id, quantity, use type, and
     * lead and follow car colours. Only a successful response moves the screen on, branching on
     * type. A failure shows a toast and nothing else.
     */
    @Override
    public void onComplete(final ProductSubDetailBean result, final int type) {
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("command", "selectVehicle");
        jsonObject1.put("serId", UUID.randomUUID().toString());
        jsonObject1.put("userId", SharedPreferencesUtils.getString("user_id"));
        jsonObject1.put("vehicleProductId", result.getVehicleProductId());
        jsonObject1.put("num", result.getNum() + "");
        jsonObject1.put("useType", result.getUseType());
        jsonObject1.put("headCarColour", result.getHeadCarColour());
        jsonObject1.put("followCarColor", result.getFollowCarColor());

        newService.selectVehicle(OkHttpUtils.getBody(jsonObject1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//订阅者的工作线程
                .subscribe(new Subscriber<ShopCarResultBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("操作失败");
                    }

                    @Override
                    public void onNext(final ShopCarResultBean userBean) {
                        // Buying opens the order form with the selectedVehicleId from the response
                        // and a price string.
                        if (type == 1) {
                            if (isSpecialOfferProduct) {
                                // The total is cut to an int after the multiplication, e.g.
                                // "99.9" with num 3 gives "299".
                                startActivity(new Intent(mContext, WriteInformationActivity2.class).putExtra("selectedVehicleId", userBean.getSelectedVehicleId()).putExtra("price", "" + (int) (Float.parseFloat(specialOffer) * result.getNum())));
                            } else {
                                // For a normal product, each unit price is cut to an int before
                                // the multiplication, so "1999.5" with num 2 gives 1999 × 2 =
                                // "3998". bPrice is worked out the same way from
                                // getbCarStandardPrice.
                                startActivity(new Intent(mContext, WriteInformationActivity2.class).putExtra("selectedVehicleId", userBean.getSelectedVehicleId()).putExtra("price", "" + (int) Float.parseFloat(mProductBean.getCarStandardPrice()) * result.getNum()).putExtra("bPrice", "" + (int) Float.parseFloat(mProductBean.getbCarStandardPrice()) * result.getNum()));
                            }
                        } else if (type == 3) { //定制
                            // A custom-order selection is passed to MakeCarActivity through its
                            // static activity reference, and both search screens get setOffTask.
                            // Each call happens only when that reference is not null, and then
                            // this screen closes.
                            if (MakeCarActivity.activity != null) {
                                MakeCarActivity.activity.setTask(mProductBean, result);
                            }
                            if (SearchResultActivity.activity != null) {
                                SearchResultActivity.activity.setOffTask();
                            }
                            if (SearchActivity.activity != null) {
                                SearchActivity.activity.setOffTask();
                            }
                            finish();
                        } else { //加入购物车成功
                            // The cart addition succeeded: the dialog lets the user keep browsing
                            // or go straight to the cart.
                            new android.support.v7.app.AlertDialog.Builder(mContext).setTitle("提示").setMessage("加入购物车成功")
                                    .setNegativeButton("继续浏览", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("去结算", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(mContext, ShoppingCarActivity.class);
                                    mContext.startActivity(intent);
                                }
                            }).create().show();
                            // Rerunning initData rebuilds the screen from the current mProductBean
                            // and, for a stored user, refreshes the cart badge so it counts the
                            // new entry.
                            initData();//刷新选用列表
                        }

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
