/*
 * Lets the user pick a search keyword by typing it, by tapping a hot brand fetched from the web
 * API, or by tapping a saved history entry, and opens SearchResultActivity with that keyword.
 * Search history is kept through SPUtil as one comma-joined string under search_history.
 * saveSearchHistory and deleteItemHistory rewrite that string, and initHistory reads it back and
 * rebuilds the history list and adapter. Saving and deleting are followed by initHistory, and
 * onResume calls it too.
 */
package com.eldatia.marrylove.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.HotBrandAdapter;
import com.eldatia.marrylove.adapter.SearchHistoryAdapter;
import com.eldatia.marrylove.entity.model.HotBrandModel;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.utils.SPUtil;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchHistoryAdapter.ClickOneHyListener, SearchHistoryAdapter.DeleteListener {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.gv_hot_list)
    GridView gvHotList;
    @Bind(R.id.lv_history_list)
    ListView lvHistoryList;
    @Bind(R.id.tv_clear_all)
    TextView tvClearAll;
    @Bind(R.id.tv_no_history)
    TextView tvNoHistory;

    private SearchHistoryAdapter mHyAdapter;

    private ArrayList<String> historyList;

    private String inputText;


    private List<String> hotBrandList = new ArrayList<>();
    private HotBrandAdapter mHotBrandAdapter;
    /**
     * Flag forwarded to SearchResultActivity as the newCar extra; init overwrites it with the
     * addCar extra, which is null when the caller did not set it.
     */
    private String sign = "0";

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Static handle to the live instance, set in init; setOffTask lets a holder of it finish this
     * screen.
     */
    public static SearchActivity activity;

    @Override
    protected void init(Bundle savedInstanceState) {
        activity = this;
        mContext = this;
        sign = getIntent().getStringExtra("addCar");
        getHotBrandList();
        etSearch.setHint("输入您喜欢的车型");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initHotBrandView();

    }

    public void setOffTask() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points at this instance, so destroying an older instance does
        // not wipe a newer one's handle.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading history here brings the shown list back in step with the stored string each
        // time the screen returns to the front.
        initHistory();
    }

    private void toResult(String input) {
        startActivity(new Intent(mContext, SearchResultActivity.class).putExtra("keyWord", input).putExtra("newCar", sign));
    }

    private void initHotBrandView() {

        mHotBrandAdapter = new HotBrandAdapter(this, hotBrandList);
        gvHotList.setAdapter(mHotBrandAdapter);
        gvHotList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A hot brand tap opens the results first, then records the brand in history and
                // redraws the history list.
                toResult(hotBrandList.get(position));
                saveSearchHistory(hotBrandList.get(position));
                initHistory();
            }
        });
    }

    private void initHistory() {
        // split drops trailing empty strings, so a stored a,b, gives [a, b]. An empty or missing
        // value gives a single empty string, which is why that case is treated as no history.
        String[] tmpHistory = SPUtil.getString(this, "search_history", "").split(",");
        historyList = new ArrayList<String>(Arrays.asList(tmpHistory));
        if (historyList.size() == 1 && historyList.get(0).equals("")) {
            historyList.clear();
            tvNoHistory.setVisibility(View.VISIBLE);
            lvHistoryList.setVisibility(View.GONE);
        } else {
            tvNoHistory.setVisibility(View.GONE);
            lvHistoryList.setVisibility(View.VISIBLE);
        }
        // A new adapter is made over the new historyList each time, so clickOneHy and deleteItemHy
        // index the same list the adapter shows.
        mHyAdapter = new SearchHistoryAdapter(this, historyList);
        lvHistoryList.setAdapter(mHyAdapter);
        mHyAdapter.notifyDataSetChanged();
        mHyAdapter.setClickOneHyListener(this);
        mHyAdapter.setDeleteListener(this);
    }

    @OnClick({R.id.tv_clear_all, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_all:
                // Clears the list the current adapter was built from and deletes the stored key,
                // so the next initHistory also finds no history.
                historyList.clear();
                SPUtil.remove(SearchActivity.this, "search_history");
                mHyAdapter.notifyDataSetChanged();
                tvNoHistory.setVisibility(View.VISIBLE);
                lvHistoryList.setVisibility(View.GONE);
                break;
            case R.id.tv_search:
                // Trimmed input that is empty shows a toast and saves nothing.
                inputText = etSearch.getText().toString().trim();
                if (inputText.equals("")) {
                    Toast.makeText(mContext, "您输入的关键词为空！请重新输入！", Toast.LENGTH_SHORT).show();
                } else {
                    toResult(inputText);
                    saveSearchHistory(inputText);
                    initHistory();
                }
                break;
            default:
                break;
        }
    }


    public void getHotBrandList() {
        HttpRequest.post("http://api.example/app/webApi.do", RequesParamsUtils.getHotBrandList(this), new BaseHttpRequestCallback<HotBrandModel>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @SuppressLint("StringFormatMatches")
            @Override
            protected void onSuccess(HotBrandModel response) {
                if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                    // Items are appended without clearing, into the list mHotBrandAdapter was
                    // built with.
                    hotBrandList.addAll(response.getItems());
                    mHotBrandAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (errorCode == 1003) {
                    ToastUtil.show("请求超时了，请检查您的网络");
                }
            }

        });
    }

    @Override
    public void clickOneHy(int position, View v) {
        toResult(historyList.get(position));
    }

    @Override
    public void deleteItemHy(int position, View v) {
        // deleteItemHistory replaces historyList, so initHistory must rebuild the adapter before
        // positions are used again.
        deleteItemHistory(historyList.get(position));
        initHistory();
    }


    /**
     * 保存搜索信息
     */
    private void saveSearchHistory(String inputText) {

        if (!TextUtils.isEmpty(inputText)) {
            // History is reread from storage rather than taken from the current historyList.
            String[] tmpHistory = SPUtil.getString(this, "search_history", "").split(",");
            historyList = new ArrayList<String>(Arrays.asList(tmpHistory));

            if (historyList.size() > 0) {

                // Only the first equal entry is removed, so repeating a keyword moves it to the
                // front instead of adding a copy.
                for (int i = 0; i < historyList.size(); i++) {
                    if (inputText.equals(historyList.get(i))) {
                        historyList.remove(i);
                        break;
                    }
                }
                historyList.add(0, inputText);// 将该搜索框内容添加到历史记录录中

                // Keeps nine entries at most when nine or fewer were stored: with nine stored and
                // a new keyword the list reaches ten, and the last, oldest entry is dropped.
                if (historyList.size() > 9) {
                    historyList.remove(historyList.size() - 1);
                }

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < historyList.size(); i++) {// 利用StringBuilder,将get到的历史数据get成字符串
                    // Every entry, the last included, is followed by a comma. An empty entry left
                    // from an empty store adds an extra comma, which the next split drops as
                    // trailing.
                    sb.append(historyList.get(i) + ",");
                }

                SPUtil.setString(this, "search_history", sb.toString());// 存储
            } else {

                SPUtil.setString(this, "search_history", inputText + ",");// 存储
            }
        }

    }

    /**
     * 删除指定条目
     */
    private void deleteItemHistory(String inputText) {

        if (!TextUtils.isEmpty(inputText)) {

            String[] tmpHistory = SPUtil.getString(this, "search_history", "").split(",");
            historyList = new ArrayList<String>(Arrays.asList(tmpHistory));


            if (historyList.size() > 0) {

                // Removes only the first entry equal to the given text. A list left empty is
                // stored as an empty string, which initHistory shows as no history.
                for (int i = 0; i < historyList.size(); i++) {
                    if (inputText.equals(historyList.get(i))) {
                        historyList.remove(i);
                        break;
                    }
                }

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < historyList.size(); i++) {// 利用StringBuilder,将get到的历史数据get成字符串
                    sb.append(historyList.get(i) + ",");
                }

                SPUtil.setString(this, "search_history", sb.toString());// 存储
            }
        }
    }


}
