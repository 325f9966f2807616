/*
 * Shows the home screen. The banner, four picture tiles and pull-to-refresh are filled from server
 * requests. init creates the service, then initData sends three independent requests: slides for
 * the banner, a dictionary list kept in mDictBeen, and home picture entries that label four tiles.
 * Pull-to-refresh runs initData again. initView sets up the banner: a slide of type "1" opens a
 * web page, and any other slide fetches product details before opening the car details screen.
 * onClick opens the screen for each tile. The rl_plane tile first posts a request and then opens
 * TodaySpecialActivity with the returned items. Fields are bound in onCreateView and cleared in
 * onDestroyView.
 */
package com.eldatia.marrylove.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.eldatia.marrylove.activity.TodaySpecialActivity;
import com.eldatia.marrylove.activity.HotWebViewActivity;
import com.eldatia.marrylove.activity.WeddingActivity;
import com.eldatia.marrylove.entity.DictBean;
import com.eldatia.marrylove.entity.ProductBean;
import com.eldatia.marrylove.entity.SlideBean;
import com.eldatia.marrylove.entity.model.TodaySpecialModel;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.subscribers.ProgressSubscriber;
import com.eldatia.marrylove.subscribers.SubscriberOnNextListener;
import com.eldatia.marrylove.transformer.DefaultTransformer;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.ImageLoaderUtils;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页
 */
