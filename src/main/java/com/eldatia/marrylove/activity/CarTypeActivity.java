/*
 * Shows a pull-to-refresh list of products of one product type and lets the user filter it by
 * brand, color and price range in a popup. init reads productType from the intent, wires the
 * views, builds the local brand, color and price models with their adapters, and loads page 1.
 * Grid clicks in the popup toggle model flags and rebuild comma-joined StringBuffers; the confirm
 * button copies them into brands and colors, which getProductFilter sends along with the price
 * range and page number. Pull-down reloads page 1, pull-up appends the next page, and resetting
 * rebuilds every local list, clears the filters and reloads page 1.
 */
package com.eldatia.marrylove.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.eldatia.marrylove.adapter.BrandAdapter;
import com.eldatia.marrylove.adapter.BrandSmallAdapter;
import com.eldatia.marrylove.adapter.CarTypeAdapter;
import com.eldatia.marrylove.adapter.ColorAdapter;
import com.eldatia.marrylove.adapter.ColorSmallAdapter;
import com.eldatia.marrylove.adapter.PriceAdapter;
import com.eldatia.marrylove.entity.model.CarBrandModel;
import com.eldatia.marrylove.entity.model.ColorModel;
import com.eldatia.marrylove.entity.model.PriceModel;
import com.eldatia.marrylove.entity.model.ProductFilterModel;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.utils.ToastUtil;
import com.eldatia.marrylove.view.MyGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarTypeActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_select)
    TextView tvSelect;
    @Bind(R.id.pl_list)
    PullToRefreshListView plList;
    /**
     * Page last requested: set to 1 on pull-down, filter confirm and reset, incremented on
     * pull-up, and stepped back by the failure callback for pages above 1.
     */
    private int pageNo = 1;
    /**
     * Mode of the pull that started the current refresh, used to tell pull-down from pull-up.
     */
    private PullToRefreshBase.Mode mode;
    private CarTypeAdapter mAdapter;
    @Bind(R.id.tv_cancel_select)
    TextView tvCancelSelect;
    @Bind(R.id.ll_null_result)
    LinearLayout llNullResult;
    private ColorModel colorModel;
    private PriceModel priceModel;
    private CarBrandModel carBrandModel;
    private PriceAdapter priceAdapter;
    private ColorSmallAdapter colorSmallAdapter;
    private BrandAdapter brandAdapter;
    private BrandSmallAdapter brandSmallAdapter;
    private ColorAdapter colorAdapter;
    private ArrayList<String> colorNameList;
    private ArrayList<CarBrandModel> brandDatas = new ArrayList<>();
    private ArrayList<CarBrandModel> brandSmallDatas = new ArrayList<>();
    private ArrayList<ColorModel> colorDatas = new ArrayList<>();
    private ArrayList<ColorModel> colorSmallDatas = new ArrayList<>();
    private ArrayList<PriceModel> priceDatas = new ArrayList<>();
    /**
     * initLocalBrandList puts the first three names in the small brand grid and the remaining
     * fifteen in the expandable one.
     */
    private String[] carName = new String[]{"奔驰", "奥迪", "玛莎拉蒂", "宾利", "劳斯莱斯", "兰博基尼", "法拉利", "保时捷", "MINI",
            "迈巴赫", "特斯拉", "哈雷", "迈凯伦", "林肯", "凯迪拉克", "大众", "福特", "路虎"};
    /**
     * Split the same way as the brands: three names in the small color grid, eleven in the
     * expandable one.
     */
    private String[] colorName = new String[]{"黑色", "白色", "灰色", "银色", "棕色", "香槟色", "红色", "蓝色", "橙色", "亮灰色", "七彩",
            "桃木红", "酒红色", "金色"};
    /**
     * Four range starts followed by four range ends, paired by index, so the price options are
     * 0–1000, 1000–3000, 3000–5000 and 5000–1000000.
     */
    private String[] prices = new String[]{"0", "1000", "3000", "5000", "1000", "3000", "5000", "1000000"};

    private static final int REQUEST_CODE = 1;
    private ArrayList<String> carNameList;
    /**
     * Comma-joined names selected in each grid; each click handler rebuilds only its own buffer,
     * and the confirm button merges the small and large buffer of each kind with getStringBuffer.
     */
    private StringBuffer carSmallBrand;
    private StringBuffer carBrand;
    private StringBuffer colorSmallS;
    private StringBuffer colorS;
    /**
     * Filter values read by every product request; empty strings are both the starting and the
     * reset values.
     */
    private String brands = "";
    private String colors = "";
    private String priceBegin = "";
    private String priceEnd = "";
    private String productType;
    /**
     * Backs the list adapter, which is created over this same list, so it is cleared and appended
     * in place rather than replaced.
     */
    private List<ProductFilterModel.Items> mDatas = new ArrayList<>();
    private ArrayList<String> priceList;



    @Override
    protected int getLayoutResId() {
        return R.layout.activity_car_type;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: productType must be read before the first request, and initView must
        // create mAdapter before the success callback notifies it.
        mContext = this;
        getData();
        initView();
        initLocalBrandList();
        initLocalColorList();
        initLocalPriceList();
        getProductFilter(pageNo);
    }

    /**
     * Builds four PriceModel entries from prices: indexes 0–3 each create a model with that start,
     * and indexes 4–7 set the end of model i-4. Example: i=5 sets model 1's end to 3000, giving
     * 1000–3000. A new adapter over freshly constructed models is made on each call, so a reset
     * starts from new models.
     */
    private void initLocalPriceList() {
        priceDatas.clear();
        priceAdapter = new PriceAdapter(mContext, priceDatas);
        priceList = new ArrayList<String>(Arrays.asList(prices));
        for (int i = 0; i < priceList.size(); i++) {
            if (i < 4) {
                priceModel = new PriceModel();
                priceDatas.add(priceModel);
                priceDatas.get(i).setPriceBegin(priceList.get(i));
            } else {
                priceDatas.get(i - 4).setPriceEnd(priceList.get(i));
                Log.d("本地", "initLocalPriceList: " + priceDatas.get(i - 4).getPriceBegin() + "   " + priceDatas.get(i - 4).getPriceEnd());
            }
        }
    }

    /**
     * Puts indexes 0–2 of colorName into the small grid and the rest into the large grid at index
     * i-3. It also creates new adapters and empty selection buffers; the next popup attaches the
     * adapters made here.
     */
    private void initLocalColorList() {
        colorSmallDatas.clear();
        colorDatas.clear();
        colorAdapter = new ColorAdapter(mContext, colorDatas);
        colorSmallAdapter = new ColorSmallAdapter(mContext, colorSmallDatas);
        colorSmallS = new StringBuffer();
        colorS = new StringBuffer();
        colorNameList = new ArrayList<String>(Arrays.asList(colorName));
        for (int i = 0; i < colorNameList.size(); i++) {
            colorModel = new ColorModel();
            if (i < 3) {
                colorSmallDatas.add(colorModel);
                colorSmallDatas.get(i).setColorName(colorNameList.get(i));
                Log.d("本地2", "initLocalColorList: " + colorSmallDatas.get(i).getColorName() + "   " + colorSmallDatas.get(i).isSelect());
            } else {
                colorDatas.add(colorModel);
                colorDatas.get(i - 3).setColorName(colorNameList.get(i));
                Log.d("本地", "initLocalColorList: " + colorDatas.get(i - 3).getColorName() + "   " + colorDatas.get(i - 3).isSelect());
            }
        }
    }

    /**
     * Splits carName into the small grid (indexes 0–2) and the large grid (index i-3 for the
     * rest). It recreates both adapters and both selection buffers, discarding earlier selections.
     */
    private void initLocalBrandList() {
        brandSmallDatas.clear();
        brandDatas.clear();
        brandAdapter = new BrandAdapter(mContext, brandDatas);
        brandSmallAdapter = new BrandSmallAdapter(mContext, brandSmallDatas);
        carSmallBrand = new StringBuffer();
        carBrand = new StringBuffer();
        carNameList = new ArrayList<String>(Arrays.asList(carName));
        for (int i = 0; i < carNameList.size(); i++) {
            carBrandModel = new CarBrandModel();
            if (i < 3) {
                brandSmallDatas.add(carBrandModel);
                brandSmallDatas.get(i).setCarBrand(carNameList.get(i));
                Log.d("本地2", "initLocalList: " + brandSmallDatas.get(i).getCarBrand() + "   " + brandSmallDatas.get(i).isSelected());
            } else {
                brandDatas.add(carBrandModel);
                brandDatas.get(i - 3).setCarBrand(carNameList.get(i));
                Log.d("本地", "initLocalList: " + brandDatas.get(i - 3).getCarBrand() + "   " + brandDatas.get(i - 3).isSelected());
            }
        }
    }

    /**
     * Inflates the filter popup full screen and attaches the adapters current at the time of the
     * call, so the grids show and edit the activity's own models. Selections therefore persist
     * between openings until initFristList replaces the models.
     */
    public void selectTypePopup(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_type, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        final ImageView ivVi1 = (ImageView) contentView.findViewById(R.id.iv_vi1);
        final LinearLayout llPopDiss = (LinearLayout) contentView.findViewById(R.id.ll_pop_diss);
        final ImageView ivVi2 = (ImageView) contentView.findViewById(R.id.iv_vi2);
        GridView gvSmallBrand = (GridView) contentView.findViewById(R.id.gv_small_brand);
        final MyGridView gvBrand = (MyGridView) contentView.findViewById(R.id.gv_brand);
        GridView gvSmallColor = (GridView) contentView.findViewById(R.id.gv_small_color);
        final MyGridView gvColor = (MyGridView) contentView.findViewById(R.id.gv_color);
        MyGridView gvPrice = (MyGridView) contentView.findViewById(R.id.gv_price);
        TextView tvResetting = (TextView) contentView.findViewById(R.id.resetting_tv);
        TextView tvSure = (TextView) contentView.findViewById(R.id.sure_tv);
        tvResetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Rebuilds every model, buffer and filter field and reloads page 1 before closing.
                initFristList();// 初始化
                popupWindow.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Brands and colors are committed only here. Grid clicks followed by closing the
                // popup some other way leave the request filters unchanged, though the buffers
                // keep the new selection for the next confirm.
                brands = getStringBuffer(carSmallBrand, carBrand);
                colors = getStringBuffer(colorSmallS, colorS);
                popupWindow.dismiss();
                // Filters changed, so the list restarts from page 1, which clears mDatas on
                // success.
                pageNo = 1;
                getProductFilter(pageNo);
                Log.d("传递的参数", "onClick: " + brands + "    " + colors + "   " + priceBegin + "  " + priceEnd);
            }
        });

        gvSmallBrand.setAdapter(brandSmallAdapter);
        gvBrand.setAdapter(brandAdapter);
        // gridView小品牌点击事件
        gvSmallBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Toggles the clicked item, then rebuilds carSmallBrand from scratch in list
                // order, with a comma before every name after the first. Example: with items A and
                // C selected the buffer reads "A,C", whatever order they were clicked in; with
                // none selected it stays empty.
                if (brandSmallDatas.get(position).isSelected()) {
                    brandSmallDatas.get(position).setSelected(false);
                } else {
                    brandSmallDatas.get(position).setSelected(true);
                }
                if (!carSmallBrand.toString().equals("")) {
                    carSmallBrand.delete(0, carSmallBrand.length());
                }
                for (int i = 0; i < brandSmallDatas.size(); i++) {
                    if (carSmallBrand.toString().equals("")) {
                        if (brandSmallDatas.get(i).isSelected()) {
                            carSmallBrand.append("" + brandSmallDatas.get(i).getCarBrand());
                        }
                    } else {
                        if (brandSmallDatas.get(i).isSelected()) {
                            carSmallBrand.append("," + brandSmallDatas.get(i).getCarBrand());
                        }
                    }
                }
                brandSmallAdapter.notifyDataSetChanged();
            }
        });
        // gridView大品牌点击事件
        gvBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same toggle-and-rebuild as the small grid, over brandDatas and carBrand;
                // position indexes brandDatas directly, which holds carName entries from index 3
                // onward.
                if (brandDatas.get(position).isSelected()) {
                    brandDatas.get(position).setSelected(false);
                } else {
                    brandDatas.get(position).setSelected(true);
                }
                if (!carBrand.toString().equals("")) {
                    carBrand.delete(0, carBrand.length());
                }
                for (int i = 0; i < brandDatas.size(); i++) {
                    if (carBrand.toString().equals("")) {
                        if (brandDatas.get(i).isSelected()) {
                            carBrand.append("" + brandDatas.get(i).getCarBrand());
                        }
                    } else {
                        if (brandDatas.get(i).isSelected()) {
                            carBrand.append("," + brandDatas.get(i).getCarBrand());
                        }
                    }
                }
                brandAdapter.notifyDataSetChanged();
            }
        });
        // gridView小颜色点击事件
        gvSmallColor.setAdapter(colorSmallAdapter);
        gvColor.setAdapter(colorAdapter);
        gvSmallColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same scheme for the small color grid, using isSelect/setSelect and the
                // colorSmallS buffer.
                if (colorSmallDatas.get(position).isSelect()) {
                    colorSmallDatas.get(position).setSelect(false);
                } else {
                    colorSmallDatas.get(position).setSelect(true);
                }
                if (!colorSmallS.toString().equals("")) {
                    colorSmallS.delete(0, colorSmallS.length());
                }
                for (int i = 0; i < colorSmallDatas.size(); i++) {
                    if (colorSmallS.toString().equals("")) {
                        if (colorSmallDatas.get(i).isSelect()) {
                            colorSmallS.append("" + colorSmallDatas.get(i).getColorName());
                        }
                    } else {
                        if (colorSmallDatas.get(i).isSelect()) {
                            colorSmallS.append("," + colorSmallDatas.get(i).getColorName());
                        }
                    }
                }
                colorSmallAdapter.notifyDataSetChanged();
            }
        });
        // gridView大颜色点击事件
        gvColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rebuilds colorS from colorDatas the same way, in list order.
                if (colorDatas.get(position).isSelect()) {
                    colorDatas.get(position).setSelect(false);
                } else {
                    colorDatas.get(position).setSelect(true);
                }
                if (!colorS.toString().equals("")) {
                    colorS.delete(0, colorS.length());
                }
                for (int i = 0; i < colorDatas.size(); i++) {
                    if (colorS.toString().equals("")) {
                        if (colorDatas.get(i).isSelect()) {
                            colorS.append("" + colorDatas.get(i).getColorName());
                        }
                    } else {
                        if (colorDatas.get(i).isSelect()) {
                            colorS.append("," + colorDatas.get(i).getColorName());
                        }
                    }
                }
                colorAdapter.notifyDataSetChanged();
            }
        });
        // gridView价格点击事件
        gvPrice.setAdapter(priceAdapter);
        gvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: the clicked range is selected, every other range is cleared, and
                // its bounds go straight into priceBegin and priceEnd. Unlike brands and colors,
                // they need no confirm, so they apply to the next request even if the popup is
                // closed without confirming. Clicking the selected range again keeps it selected.
                for (int i = 0; i < priceDatas.size(); i++) {
                    if (i == position) {
                        priceDatas.get(position).setSelect(true);
                    } else {
                        priceDatas.get(i).setSelect(false);
                    }
                }
                priceBegin = priceDatas.get(position).getPriceBegin();
                priceEnd = priceDatas.get(position).getPriceEnd();
                priceAdapter.notifyDataSetChanged();
            }
        });
        // Refreshes all five grids so they show the model flags as they stand when the popup
        // opens.
        priceAdapter.notifyDataSetChanged();
        colorAdapter.notifyDataSetChanged();
        colorSmallAdapter.notifyDataSetChanged();
        brandSmallAdapter.notifyDataSetChanged();
        brandAdapter.notifyDataSetChanged();
        ivVi1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Expands or collapses the large brand grid; the arrow's selected state follows
                // whether the grid is visible.
                gvBrand.setVisibility(gvBrand.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                ivVi1.setSelected(gvBrand.getVisibility() != View.GONE);

            }
        });
        ivVi2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same expand/collapse for the large color grid and its arrow.
                gvColor.setVisibility(gvColor.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                ivVi2.setSelected(gvColor.getVisibility() != View.GONE);

            }
        });
        // Closes the popup without touching the brand and color filters.
        llPopDiss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // Alpha is set to 1.0 both when showing and on dismiss, so the activity window behind is
        // not dimmed.
        final WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
        wlBackground.alpha = 1.0f;
        getWindow().setAttributes(wlBackground);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                wlBackground.alpha = 1.0f;
                getWindow().setAttributes(wlBackground);
            }
        });
        popupWindow.setAnimationStyle(R.style.anim_popup_centerbar);
        // Centred over the window that holds view, with zero offsets.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Loads one page of products filtered by the selected brands, colors and price range.
     *
     * @param pageNo page to load, 1 replaces the current list
     */
    public void getProductFilter(final int pageNo) {

        // The parameter pageNo shadows the field: the callbacks use this request's page, and the
        // failure callback writes back through CarTypeActivity.this. The filter fields and
        // productType are read when the request is built.
        HttpRequest.post("http://shop.example/app/webApi.do", RequesParamsUtils.getProductFilter(this, "" + pageNo, brands, colors, priceBegin, priceEnd, productType), new BaseHttpRequestCallback<ProductFilterModel>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }

            @Override
            @SuppressLint("StringFormatMatches")
            protected void onSuccess(ProductFilterModel response) {
                // Runs before the result check, so the pull indicator stops whether or not the
                // result code matches.
                plList.onRefreshComplete();
                // Only the success result code changes the list; any other code shows the response
                // message and keeps the current items.
                if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                    if (pageNo == 1 && mDatas != null) {
                        mDatas.clear();
                    }
                    // The empty view replaces the list only when page 1 comes back empty; an empty
                    // later page keeps the list visible and adds nothing.
                    if (pageNo == 1 && response.getItems().size() == 0) {
                        llNullResult.setVisibility(View.VISIBLE);
                        plList.setVisibility(View.GONE);
                    } else {
                        llNullResult.setVisibility(View.GONE);
                        plList.setVisibility(View.VISIBLE);
                    }
                    // Tags each item with this screen's productType before it is shown.
                    for (int i = 0; i < response.getItems().size(); i++) {
                        response.getItems().get(i).setProductType(productType);
                    }
                    mDatas.addAll(response.getItems());
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(mContext, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(int errorCode, String msg) {
                dialog.dismiss();
                plList.onRefreshComplete();
                // A failed later page is requested again by the next pull-up.
                if (pageNo > 1) {
                    CarTypeActivity.this.pageNo = pageNo - 1;
                }
                // Only this error code shows a message; other failures just stop the indicators.
                if (errorCode == 1003) {
                    ToastUtil.show("请求超时了，请检查您的网络");
                }
            }

        });
    }

    /**
     * Mode BOTH enables both pull-down and pull-up, and the mode of the current pull picks the
     * page. Example: after pages 1 and 2 have loaded, a pull-up requests page 3; if that fails,
     * pageNo goes back to 2, while a pull-down requests page 1.
     */
    private void pullToRefresh() {
        plList.setMode(PullToRefreshBase.Mode.BOTH);
        plList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Current date and time, abbreviated, shown as the last-updated label.
                String label = DateUtils.formatDateTime(mContext.getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                mode = refreshView.getCurrentMode();
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                if (mode.compareTo(PullToRefreshBase.Mode.PULL_FROM_START) == 0) {
                    pageNo = 1;
                } else {
                    pageNo++;
                }
                getProductFilter(pageNo);
            }
        });
    }

    /**
     * Cancel-select resets all filters and reloads; select opens the filter popup with the clicked
     * view as anchor.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_select:
                initFristList();
                break;
            case R.id.tv_select:
                selectTypePopup(v);

                break;
            default:
                break;

        }
    }

    /**
     * Recreates all local models, adapters and buffers, so earlier selections are gone, then
     * clears the four filter strings and requests page 1.
     */
    private void initFristList() {
        initLocalBrandList();
        initLocalColorList();
        initLocalPriceList();
        priceBegin = "";
        priceEnd = "";
        brands = "";
        colors = "";
        pageNo = 1;
        getProductFilter(pageNo);
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        // Returns the title text from the launching intent's "title" extra, not a resource id.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated CarTypeActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * Toolbar navigation acts as back, and the list adapter is created over mDatas so later
     * additions appear after notifyDataSetChanged.
     */
    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tvSelect.setVisibility(View.VISIBLE);
        tvSelect.setOnClickListener(this);
        tvCancelSelect.setOnClickListener(this);
        mAdapter = new CarTypeAdapter(mContext, mDatas);
        plList.setAdapter(mAdapter);
        plList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is one ahead of the mDatas index for this list, so 1 is
                // subtracted; the product id goes to the details screen as a string extra.
                startActivity(new Intent(CarTypeActivity.this, CarDetailsActivity.class).putExtra("ProductId", "" + mDatas.get(position - 1).getVehicleProductId()));
            }
        });
        pullToRefresh();
    }

    private void getData() {
        // Sent with every product request; it is null if the launching intent has no such extra.
        productType = getIntent().getStringExtra("productType");
    }

    //连接两个StringBuffer的方法。
    private String getStringBuffer(StringBuffer sf, StringBuffer sf2) {
        // Drops an empty side so no stray comma appears. Example: "A" and "B,C" give "A,B,C"; ""
        // and "B" give "B"; both empty give "".
        String reString = "";
        if (sf.length() == 0 && sf2.length() == 0) {
            reString = "";
        } else if (sf.length() == 0) {
            reString = sf2.toString().trim();
        } else if (sf2.length() == 0) {
            reString = sf.toString().trim();
        } else if (sf2.length() != 0 && sf.length() != 0) {
            reString = sf.toString().trim() + "," + sf2.toString().trim();
        }
        return reString;
    }

}
