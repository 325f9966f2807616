/*
 * Lists the product-type dictionary entries for the "parentId" extra as rows of a vertical
 * RecyclerView, each showing a name and a picture. init sets the layout manager, builds an
 * anonymous CommonAdapter whose convert fills one row, attaches the click listener and makes the
 * first request. onRefresh repeats the request. Each response clears and refills dictBeens, the
 * list given to the adapter, and then notifies it. A row click passes only productType to
 * CarTypeActivity, not a title.
 */
package com.eldatia.marrylove.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.ViewHolder;
import com.eldatia.marrylove.adapter.recyclerview.CommonAdapter;
import com.eldatia.marrylove.adapter.recyclerview.EmptyRecyclerView;
import com.eldatia.marrylove.adapter.recyclerview.OnItemClickListener;
import com.eldatia.marrylove.entity.DictBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.subscribers.ProgressSubscriber;
import com.eldatia.marrylove.subscribers.SubscriberOnNextListener;
import com.eldatia.marrylove.transformer.DefaultTransformer;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * This is the list version of OptionalCarActivity. It sends the same dictList request, but shows
 * the items in a RecyclerView instead of a grid.
 */
public class OptionalCarActivity2 extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_optional)
    EmptyRecyclerView rvOptional;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Handed to commonAdapter at construction, so it is only cleared and refilled and never
     * reassigned.
     */
    private List<DictBean> dictBeens = new ArrayList<>();
    /**
     * Taken from the intent in init and sent as the request's parentId. It is null when the extra
     * is absent.
     */
    private String parentId;
    private CommonAdapter<DictBean> commonAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_optional2;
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
        // A RecyclerView lays out no rows without a layout manager, and LinearLayoutManager
        // defaults to a vertical list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvOptional.setLayoutManager(linearLayoutManager);
        commonAdapter = new CommonAdapter<DictBean>(mContext,dictBeens,R.layout.item_optional_car) {

            @Override
            public void convert(ViewHolder holder, DictBean item) {
                // Fills one row: the entry name goes into tv_optional, and its picture path, made
                // into a full URL by AppUtils.getFullUrl, goes into iv_optional_car.
                holder.setText(R.id.tv_optional,item.getName());
                holder.setImageByUrl(R.id.iv_optional_car, AppUtils.getFullUrl( item.getDictPicPath()));
            }
        };
        commonAdapter.setOnItemClickListener(new OnItemClickListener<DictBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, DictBean item, int position) {
                // The listener receives the DictBean itself, so no index into dictBeens is needed
                // here.
                startActivity(new Intent(mContext,CarTypeActivity.class).putExtra("productType",item.getDictId()));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, DictBean item, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        rvOptional.setAdapter(commonAdapter);
        // Requested after the adapter is attached, so the notify in onNext reaches an adapter the
        // view already uses.
        initData();
    }

    /**
     * Each call sends the dictList command with code "product-type", the stored parentId and a
     * fresh random serId.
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
                        // Clearing before adding means a refresh replaces the list instead of
                        // growing it.
                        dictBeens.clear();
                        dictBeens.addAll(o);
                        commonAdapter.notifyDataSetChanged();
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the spinner stops, and the previous rows remain.
                        swipeLayout.setRefreshing(false);
                    }
                },mContext));
    }

    @Override
    protected String getTitleResId() {
        // The extra value "1" gives 自选婚车 and anything else gives 商务车. The literal-first equals
        // also handles a null extra.
        return "1".equals(getIntent().getStringExtra("parentId")) ? "自选婚车" : "商务车";
    }

    @Override
    public void onRefresh() {
        // A swipe reruns the full request, and the response handlers turn the spinner off.
        initData();
    }
}
