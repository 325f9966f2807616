/*
 * Shows one discounted wedding car with its sale price and crossed-out original price, a countdown
 * to the offer's end, and two recommended articles with three cars each. All of it comes from a
 * TodaySpecialModel.Items passed in the starting Intent under "datas". init unpacks that object,
 * fills the bound views, wires the toolbar back arrow, starts the countdown and sets the click
 * listeners. onClick then opens CarDetailsActivity with a product id, or HotWebViewActivity with
 * an article URL. onDestroy cancels the timer and releases the view bindings.
 */
package com.eldatia.marrylove.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.ProductBean;
import com.eldatia.marrylove.entity.model.TodaySpecialModel;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.DateUtil;
import com.eldatia.marrylove.utils.ImageLoaderUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TodaySpecialActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.today_car_tv)
    TextView todayCarTv;
    @Bind(R.id.today_carinfo_tv)
    TextView todayCarinfoTv;
    @Bind(R.id.today_price_tv)
    TextView todayPriceTv;
    @Bind(R.id.prime_price_tv)
    TextView primePriceTv;
    @Bind(R.id.today_car_iv)
    ImageView todayCarIv;
    @Bind(R.id.today_details_ll)
    LinearLayout todayDetailsLl;
    @Bind(R.id.grid_view_one)
    GridView gridViewOne;
    @Bind(R.id.grid_view_two)
    GridView gridViewTwo;
    @Bind(R.id.title_one)
    TextView titleOne;
    @Bind(R.id.info_one_tv)
    TextView infoOneTv;
    @Bind(R.id.iv_one)
    ImageView ivOne;
    @Bind(R.id.name_one)
    TextView nameOne;
    @Bind(R.id.price_one)
    TextView priceOne;
    @Bind(R.id.iv_two)
    ImageView ivTwo;
    @Bind(R.id.name_two)
    TextView nameTwo;
    @Bind(R.id.price_two)
    TextView priceTwo;
    @Bind(R.id.iv_three)
    ImageView ivThree;
    @Bind(R.id.name_three)
    TextView nameThree;
    @Bind(R.id.price_three)
    TextView priceThree;
    @Bind(R.id.recommend_car_one)
    LinearLayout recommendCarOne;
    @Bind(R.id.title_two)
    TextView titleTwo;
    @Bind(R.id.info_two_tv)
    TextView infoTwoTv;
    @Bind(R.id.iv_four)
    ImageView ivFour;
    @Bind(R.id.name_four)
    TextView nameFour;
    @Bind(R.id.price_four)
    TextView priceFour;
    @Bind(R.id.iv_five)
    ImageView ivFive;
    @Bind(R.id.name_five)
    TextView nameFive;
    @Bind(R.id.price_five)
    TextView priceFive;
    @Bind(R.id.iv_six)
    ImageView ivSix;
    @Bind(R.id.name_six)
    TextView nameSix;
    @Bind(R.id.price_six)
    TextView priceSix;
    @Bind(R.id.recommend_car_two)
    LinearLayout recommendCarTwo;
    @Bind(R.id.timer_tv)
    TextView timerTv;
    /**
     * getData replaces this with the Intent extra before any other method of this activity reads
     * it.
     */
    private TodaySpecialModel.Items mDatas = new TodaySpecialModel().getItems();
    private List<TodaySpecialModel.Items.ArticleList> listDatas = new ArrayList<>();
    /**
     * Kept as a field so initTimer and onDestroy can cancel a running countdown, which would
     * otherwise keep writing to timerTv.
     */
    private CountDownTimer timer;
    @Bind(R.id.car_one_ll)
    LinearLayout carOneLl;
    @Bind(R.id.car_two_ll)
    LinearLayout carTwoLl;
    @Bind(R.id.car_three_ll)
    LinearLayout carThreeLl;
    @Bind(R.id.car_four_ll)
    LinearLayout carFourLl;
    @Bind(R.id.car_five_ll)
    LinearLayout carFiveLl;
    @Bind(R.id.car_six_ll)
    LinearLayout carSixLl;
    /**
     * Entries 0 and 1 of the article list; the layout has room for exactly two articles.
     */
    private TodaySpecialModel.Items.ArticleList articleOne;
    private TodaySpecialModel.Items.ArticleList articleTwo;
    private String vehicleProductId;

    /**
     * Both start empty and are replaced by the articles' product lists in getData. initData and
     * onClick read indices 0 to 2 of each, so each list needs at least three entries.
     */
    private List<TodaySpecialModel.Items.ArticleList.ArticleProductList> proListOne = new ArrayList<>();
    private List<TodaySpecialModel.Items.ArticleList.ArticleProductList> proListTwo = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_today_special;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        getData();
        initData();
        initView();
        initTimer();
        initClickListener();

    }

    /**
     * Counts down from the duration DateUtil.getDifferTiming returns for the offer's overdue time,
     * ticking once per second. Any earlier timer is cancelled first, so two timers never write to
     * timerTv. If the duration is zero or negative, CountDownTimer finishes at once and timerTv
     * keeps whatever text it had. onFinish does nothing, so the last tick's text stays on screen.
     */
    private void initTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new CountDownTimer(DateUtil.getDifferTiming(mDatas.getOverdueTime()), 1000) {
            public void onTick(long millisUntilFinished) {
                // Converts the remaining milliseconds to whole seconds before formatting, e.g.
                // 90500 ms becomes 90.
                timerTv.setText("" + DateUtil.serverLongToTimeStr(millisUntilFinished/1000));
            }

            public void onFinish() {

            }


        }.start();
    }


    /**
     * Only the details row, the two article blocks and the six car rows respond to taps. All of
     * them share this activity as their listener, so onClick dispatches on the view id.
     */
    private void initClickListener() {
        todayDetailsLl.setOnClickListener(this);
        recommendCarOne.setOnClickListener(this);
        recommendCarTwo.setOnClickListener(this);
        carOneLl.setOnClickListener(this);
        carTwoLl.setOnClickListener(this);
        carThreeLl.setOnClickListener(this);
        carFourLl.setOnClickListener(this);
        carFiveLl.setOnClickListener(this);
        carSixLl.setOnClickListener(this);

    }

    /**
     * A missing "datas" extra leaves mDatas null and the next line fails. The article list must
     * hold at least two entries, or get(1) throws.
     */
    private void getData() {
        mDatas = (TodaySpecialModel.Items) getIntent().getSerializableExtra("datas");
        articleOne = mDatas.getArticleList().get(0);
        articleTwo = mDatas.getArticleList().get(1);

        proListOne = articleOne.getArticleProductList();
        proListTwo = articleTwo.getArticleProductList();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.today_details_ll:    //车辆的商品详情
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(mContext, CarDetailsActivity.class)
                            .putExtra("ProductId", "" + mDatas.getVehicleProductId()));
                }

                break;
            // Article blocks open the article's page in HotWebViewActivity with a fixed title
            // meaning wedding car recommendation.
            case R.id.recommend_car_one:   //第一个文章点击事件
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(this, HotWebViewActivity.class)
                            .putExtra("title", "婚车推荐")
                            .putExtra("url", articleOne.getArticleUri()));

                }
                break;
            // car_one_ll to car_three_ll read indices 0, 1 and 2 of proListOne; car_four_ll to
            // car_six_ll do the same on proListTwo.
            case R.id.car_one_ll:  //第一个文章的第一个车的商品详情
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(mContext, CarDetailsActivity.class)
                            .putExtra("ProductId", "" + proListOne.get(0).getVehicleProductId()));
                }
                break;
            case R.id.car_two_ll:  //第一个文章的第二个车的商品详情
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(mContext, CarDetailsActivity.class)
                            .putExtra("ProductId", "" + proListOne.get(1).getVehicleProductId()));

                }
                break;
            case R.id.car_three_ll:  //第一个文章的第三个车的商品详情
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(mContext, CarDetailsActivity.class)
                            .putExtra("ProductId", "" + proListOne.get(2).getVehicleProductId()));

                }
                break;
            case R.id.recommend_car_two:   //第二个文章点击事件
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(this, HotWebViewActivity.class)
                            .putExtra("title", "婚车推荐")
                            .putExtra("url", articleTwo.getArticleUri()));
                }
                break;
            case R.id.car_four_ll:   //第二个文章的第一个车的商品详情
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(mContext, CarDetailsActivity.class)
                            .putExtra("ProductId", "" + proListTwo.get(0).getVehicleProductId()));

                }
                break;
            case R.id.car_five_ll: //第二个文章的第二个车的商品详情
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(mContext, CarDetailsActivity.class)
                            .putExtra("ProductId", "" + proListTwo.get(1).getVehicleProductId()));

                }
                break;
            case R.id.car_six_ll: //第二个文章的第三个车的商品详情
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(mContext, CarDetailsActivity.class)
                            .putExtra("ProductId", "" + proListTwo.get(2).getVehicleProductId()));

                }
                break;

        }
    }

    /**
     * Prices use the pattern #0.00, which gives at least one integer digit and exactly two
     * decimals: 1288.5 shows as ￥1288.50 and 0.5 as ￥0.50. DecimalFormat rounds half-even by
     * default, so 2.125 shows as ￥2.12.
     */
    private void initData() {
        todayCarTv.setText(mDatas.getProductName());
        todayCarinfoTv.setText(mDatas.getRecommend());
        ImageLoaderUtils.displayTwo(this, todayCarIv, mDatas.getProductImageUri());
        todayPriceTv.setText("￥" + new DecimalFormat("#0.00").format(mDatas.getSpecialOfferPrice()));    //保留两位小数
        primePriceTv.setText("￥" + new DecimalFormat("#0.00").format(mDatas.getCustomaryPrice()));  //保留两位小数
        // Setting the flags replaces any existing paint flags with strike-through plus
        // anti-aliasing.
        primePriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);   //设置删除线

        titleOne.setText(articleOne.getArticleTitle());   //第一个文章的标题
        titleTwo.setText(articleTwo.getArticleTitle());

        infoOneTv.setText(articleOne.getArticleAbstract());    //第一篇文章的简介
        infoTwoTv.setText(articleTwo.getArticleAbstract());

        // Each article fills its three rows from indices 0 to 2 of its list, so a list shorter
        // than three throws IndexOutOfBoundsException here.
        nameOne.setText(proListOne.get(0).getProductName());   //第一篇文章的第一个车的名称
        nameTwo.setText(proListOne.get(1).getProductName());
        nameThree.setText(proListOne.get(2).getProductName());

        nameFour.setText(proListTwo.get(0).getProductName());
        nameFive.setText(proListTwo.get(1).getProductName());
        nameSix.setText(proListTwo.get(2).getProductName());

        priceOne.setText("￥" + new DecimalFormat("#0.00").format(proListOne.get(0).getProductPrice()));   //第一篇文章的第一个车的价格
        priceTwo.setText("￥" + new DecimalFormat("#0.00").format(proListOne.get(1).getProductPrice()));
        priceThree.setText("￥" + new DecimalFormat("#0.00").format(proListOne.get(2).getProductPrice()));

        priceFour.setText("￥" + new DecimalFormat("#0.00").format(proListTwo.get(0).getProductPrice()));
        priceFive.setText("￥" + new DecimalFormat("#0.00").format(proListTwo.get(1).getProductPrice()));
        priceSix.setText("￥" + new DecimalFormat("#0.00").format(proListTwo.get(2).getProductPrice()));

        ImageLoaderUtils.displayTwo(this, ivOne, proListOne.get(0).getVehicleProductImgUri());
        ImageLoaderUtils.displayTwo(this, ivTwo, proListOne.get(1).getVehicleProductImgUri());
        ImageLoaderUtils.displayTwo(this, ivThree, proListOne.get(2).getVehicleProductImgUri());

        ImageLoaderUtils.displayTwo(this, ivFour, proListTwo.get(0).getVehicleProductImgUri());
        ImageLoaderUtils.displayTwo(this, ivFive, proListTwo.get(1).getVehicleProductImgUri());
        ImageLoaderUtils.displayTwo(this, ivSix, proListTwo.get(2).getVehicleProductImgUri());


    }

    private void initView() {
        // The toolbar's back arrow behaves the same as the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Posts a car-details request for vehicleProductId; the callback then either opens
     * CarDetailsActivity with the id the server returns or shows the server's message.
     */
    public void GetTodaySpecial() {
        HttpRequest.post("http://server.example/webApi.do", RequesParamsUtils.getCarDetails(this, vehicleProductId), new BaseHttpRequestCallback<ProductBean>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @SuppressLint("StringFormatMatches")
            @Override
            protected void onSuccess(ProductBean response) {
                // Only a result equal to Constants.RESULT_CODE_STRING counts as success; any other
                // result shows response.getMsg() as a toast.
                if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                    startActivity(new Intent(mContext, CarDetailsActivity.class)
                            .putExtra("ProductId", response.getVehicleProductId()));
                } else {
                    ToastUtil.show(response.getMsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // 1003: request timed out
                if (errorCode == 1003) {
                    // Failures with any other error code end here without any message to the user.
                    ToastUtil.show("请求超时了，请检查您的网络");
                }
            }
        });
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        // Returns the title text itself, which means today's wedding car, rather than a resource
        // id.
        return "今日婚车";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns, so anything inside super.onCreate that
        // touches the bound fields would still see null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before unbinding so that no tick can run after timerTv has been
        // nulled.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
