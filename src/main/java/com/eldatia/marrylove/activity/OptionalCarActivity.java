/*
 * Shows the product-type dictionary entries for the "parentId" extra as a grid inside a
 * pull-to-refresh layout. init reads the extra, wires the toolbar and the refresh listener,
 * attaches the adapter and then makes the first request. onRefresh repeats that same request. Each
 * response clears and refills dictBeens, which is the list handed to the adapter and read by the
 * click listener. Tapping a cell opens CarTypeActivity with that entry's id and name.
 */
package com.eldatia.marrylove.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.OptionalCarAdapter;
import com.eldatia.marrylove.entity.DictBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.subscribers.ProgressSubscriber;
import com.eldatia.marrylove.subscribers.SubscriberOnNextListener;
import com.eldatia.marrylove.transformer.DefaultTransformer;
import com.eldatia.marrylove.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 自选婚车/商务车
 */

public class OptionalCarActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.rv_optional)
    GridView rvOptional;
    private OptionalCarAdapter mAdapter;
    private static final int REQUEST_CODE = 1;
    /**
     * Passed to mAdapter and indexed by the grid click listener, so it is only cleared and
     * refilled and never reassigned.
     */
    private List<DictBean> dictBeens = new ArrayList<>();
    /**
     * Sent unchanged as the request's parentId. It is null when the activity was started without
     * the extra.
     */
    private String parentId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_optional;
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        parentId = getIntent().getStringExtra("parentId");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        swipeLayout.setColorSchemeResources(R.color.swiperefresh_color1,R.color.swiperefresh_color2,
                R.color.swiperefresh_color3,R.color.swiperefresh_color4);
        swipeLayout.setOnRefreshListener(this);
        initGridView();
        initData();
    }

    private void initGridView() {
        mAdapter = new OptionalCarAdapter(mContext,dictBeens);
        rvOptional.setAdapter(mAdapter);
        rvOptional.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into dictBeens, so this relies on the grid
                // showing entries in list order.
                startActivity(new Intent(mContext,CarTypeActivity.class).
                        putExtra("productType",dictBeens.get(position).getDictId()).
                        putExtra("title",dictBeens.get(position).getName()));
            }
        });
    }

    /**
     * Builds a new service and a new request body on every call. serId gets a fresh random UUID
     * each time, while command and code stay fixed.
     */
    private void initData(){
        UserService userService = ServiceFactory.createNewService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command","dictList");
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("code","product-type");
        jsonObject.put("parentId",parentId);
        userService.getDictList(OkHttpUtils.getBody(jsonObject)).
                compose(new DefaultTransformer<List<DictBean>>(mContext)).
                subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<List<DictBean>>() {
                    @Override
                    public void onNext(List<DictBean> o) {
                        // Replaces the old entries rather than appending to them, so repeated
                        // refreshes never show duplicates.
                        dictBeens.clear();
                        dictBeens.addAll(o);
                        mAdapter.notifyDataSetChanged();
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only stops the spinner, and the entries already shown
                        // stay in place.
                        swipeLayout.setRefreshing(false);
                    }
                },mContext));
    }

    @Override
    protected String getTitleResId() {
        // "1" gives 自选婚车 and any other value gives 商务车, including a missing extra. Calling equals
        // on the literal means a null extra does not throw.
        return "1".equals(getIntent().getStringExtra("parentId")) ? "自选婚车" : "商务车";
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @Bind fields through OptionalCarActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
}
