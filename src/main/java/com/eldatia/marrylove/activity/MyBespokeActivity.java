/*
 * Keeps three text tabs, an underline cursor and a NoCacheViewPager of three fragments in step.
 * Tapping a tab only moves the pager; the pager's page-selected callback then slides the cursor
 * from the previous tab's x offset to the new one and recolours the tabs, with currIndex recording
 * the tab the cursor last moved to. The cursor is one third of the screen wide, and the tab
 * offsets are multiples of that width, worked out once in initImageView.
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
import com.eldatia.marrylove.fragment.AllBespokeFragment;
import com.eldatia.marrylove.fragment.FinishedBespokeFragment;
import com.eldatia.marrylove.fragment.IngBespokeFragment;
import com.eldatia.marrylove.view.NoCacheViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预约界面
 */
public class MyBespokeActivity extends BaseActivity {
    /**
     * Starts at 0 to match the first page shown and the first tab highlighted in initSlide;
     * onPageSelected reads it as the cursor's start position and then updates it.
     */
    private int currIndex = 0;//当前页卡编号
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.all_tv)
    TextView mAllTv;//全部预约
    @Bind(R.id.ing_tv)
    TextView mIngTV;//进行中
    @Bind(R.id.finshed_tv)
    TextView mFinshedTv;//已完成
    ChartTabAdapter mAdapter;

    @Bind(R.id.linearLayout1)
    LinearLayout linearLayout1;//下划线布局

    private int bmpW;//下划线宽度

    @Bind(R.id.cursor)
    ImageView cursor;
    /**
     * Offset of the first tab, used as the start x when the cursor leaves tab 0.
     */
    private int offset = 0;//动画图片偏移量


    /**
     * Offsets of the second and third tabs; with a 1080 px wide screen they are 360 and 720.
     */
    private int position_one;
    private int position_two;

    @Bind(R.id.viewpager_vp)
    NoCacheViewPager mViewPager;
    /**
     * The order of this list defines the tab indexes 0, 1 and 2 that the click listeners and
     * onPageSelected use.
     */
    private List<Fragment> fragmentList;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_bespoke;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Each index must match the position of the matching fragment in fragmentList.
        mAllTv .setOnClickListener(new MyOnClickListener(0));
        mIngTV.setOnClickListener(new MyOnClickListener(1));
        mFinshedTv.setOnClickListener(new MyOnClickListener(2));
        initImageView();
        initSlide();//页卡滑动
    }

    private void initSlide() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        fragmentList = new ArrayList<>();
        AllBespokeFragment allBespokeFragment = new AllBespokeFragment();
        IngBespokeFragment ingBespokeFragment = new IngBespokeFragment();
        FinishedBespokeFragment finishedBespokeFragment = new FinishedBespokeFragment();
        fragmentList.add(allBespokeFragment);
        fragmentList.add(ingBespokeFragment);
        fragmentList.add(finishedBespokeFragment);

        mAdapter = new ChartTabAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(new ChartTabAdapter(getSupportFragmentManager()));
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setCurrentItem(0);
        // The first tab is highlighted by hand here, because the page-selected callback only
        // recolours tabs when the page changes.
        resetTextViewTextColor();
        mAllTv.setTextColor(Color.parseColor("#f9681d"));
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * 初始化图片游标
     */
    private void initImageView() {
        cursor = (ImageView) findViewById(R.id.cursor);

        //获取屏幕的宽高获取图片宽高
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);//窗口管理器
        int screenW = dm.widthPixels;//获取分辨率宽度
        // Integer division drops the remainder, e.g. 1081 px gives a 360 px cursor.
        bmpW = screenW / 3; //屏幕宽度/3
        setBmpW(cursor, bmpW);

        offset = 0;    // 动画图片偏移量

        // For positive widths this equals bmpW; e.g. 1080 / 3.0 is 360.0, so the tab offsets are
        // 0, 360 and 720.
        position_one = (int) (screenW / 3.0);    // 偏移量
        position_two = position_one * 2;
    }

    private class MyOnPageChangeListener implements NoCacheViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int postion) {
            // Each case builds an animation only for a move from a different tab, so the from-x is
            // the previous tab's offset and the to-x the new tab's.
            Animation animation = null;
            switch (postion) {
                case 0:
                    if (currIndex == 1) {
                        // Moving from tab 1 back to tab 0 runs from 360 to 0 on a 1080 px screen.
                        animation = new TranslateAnimation(position_one, 0, 0, 0);
                        resetTextViewTextColor();
                        mAllTv.setTextColor(Color.parseColor("#f9681d"));
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(position_two, 0, 0, 0);
                        resetTextViewTextColor();
                        mAllTv.setTextColor(Color.parseColor("#f9681d"));
                    }
                    break;
                case 1:
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(offset, position_one, 0, 0);
                        resetTextViewTextColor();
                        mIngTV.setTextColor(Color.parseColor("#f9681d"));
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(position_two, position_one, 0, 0);
                        resetTextViewTextColor();
                        mIngTV.setTextColor(Color.parseColor("#f9681d"));
                    }
                    break;
                case 2:
                    if (currIndex == 0) {
                        // Jumping from tab 0 straight to tab 2 covers two widths, e.g. 0 to 720.
                        animation = new TranslateAnimation(offset, position_two, 0, 0);
                        resetTextViewTextColor();
                        mFinshedTv.setTextColor(Color.parseColor("#f9681d"));
                    } else if (currIndex == 1) {
                        animation = new TranslateAnimation(position_one, position_two, 0, 0);
                        resetTextViewTextColor();
                        mFinshedTv.setTextColor(Color.parseColor("#f9681d"));
                    }
                    break;
            }
            // Recorded after the switch, because every case above reads the old value to pick the
            // start offset.
            currIndex = postion;
            animation.setFillAfter(true);        // True:图片停在动画结束位置
            animation.setDuration(300);
            // The translation does not move the cursor's layout position, so each new animation
            // starts from the offset saved for currIndex rather than from where the view is laid
            // out.
            cursor.startAnimation(animation);
        }
    }

    /**
     * A click only changes the pager's page; the underline move and the colours follow from
     * onPageSelected.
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

    private class ChartTabAdapter extends FragmentStatePagerAdapter {

        public ChartTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragments built in initSlide, so the pager receives the same three
            // instances each time it asks.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Always 3 here, the number of fragments added in initSlide.
            return fragmentList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    /**
     * 设置标题文字颜色
     */
    private void resetTextViewTextColor() {
        mAllTv.setTextColor(Color.parseColor("#444444"));
        mIngTV.setTextColor(Color.parseColor("#444444"));
        mFinshedTv.setTextColor(Color.parseColor("#444444"));
    }
    /**
     * 设置下划线宽度
     */
    private void setBmpW(ImageView imageView, int mWidth) {
        // Changes the width on the cursor's existing layout params and sets them back, so the
        // cursor must already have layout params.
        android.view.ViewGroup.LayoutParams para = imageView.getLayoutParams();
        para.width = mWidth;
        imageView.setLayoutParams(para);
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        // Returns the title text itself rather than a resource id.
        return "我的预约";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from this activity's views; each id is a required lookup.
        ButterKnife.bind(this);
    }

}
