/*
 * Shows an orders page and a car-booking page as two tabs over a ViewPager, plus a phone-consult
 * text view. init fills fragments, which the pager adapter both reads and overwrites so that it
 * holds the instances the pager really displays. The page-change and tab-layout click listeners
 * cast index 1 to YueCarListFragment and call getData. The consult text opens a confirm dialog:
 * confirming calls directly if CALL_PHONE is granted, otherwise it requests the permission with
 * code 1, and onRequestPermissionsResult places the call once that request is granted.
 */
package com.eldatia.marrylove.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.fragment.OrderListFragment;
import com.eldatia.marrylove.fragment.YueCarListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */

public class OrderListActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tv_kefu)
    TextView tvKefu;
    /**
     * Index 0 holds OrderListFragment and index 1 holds YueCarListFragment. The listeners cast
     * index 1, so this order must not change.
     */
    private List<Fragment> fragments = new ArrayList<>();
    String[] type = {"","moneyDesc","moneyAsc"};

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        tvKefu.setVisibility(View.VISIBLE);
        tvKefu.setText("电话咨询");
        tvKefu.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        OrderListFragment carPackageFragment = new OrderListFragment();
        fragments.add(carPackageFragment);
        // The listeners below call getData on the instance that the pager actually shows.
        final YueCarListFragment yueCarListFragment = new YueCarListFragment();
        fragments.add(yueCarListFragment);
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager() ) {
            @Override
            public Fragment getItem(int position) {
                // Supplies the fragment created in init when the pager has no instance for that
                // position yet.
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super.instantiateItem can return a fragment the FragmentManager already holds,
                // for example after recreation, instead of the one from getItem. Storing it keeps
                // fragments pointing at the shown instance.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the booking tab reloads when selected; the orders tab is not refreshed on
                // selection.
                if (position == 1){
                    ((YueCarListFragment) fragments.get(1)).getData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setupWithViewPager(viewpager);
        // Tabs exist only after setupWithViewPager creates one per page, so with two fragments
        // indices 0 and 1 are valid here.
        tabLayout.getTabAt(0).setText("订单");
        tabLayout.getTabAt(1).setText("约车");
        // A click on the tab layout while tab 1 is selected re-requests the booking data.
        tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabLayout.getSelectedTabPosition() == 1){
                    ((YueCarListFragment) fragments.get(1)).getData();
                }
            }
        });

    }

    @Override
    protected String getTitleResId() {
        return "我的订单";
    }

    @Override
    public void onClick(View v) {
        // tvKefu is the only view given this activity as its click listener.
        if (v == tvKefu){
            AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
            // The same number literal appears again in the call intent and in
            // onRequestPermissionsResult, so all three must match.
            builder.setTitle("提示").setMessage("将要拨打电话: "+"4000000000");
            builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_CALL dials directly and needs CALL_PHONE. Without that permission,
                    // it is requested first and the call is placed once it is granted.
                    Uri uri = Uri.parse("tel:" + "4000000000");
                    Intent it = new Intent(Intent.ACTION_CALL, uri);
                    it.setData(uri);
                    //先判断有没有权限
                    if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(it);
                    } else {
                        // Request code 1 is the value onRequestPermissionsResult checks before it
                        // places the call.
                        ActivityCompat.requestPermissions(OrderListActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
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
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, so the length check comes
        // before reading index 0.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000")));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the four @Bind fields through OrderListActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
}