public class MainFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.banner_content)
    BGABanner bannerContent;
    @Bind(R.id.ll_taocan)
    RelativeLayout llTaocan;
    @Bind(R.id.iv_kuaisu)
    ImageView llKuaisu;
    @Bind(R.id.rl_car)
    RelativeLayout rlCar;
    @Bind(R.id.rl_plane)
    RelativeLayout rlPlane;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    private List<SlideBean> mMovies;
    /**
     * Set in init and used by initData and the banner click handler, so those requests need init
     * to have run first.
     */
    public UserService newService;
    /**
     * Replaced wholesale by the homePicList response; the tiles read fixed indexes from it.
     */
    private List<DictBean> mlist = new ArrayList<>();
    @Bind(R.id.ll_zixuan)
    RelativeLayout llZixuan;
    @Bind(R.id.iv_zixuan)
    ImageView ivZixuan;
    @Bind(R.id.iv_taocan)
    ImageView ivTaocan;
    @Bind(R.id.iv_shangwuche)
    ImageView ivShangwuche;
    @Bind(R.id.iv_zhishengji)
    ImageView ivZhishengji;
    @Bind(R.id.tv_zixuan)
    TextView tvZixuan;
    @Bind(R.id.tv_taocan)
    TextView tvTaocan;
    @Bind(R.id.tv_shangwu)
    TextView tvShangwu;
    @Bind(R.id.tv_zhishenji)
    TextView tvZhishenji;
    /**
     * Holds the dictList response; it is cleared before refilling, so repeated refreshes do not
     * pile up duplicates.
     */
    private List<DictBean> mDictBeen = new ArrayList<>();

    @Override
    public void init() {
        newService = ServiceFactory.createOauthService(UserService.class);
        initData();
    }

    private void initData() {

        // Every request body carries a command name and a fresh random serId, so each call,
        // including one from a refresh, gets a new serId.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "slideList");
        jsonObject.put("serId", UUID.randomUUID().toString());
        newService.getSlideList(OkHttpUtils.getBody(jsonObject))
                .compose(new DefaultTransformer<List<SlideBean>>(getActivity()))
                .subscribe(new ProgressSubscriber<List<SlideBean>>(new SubscriberOnNextListener<List<SlideBean>>() {
                    @Override
                    public void onNext(List<SlideBean> o) {
                        // movies is the slide list with its first two slides appended again. For
                        // example, 3 slides become 5. With fewer than two slides nothing is appended.
                        List<SlideBean> movies = new ArrayList<>(o);
                        if (o.size() >= 2) {
                            movies.add(o.get(0));
                            movies.add(o.get(1));
                        }
                        setBanner(movies);

                        // The banner is filled with o, the list exactly as the server returned it.
                        bannerContent.setData(o, null);
                        // Slides onNext, dictList onNext and all three onError handlers stop the
                        // refresh spinner, but homePicList onNext does not. The spinner therefore
                        // stops when the first of those callbacks arrives, even if the other
                        // requests are still running.
                        swipeLayout.setRefreshing(false);
                        // Returning false leaves the touch unconsumed, so the pager still handles
                        // its own swiping.
                        bannerContent.getViewPager().setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });
                    }


                    @Override
                    public void onError(Throwable e) {
                        swipeLayout.setRefreshing(false);
                    }
                }, getActivity()));

        JSONObject mjson = new JSONObject();
        mjson.put("command", "dictList");
        mjson.put("serId", UUID.randomUUID().toString());
        // Asks for the dictionary entries under code product-plane with parentId "0"; the result
        // is only stored in mDictBeen.
        mjson.put("code", "product-plane");
        mjson.put("parentId", "0");
        newService.getWebView(OkHttpUtils.getBody(mjson))
                .compose(new DefaultTransformer<List<DictBean>>(getActivity()))
                .subscribe(new ProgressSubscriber<List<DictBean>>(new SubscriberOnNextListener<List<DictBean>>() {
                    @Override
                    public void onNext(List<DictBean> o) {
                        mDictBeen.clear();
                        mDictBeen.addAll(o);
                        swipeLayout.setRefreshing(false);
                    }


                    @Override
                    public void onError(Throwable e) {
                        swipeLayout.setRefreshing(false);
                    }
                }, getActivity()));





        JSONObject mjsonObject = new JSONObject();
        mjsonObject.put("command", "homePicList");
        mjsonObject.put("serId", UUID.randomUUID().toString());
        newService.getWedding(OkHttpUtils.getBody(mjsonObject))
                .compose(new DefaultTransformer<List<DictBean>>(getActivity()))
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<List<DictBean>>() {
                    @Override
                    public void onNext(List<DictBean> o) {
                        //获取数据
                        mlist = o;
                        // The tiles use entries 0, 1, 4 and 3 in that order, and entry 2 is not
                        // shown. With fewer than five entries, get(4) throws
                        // IndexOutOfBoundsException before any text is set.
                        ImageLoaderUtils.display(getActivity(), ivZixuan, AppUtils.getFullUrl(mlist.get(0).getDictPicPath()));
                        ImageLoaderUtils.display(getActivity(), ivTaocan, AppUtils.getFullUrl(mlist.get(1).getDictPicPath()));
                        ImageLoaderUtils.display(getActivity(), ivShangwuche, AppUtils.getFullUrl(mlist.get(4).getDictPicPath()));
                        ImageLoaderUtils.display(getActivity(), ivZhishengji, AppUtils.getFullUrl(mlist.get(3).getDictPicPath()));

                        tvZixuan.setText(mlist.get(0).getName());
                        tvTaocan.setText(mlist.get(1).getName());
                        tvShangwu.setText(mlist.get(4).getName());
                        tvZhishenji.setText(mlist.get(3).getName());
                    }


                    @Override
                    public void onError(Throwable e) {
                        swipeLayout.setRefreshing(false);
                    }
                }, getActivity()));
    }


    @Override
    public int getResourceId() {
        // Layout that the base class inflates; every @Bind ID above must exist in it.
        return R.layout.fragment_main;
    }

    private void setBanner(List<SlideBean> movies) {
    }

    /**
     * createView inflates the item layout and keeps its ImageView in mImageView. onBind loads into
     * that stored view, so createView must run on a holder before onBind.
     */
    public static class BannerViewHolder implements MZViewHolder<SlideBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.remote_banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.remote_item_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, SlideBean movie) {
            Log.e("zhouwei", "current position:" + position);
            // 数据绑定
            Glide.with(context).load(AppUtils.getFullUrl(movie.getSlidePic()))
                    .placeholder(R.drawable.morentu)
                    .fallback(R.drawable.morentu)
                    .error(R.drawable.side_nav_bar_new)
                    .dontAnimate()
                    .thumbnail(0.1f).into(mImageView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void initView(View view) {
        // The four colors cycle on the spinner, and this fragment receives onRefresh.
        swipeLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        swipeLayout.setOnRefreshListener(this);
        bannerContent.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                // Each banner item view is cast straight to ImageView, so the banner's item views
                // must be ImageViews.
                Glide.with(banner.getContext())
                        .load(AppUtils.getFullUrl(((SlideBean) model).getSlidePic()))
                        .placeholder(R.drawable.morentu)
                        .fallback(R.drawable.morentu)
                        .error(R.drawable.side_nav_bar_new)
                        .dontAnimate()
                        .thumbnail(0.1f).into((ImageView) view);

            }

        });
        bannerContent.setOnItemClickListener(new BGABanner.OnItemClickListener() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
                // Calling equals on the literal means a null slide type falls through to the
                // product branch instead of throwing.
                if ("1".equals(((SlideBean) model).getSlideType())) {
                    startActivity(new Intent(getActivity(), HotWebViewActivity.class)
                            .putExtra("title", ((SlideBean) model).getSlideTitle())
                            .putExtra("url", ((SlideBean) model).getSlideUrl()));
                } else {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("command", "vehicleProductDetail");
                    jsonObject.put("serId", UUID.randomUUID().toString());
                    jsonObject.put("vehicleProductId", ((SlideBean) model).getSlideProId());
                    // The stored user ID goes with the product ID, and the slide's product ID is
                    // the request key.
                    jsonObject.put("userId", (String) SharedPreferencesUtils.getString("user_id"));
                    // The request runs on the IO scheduler and results arrive on the main thread,
                    // so startActivity in onNext runs on the UI thread. A failure only shows the
                    // exception message as a toast.
                    newService.getProductInfo(OkHttpUtils.getBody(jsonObject))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<ProductBean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.show(e.getMessage());

                                }

                                @Override
                                public void onNext(ProductBean o) {
                                    ProductBean baseHttpBean = o;
                                    startActivity(new Intent(getActivity(), CarDetailsActivity.class)
                                            .putExtra("ProductId", baseHttpBean.getVehicleProductId()));
                                }
                            });


                }

            }

        });
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    /**
     * These five IDs match the five views that the binder gives click listeners, and each case
     * below handles one of them.
     */
    @OnClick({R.id.ll_zixuan, R.id.ll_taocan, R.id.iv_kuaisu, R.id.rl_car, R.id.rl_plane})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zixuan://自选车表
                // Each case checks isNotFastClick, so a burst of taps cannot open the same screen
                // several times.
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(getActivity(), OptionalCarActivity.class).putExtra("parentId", "1"));
                }
                break;
            case R.id.ll_taocan://车型套餐
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(getActivity(), CarPackageActivity.class));
                }
                break;
            case R.id.rl_car://婚车文化
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(getActivity(), WeddingActivity.class));
                }
                break;
            // This tile opens nothing by itself; GetTodaySpecial posts a request and opens the
            // screen only on a successful result.
            case R.id.rl_plane:
                if (AppUtils.isNotFastClick()) {
                    GetTodaySpecial();
                }
                break;
            case R.id.iv_kuaisu:
                if (AppUtils.isNotFastClick()) {
                    // MakeCarActivity opens only when isLogined returns true; otherwise this case
                    // does nothing here.
                    if (AppUtils.isLogined(getActivity())) {
                        startActivity(new Intent(getActivity(), MakeCarActivity.class));
                    }
                }
                break;
        }
    }

    public void GetTodaySpecial() {
        // The host activity is cast to HttpCycleContext, so the fragment must sit in an activity
        // of that type or this throws ClassCastException.
        HttpRequest.post("http://app.example/api/webApi.do",
                RequesParamsUtils.getTodaySpecial((HttpCycleContext) getActivity()), new BaseHttpRequestCallback<TodaySpecialModel>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @SuppressLint("StringFormatMatches")
                    @Override
                    protected void onSuccess(TodaySpecialModel response) {
                        // When the result equals Constants.RESULT_CODE_STRING, the items go to
                        // toTodaySpecialActivity. Any other result shows the server's message as a
                        // toast instead.
                        if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                            TodaySpecialModel.Items datas = response.getItems();
                            toTodaySpecialActivity(datas);
                        } else {
                            ToastUtil.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // Only error code 1003 shows a toast; any other failure code shows nothing
                        // to the user.
                        if (errorCode == 1003) {
                            ToastUtil.show("请求超时了，请检查您的网络");
                        }
                    }
                });
    }

    private void toTodaySpecialActivity(TodaySpecialModel.Items datas) {
        Intent intent = new Intent(getActivity(), TodaySpecialActivity.class);
        // Items must be Serializable or Parcelable to go into the intent as the datas extra.
        intent.putExtra("datas", datas);
        getActivity().startActivity(intent);
    }


    @Override
    public void onRefresh() {
        // A refresh sends all three initData requests again and rebuilds the banner and tiles from
        // the new responses.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the root view returned by the base class, so the @Bind fields are valid
        // only after this returns.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base class tears down the view, nulling every bound field.
        ButterKnife.unbind(this);
    }
}
