/*
 * Drives the app's home screen: a toolbar, a navigation drawer whose header shows the user's
 * photo, masked phone and certification state, and a MainFragment in the content frame. Each
 * onResume posts a status request, and its response sets userStatus and the header labels. That
 * value later decides which certification screen the drawer opens. Login and city changes arrive
 * as EventBus events between registration in init and unregistration in onDestroy. Drawer items
 * that need an account are gated by AppUtils.isLogined, a refused permission request under code
 * 100 closes the activity, and an App Indexing client stays connected from onStart to onStop.
 */
package com.eldatia.marrylove.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.BrokersBean;
import com.eldatia.marrylove.entity.CityBean;
import com.eldatia.marrylove.entity.EventBusBean;
import com.eldatia.marrylove.entity.ResultAuthBean;
import com.eldatia.marrylove.entity.model.UserStatusInfo;
import com.eldatia.marrylove.fragment.MainFragment;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.ImageLoaderUtils;
import com.eldatia.marrylove.utils.JSONUtil;
import com.eldatia.marrylove.utils.SnackbarUtil;
import com.eldatia.marrylove.utils.ToastUtil;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Filled by MainActivity$$ViewBinder from the layout; they stay null until that binding runs
     * and are set back to null by its unbind.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.nav_view)
    NavigationView navView;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.tv_select_city)
    TextView tvSelectCity;
    @Bind(R.id.tv_select_car)
    TextView tvSelectCar;

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always only shows the hint.
     */
    private long firstBackTime = 0;
    CircleImageView mUserHead;
    TextView mUserName;
    private ImageView ivAuth;
    private TextView tvAuth;
    private LinearLayout llRenzheng;

    /**
     * Certification state from the last successful status response: 0 uncertified, 1 certified, 2
     * failed, 3 in review, as the header labels and drawer routing treat them. The starting 999
     * matches none of these, so the certification item opens nothing until a response sets it.
     */
    private int userStatus = 999;
    /**
     * Parsed from the response's brokers field only when userStatus is 1, and passed on to
     * AuthFinishedActivity.
     */
    private BrokersBean mBrokersBean;
    private UserStatusInfo.Items.Brokers mUserStatusBean;
    private ResultAuthBean resultAuthBean;
    private String phone;
    private UserService newService;
    /**
     * Allows the offer popup at most once per activity instance; it is cleared the first time the
     * popup is shown.
     */
    private boolean isPop = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        // Registered here and unregistered in onDestroy; the two onEventMainThread methods receive
        // events only in between.
        EventBus.getDefault().register(this);
        newService = ServiceFactory.createNewService(UserService.class);
        // On API 23 and later this starts the runtime permission request whose outcome reaches the
        // code-100 handlers below.
        mayRequestLocation();
        setSupportActionBar(toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerClosed(View drawerView) {
                //关闭
            }

            // The photo is reloaded from preferences each time the drawer opens, so a changed
            // picture shows without recreating the activity.
            @Override
            public void onDrawerOpened(View drawerView) {
                //打开
                ImageLoaderUtils.display(mContext, mUserHead, SharedPreferencesUtils.getString("user_photo"));
            }
        };
        drawerLayout.addDrawerListener(toggle);
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        toggle.syncState();
        navView.setNavigationItemSelectedListener(this);

        // replace puts a new MainFragment in frame_content each time init runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, new MainFragment()).commit();

        // The header belongs to the NavigationView, not the activity layout, so its views are
        // looked up here by hand rather than through the ButterKnife binding.
        View headerView = navView.getHeaderView(0);
        mUserHead = (CircleImageView) headerView.findViewById(R.id.user_head);
        mUserName = (TextView) headerView.findViewById(R.id.user_name);
        ivAuth = (ImageView) headerView.findViewById(R.id.iv_renzheng);

        // A stored otherogin of "1" shows a fixed logged-in label; otherwise a stored phone of at
        // least 11 characters is masked, keeping characters 0-2 and 7-10, e.g. 13800001234 becomes
        // 138****1234.
        if ("1".equals(SharedPreferencesUtils.getString("otherogin"))) {
            mUserName.setText("已登录");
        } else if (!TextUtils.isEmpty(SharedPreferencesUtils.getString("user_phone"))) {
            mUserName.setText(SharedPreferencesUtils.getString("user_phone").substring(0, 3) + "****" + SharedPreferencesUtils.getString("user_phone").substring(7, 11));
        }
        // Tapping the photo or the name opens login with lingqu "0" only when no user_id is
        // stored; for a logged-in user these taps do nothing.
        mUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPreferencesUtils.getString("user_id"))) {
                    startActivity(new Intent(mContext, LoginActivity.class).putExtra("lingqu","0"));
                }
            }
        });
        mUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPreferencesUtils.getString("user_id"))) {
                    startActivity(new Intent(mContext, LoginActivity.class).putExtra("lingqu","0"));
                }
            }
        });
        ImageLoaderUtils.display(mContext, mUserHead, SharedPreferencesUtils.getString("user_photo"));
        // A tap elsewhere on the header just closes the drawer.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        tvAuth = (TextView) headerView.findViewById(R.id.tv_renzheng);


        llRenzheng = (LinearLayout) headerView.findViewById(R.id.ll_renzheng);
        Log.d("onResume", "onCreate:  isPop + false");
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first. Otherwise two presses within 2000 ms exit: a
        // press at 10,000 ms shows the hint and is stored, and a next press at 11,500 ms (1,500
        // apart) finishes, while one at 12,500 ms (2,500 apart) shows the hint again and becomes
        // the new reference.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            long secondBackTime = System.currentTimeMillis();
            if (secondBackTime - firstBackTime > 2000) {
                SnackbarUtil.showSnack(drawerLayout, "再按一次退出");
                firstBackTime = secondBackTime;
            } else {
                finish();
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("onResume", "onResume:  isPop + false");
        // Refetching on every resume refreshes the header after the user returns from the login or
        // certification screens.
        getExtendInfo();
    }
    /**
     * Posts the extend-info request and applies the reply in the callback: it may show the offer
     * popup, then updates userStatus and the header on a success result, stays silent on result
     * 8003 and toasts the server message on any other result.
     */
    public void getExtendInfo() {
        HttpRequest.post("https://api.example/aj/webApi.do", RequesParamsUtils.getExtendInfo(this), new BaseHttpRequestCallback<UserStatusInfo>() {
            @Override
            public void onStart() {
                super.onStart();
            }
            @Override
            @SuppressLint("StringFormatMatches")
            protected void onSuccess(UserStatusInfo response) {
                // When AppUtils.isLoginedPop reports false, the offer popup is anchored on mView
                // once per instance; this runs before the result code is checked, so the popup
                // appears whatever the result.
                if (!AppUtils.isLoginedPop(mContext)){
                    if (isPop){
                        isPop = false;
                        threePopupWindow(mView);
                    }
                }
                if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                    try {
                        // items arrives as a JSON string and is parsed here; a userCerStatus that
                        // is not a number makes parseInt throw, the catch absorbs it and
                        // userStatus keeps its previous value.
                        String mDatas = response.getItems();
                        JSONObject datas = new JSONObject(mDatas);
                        userStatus = Integer.parseInt(JSONUtil.getValue(datas,"userCerStatus",""));
                        // Only status 1 changes the icon and stores user_auth "3"; the other
                        // states change the text only.
                        if (userStatus == 0) {
                            tvAuth.setText("未认证");
                        } else if (userStatus == 1) {
                            String mAuthInfos = JSONUtil.getValue(datas,"brokers","");
                            mBrokersBean = JSON.parseObject(mAuthInfos, BrokersBean.class);
                            ivAuth.setImageResource(R.drawable.yirenzheng);
                            SharedPreferencesUtils.put("user_auth", "3");
                            tvAuth.setText("已认证");
                        } else if (userStatus == 2) {
                            tvAuth.setText("认证失败");
                        } else if (userStatus == 3) {
                            tvAuth.setText("认证中");
                        }
                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (response.getResult().equals("8003")){
                    // 8003 时不提示
                }else{
                    // Any result other than success or 8003 shows the server's msg to the user.
                    Toast.makeText(mContext, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(int errorCode, String msg) {
                // Only error code 1003 gets the timeout toast; every other failure leaves the
                // screen unchanged.
                if (errorCode == 1003){
                    ToastUtil.show("请求超时了，请检查您的网络");
                }
            }

        });

    }
    /**
     * Shows the new-user offer as a full-screen dialog built from the same layout as
     * threePopupWindow; its claim button opens login with lingqu "1", and either button dismisses
     * the dialog.
     */
    public void newUserYHPop() {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.NoBackGroundDialog).create();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_new_user_youhui, null);
        LinearLayout llCancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
        ImageView ivToLingQu = (ImageView) view.findViewById(R.id.iv_to_ling_qu);
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        // Touches outside do not close it, so only the two buttons dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(view);
        // 显示对话框后才有效
        dialog.getWindow().setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivToLingQu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, LoginActivity.class).putExtra("lingqu","1"));
                dialog.dismiss();
            }
        });
    }
    /**
     * Shows the same offer layout in a full-screen PopupWindow at the bottom of view; the claim
     * button opens login with lingqu "1", and either button dismisses it.
     */
    public void threePopupWindow(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_new_user_youhui, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
        LinearLayout llCancel = (LinearLayout) contentView.findViewById(R.id.ll_cancel);
        ImageView ivToLingQu = (ImageView) contentView.findViewById(R.id.iv_to_ling_qu);
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ivToLingQu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, LoginActivity.class).putExtra("lingqu","1"));
                popupWindow.dismiss();
            }
        });
        // Focus plus a background drawable let back presses and outside touches dismiss the popup;
        // the drawable is fully transparent, so the content shows without a frame.
        popupWindow.setFocusable(true);
        //背景是透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The activity window's alpha is set to 1.0 both here and on dismiss, so the screen behind
        // stays undimmed; a lower first value would dim it while the popup is up.
        WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
        wlBackground.alpha = 1.0f;
        getWindow().setAttributes(wlBackground);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                wlBackground.alpha = 1.0f;
                getWindow().setAttributes(wlBackground);
            }
        });

        popupWindow.setAnimationStyle(R.style.anim_popup_centerbar);
        // 在底部显示
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * EventBus calls this on the main thread, matching it by method name. Code 102 reloads the
     * photo and status, then shows the masked phone, or resets the header to the login prompt and
     * the uncertified icon when no phone is stored.
     */
    public void onEventMainThread(EventBusBean eventBusBean) {
        if (102 == eventBusBean.getCode()) {
            ImageLoaderUtils.display(mContext, mUserHead, SharedPreferencesUtils.getString("user_photo"));
            getExtendInfo();
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getString("user_phone"))) {
                mUserName.setText(SharedPreferencesUtils.getString("user_phone").substring(0, 3) + "****" + SharedPreferencesUtils.getString("user_phone").substring(7, 11));
            } else {
                mUserName.setText("登录");
                tvAuth.setText("未认证");
                ivAuth.setImageResource(R.drawable.weirenzheng);
            }
        }
    }

    /**
     * Only CityBean events of type "1" update the city label; getType must not return null, since
     * equals is called on it.
     */
    public void onEventMainThread(final CityBean eventBusBean) {
        if (eventBusBean.getType().equals("1")) {
            tvSelectCity.setText(eventBusBean.getCityName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the registration in init, so the bus stops delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Search opens without a login check, and each other item must first pass AppUtils.isLogined.
     * The drawer closes in every case, and returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_sousuo) {
            startActivity(new Intent(mContext, NewMainActivity.class));
        } else if (id == R.id.nav_dingdan) {
            if (AppUtils.isLogined(mContext)) {
                startActivity(new Intent(mContext, OrderListActivity.class));
            }
        } else if (id == R.id.nav_yuyue) {
            if (AppUtils.isLogined(mContext)) {
                startActivity(new Intent(mContext, MyBespokeActivity.class));
            }
        } else if (id == R.id.nav_che) {
            if (AppUtils.isLogined(mContext)) {
                startActivity(new Intent(mContext, ShoppingCarActivity.class));
            }
        } else if (id == R.id.nav_qianbao) {
            if (AppUtils.isLogined(mContext)) {
                startActivity(new Intent(mContext, WalletActivity.class));
            }
        } else if (id == R.id.nav_xiaoxi) {
            if (AppUtils.isLogined(mContext)) {
                startActivity(new Intent(mContext, MessageActivity.class));
            }
        } else if (id == R.id.nav_renzheng) {
            if (AppUtils.isLogined(mContext)) {
                //如果审核成功
                if (userStatus == 1) {
                    startActivity(new Intent(mContext, AuthFinishedActivity.class).putExtra("mBrokersBean", mBrokersBean));
                    //如果审核失败或未认证
                } else if (userStatus == 2 || userStatus == 0) {
                    startActivity(new Intent(mContext, AuthFlowActivity.class).putExtra("userStatus", userStatus));
                    //如果审核中
                } else if (userStatus == 3) {
                    startActivity(new Intent(mContext, AuthingActivity.class));
                }
            }
        } else if (id == R.id.nav_shoucang) {
            if (AppUtils.isLogined(mContext)) {
                startActivity(new Intent(mContext, CollectionListActivity.class));
            }
        } else if (id == R.id.nav_jiameng) {
            if (AppUtils.isLogined(mContext)) {
                startActivity(new Intent(mContext, HotWebViewActivity.class).putExtra("title","爱嫁司机").putExtra("url","http://api.example/aj/html/driver.html"));
            }
        } else if (id == R.id.nav_shezhi) {
            if (AppUtils.isLogined(mContext)) {
                startActivity(new Intent(mContext, SettingActivity.class));
            }
        } else if (id == R.id.nav_kefu) {
            if (AppUtils.isLogined(mContext)) {
                // Asks for confirmation before calling the support number.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
                builder.setTitle("提示").setMessage("将要拨打电话: 4001234567");
                builder.setPositiveButton("拨打",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Uri data = Uri.parse("tel:" + "4001234567");
                                Intent intent = new Intent(Intent.ACTION_CALL,
                                        data);
                                intent.setData(data);
                                // 已授权拨号权限时才拨打
                                if (ActivityCompat.checkSelfPermission(MainActivity.this,
                                        Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                    startActivity(intent);
                                } else {
                                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                }
                            }
                        });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
                builder.create();
                builder.show();
            }
        } else if (id == R.id.nav_yaoqing) {
            if (AppUtils.isLogined(mContext)) {
                startActivity(new Intent(mContext, RecommendActivity.class));
            }
        }

        // Closed here for every item, including ones whose login check failed.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Wraps one mobile_phone entry in a fastjson array, e.g. userInfoData("x") gives
     * [{"key":"mobile_phone","value":"x"}], because the other options are passed as off.
     */
    private JSONArray userInfoData(String pram) {
        JSONArray mDatas = new JSONArray();
        mDatas.add(userInfoDataItem("mobile_phone", pram, false, -1, null, null));
        return mDatas;
    }

    /**
     * Builds one entry with key and value always set; hidden is added only when true, index only
     * when zero or more, and label and href only when non-empty, so defaults such as -1 or null
     * leave those fields out.
     */
    private com.alibaba.fastjson.JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label, String href) {
        com.alibaba.fastjson.JSONObject mDatas = new com.alibaba.fastjson.JSONObject();
        mDatas.put("key", key);
        mDatas.put("value", value);
        if (hidden) {
            mDatas.put("hidden", true);
        }
        if (index >= 0) {
            mDatas.put("index", index);
        }
        if (!TextUtils.isEmpty(label)) {
            mDatas.put("label", label);
        }
        if (!TextUtils.isEmpty(href)) {
            mDatas.put("href", href);
        }
        return mDatas;

    }
    /**
     * Returns true below API 23, where permissions are granted at install, and false after
     * starting the PermissionGen request under code 100 on API 23 and later.
     */
    private boolean mayRequestLocation() {
        boolean checkPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionGen.needPermission(this, 100, new String[]{
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.WRITE_CONTACTS,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    }
            );
            checkPermission = false;
        }
        return checkPermission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands every result to PermissionGen, which calls the method annotated for that request
        // code and outcome.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {}

    /**
     * A refusal under code 100 shows an error toast and closes the home screen.
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        ToastUtil.show("权限获取异常，进入App失败");
        finish();
    }

    @OnClick({R.id.tv_select_car, R.id.tv_select_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_city:
                //选择城市
                startActivity(new Intent(mContext, SelectCityActivity.class));
                break;
            case R.id.tv_select_car:
                //选择汽车
                startActivity(new Intent(mContext, SearchCarActivity.class).putExtra("productType", "0"));
                break;
        }
    }

    private com.google.android.gms.common.api.GoogleApiClient client;

    /**
     * The App Indexing client is built here, before onStart connects it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * @see Action
     */
    public Action getIndexApiAction() {
        // Builds a fresh view action for the main page on each call, so onStart and onStop each
        // get their own action with the same content.
        Thing object = new Thing.Builder()
                .setName("Main Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Connects first, then records the page view; onStop ends the view before disconnecting,
        // while the client is still connected.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }
}
