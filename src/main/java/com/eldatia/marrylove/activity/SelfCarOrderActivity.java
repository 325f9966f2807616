/*
 * Shows self-drive orders as four swipeable pages in a pager, with four tab labels and a cursor
 * image under them that slides to the selected tab. init ties each label's click to its page
 * index. initImageView sizes the cursor to a quarter of the screen width and computes the tabs' x
 * offsets. initSlide builds the page list, attaches the adapter and installs the page listener. On
 * each page change the listener greys every label, highlights the new one and animates the cursor
 * from the previous tab's offset to the new one, with currIndex carrying the previous page between
 * calls.
 */
package com.eldatia.marrylove.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.fragment.AllSelfOrderFragment;
import com.eldatia.marrylove.fragment.FinishSelfOrderFragment;
import com.eldatia.marrylove.fragment.PayedSelfOrderFragment;
import com.eldatia.marrylove.fragment.WaitPaySelfOrderFragment;
import com.eldatia.marrylove.view.NoCacheViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 自驾订单列表
 */

public class SelfCarOrderActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.all_tv)
    TextView mAllTv;

    @Bind(R.id.no_pay_tv)
    TextView noPayTv;

    @Bind(R.id.payed_tv)
    TextView payedTv;

    @Bind(R.id.finshed_tv)
    TextView mFinshedTv;

    @Bind(R.id.linearLayout1)
    LinearLayout linearLayout1;

    @Bind(R.id.cursor)
    ImageView cursor;

    @Bind(R.id.viewpager_vp)
    NoCacheViewPager mViewPager;

    ChartTabAdapter mAdapter;

    private int offset = 0;// 动画图片偏移量

    private int currIndex = 0;// 当前页卡编号

    private int bmpW;// 动画图片宽度

    /**
     * Pages in tab order: the index in this list is the page index used by the click listeners,
     * the adapter and onPageSelected.
     */
    private List<Fragment> fragmentList;

    /**
     * Left x offsets in pixels of tabs 1, 2 and 3, set by initImageView; tab 0 starts at offset.
     */
    private int position_one, position_two, position_three;

    /**
     * Switches the pager to the tab index given at construction, which init sets to 0 to 3 in
     * label order.
     */
    public class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            mViewPager.setCurrentItem(index);
        }
    }

    /**
     * Adds the four pages in the same order as the label indices, so list position 0 to 3 matches
     * what MyOnClickListener passes to setCurrentItem.
     */
    private void initSlide() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        fragmentList = new ArrayList<>();
        AllSelfOrderFragment allSelfOrderFragment = new AllSelfOrderFragment();
        WaitPaySelfOrderFragment receiveSelfOrderFragment = new WaitPaySelfOrderFragment();
        PayedSelfOrderFragment deliverSelfOrderFragment = new PayedSelfOrderFragment();
        FinishSelfOrderFragment finishSelfOrderFragment = new FinishSelfOrderFragment();

        fragmentList.add(allSelfOrderFragment);
        fragmentList.add(receiveSelfOrderFragment);
        fragmentList.add(deliverSelfOrderFragment);
        fragmentList.add(finishSelfOrderFragment);
        mAdapter = new ChartTabAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(new ChartTabAdapter(
                getSupportFragmentManager()));
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setCurrentItem(0);
        // Start state: all labels grey and the first label highlighted, matching currIndex 0 and
        // the cursor at offset 0. onPageSelected only recolours labels when the page moves, so the
        // first label has to be set here.
        resetTextViewTextColor();
        mAllTv.setTextColor(Color.parseColor("#f9681d"));
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * For example, on a 1080-pixel-wide screen bmpW is 270 and the tab offsets are 270, 540 and
     * 810, so the cursor spans exactly one of four equal tabs.
     */
    private void initImageView() {
        cursor = (ImageView) findViewById(R.id.cursor);// 得到cursor对象
        /**
         * 获取屏幕分辨率，此分辨率并不是民用市场上的概念，用作计算最好
         */
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 屏幕宽度
        int screenW = dm.widthPixels;
        // Integer division truncates. With 1082 pixels, both bmpW and position_one are 270, so the
        // last 2 pixels at the right edge are never under the cursor.
        bmpW = screenW / 4;
        // 动态设置图片宽度，能保证此软件的通用性
        setBmpW(cursor, bmpW);
        offset = 0;
        position_one = (int) (screenW / 4.0);
        position_two = position_one * 2;
        position_three = position_one * 3;

    }

    /**
     * 设置cursor的宽高
     *
     * @param back
     * @param mWidth
     */
    private void setBmpW(ImageView back, int mWidth) {
        // Changes only the width inside the view's existing layout params, so the cursor must come
        // from the inflated layout and already have params.
        ViewGroup.LayoutParams para;
        para = back.getLayoutParams();
        para.width = mWidth;
        back.setLayoutParams(para);
    }

    /**
     * Greys all four labels. Every caller then sets one label to the highlight colour "#f9681d",
     * so only the selected tab stands out.
     */
    private void resetTextViewTextColor() {

        mAllTv.setTextColor(Color.parseColor("#444444"));
        noPayTv.setTextColor(Color.parseColor("#444444"));
        payedTv.setTextColor(Color.parseColor("#444444"));
        mFinshedTv.setTextColor(Color.parseColor("#444444"));
    }

    /**
     * ViewPager切换监听
     */
    private class MyOnPageChangeListener implements NoCacheViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * The case picks the new page and currIndex gives the old one. The animation runs from the
         * old tab's offset to the new tab's offset. For example, on a 1080-pixel screen, moving
         * from page 2 to page 0 slides the cursor from 540 to 0.
         */
        @Override
        public void onPageSelected(int postion) {
            Animation animation = null;
            switch (postion) {
                case 0:
                    if (currIndex == 1) {
                        animation = new TranslateAnimation(position_one, 0, 0, 0);
                        resetTextViewTextColor();
                        mAllTv.setTextColor(Color.parseColor("#f9681d"));

                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(position_two, 0, 0, 0);
                        resetTextViewTextColor();
                        mAllTv.setTextColor(Color.parseColor("#f9681d"));
                    } else if (currIndex == 3) {
                        animation = new TranslateAnimation(position_three, 0, 0, 0);
                        resetTextViewTextColor();
                        mAllTv.setTextColor(Color.parseColor("#f9681d"));
                    }
                    break;
                case 1:
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(offset, position_one, 0, 0);
                        resetTextViewTextColor();
                        noPayTv.setTextColor(Color.parseColor("#f9681d"));

                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(position_two, position_one, 0, 0);
                        resetTextViewTextColor();
                        noPayTv.setTextColor(Color.parseColor("#f9681d"));
                    } else if (currIndex == 3) {
                        animation = new TranslateAnimation(position_three, position_one, 0, 0);
                        resetTextViewTextColor();
                        noPayTv.setTextColor(Color.parseColor("#f9681d"));
                    }
                    break;
                case 2:
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(offset, position_two, 0, 0);
                        resetTextViewTextColor();
                        payedTv.setTextColor(Color.parseColor("#f9681d"));

                    } else if (currIndex == 1) {
                        animation = new TranslateAnimation(position_one, position_two, 0, 0);
                        resetTextViewTextColor();
                        payedTv.setTextColor(Color.parseColor("#f9681d"));
                    } else if (currIndex == 3) {
                        animation = new TranslateAnimation(position_three, position_two, 0, 0);
                        resetTextViewTextColor();
                        payedTv.setTextColor(Color.parseColor("#f9681d"));
                    }
                    break;
                case 3:
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(offset, position_three, 0, 0);
                        resetTextViewTextColor();
                        mFinshedTv.setTextColor(Color.parseColor("#f9681d"));

                    } else if (currIndex == 1) {
                        animation = new TranslateAnimation(position_one, position_three, 0, 0);
                        resetTextViewTextColor();
                        mFinshedTv.setTextColor(Color.parseColor("#f9681d"));
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(position_two, position_three, 0, 0);
                        resetTextViewTextColor();
                        mFinshedTv.setTextColor(Color.parseColor("#f9681d"));
                    }
                    break;
            }
            // Updated only after the animation is built, because the branches above read currIndex
            // as the previous page.
            currIndex = postion;
            // setFillAfter keeps the cursor drawn at the end point after the 300 ms slide, while
            // its layout position stays at the left edge. That is why every animation starts from
            // the previous tab's absolute offset rather than from the cursor's last movement.
            animation.setFillAfter(true);
            animation.setDuration(300);
            cursor.startAnimation(animation);

        }
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "自驾订单";
    }

    /**
     * This layout must contain every id that the binder looks up.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_self_driver;
    }

    /**
     * Uses the bound views, so they must already be bound. initImageView runs before initSlide so
     * that the cursor width and tab offsets exist before any page change animates the cursor.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mAllTv.setOnClickListener(new MyOnClickListener(0));
        noPayTv.setOnClickListener(new MyOnClickListener(1));
        payedTv.setOnClickListener(new MyOnClickListener(2));
        mFinshedTv.setOnClickListener(new MyOnClickListener(3));
        initImageView();
        initSlide();
    }

    /**
     * Serves pages straight from fragmentList, so the list must be filled before the adapter is
     * attached. getCount follows the list size, which is four here.
     */
    private class ChartTabAdapter extends FragmentStatePagerAdapter {

        public ChartTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
