/*
 * A map screen for choosing a place: it follows the device location, reverse-geocodes the point
 * under the map centre, and turns that address or a typed keyword into a list of suggestions. The
 * first accepted location fix (mListener), the end of each drag (touchListener) and the locate
 * button (turnBack) each hand a coordinate to mGeoCoder. Its GeoListener fills the address fields
 * and calls searchPlaces with the street name. searchPlaces marks the first suggestion on the map
 * and refills mInfoList, the list given to commonAdapter. Tapping a row posts a PoiInfoBean
 * carrying the intent's "type" on EventBus and closes the screen.
 */
package com.eldatia.marrylove.activity;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.eldatia.marrylove.MarryLoveApplication;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.ViewHolder;
import com.eldatia.marrylove.adapter.recyclerview.CommonAdapter;
import com.eldatia.marrylove.adapter.recyclerview.OnItemClickListener;
import com.eldatia.marrylove.entity.PoiInfoBean;
import com.eldatia.marrylove.service.LocationService;
import com.eldatia.marrylove.utils.SearchPoiUtil;
import com.eldatia.marrylove.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MapPickerActivity extends BaseActivity {

    private static final String LOG_TAG = "MapPickerActivity";
    @Bind(R.id.bmapView)
    MapView mMapView;
    @Bind(R.id.define_my_location)
    ImageButton defineMyLocation;
    @Bind(R.id.bmap_center_icon)
    ImageView bmapCenterIcon;
    @Bind(R.id.mapholder)
    RelativeLayout mapholder;
    @Bind(R.id.loading)
    ProgressBar loading;
    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.listNearbyHolder)
    LinearLayout listNearbyHolder;
    @Bind(R.id.container)
    RelativeLayout container;
    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Fetched from the application in onStart; onResume, onPause, onStop and onDestroy rely on it
     * having been set there first.
     */
    private LocationService locationService;
    /**
     * Stays true until the first accepted fix. Only that fix recentres the map and starts a
     * reverse geocode, so later fixes do not pull the camera away from where the user dragged it.
     */
    private boolean isFirstLoc = true;

    private BaiduMap mBaiduMap;
    private String mAddress;//当前的实际地址
    private String mName;//地点名
    private String mStreet;//街道名
    private String mCity;//城市
    /**
     * Screen position of the map's target, read once in initMap. touchListener projects this point
     * back to a coordinate after each drag to learn what lies under it.
     */
    private Point mCenterPoint = null;

    private GeoCoder mGeoCoder = null;
    private String type;

    /**
     * Latest chosen coordinate. It is overwritten in turn by the map's initial target, each
     * accepted fix, each successful reverse geocode and the first suggestion of a successful
     * search.
     */
    private LatLng mLoactionLatLng;
    //搜索结果列表
    ArrayList<SuggestionResult.SuggestionInfo> mInfoList;
    private CommonAdapter<SuggestionResult.SuggestionInfo> commonAdapter;
    /**
     * Built from each successful reverse geocode with its address, location and a fixed bracketed
     * name; search results do not change it.
     */
    PoiInfo mCurentInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_map_picker;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        // Null when the caller passes no "type" extra; it is forwarded unchanged in every
        // PoiInfoBean posted from this screen.
        type = getIntent().getStringExtra("type");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyBoard();
                // Searches the typed text within the city last learned from a fix, a reverse
                // geocode or a search, with a page argument of 1. Before any of these, mCity is
                // null.
                searchPlaces(mCity, etSearch.getText().toString(), 1);
            }
        });

        // Must run before the adapter is built, because initMap creates mInfoList and the adapter
        // is given that same list object.
        initMap();

        commonAdapter = new CommonAdapter<SuggestionResult.SuggestionInfo>(mContext, mInfoList, R.layout.item_picker_place) {

            @Override
            public void convert(ViewHolder holder, SuggestionResult.SuggestionInfo poiInfo) {

                // Rows show the suggestion keyword as the title, skipped when absent, and "city
                // district" as the subtitle. For example, city "Shanghai" and district "Xuhui"
                // give "Shanghai Xuhui".
                if (poiInfo.key != null) {
                    holder.setText(R.id.title, poiInfo.key);
                }
                holder.setText(R.id.subtitle, poiInfo.city + " " + poiInfo.district);
            }
        };
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // position indexes mInfoList directly, the same list the adapter renders.
                EventBus.getDefault().post(new PoiInfoBean(type, mInfoList.get(position)));
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "";
    }

    /**
     * 初始化地图
     */
    private void initMap() {

        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();

        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mMapView.showZoomControls(false);//不显示缩放控件
        //设置缩放层级
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(17.0f);
        // Sets zoom level 17 before any fix; the later recentring through newLatLng moves only the
        // centre.
        mBaiduMap.setMapStatus(msu);

        //地图点击监听在底部
        mBaiduMap.setOnMapTouchListener(touchListener);

        mInfoList = new ArrayList<SuggestionResult.SuggestionInfo>();
        // 获取当前view中心坐标
        mCenterPoint = mBaiduMap.getMapStatus().targetScreen;
        mLoactionLatLng = mBaiduMap.getMapStatus().target;
        mBaiduMap.setMyLocationEnabled(true);

        //隐藏地图上的图标和缩放控件
        int count = mMapView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mMapView.getChildAt(i);
            // INVISIBLE instead of GONE leaves their layout space in place. Only direct children
            // of the map view are checked.
            if (child instanceof ImageView || child instanceof ZoomControls) {
                child.setVisibility(View.INVISIBLE);
            }
        }

        mGeoCoder = GeoCoder.newInstance();
        // Set before any reverseGeoCode call, since mListener, touchListener and turnBack all
        // depend on GeoListener to continue the flow.
        mGeoCoder.setOnGetGeoCodeResultListener(GeoListener);

    }

    //定位监听
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null fixes and failed fixes are dropped. Only GPS, network, offline and cached fixes
            // update the map and fields.
            if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                    || location.getLocType() == BDLocation.TypeNetWorkLocation
                    || location.getLocType() == BDLocation.TypeOffLineLocation
                    || location.getLocType() == BDLocation.TypeCacheLocation)) {
                // The fix radius becomes the accuracy of the data handed to the map's my-location
                // layer.
                MyLocationData data = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                mBaiduMap.setMyLocationData(data);
                // NORMAL mode shows the location without moving the camera, which is why the
                // first-fix branch below animates the map itself; the null icon keeps the SDK's
                // default marker.
                MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
                mBaiduMap.setMyLocationConfigeration(config);

                mAddress = location.getAddrStr();
                mName = location.getStreet();
                mStreet = location.getStreet();
                mCity = location.getCity();
                LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                mLoactionLatLng = currentLatLng;
                if (isFirstLoc) {
                    isFirstLoc = false;
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(currentLatLng);
                    mBaiduMap.animateMapStatus(u);
                    // Only the first fix starts a reverse geocode. GeoListener then searches by
                    // street name and fills the list.
                    mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(currentLatLng));
                }
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    };

    //地址解析
    OnGetGeoCoderResultListener GeoListener = new OnGetGeoCoderResultListener() {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A null or failed result ends the pending request. The spinner shown by touchListener
            // is hidden and the status text reports that nothing was found, leaving mAddress and
            // the other fields as they were.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                loading.setVisibility(View.GONE);
                status.setText("没有找到检索结果");
                status.setVisibility(View.VISIBLE);
            } else {

                status.setVisibility(View.GONE);

                // The fields are overwritten from the result, so they now describe the geocoded
                // point instead of the last fix.
                mLoactionLatLng = result.getLocation();
                mAddress = result.getAddress();
                mName = result.getAddressDetail().street;
                mStreet = result.getAddressDetail().street;
                mCity = result.getAddressDetail().city;
                mCurentInfo = new PoiInfo();
                mCurentInfo.address = result.getAddress();
                mCurentInfo.location = result.getLocation();
                mCurentInfo.name = "[位置]";
                // Uses the street as the keyword with a page argument of 20, unlike the search
                // button's 1. If the street is empty, searchPlaces leaves the list unchanged.
                searchPlaces(mCity, mName, 20);

                loading.setVisibility(View.GONE);
            }
        }

    };

    //地图点击监听
    BaiduMap.OnMapTouchListener touchListener = new BaiduMap.OnMapTouchListener() {
        @Override
        public void onTouch(MotionEvent motionEvent) {
            // view Center坐标
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && mCenterPoint != null) {
                // Only ACTION_UP counts, so one drag yields one reverse geocode for the point now
                // at mCenterPoint, not one per move event.
                LatLng currentLatLng = mBaiduMap.getProjection().fromScreenLocation(mCenterPoint);
                mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(currentLatLng));
                // The spinner is hidden again by the reverse-geocode result.
                loading.setVisibility(View.VISIBLE);
            }
        }
    };

    @OnClick(R.id.define_my_location)
    public void onClick() {
        turnBack();
    }

    /**
     * 定位自己的位置
     */
    public void turnBack() {
        // Reads the data mListener last passed to setMyLocationData instead of asking the location
        // service again.
        MyLocationData location = mBaiduMap.getLocationData();
        // 尚未定位成功时没有位置数据
        if (location == null) {
            return;
        }
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(location.latitude, location.longitude));
        mBaiduMap.animateMapStatus(u);
        // Removes the marker added by searchPlaces. The new reverse geocode leads to a fresh
        // search that may draw another.
        mBaiduMap.clear();
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(location.latitude, location.longitude)));
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Hands the query to SearchPoiUtil and handles the reply on its listener. An empty keyword
     * makes a successful reply do nothing, and an empty result list only shows a toast, keeping
     * the previous list and marker.
     */
    private void searchPlaces(final String cityName, final String keyName, final int pageNum) {
        SearchPoiUtil.getPoiByPoiSearch(cityName, keyName, pageNum, new SearchPoiUtil.PoiSearchListener() {
            @Override
            public void onGetSucceed(List<SuggestionResult.SuggestionInfo> locationList, SuggestionResult res) {

                if (keyName.length() > 0) {

                    if (locationList.size() <= 0) {
                        ToastUtil.show("没搜到数据");
                        return;
                    } else {
                        /**
                         * 在地图上绘制选择点
                         */
                        BitmapDescriptor mSelectIco = BitmapDescriptorFactory.fromResource(R.drawable.picker_map_geo_icon);
                        mBaiduMap.clear();
                        // Only the first suggestion is marked and centred. For example, three
                        // results put one marker at the first one's pt, while all three go to the
                        // list.
                        SuggestionResult.SuggestionInfo info = locationList.get(0);
                        LatLng la = info.pt;
                        if (la != null) {
                            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(la);
                            mBaiduMap.animateMapStatus(u);
                            // anchor(0.5f, 0.5f) puts the icon's centre on the point.
                            OverlayOptions ooA = new MarkerOptions().position(la).icon(mSelectIco).anchor(0.5f, 0.5f);
                            mBaiduMap.addOverlay(ooA);
                        }

                        // Each field is replaced only when the suggestion supplies it, so a
                        // missing city keeps the earlier mCity. mAddress takes the district, not a
                        // full address.
                        if (info.pt != null) mLoactionLatLng = info.pt;
                        if (info.district != null) mAddress = info.district;
                        if (info.key != null) mName = info.key;
                        if (info.city != null) mCity = info.city;

                        //更新列表数据
                        mInfoList.clear();
                        // The list is updated in place. It is the same object handed to
                        // commonAdapter, and the row click handler indexes it with the adapter
                        // position.
                        mInfoList.addAll(locationList);
                        //列表更新
                        commonAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onGetFailed() {
                // Failure only shows a toast, leaving the list, marker and fields as they were.
                Toast.makeText(MapPickerActivity.this, "抱歉，未能找到结果",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Hides the soft keyboard using the window token of whichever view currently has focus.
     */
    void hideKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        //得到InputMethodManager的实例
        // 获得焦点显示键盘
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        inputMethodManager.showSoftInput(tvSearch, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onStop() {
        // 停止定位
        locationService.stop();
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 注册定位监听并设置定位参数
        locationService = MarryLoveApplication.getInstance().locationService;
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting here pairs with the stop in onPause, so fixes are requested only while the
        // screen is in the foreground.
        locationService.start();// 定位SDK
        mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering mirrors the registration in onStart. mGeoCoder is released here, so no
        // reverse geocode may be requested afterwards.
        locationService.unregisterListener(mListener); //注销掉监听
        locationService.stop(); //停止定位服务
        mMapView.onDestroy();
        mGeoCoder.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates stop whenever the screen leaves the foreground and restart in onResume.
        // onStop, which runs after onPause, stops the service again.
        locationService.stop();
        mMapView.onPause();
    }
}
