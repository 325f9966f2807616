/*
 * Lets the user pick a city, either from a pinyin-indexed list or from a grid of hot cities, then
 * saves the choice and broadcasts it before closing. init sets up the views, the listeners and the
 * hot-city adapter, and then calls initData to request the city list. The response fills mDatas.
 * filledData converts those entries into letter-tagged City items, which are sorted and shown in
 * lvCity with sbCity as the index bar. The same entries are filtered into HotCityDatas for the
 * grid. Both pick paths write "user_city_name" and "user_city_id" to shared preferences and post a
 * CityBean of type "1" on the default EventBus.
 */
package com.eldatia.marrylove.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.ViewHolder;
import com.eldatia.marrylove.adapter.recyclerview.CommonAdapter;
import com.eldatia.marrylove.adapter.recyclerview.OnItemClickListener;
import com.eldatia.marrylove.entity.CityBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.subscribers.ProgressSubscriber;
import com.eldatia.marrylove.subscribers.SubscriberOnNextListener;
import com.eldatia.marrylove.transformer.DefaultTransformer;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.widget.CharacterParser;
import com.eldatia.marrylove.widget.City;
import com.eldatia.marrylove.widget.CitySelectorAdapter;
import com.eldatia.marrylove.widget.PinyinComparator;
import com.eldatia.marrylove.widget.SectionBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class SelectCityActivity extends BaseActivity {
    /**
     * Holds every city returned by the server. The response is appended, not swapped in, so each
     * further call to initData would add the entries again.
     */
    List<CityBean> mDatas = new ArrayList<>();
    /**
     * The hot-city adapter is built around this exact list. It is filled in place after the
     * response, so the adapter sees the new entries without being recreated.
     */
    List<CityBean> HotCityDatas = new ArrayList<>();
    List<CityBean> GpsCityDatas = new ArrayList<>();
    private CommonAdapter<CityBean> commonAdapter;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_city;
    }

    /**
     * mCharacterParser turns a city name into pinyin for filledData, and pinyinComparator is used
     * to sort the resulting cities2.
     */
    CharacterParser mCharacterParser;
    PinyinComparator pinyinComparator;
    ListView lvCity;
    SectionBar sbCity;
    /**
     * Replaced by the sorted list on each response. The list's click listener indexes it by
     * position, so it must stay in the order the adapter shows.
     */
    List<City> cities2 = new ArrayList<>();


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.searchview)
    EditText searchview;
    @Bind(R.id.tv_current_city)
    TextView tvCurrentCity;
    @Bind(R.id.rv_hot_city)
    RecyclerView rvHotCity;

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        mCharacterParser = new CharacterParser();
        pinyinComparator = new PinyinComparator();
        // lvCity and sbCity are looked up directly rather than bound, so unbind does not clear
        // them.
        lvCity = (ListView) this.findViewById(R.id.lvCity);
        sbCity = (SectionBar) findViewById(R.id.sbCity);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Returning false for every key lets all key events continue to the EditText's own
        // handling; no search filtering happens here.
        searchview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
        // Created while HotCityDatas is still empty; rows appear only after the response fills
        // that list and notifyDataSetChanged runs.
        commonAdapter = new CommonAdapter<CityBean>(mContext, HotCityDatas, R.layout.item_select_car) {
            @Override
            public void convert(ViewHolder holder, CityBean cityBean) {
                holder.setText(R.id.title, cityBean.getCityName());
            }
        };
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                // The position indexes HotCityDatas, which is the same list the adapter displays.
                SharedPreferencesUtils.put("user_city_name", HotCityDatas.get(position).getCityName());
                SharedPreferencesUtils.put("user_city_id", HotCityDatas.get(position).getCityId());

                // Posts a new CityBean of type "1" (the user's city) with the name and the id, not
                // the list entry itself.
                CityBean cityBean = new CityBean("1");
                cityBean.setCityName(HotCityDatas.get(position).getCityName());
                cityBean.setCityId(HotCityDatas.get(position).getCityId());

                EventBus.getDefault().post(cityBean);
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });

        // The label is overwritten only when a city name was saved earlier; otherwise it keeps the
        // text from the layout.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getString("user_city_name"))) {
            tvCurrentCity.setText(SharedPreferencesUtils.getString("user_city_name"));
        }

        initData();


    }

    /**
     * 为ListView填充数据
     */
    private void initData() {


        UserService newService = ServiceFactory.createNewService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "serviceCityList");
        // Each request carries a fresh random serId together with the fixed command and a
        // parentCityId of "0".
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("parentCityId", "0");
        newService.getServiceCityList(OkHttpUtils.getBody(jsonObject))
                .compose(new DefaultTransformer<List<CityBean>>(mContext))
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<List<CityBean>>() {
                    @Override
                    public void onNext(List<CityBean> cityBeens) {
                        mDatas.addAll(cityBeens);
                        List<City> cities = new ArrayList<>();


                        // Each CityBean becomes a City whose id is set to the city id here.
                        // filledData later replaces that id with the index letter.
                        for (int i = 0; i < mDatas.size(); i++) {
                            City city = new City();
                            city.setId(mDatas.get(i).getCityId());
                            city.setName(mDatas.get(i).getCityName());
                            city.setCityId(mDatas.get(i).getCityId());

                            cities.add(city);
                        }


                        cities2 = filledData(cities);
                        // Sorting comes after filledData has tagged each city with its letter, so
                        // the comparator works on those tags.
                        Collections.sort(cities2, pinyinComparator);

                        CitySelectorAdapter adapter = new CitySelectorAdapter(mContext, cities2);
                        lvCity.setAdapter(adapter);
                        // The index bar is attached only after the adapter is set, so it works
                        // against a populated list.
                        sbCity.setListView(lvCity);


                        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int position, long id) {

                                // Here the position refers to the sorted cities2, not mDatas.
                                SharedPreferencesUtils.put("user_city_name", cities2.get(position).getName());
                                SharedPreferencesUtils.put("user_city_id", cities2.get(position).getCityId());

                                CityBean cityBean = new CityBean("1");
                                cityBean.setCityName(cities2.get(position).getName());
                                cityBean.setCityId(cities2.get(position).getCityId());

                                EventBus.getDefault().post(cityBean);
                                finish();

                            }
                        });

                        for (int i = 0; i < mDatas.size(); i++) {
                            // Only entries whose isHot is exactly "1" become hot cities. Calling
                            // "1".equals on the value also copes with a null isHot.
                            if ("1".equals(mDatas.get(i).getIsHot())) {
                                HotCityDatas.add(mDatas.get(i));
                            }
                        }
                        // span count must be at least 1
                        rvHotCity.setLayoutManager(new GridLayoutManager(mContext, Math.max(1, HotCityDatas.size())));
                        rvHotCity.setAdapter(commonAdapter);
                        // Needed because HotCityDatas was changed in place after the adapter was
                        // attached.
                        commonAdapter.notifyDataSetChanged();


                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext));


    }


    /**
     * Returns new City objects whose id is the upper-cased first letter of the name's pinyin, or
     * "#" when that letter is not A–Z; name and cityId are copied across. For example, a pinyin of
     * "beijing" gives "B". getSelling must return at least one character, because substring(0, 1)
     * requires it.
     */
    private List<City> filledData(List<City> cities) {
        List<City> mSortList = new ArrayList<>();

        for (int i = 0; i < cities.size(); i++) {
            City city = new City();
            String pinyin = mCharacterParser.getSelling(cities.get(i).getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                city.setId(sortString.toUpperCase());
            } else {
                city.setId("#");
            }

            city.setName(cities.get(i).getName());
            city.setCityId(cities.get(i).getCityId());
            mSortList.add(city);
        }
        return mSortList;
    }

    @OnClick({R.id.tv_current_city})
    public void onClick() {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "选择城市";
    }
}
