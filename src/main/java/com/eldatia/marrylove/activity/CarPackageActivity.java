/*
 * Hosts three tabs, each showing a CarPackageFragment built with a different "type" argument taken
 * from the type array by index. A ViewPager pages between the fragments, and the tabs are labelled
 * by hand.
 */
package com.eldatia.marrylove.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.fragment.CarPackageFragment;

import java.util.ArrayList;
import java.util.List;

public class CarPackageActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Indexed in step with the tabs: entry i goes to the fragment on tab i, so the empty string
     * pairs with the default-order tab.
     */
    String[] type = new String[]{"", "moneyDesc", "moneyAsc"};

    @Override

    protected int getLayoutResId() {
        return R.layout.activity_car_package;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        initViews();

    }

    private void initViews() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The bound 3 must match both the length of type and the three getTabAt calls below.
        for (int i = 0; i < 3; i++) {
            CarPackageFragment carPackageFragment = new CarPackageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", type[i]);
            carPackageFragment.setArguments(bundle);
            fragments.add(carPackageFragment);
        }
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Creates one tab per adapter page, so the getTabAt calls that follow find tabs 0 to 2.
        // Called before this line, they would return null.
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.getTabAt(0).setText("默认排序");
        tabLayout.getTabAt(1).setText("价格从高到低↓");
        tabLayout.getTabAt(2).setText("价格从低到高↑");

    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "婚车套餐";
    }
}
