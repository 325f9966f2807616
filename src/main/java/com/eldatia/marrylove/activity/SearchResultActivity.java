/*
 * Shows a pull-to-refresh list of search results for a keyword taken from the launching Intent,
 * with filters for item type, price order and body color. Every query goes through
 * getSearchResultList, which posts keyWord, combinationType, priceSort, color and a page number,
 * then either replaces or extends datas, the list given to the adapter. Filter taps and the search
 * button reset pageNo to 1 before querying. Pulling down reloads page 1 and pulling up asks for
 * the next page, with isDown telling the response handler whether to clear the list first. Tapping
 * a row opens CarDetailsActivity with that row's product id and the newCar flag received at
 * launch.
 */
package com.eldatia.marrylove.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.SearchResultAdapter;
import com.eldatia.marrylove.entity.model.SearchListModel;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.utils.SPUtil;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description: （搜索结果列表页）
 */
public class SearchResultActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_all_txt)
    TextView tvAllTxt;
    @Bind(R.id.ll_all)
    LinearLayout llAll;
    @Bind(R.id.iv_price_icon)
    ImageView ivPriceIcon;
    @Bind(R.id.ll_price)
    LinearLayout llPrice;
    @Bind(R.id.tv_color)
    TextView tvColor;
    @Bind(R.id.lv_list)
    PullToRefreshListView lvList;
    @Bind(R.id.ll_no_search)
    LinearLayout llNoSearch;
    /**
     * Flipped together with priceSort, so the two are always opposite. It records which price icon
     * is showing.
     */
    private boolean isLowToHigh = true;
    private boolean isCombination = false;
    /**
     * Static handle to the current instance, set in init and cleared in onDestroy.
     */
    public static SearchResultActivity activity;
    private String combinationType = "all";  //套餐筛选参数
    /**
     * Sent as the string "true" or "false". It starts false, and the first tap on the price filter
     * makes it true.
     */
    private boolean priceSort = false;
    private int color = 0;    //颜色的code码
    /**
     * Passed to the adapter at creation. Results are changed in place and followed by
     * notifyDataSetChanged instead of replacing the list.
     */
    private List<SearchListModel.Items> datas = new ArrayList<>();
    private SearchResultAdapter mAdapter;
    /**
     * Direction of the latest pull gesture, read in onRefresh to choose between reload and
     * load-more.
     */
    private PullToRefreshBase.Mode mode;
    /**
     * 1-based page of the latest request. A load-more raises it before sending, and a failed
     * load-more lowers it again.
     */
    private int pageNo = 1;  //查询页数
    /**
     * True after a pull-down and false after a pull-up. The response handler uses it to decide
     * whether to clear datas.
     */
    private boolean isDown = true;
    private String keyWord;  //搜索关键字
    private String sign = "0";   //新车标识，传给详情页
    private ArrayList<String> historyList;  //输入历史记录

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected String getTitleResId() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        activity = this;
        // Must run before the search box is filled, because it supplies keyWord.
        getData();
        etSearch.setHint("输入您喜欢的车型");
        etSearch.setText(keyWord);
        // Moves the cursor to the end of the prefilled keyword.
        etSearch.setSelection(etSearch.getText().length());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initResultList();
    }

    private void initResultList() {
        //初次进入界面请求一次网络
        getSearchResultList(1);
        mAdapter = new SearchResultAdapter(mContext, datas);
        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(this);
        pullToRefresh();
    }

    /**
     * getStringExtra returns null for a missing extra, so either field can become null here, which
     * replaces sign's "0" default.
     */
    private void getData() {
        keyWord = getIntent().getStringExtra("keyWord");
        sign = getIntent().getStringExtra("newCar");
    }

    public void setOffTask() {
        finish();
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only if it still points at this instance, so a newer instance
        // created before this one is destroyed keeps its reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_color, R.id.ll_all, R.id.ll_price, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_color:   //选择车身颜色
                selectColorPop(view);
                break;
            case R.id.ll_all:
                // Each tap moves the label through three states in a fixed cycle, setting
                // combinationType to "car-only", then "combination-only", then back to "all". It
                // then reloads from page 1.
                if (tvAllTxt.getText().toString().equals("综合")) {
                    tvAllTxt.setText("热门车型");
                    combinationType = "car-only";
                } else if (tvAllTxt.getText().toString().equals("热门车型")) {
                    tvAllTxt.setText("热门套餐");
                    combinationType = "combination-only";
                } else {
                    tvAllTxt.setText("综合");
                    combinationType = "all";
                }
                pageNo = 1;
                getSearchResultList(pageNo);
                break;
            case R.id.ll_price:
                // The first tap sorts with priceSort true and shows the high-to-low icon, and the
                // next tap reverts both. Each tap reloads from page 1.
                if (isLowToHigh) {
                    priceSort = true;
                    isLowToHigh = false;
                    ivPriceIcon.setBackgroundResource(R.drawable.high_to_low_icon);
                } else {
                    priceSort = false;
                    isLowToHigh = true;
                    ivPriceIcon.setBackgroundResource(R.drawable.low_to_high_icon);
                }
                pageNo = 1;
                getSearchResultList(pageNo);
                break;
            case R.id.tv_search:    //搜索
                // The trimmed text becomes the new keyword and is saved to history before
                // querying. An empty keyword is still queried but not saved.
                keyWord = etSearch.getText().toString().trim();
                saveSearchHistory(keyWord);
                pageNo = 1;
                getSearchResultList(pageNo);
                break;
        }
    }

    /**
     * 获取搜索结果
     */
    public void getSearchResultList(final int pageNo) {

        // Inside the callback, pageNo means this parameter, which hides the field. onFailure
        // compares the two to tell whether this is still the latest page request.
        HttpRequest.post("http://app.example/api/webApi.do", RequesParamsUtils.getSearchResult(this, keyWord, combinationType, priceSort + "", color + "", pageNo + ""), new BaseHttpRequestCallback<SearchListModel>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            @SuppressLint("StringFormatMatches")
            protected void onSuccess(SearchListModel response) {
                // Stops the refresh indicator whatever the result code.
                lvList.onRefreshComplete();
                if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                    // A pull-down, or any request for page 1, replaces the list, and only a
                    // pull-up for page 2 or later appends. Example: after a pull-up leaves isDown
                    // false, a color change still clears the list because it requests page 1.
                    if (datas != null && (isDown || pageNo == 1)) {
                        datas.clear();
                    }
                    // The empty-state panel appears only for an empty first page. An empty later
                    // page leaves the list shown as it is.
                    if (pageNo == 1 && response.getItems().size() == 0) {
                        llNoSearch.setVisibility(View.VISIBLE);
                        lvList.setVisibility(View.GONE);
                    } else {
                        llNoSearch.setVisibility(View.GONE);
                        lvList.setVisibility(View.VISIBLE);
                    }

                    datas.addAll(response.getItems());
                    mAdapter.notifyDataSetChanged();

                } else {
                    // For a non-success result code the server's message is shown and the current
                    // list is kept.
                    Toast.makeText(mContext, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                lvList.onRefreshComplete();
                // Example: pulling up from page 2 sets the field to 3. If page 3 fails, the field
                // goes back to 2, so the next pull-up asks for 3 again. The equality check leaves
                // the field alone if a newer request has already changed it.
                if (pageNo > 1 && SearchResultActivity.this.pageNo == pageNo) {
                    SearchResultActivity.this.pageNo = pageNo - 1;
                }
                // 1003：请求超时
                if (errorCode == 1003) {
                    ToastUtil.show("请求超时了，请检查您的网络");
                }
            }
        });

    }

    private void pullToRefresh() {
        // BOTH allows pulling down from the top to reload and pulling up from the bottom to load
        // more.
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The current date and time become the loading layout's last-updated label.
                int flags = DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL;
                String label = DateUtils.formatDateTime(mContext.getApplicationContext(),
                        System.currentTimeMillis(), flags);

                mode = refreshView.getCurrentMode();

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // Any mode other than pulling from the start is treated as a load-more.
                if (mode.compareTo(PullToRefreshBase.Mode.PULL_FROM_START) == 0) {
                    pageNo = 1;
                    isDown = true;
                } else {
                    isDown = false;
                    // Advanced before the request is sent; a failed load-more steps the counter
                    // back.
                    pageNo++;
                }
                getSearchResultList(pageNo);
            }


        });


    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is lowered by one before indexing datas, so list position 1 reads datas[0]. The
        // product id is sent as a string.
        startActivity(new Intent(this, CarDetailsActivity.class)
                .putExtra("ProductId", datas.get(position - 1).getVehicleProductId() + "").putExtra("newCar", sign));
    }

    private void saveSearchHistory(String inputText) {
        if (TextUtils.isEmpty(inputText)) {
            return;
        }
        // History is one comma-joined preference string with a trailing comma, and split drops the
        // trailing empty piece. Example: stored "b,a," with input "a" gives [b, a]. The match is
        // removed, "a" goes first, and "a,b," is saved.
        String[] tmpHistory = SPUtil.getString(this, "search_history", "").split(",");
        historyList = new ArrayList<String>(Arrays.asList(tmpHistory));
        if (historyList.size() > 0) {
            //处理同名的历史记录
            for (int i = 0; i < historyList.size(); i++) {
                if (inputText.equals(historyList.get(i))) {
                    historyList.remove(i);
                    break;
                }
            }
            historyList.add(0, inputText);
            //保存10条以内的历史记录
            if (historyList.size() > 10) {
                historyList.remove(historyList.size() - 1);
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < historyList.size(); i++) {
                sb.append(historyList.get(i) + ",");
            }
            SPUtil.setString(this, "search_history", sb.toString());
        } else {
            SPUtil.setString(this, "search_history", inputText + ",");
        }
    }

    /**
     * Each option passes its own color code and label to clickSelectColor. The last option sends
     * 0, the same as the field's starting value.
     */
    public void selectColorPop(View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_color,
                null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //加载xml布局
        LinearLayout llBlack = (LinearLayout) contentView.findViewById(R.id.ll_black);
        LinearLayout llSilvery = (LinearLayout) contentView.findViewById(R.id.ll_silvery);
        LinearLayout llWhite = (LinearLayout) contentView.findViewById(R.id.ll_white);
        LinearLayout llGray = (LinearLayout) contentView.findViewById(R.id.ll_gray);
        LinearLayout llRed = (LinearLayout) contentView.findViewById(R.id.ll_red);
        LinearLayout llJin = (LinearLayout) contentView.findViewById(R.id.ll_jin);
        LinearLayout llBlue = (LinearLayout) contentView.findViewById(R.id.ll_blue);
        LinearLayout llBrown = (LinearLayout) contentView.findViewById(R.id.ll_brown);
        LinearLayout llOrange = (LinearLayout) contentView.findViewById(R.id.ll_orange);
        LinearLayout llGrayLight = (LinearLayout) contentView.findViewById(R.id.ll_gray_light);
        LinearLayout llRedJiu = (LinearLayout) contentView.findViewById(R.id.ll_red_jiu);
        LinearLayout llChampagne = (LinearLayout) contentView.findViewById(R.id.ll_champagne);
        LinearLayout llMahogany = (LinearLayout) contentView.findViewById(R.id.ll_mahogany);
        LinearLayout llQiCai = (LinearLayout) contentView.findViewById(R.id.ll_qicai);
        LinearLayout llNoColor = (LinearLayout) contentView.findViewById(R.id.ll_no_color);
        llBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSelectColor(popupWindow, 12, "颜色-黑");
            }
        });
        llSilvery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSelectColor(popupWindow, 15, "颜色-银");
            }
        });
        llWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSelectColor(popupWindow, 13, "颜色-白");
            }
        });
        llGray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSelectColor(popupWindow, 14, "颜色-灰");
            }
        });
        llRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSelectColor(popupWindow, 18, "颜色-红");
            }
        });
        llJin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSelectColor(popupWindow, 56, "颜色-金");
            }
        });
        llBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSelectColor(popupWindow, 19, "颜色-蓝");
            }
        });
        llBrown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSelectColor(popupWindow, 16, "颜色-棕");
            }
        });
        llOrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSelectColor(popupWindow, 35, "颜色-橙");
            }
        });
        llGrayLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSelectColor(popupWindow, 46, "颜色-亮灰");
            }
        });
        llRedJiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSelectColor(popupWindow, 55, "颜色-酒红");
            }
        });
        llChampagne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSelectColor(popupWindow, 17, "颜色-香槟");
            }
        });
        llMahogany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSelectColor(popupWindow, 54, "颜色-桃木红");
            }
        });
        llQiCai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSelectColor(popupWindow, 51, "颜色-七彩");
            }
        });
        llNoColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSelectColor(popupWindow, 0, "颜色-无");
            }
        });
        // Focus together with a background drawable lets the popup take touches and close on an
        // outside tap or a back press.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        final WindowManager.LayoutParams wlBackground = getWindow()
                .getAttributes();
        // The window is kept at full opacity both when the popup opens and when it is dismissed.
        wlBackground.alpha = 1.0f;
        getWindow().setAttributes(wlBackground);
        //当弹出的popupWindow消失时，恢复其为原来的颜色
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                wlBackground.alpha = 1.0f;
                getWindow().setAttributes(wlBackground);
            }
        });
        popupWindow.setAnimationStyle(R.style.anim_popup_centerbar);
        // Anchored below the tapped color label.
        popupWindow.showAsDropDown(v);
    }

    /**
     * Like the other filters, a color choice resets to page 1 before querying, and the popup
     * closes after the request is sent.
     */
    private void clickSelectColor(PopupWindow popupWindow, int colorNum, String input) {
        this.color = colorNum;
        tvColor.setText(input);
        pageNo = 1;
        getSearchResultList(pageNo);
        popupWindow.dismiss();
    }
}
