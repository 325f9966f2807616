/*
 * Shows a pull-to-refresh list of self-drive vehicles, fetched page by page from a remote
 * endpoint, plus three shortcuts that open other screens. init builds the list and its adapter
 * over mDatas, then requests page 1. Pulling from the top resets pageNo to 1 and pulling from the
 * bottom increments it. A page-1 response replaces mDatas and a later page is appended to it. When
 * a request fails or the server reports an error above page 1, pageNo is stepped back, so the next
 * pull asks for the same page again.
 */
package com.eldatia.marrylove.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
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
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要自驾
 */

public class SelfDriverActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_self_driver_order)
    TextView tvSelfDriverOrder;
    @Bind(R.id.ll_join)
    LinearLayout llJoin;
    @Bind(R.id.ll_apply_car)
    LinearLayout llApplyCar;
    @Bind(R.id.pl_list)
    PullToRefreshListView plList;
    private SelfDriverAdapter mAdapter;
    @Bind(R.id.tv_kefu)
    TextView tvKefu;
 /**
  * Last page requested. The refresh listener changes it before each load, and the callbacks roll
  * it back when a load above page 1 fails.
  */
 private int pageNo = 1;
    private PullToRefreshBase.Mode mode;
    /**
     * Given to the adapter at creation and afterwards only cleared or appended to in place. Item
     * clicks also index into it.
     */
    private List<SelfDriverModel.Items> mDatas = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_self_driver;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        initView(); //初始化界面
        getProductFilter(pageNo);  //加载自驾列表
    }

    /**
     * The pageNo parameter shadows the field. The callbacks below test the page this request was
     * for, and the rollback writes the field through SelfDriverActivity.this.
     */
    public void getProductFilter(int pageNo) {
        HttpRequest.post("http://carhire.example/api/webApi.do", RequesParamsUtils.getSelfDriveInit(this, pageNo + ""), new BaseHttpRequestCallback<SelfDriverModel>() {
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
                plList.onRefreshComplete();
                // Only a result equal to Constants.RESULT_CODE_STRING counts as success. For
                // example, after pages 1 and 2 load, mDatas holds page 1's items followed by page
                // 2's.
                if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                    if (pageNo == 1) {
                        if (mDatas != null) {
                            mDatas.clear();
                        }
                    }
                    mDatas.addAll(response.getItems());
                    mAdapter.notifyDataSetChanged();
                } else {
                    // The server's message is shown and a later page is rolled back, so pulling
                    // again re-requests that page; page 1 stays at 1.
                    Toast.makeText(mContext, response.getMsg() + "", Toast.LENGTH_SHORT).show();
                    if (pageNo > 1) {
                        SelfDriverActivity.this.pageNo = pageNo - 1;
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Dismisses the dialog and stops the refresh indicator here as well, then rolls
                // pageNo back the same way as the error branch. Only errorCode 1003 shows a toast.
                dialog.dismiss();
                plList.onRefreshComplete();
                if (pageNo > 1) {
                    SelfDriverActivity.this.pageNo = pageNo - 1;
                }
                if (errorCode == 1003) {
                    ToastUtil.show("请求超时了，请检查您的网络");
                }
            }
        });
    }
    private void pullToRefresh() {
        // Pulling from either end is allowed, and the mode read in onRefresh tells which end
        // started it.
        plList.setMode(PullToRefreshBase.Mode.BOTH);
        plList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Stamps the loading header with the current date and time on each refresh.
                String label = DateUtils.formatDateTime(
                        mContext.getApplicationContext(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                mode = refreshView.getCurrentMode();
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // A pull from the start reloads from page 1. Any other mode asks for the next
                // page, for example from 2 to 3.
                if (mode.compareTo(PullToRefreshBase.Mode.PULL_FROM_START) == 0) {
                    // pull to refresh
                    pageNo = 1;
                } else {
                    pageNo = pageNo + 1;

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
        tvSelfDriverOrder.setVisibility(View.VISIBLE);
        tvSelfDriverOrder.setOnClickListener(this);
        llJoin.setOnClickListener(this);
        llApplyCar.setOnClickListener(this);
        mAdapter = new SelfDriverAdapter(mContext, mDatas);
        plList.setAdapter(mAdapter);
        // The clicked position is reduced by one before indexing mDatas, so list positions run one
        // row ahead of the data items. That item's product id is added to the detail page's query
        // string.
        plList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                startActivity(new Intent(mContext, HotWebViewActivity.
                        class).putExtra("title", "车辆详情").
                        putExtra("url", "http://carhire.example/api/selfDrive/productDetail.do?vehicleProductId=" + mDatas.get(position - 1).getVehicleProductId() + "&type=1").
                        putExtra("type", 1));

            }
        });
        pullToRefresh();
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "我要自驾";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding searches the activity's current content, so the layout must already be in place
        // when bind runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_join:
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(mContext, HotWebViewActivity.class)
                            .putExtra("title", "爱嫁司机")
                            .putExtra("url", "http://carhire.example/api/html/driver.html"));
                }
                break;
            case R.id.ll_apply_car:
                if (AppUtils.isNotFastClick()) {
                    // The rental form gets type as the string "1", whereas the item click passes
                    // type to the detail page as the int 1.
                    startActivity(new Intent(this, AddSelfCarInfoActivity.class).putExtra("type", "1").putExtra("title", "一键租车"));
                }
                break;
            case R.id.tv_self_driver_order:
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(this, SelfCarOrderActivity.class));
                }
                break;
            default:
                break;
        }

    }
}
