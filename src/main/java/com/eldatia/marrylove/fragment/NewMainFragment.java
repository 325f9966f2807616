/*
 * Shows a home screen with two image banners, four entry buttons, a service-call icon and two
 * horizontally scrolling grids of recommended products, all filled from one home-page request.
 * onCreateView binds the views, then sets up the refresh layout and banners, sends the request and
 * attaches the grid adapters. The adapters get list objects that a successful response clears and
 * refills, and notifyDataSetChanged then redraws them. Pull-to-refresh repeats the same request
 * and is enabled only while the vertical scroll view is near its top. A banner tap opens either a
 * web page or a product detail screen, depending on the banner's type.
 */
package com.eldatia.marrylove.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpCycleContext;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.activity.CarDetailsActivity;
import com.eldatia.marrylove.activity.CarPackageActivity;
import com.eldatia.marrylove.activity.MakeCarActivity;
import com.eldatia.marrylove.activity.OptionalCarActivity;
import com.eldatia.marrylove.activity.SelfDriverActivity;
import com.eldatia.marrylove.activity.HotWebViewActivity;
import com.eldatia.marrylove.adapter.CityRecommandAdapter;
import com.eldatia.marrylove.adapter.HotRecommandAdapter;
import com.eldatia.marrylove.entity.ProductBean;
import com.eldatia.marrylove.entity.model.HomeAllModel;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;
import com.eldatia.marrylove.view.FlexiScrollView;
import com.eldatia.marrylove.view.ScrollViewListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The fragment is its own refresh listener, registered on swipeLayout in initView, so a
 * pull-to-refresh calls onRefresh here.
 */
