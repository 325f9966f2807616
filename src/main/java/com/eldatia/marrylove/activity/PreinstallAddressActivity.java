/*
 * Lets the user build a route of a gathering point, an optional waypoint and an arrival point, and
 * hands the result back over EventBus. init reads the order bean from the launching Intent, reuses
 * its saved route list and fills the three address rows from it. Tapping a row opens
 * MapPickerActivity with type "1", "2" or "3". onEventMainThread takes PoiInfoBean events with
 * those same type codes and replaces that type's entry in RouteBeans. Submit requires a start and
 * an end, stores the list on the order bean, posts the bean and finishes.
 */
package com.eldatia.marrylove.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.JsonAddOrderBean;
import com.eldatia.marrylove.entity.PoiInfoBean;
import com.eldatia.marrylove.entity.RouteBean;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PreinstallAddressActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_gather_addr)
    TextView tvGatherAddr;
    @Bind(R.id.tv_road_addr)
    TextView tvRoadAddr;
    @Bind(R.id.tv_end_addr)
    TextView tvEndAddr;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * The launching Intent must carry this under the "JsonAddOrderBean" key, because init
     * dereferences it at once.
     */
    private JsonAddOrderBean mJsonAddOrderBean;
    /**
     * Route points being edited, each tagged with a place type; submit looks for "1" and "3", and
     * the picker extras use "1" to "3".
     */
    private List<RouteBean> RouteBeans = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_route;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        // Registered first so that PoiInfoBean events posted while this screen exists reach
        // onEventMainThread; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mJsonAddOrderBean = (JsonAddOrderBean) getIntent().getSerializableExtra("JsonAddOrderBean");
        if (mJsonAddOrderBean.getOrderRouteinfoList() != null && mJsonAddOrderBean.getOrderRouteinfoList().size() > 0) {//加载历史数据
            RouteBeans = mJsonAddOrderBean.getOrderRouteinfoList();
            for (int i = 0; i < mJsonAddOrderBean.getOrderRouteinfoList().size(); i++) {
                if ("1".equals(mJsonAddOrderBean.getOrderRouteinfoList().get(i).getPalceType())) {
                    // Only the part after the city and district is shown. For example, "cityA
                    // districtB Park" shows "Park", which matches the key text that
                    // onEventMainThread shows for a fresh pick.
                    String[] add = mJsonAddOrderBean.getOrderRouteinfoList().get(i).getAddr().split(" ", 3);
                    tvGatherAddr.setText(add[add.length - 1]);
                } else if ("2".equals(mJsonAddOrderBean.getOrderRouteinfoList().get(i).getPalceType())) {
                    // The split limit of 3 keeps spaces inside the place name, so "cityA districtB
                    // North Gate" shows "North Gate".
                    String[] add = mJsonAddOrderBean.getOrderRouteinfoList().get(i).getAddr().split(" ", 3);
                    tvRoadAddr.setText(add[add.length - 1]);
                } else {
                    String[] add = mJsonAddOrderBean.getOrderRouteinfoList().get(i).getAddr().split(" ", 3);
                    tvEndAddr.setText(add[add.length - 1]);
                }

            }
        }
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "预设路线";
    }

    @OnClick({R.id.tv_gather_addr, R.id.tv_road_addr, R.id.tv_end_addr, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            // The waypoint is optional; only a type "1" and a type "3" entry are required. The
            // start check runs first, so with an empty list the user is asked for the gathering
            // point.
            case R.id.tv_submit://提交
                boolean isStart = false;
                boolean isEnd = false;
                for (int i = 0; i < RouteBeans.size(); i++) {
                    if (RouteBeans.get(i).getPalceType().equals("1")) {
                        isStart = true;
                    } else if (RouteBeans.get(i).getPalceType().equals("3")) {
                        isEnd = true;
                    }
                }
                if (!isStart) {
                    ToastUtil.show("请选择集合地点");
                    return;
                }
                if (!isEnd) {
                    ToastUtil.show("请选择到达地点");
                    return;
                }
                mJsonAddOrderBean.setOrderRouteinfoList(RouteBeans);
                // The updated order bean goes to any EventBus subscriber for JsonAddOrderBean
                // before this screen closes.
                EventBus.getDefault().post(mJsonAddOrderBean);
                finish();
                break;
            case R.id.tv_gather_addr:
                // The picker opens only when AppUtils.isNotFastClick returns true, and the type
                // extra records which row the chosen place is for.
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(mContext, MapPickerActivity.class).putExtra("type","1"));
                }
                break;
            case R.id.tv_road_addr:
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(mContext, MapPickerActivity.class).putExtra("type","2"));
                }
                break;
            case R.id.tv_end_addr:
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(mContext, MapPickerActivity.class).putExtra("type","3"));
                }
                break;

        }
    }

    /**
     * Runs on the main thread for each posted PoiInfoBean. It first removes every entry with the
     * event's type, then shows the place key in the matching row and appends one new entry. As a
     * result, that type has exactly one entry afterwards.
     */
    public void onEventMainThread(PoiInfoBean bean) {
        if (RouteBeans.size() > 0) {
            Iterator<RouteBean> iterator = RouteBeans.iterator();
            while (iterator.hasNext()) {
                if (bean.getType().equals(iterator.next().getPalceType())) {
                    iterator.remove();
                }
            }
        }
        if ("1".equals(bean.getType())) {
            tvGatherAddr.setText(bean.getPoiInfo().key);
        } else if ("2".equals(bean.getType())) {
            tvRoadAddr.setText(bean.getPoiInfo().key);
        } else {
            tvEndAddr.setText(bean.getPoiInfo().key);
        }
        // The address is stored as "city district key", which is the format init splits to show
        // only the key. Coordinates become decimal strings, so 31.2 becomes "31.2".
        RouteBeans.add(new RouteBean(bean.getPoiInfo().city+" "+bean.getPoiInfo().district+" "+bean.getPoiInfo().key, bean.getPoiInfo().pt.latitude + "", bean.getPoiInfo().pt.longitude + "", bean.getType()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
