/*
 * Home-screen fragment that loads three lists from the server (banner slides, a dictionary list
 * and the home tile pictures) and shows them in a banner and four tiles. init creates the service
 * and starts the loads, and pull-to-refresh reruns the same loads. Taps on the banner and tiles
 * open other activities. A banner slide either opens a web page or first fetches product details.
 * The plane tile makes a separate okhttpfinal request and opens TodaySpecialActivity with the
 * result. Views are bound in onCreateView and unbound in onDestroyView, so callbacks that touch
 * views assume the view still exists.
 */
package com.eldatia.marrylove.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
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
	/**
	 * Created in init. initData and the banner click handler dereference it, so init must run
	 * first.
	 */
	public UserService newService;
	@Bind(R.id.iv_zixuan)
	ImageView ivZixuan;
	@Bind(R.id.ll_zixuan)
	RelativeLayout llZixuan;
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
	 * Replaced on each homePicList load. Entries 0, 1, 3 and 4 feed the four tiles.
	 */
	private List<DictBean> mlist = new ArrayList<>();
	/**
	 * Cleared and refilled from each dictList response, so repeated refreshes do not pile up
	 * entries.
	 */
	private List<DictBean> mDictBeen = new ArrayList<>();

	/**
	 * Builds the service before initData, because initData uses newService straight away.
	 */
	@Override
	public void init() {
		newService = ServiceFactory.createOauthService(UserService.class);
		initData();
	}

	/**
	 * Sends three independent requests with no ordering between them. Each callback updates only
	 * its own views. Each request carries a fresh random serId.
	 */
	private void initData() {

		JSONObject jsonObject = new JSONObject();
		jsonObject.put("command", "slideList");
		jsonObject.put("serId", UUID.randomUUID().toString());
		newService.getSlideList(OkHttpUtils.getBody(jsonObject))
				.compose(new DefaultTransformer<>(getActivity()))
				.subscribe(new ProgressSubscriber(new SubscriberOnNextListener<List<SlideBean>>() {
					@Override
					public void onNext(List<SlideBean> o) {
						// The second argument is null, so the banner shows the slides without tip
						// text.
						bannerContent.setData(o, null);
						swipeLayout.setRefreshing(false);
						// Returning false leaves the event unconsumed, so the pager still handles
						// swipes. The listener is set again on every successful load.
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
		// Asks for children of parentId "0" under the code "product-plane".
		mjson.put("code", "product-plane");
		mjson.put("parentId", "0");

		newService.getWebView(OkHttpUtils.getBody(mjson))
				.compose(new DefaultTransformer<>(getActivity()))
				.subscribe(new ProgressSubscriber(new SubscriberOnNextListener<List<DictBean>>() {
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
				.compose(new DefaultTransformer<>(getActivity()))
				.subscribe(new ProgressSubscriber(new SubscriberOnNextListener<List<DictBean>>() {
					@Override
					public void onNext(List<DictBean> o) {
						// The tile mapping needs at least five entries. Entry 0 goes to zixuan, 1
						// to taocan, 4 to shangwu and 3 to zhishengji. Entry 2 is not shown.
						mlist = o;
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
		return R.layout.fragment_main;
	}

	@Override
	public void initView(View view) {
		// Sets the four colours the refresh spinner cycles through. Registering this fragment
		// makes a pull call onRefresh.
		swipeLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
		swipeLayout.setOnRefreshListener(this);

		// Each slide image is loaded from its full URL. Glide shows morentu while loading or when
		// the URL is null, side_nav_bar_new on error, and a 10%-size thumbnail first. dontAnimate
		// skips the fade-in.
		bannerContent.setAdapter(new BGABanner.Adapter() {
			@Override
			public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
				Glide.with(banner.getContext()).load(AppUtils.getFullUrl(((SlideBean) model).getSlidePic())).placeholder(R.drawable.morentu).
						fallback(R.drawable.morentu).
						error(R.drawable.side_nav_bar_new)
						.dontAnimate().thumbnail(0.1f).into((ImageView) view);
			}
		});

		bannerContent.setOnItemClickListener(new BGABanner.OnItemClickListener() {
			@Override
			public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
				// Slide type "1" opens a web view with the slide's title and URL. Any other type,
				// including null, looks up the product by slideProId and the stored user_id.
				if ("1".equals(((SlideBean) model).getSlideType())) {

					startActivity(new Intent(getActivity(), HotWebViewActivity.class).putExtra("title", ((SlideBean) model).getSlideTitle()).putExtra("url", (((SlideBean) model).getSlideUrl())));
				} else {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("command", "vehicleProductDetail");
					jsonObject.put("serId", UUID.randomUUID().toString());
					jsonObject.put("vehicleProductId", ((SlideBean) model).getSlideProId());
					jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
					// Subscribes on the IO scheduler and observes on the main thread directly,
					// instead of going through DefaultTransformer and ProgressSubscriber like
					// initData. Errors show only the exception message.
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
								public void onNext(ProductBean baseHttpBean) {
									// Opens details with the id from the server response, not the
									// slide's own slideProId.
									startActivity(new Intent(getActivity(), CarDetailsActivity.class).putExtra("ProductId", baseHttpBean.getVehicleProductId()));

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
	 * An if without braces guards only the next statement. Each tap is therefore ignored when it
	 * follows another too quickly, and the kuaisu tile also requires AppUtils.isLogined.
	 */
	@OnClick({R.id.ll_zixuan, R.id.ll_taocan, R.id.rl_car, R.id.rl_plane, R.id.iv_kuaisu})
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.ll_zixuan:
				if(AppUtils.isNotFastClick())
				startActivity(new Intent(getActivity(), OptionalCarActivity.class).putExtra("parentId", "1"));
				break;
			case R.id.ll_taocan:
				if(AppUtils.isNotFastClick())
				startActivity(new Intent(getActivity(), CarPackageActivity.class));
				break;
			case R.id.rl_car:
				if(AppUtils.isNotFastClick())
				startActivity(new Intent(getActivity(), WeddingActivity.class));
				break;
			case R.id.rl_plane:
				if(AppUtils.isNotFastClick())
				GetTodaySpecial();
				break;
			case R.id.iv_kuaisu:
				if(AppUtils.isNotFastClick()){
					if(AppUtils.isLogined(getActivity())){
						startActivity(new Intent(getActivity(), MakeCarActivity.class));
					}
				}
				break;
		}
	}

	/**
	 * The host activity is cast to HttpCycleContext, so this fails with a ClassCastException under
	 * any activity that does not implement it.
	 */
	public void GetTodaySpecial(){
		HttpRequest.post("http://api.example/webApi.do",
				RequesParamsUtils.getTodaySpecial((HttpCycleContext) getActivity()), new BaseHttpRequestCallback<TodaySpecialModel>() {
					@Override
					public void onStart() {
						super.onStart();
					}

					@SuppressLint("StringFormatMatches")
					@Override
					protected void onSuccess(TodaySpecialModel response) {
						// Opens the special-offer screen only when result equals
						// Constants.RESULT_CODE_STRING. Otherwise the server's msg is shown.
						if (response.getResult().equals(Constants.RESULT_CODE_STRING)){
							TodaySpecialModel.Items datas = response.getItems();
							toTodaySpecialActivity(datas);
						}else{
							ToastUtil.show(response.getMsg());
						}
					}

					@Override
					public void onFailure(int errorCode, String msg) {//失败请求
						// Only error code 1003 shows the timeout message. Other failures show
						// nothing.
						if (errorCode == 1003){
							ToastUtil.show("请求超时了，请检查您的网络");
						}
					}
				});
	}
	private void toTodaySpecialActivity(TodaySpecialModel.Items datas) {
		Intent intent = new Intent(getActivity(), TodaySpecialActivity.class);
		// Passing Items as an extra requires it to be a type Intent.putExtra accepts, such as
		// Serializable or Parcelable.
		intent.putExtra("datas", datas);
		getActivity().startActivity(intent);
	}

	@Override
	public void onRefresh() {
		// Reruns all three loads. Each callback that runs clears the spinner, and the homePicList
		// success path leaves it as it is.
		initData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Binds the fields to the view returned by the superclass, so the layout must contain
		// every id that the binder requires.
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Runs after the superclass teardown and nulls the bound fields. A request that completes
		// after this would find null views.
		ButterKnife.unbind(this);
	}
}