public class NewMainFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.banner_content)
    BGABanner bannerContent;
    @Bind(R.id.ll_self_select)
    LinearLayout llSelfSelect;
    @Bind(R.id.ll_car_package)
    LinearLayout llCarPackage;
    @Bind(R.id.ll_self_driver)
    LinearLayout llSelfDriver;
    @Bind(R.id.ll_fast_yuyue)
    LinearLayout llFastYuyue;
    @Bind(R.id.tv1_title)
    TextView tv1Title;
    @Bind(R.id.hlv1_hot_list)
    GridView hlv1HotList;
    @Bind(R.id.tv2_title)
    TextView tv2Title;
    @Bind(R.id.hlv2_city_wide_list)
    GridView hlv2CityWideList;
    @Bind(R.id.sv_scroll_view)
    FlexiScrollView svScrollView;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.iv_kefu_icon)
    ImageView ivKefuIcon;
    @Bind(R.id.hor_s_v)
    HorizontalScrollView horSV;
    @Bind(R.id.banner_normal)
    MZBannerView mMZBannerView;
    private View mView;
    private Context mContext;
    private CityRecommandAdapter cityAdapter;
    private HotRecommandAdapter hotAdapter;
    /**
     * bannerList is replaced by the response's list on each successful load. The banner listeners
     * read this field at tap time, so they always index the newest list.
     */
    private List<HomeAllModel.Items.BannerList> bannerList = new ArrayList<>();
    /**
     * These two lists are created once and passed to the adapters in initCityList and initHotList.
     * onSuccess only clears and refills them and never reassigns them, unlike bannerList.
     */
    private List<HomeAllModel.Items.CityRecommendList> cityRecommendList = new ArrayList<>();
    private List<HomeAllModel.Items.RecommendList> hotRecommendList = new ArrayList<>();
    /**
     * Created in onCreateView and used only for the product lookup when a type-2 BGABanner item is
     * tapped.
     */
    public UserService newService;
    /**
     * Keeps the latest product lookup so that onDestroy can unsubscribe it.
     */
    private Subscription productSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters here: ButterKnife.bind must come before every call below, because each of
        // them reads the bound fields. mContext is then used for the adapters, the login check,
        // the dialog and the permission check.
        mView = inflater.inflate(R.layout.fragment_main2, container, false);
        ButterKnife.bind(this, mView);
        mContext = getActivity();
        newService = ServiceFactory.createOauthService(UserService.class);
        initView();
        getHomePageInit();
        initCityList();
        initHotList();
        initOnTouchListener();
        return mView;
    }

    /**
     * 横向滑动时切换客服图标并禁止点击，松手后恢复
     */
    private void initOnTouchListener() {
        // onTouch returns false, so the HorizontalScrollView still receives every event and keeps
        // scrolling; this listener only watches the gesture. ACTION_CANCEL is handled together
        // with ACTION_UP, so the icon and its clickability come back even when the gesture ends
        // without a normal release.
        horSV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        ivKefuIcon.setBackgroundResource(R.drawable.kehu_new_two_icon);
                        ivKefuIcon.setClickable(false);
                        ivKefuIcon.setFocusable(false);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        ivKefuIcon.setBackgroundResource(R.drawable.kefu_new_icon);
                        ivKefuIcon.setClickable(true);
                        ivKefuIcon.setFocusable(true);
                        break;
                }
                return false;
            }
        });
        // Refresh is allowed only while the vertical scroll offset is below 20. For example, y =
        // 12 enables it and y = 40 disables it, so a downward drag in mid-page scrolls the content
        // instead of starting a refresh.
        svScrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(FlexiScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (y < 20) {
                    swipeLayout.setEnabled(true);
                } else {
                    swipeLayout.setEnabled(false);
                }
            }
        });


    }

    /**
     * Reached from the click listeners the binder attaches to the five ids listed. The switch
     * picks the action by view id.
     */
    @OnClick({R.id.ll_self_select, R.id.ll_car_package, R.id.ll_self_driver, R.id.ll_fast_yuyue, R.id.iv_kefu_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_self_select://自选车
                // Each navigation case starts its activity only when AppUtils.isNotFastClick
                // returns true. The service icon case does not make that check.
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(getActivity(), OptionalCarActivity.class).putExtra("parentId", "1"));
                }
                break;
            case R.id.ll_car_package://车型包
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(getActivity(), CarPackageActivity.class));
                }
                break;
            case R.id.ll_self_driver://自驾车
                if (AppUtils.isNotFastClick()) {
                    // This case and the next open their screen only when AppUtils.isLogined
                    // returns true. When it returns false, nothing is started from here.
                    if (AppUtils.isLogined(mContext)) {
                        startActivity(new Intent(getActivity(), SelfDriverActivity.class));
                    }
                }
                break;
            case R.id.ll_fast_yuyue://快速预约
                if (AppUtils.isNotFastClick()) {
                    if (AppUtils.isLogined(getActivity())) {
                        startActivity(new Intent(getActivity(), MakeCarActivity.class));
                    }
                }
                break;
            case R.id.iv_kefu_icon:
                // The call is placed only from the dialog's positive button. The negative button
                // just dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
                builder.setTitle("提示")
                        .setMessage("将要拨打电话: 4000000000");
                builder.setPositiveButton("拨打",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri uri = Uri.parse("tel:4000000000");
                                Intent intent = new Intent(Intent.ACTION_CALL,
                                        uri);
                                intent.setData(uri);
                                // ACTION_CALL needs CALL_PHONE. Without that permission, tapping
                                // the button asks for it.
                                int permissionCheck = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
                                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                                    startActivity(intent);
                                } else {
                                    // Because the fragment's own requestPermissions is used, the
                                    // result comes back to this fragment with request code 1.
                                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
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

    private void initCityList() {
        cityAdapter = new CityRecommandAdapter(mContext, cityRecommendList);
        hlv2CityWideList.setAdapter(cityAdapter);
        hlv2CityWideList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The tapped position indexes cityRecommendList directly, so the adapter has to be
                // showing that same list in the same order. Prefixing "" turns the product id into
                // a string extra.
                startActivity(new Intent(getActivity(), CarDetailsActivity.class)
                        .putExtra("ProductId",
                                "" + cityRecommendList.get(position).getVehicleProductId()));
            }
        });
    }

    /**
     * Makes a one-row grid wide enough for all items, so that it scrolls sideways inside its
     * parent instead of wrapping. length is an item width in dp, size is the item count, and both
     * widths are converted to pixels with the screen density. Example: length 168, size 5 and
     * density 2.0 give a grid width of (168 + 4) * 5 * 2 = 1720 px and a column width of 336 px,
     * which leaves 8 px spare per column. A size of 0 gives a width of 0.
     */
    private void setGridView(GridView gv, int length, int size) {
        DisplayMetrics dm = new DisplayMetrics(); //获取当前屏幕像素
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        //解决gridView自动换行问题
        int gridviewWidth = (int) ((length + 4) * size * density);
        int itemWidth = (int) (length * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridviewWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        gv.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        gv.setColumnWidth(itemWidth); // 设置列表项宽
        gv.setHorizontalSpacing(0); // 设置列表项水平间距
        // NO_STRETCH keeps each column at itemWidth instead of spreading the grid's extra width
        // across the columns.
        gv.setStretchMode(GridView.NO_STRETCH);
        gv.setNumColumns(size); // 设置列数量=列表集合数
    }

    private void initHotList() {
        hotAdapter = new HotRecommandAdapter(mContext, hotRecommendList);
        hlv1HotList.setAdapter(hotAdapter);
        hlv1HotList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Works the same way as the city list: the position indexes hotRecommendList,
                // which must be the list this grid's adapter shows.
                startActivity(new Intent(getActivity(), CarDetailsActivity.class)
                        .putExtra("ProductId",
                                "" + hotRecommendList.get(position).getVehicleProductId()));
            }
        });
    }

    /**
     * Fills every section from one response, and runs both on creation and on each
     * pull-to-refresh. Casting getActivity() to HttpCycleContext requires the hosting activity to
     * implement that interface; otherwise the cast throws ClassCastException.
     */
    public void getHomePageInit() {
        HttpRequest.post("http://service.example/api/webApi.do", RequesParamsUtils.getHomePageInit((HttpCycleContext) getActivity()), new BaseHttpRequestCallback<HomeAllModel>() {

            @Override
            public void onStart() {
                super.onStart();

            }

            @SuppressLint("StringFormatMatches")
            @Override
            protected void onSuccess(HomeAllModel response) {
                // Only a result equal to Constants.RESULT_CODE_STRING counts as success. Any other
                // result stops the spinner and shows the server's message in a toast.
                if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                    tv1Title.setText(response.getItems().getRecommendListName());//热门推荐
                    tv2Title.setText(response.getItems().getCityRecommendListName());//城市推荐
                    //热门推荐
                    if (hotRecommendList != null || cityRecommendList != null) {
                        // Clearing before adding makes a refresh replace the items rather than
                        // append to them. For example, 4 hot items followed by a refresh that
                        // returns 3 leaves 3.
                        hotRecommendList.clear();
                        cityRecommendList.clear();
                    }
                    hotRecommendList.addAll(response.getItems().getRecommendList());
                    // The grid is resized to the new item count, at 168 dp per item, before the
                    // adapter is notified, so the row width matches the list.
                    setGridView(hlv1HotList, 168, response.getItems().getRecommendList().size());//gridview 自动换行
                    hotAdapter.notifyDataSetChanged();
                    //城市推荐
                    cityRecommendList.addAll(response.getItems().getCityRecommendList());
                    setGridView(hlv2CityWideList, 168, response.getItems().getCityRecommendList().size());//gridview 自动换行
                    cityAdapter.notifyDataSetChanged();
                    if (bannerList != null) {
                        bannerList.clear();
                    }
                    // From this point the banner listeners read the response's list through the
                    // field, so their positions match the pages set just below.
                    bannerList = response.getItems().getBannerList();
                    setBanner(bannerList); //MZBannerView设置
                    // The null argument leaves BGABanner with no tips. fillBannerItem ignores the
                    // model it is given and reads bannerList by position, which works because the
                    // data passed here is that same list.
                    bannerContent.setData(bannerList, null);
                    swipeLayout.setRefreshing(false);
                    // The listener returns false, so it consumes nothing and the pager keeps
                    // handling swipes.
                    bannerContent.getViewPager().setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                } else {
                    swipeLayout.setRefreshing(false);
                    Toast.makeText(getActivity(), "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // The spinner is stopped on every failure, but a toast appears only for errorCode
                // 1003.
                swipeLayout.setRefreshing(false);
                if (errorCode == 1003) {
                    ToastUtil.show("请求超时了，请检查您的网络");
                }
            }
        });
    }


    public void initView() {
        swipeLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // Refresh starts disabled. The scroll listener from initOnTouchListener turns it on once
        // the page is near the top.
        swipeLayout.setEnabled(false);
        swipeLayout.setOnRefreshListener(this);
        initBannerView();
    }

    /**
     * Sets the banner listeners once. They look up bannerList by position when a page is tapped,
     * not when the listener is created.
     */
    private void initBannerView() {
        // 设置banner页面点击
        mMZBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Type 1 opens a web page with the banner's title and url, and type 2 opens the
                // product detail screen with its id. Any other type ignores the tap.
                if (bannerList.get(position).getBannerType() == 1) {
                    startActivity(new Intent(getActivity(), HotWebViewActivity.class)
                            .putExtra("title", bannerList.get(position).getBannerTitle()).putExtra("url",
                                    bannerList.get(position).getBannerUrl()));
                } else if (bannerList.get(position).getBannerType() == 2) {
                    startActivity(new Intent(getActivity(), CarDetailsActivity.class)
                            .putExtra("ProductId",
                                    "" + bannerList.get(position).getVehicleProductId()));
                }
            }
        });
        bannerContent.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                // Glide shows banner_null_bac while the image loads or when the URL is null, and
                // side_nav_bar_new if the load fails. A thumbnail at a tenth of the size is shown
                // first.
                Glide
                        .with(banner.getContext())
                        .load(AppUtils.getFullUrl(bannerList.get(position).getBannerImg()))
                        .placeholder(R.drawable.banner_null_bac)
                        .fallback(R.drawable.banner_null_bac)
                        .error(R.drawable.side_nav_bar_new)
                        .dontAnimate()
                        .thumbnail(0.1f)
                        .into((ImageView) view);

            }
        });

        bannerContent.setOnItemClickListener(new BGABanner.OnItemClickListener() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
                // Unlike the MZBannerView handler, a type-2 tap here first asks the server for the
                // product and then opens its details with the id that comes back.
                if (bannerList.get(position).getBannerType() == 1) {
                    startActivity(new Intent(getActivity(), HotWebViewActivity.class)
                            .putExtra("title", bannerList.get(position).getBannerTitle()).putExtra("url",
                                    bannerList.get(position).getBannerUrl()));
                } else if (bannerList.get(position).getBannerType() == 2) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("command", "vehicleProductDetail");
                    // serId is a new random UUID for every request.
                    jsonObject.put("serId", UUID.randomUUID().toString());
                    jsonObject.put("vehicleProductId", Integer.valueOf(bannerList.get(position).getVehicleProductId()));
                    jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
                    // The request runs on the io scheduler and its results arrive on the main
                    // thread, so onNext and onError can show toasts and start activities.
                    productSubscription = newService.getProductInfo(OkHttpUtils.getBody(jsonObject))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<ProductBean>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On error only the exception's message is shown, and no
                                    // screen is opened.
                                    ToastUtil.show(e.getMessage());
                                }

                                @Override
                                public void onNext(ProductBean baseHttpBean) {
                                    startActivity(new Intent(getActivity(), CarDetailsActivity.class).putExtra("ProductId", baseHttpBean.getVehicleProductId()));
                                }
                            });
                }
            }
        });
    }

    /**
     * MZBannerView 设置
     */
    private void setBanner(List<HomeAllModel.Items.BannerList> movies) {
        // Gives MZBannerView the list and a factory that creates one BannerViewHolder per page,
        // then starts the banner.
        mMZBannerView.setPages(movies, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        mMZBannerView.start();
    }

    /**
     * Being static, the holder keeps no reference to the fragment. Each holder keeps the ImageView
     * found in createView so onBind can load into it.
     */
    public static class BannerViewHolder implements MZViewHolder<HomeAllModel.Items.BannerList> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.remote_banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.remote_item_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, HomeAllModel.Items.BannerList movie) {
            Log.e("BannerViewHolder", "current position:" + position);
            // Uses the same placeholder, fallback, error and thumbnail settings as the BGABanner
            // items, so both banners look alike while loading.
            Glide
                    .with(context)
                    .load(AppUtils.getFullUrl(movie.getBannerImg()))
                    .placeholder(R.drawable.banner_null_bac)
                    .fallback(R.drawable.banner_null_bac)
                    .error(R.drawable.side_nav_bar_new)
                    .dontAnimate()
                    .thumbnail(0.1f)
                    .into(mImageView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting on resume and pausing on pause keeps the banner moving only while the fragment
        // is in the foreground.
        mMZBannerView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMZBannerView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMZBannerView.pause();
        // Null until a type-2 BGABanner item has been tapped. Only the most recent lookup is
        // unsubscribed.
        if (productSubscription != null) {
            productSubscription.unsubscribe();
        }
    }

    @Override
    public void onRefresh() {
        // A pull reloads the whole page, and each callback path in getHomePageInit stops the
        // spinner.
        getHomePageInit();
    }
}
