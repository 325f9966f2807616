/*
 * Shows a paged, pull-to-refresh list of self-drive vehicles and opens a detail web page when one
 * is tapped. init registers the activity, builds the adapter over mDatas and the refresh listener
 * in initView, and then loads page 1 through getProductFilter. Pulling from the start reloads page
 * 1; pulling from the end requests the next page. A successful page-1 response replaces mDatas and
 * later pages append to it. A failed later page steps pageNo back, so the next pull asks for that
 * page again.
 */
package com.eldatia.marrylove.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.SelfDriverAdapter;
import com.eldatia.marrylove.entity.model.SelfDriverModel;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.utils.AppManager;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelfCarListActivity extends BaseActivity {
    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "车型选择";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_self_car_list;
    }

    /**
     * A static reference to the live activity, set in init. onDestroy clears it only when it still
     * points to this instance, so an older activity being destroyed cannot clear a newer one.
     */
    public static SelfCarListActivity instence;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.pl_list)
    PullToRefreshListView plList;
    /**
     * The last page requested. The refresh listener updates it before each call to
     * getProductFilter.
     */
    private int pageNo = 1;
    private SelfDriverAdapter mAdapter;
    private List<SelfDriverModel.Items> mDatas = new ArrayList<>();
    private PullToRefreshBase.Mode mode;

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        instence = this;
        AppManager.getAppManager().addActivity(instence);
        initView();
        getProductFilter(pageNo);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (instence == this) {
            instence = null;
        }
        super.onDestroy();
    }

    /*产品筛选*/
    public void getProductFilter(final int pageNo) {
        // The page number is sent as a string in the request parameters. The dialog is shown when
        // the request starts and dismissed when it finishes.
        HttpRequest.post("http://carhire.example/app/webApi.do", RequesParamsUtils.getSelfDriveInit(this, pageNo + ""), new BaseHttpRequestCallback<SelfDriverModel>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }

            @SuppressLint("StringFormatMatches")
            @Override
            protected void onSuccess(SelfDriverModel response) {
                {
                    plList.onRefreshComplete();
                    // Only a result equal to Constants.RESULT_CODE_STRING counts as data. Any
                    // other result shows the message, and a null message shows as "null".
                    if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                        // This pageNo is the page of this request, not the field. That way a late
                        // page-1 reply still clears the list.
                        if (pageNo == 1 && mDatas != null) {
                            mDatas.clear();

                        }
                        mDatas.addAll(response.getItems());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(mContext, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dialog.dismiss();
                plList.onRefreshComplete();
                // Rolls the field back only when it still equals the failed page. For example, if
                // page 3 fails the field returns to 2, and the next pull from the end asks for 3
                // again. Page 1 is never rolled back.
                if (pageNo > 1 && SelfCarListActivity.this.pageNo == pageNo) {
                    SelfCarListActivity.this.pageNo = pageNo - 1;
                }
                // Only error code 1003 produces a toast; other failures are silent apart from
                // ending the refresh.
                if (errorCode == 1003) {
                    ToastUtil.show("请求超时了，请检查您的网络");
                }
            }
        });
    }

    /**
     * 可以上拉下拉刷新的ListView
     */
    private void pullToRefresh() {
        plList.setMode(PullToRefreshBase.Mode.BOTH);
        plList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // 显示最后更新的时间
                String label = DateUtils.formatDateTime(mContext.getApplicationContext(),
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                mode = refreshView.getCurrentMode();
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Only PULL_FROM_START resets to page 1; any other mode counts as loading the next
                // page.
                if (mode.compareTo(PullToRefreshBase.Mode.PULL_FROM_START) == 0) {
                    pageNo = 1;
                } else {
                    pageNo++;
                }
                getProductFilter(pageNo);

            }
        });
    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mAdapter = new SelfDriverAdapter(mContext, mDatas);
        plList.setAdapter(mAdapter);
        plList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions from the pull-to-refresh list are one ahead of mDatas, hence position
                // - 1. The URL carries the vehicle product id with type=2, and type 2 is also
                // passed as an extra.
                startActivity(new Intent(mContext, HotWebViewActivity.class)
                        .putExtra("title", "车辆详情")
                        .putExtra("url", "http://carhire.example/app/selfDrive/productDetail.do?vehicleProductId="
                                + mDatas.get(position - 1).getVehicleProductId() + "&type=2")
                        .putExtra("type",2)
                );
            }
        });
        pullToRefresh();


    }


}
