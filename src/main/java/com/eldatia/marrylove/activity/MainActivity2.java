/*
 * Runs the app's main screen: a drawer whose header shows the user's avatar, masked phone and
 * certification state, with MainFragment in the content area and city and car selectors in the
 * toolbar. init uses the @Bind fields, so they must be bound before it runs. Every onResume and
 * every EventBusBean with code 102 calls getExtendInfo, whose reply sets userStatus and
 * mBrokersBean. onNavigationItemSelected later reads those two fields to choose which
 * certification screen to open. EventBus registration in init is paired with unregistering in
 * onDestroy, and the GoogleApiClient built in onCreate is connected in onStart and disconnected in
 * onStop.
 */
package com.eldatia.marrylove.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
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

/**
 * 登入或者不登录
 */
public class MainActivity2 extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Time of the last back press that showed the exit hint; 0 makes the first press always show
     * it.
     */
    private long firstBackTime = 0;
    private UserService newService;
    /**
     * 999 matches none of the 0 to 3 branches, so tapping the certification item does nothing
     * until a reply has set a real status.
     */
    private int userStatus = 999;//最新版用户认证状态

    private BrokersBean mBrokersBean;//经纪人详细数据
    private ResultAuthBean resultAuthBean;
    CircleImageView mUserHead;
    TextView mUserName;
    private ImageView ivAuth;
    private TextView tvAuth;
    private LinearLayout llRenzheng;
    private String phone;
    /**
     * Ensures threePopupWindow is shown at most once per activity instance, although getExtendInfo
     * runs on every resume.
     */
    private boolean isPop = true;
    private UserStatusInfo.Items.Brokers mUserStatusBean;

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

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main2;
    }

    @Override
    protected String getTitleResId() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        this.mContext = this;
        EventBus.getDefault().register(this);
        newService = ServiceFactory.createNewService(UserService.class);
        // Starts the runtime permission request; if it is refused, doFailSomething closes this
        // screen.
        mayRequestLocation();
        setSupportActionBar(toolbar);

        // The toggle links the toolbar's hamburger icon to the drawer. Reloading the avatar each
        // time the drawer opens picks up a photo saved elsewhere in the meantime.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {// 当侧边栏关闭触发此回调
            }

            @Override
            public void onDrawerOpened(View drawerView) {// 当侧边栏打开触发此回调
                ImageLoaderUtils.display(mContext, mUserHead, SharedPreferencesUtils.getString("user_photo"));
            }
        };
        drawerLayout.addDrawerListener(toggle);
        // syncState sets the icon to match the drawer's current open or closed state once the
        // listener is attached.
        toggle.syncState();
        navView.setNavigationItemSelectedListener(this);

        // Puts MainFragment into the content container, replacing whatever it held.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, new MainFragment()).commit();

        // The header is part of the navigation view, not the activity layout, so these views are
        // looked up by hand rather than bound.
        View headerView = navView.getHeaderView(0);
        mUserHead = (CircleImageView) headerView.findViewById(R.id.user_head);
        mUserName = (TextView) headerView.findViewById(R.id.user_name);
        ivAuth = (ImageView) headerView.findViewById(R.id.iv_renzheng);
        // The "otherogin" flag set to "1" shows a fixed logged-in label instead of a phone number.
        if ("1".equals(SharedPreferencesUtils.getString("otherogin"))) {
            mUserName.setText("已登录");
        } else {
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getString("user_phone"))) {
                // Masks the middle of the stored phone number and expects at least 11 characters;
                // for example "12345678901" becomes "123****8901" (first three plus characters 7
                // to 10).
                mUserName.setText(SharedPreferencesUtils.getString("user_phone").substring(0, 3) + "****" + SharedPreferencesUtils.getString("user_phone").substring(7, 11));
            }
        }

        // The avatar and the name open LoginActivity with "lingqu" set to "0" only while no
        // user_id is stored; once logged in, a tap does nothing here.
        mUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPreferencesUtils.getString("user_id"))) {
                    startActivity(new Intent(mContext, LoginActivity.class).putExtra("lingqu", "0"));
                }
            }
        });
        mUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPreferencesUtils.getString("user_id"))) {
                    startActivity(new Intent(mContext, LoginActivity.class).putExtra("lingqu", "0"));
                }
            }
        });

        ImageLoaderUtils.display(mContext, mUserHead, SharedPreferencesUtils.getString("user_photo"));
        // Any other tap on the header closes the drawer.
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

    /**
     * Back closes an open drawer first. Otherwise two presses within 2000 ms are needed to leave.
     * For example, with firstBackTime 0, a press at 10000 shows the hint and stores 10000; a press
     * at 11500 (gap 1500) finishes the activity.
     */
    @Override
    public void onBackPressed() {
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
        // Fetches the user status again on every return to this screen, so a change made in
        // another activity shows up in the header.
        getExtendInfo();
    }


    /**
     * Posts the request built by RequesParamsUtils and fills the header from the UserStatusInfo
     * reply. It is also used by the 102 event handler.
     */
    public void getExtendInfo() {
        HttpRequest.post("https://api.example/aj/webApi.do", RequesParamsUtils.getExtendInfo(this), new BaseHttpRequestCallback<UserStatusInfo>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @SuppressLint("StringFormatMatches")
            @Override
            protected void onSuccess(UserStatusInfo response) {
                // The promo popup is tied to this request's success and to the isPop flag, so it
                // needs a successful reply and appears at most once.
                if (!AppUtils.isLoginedPop(mContext) && isPop) {
                    isPop = false;
                    threePopupWindow(mView);
                }
                // Only the success result code is parsed. "8003" is passed over silently, and any
                // other code shows the server message.
                if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                    try {
                        String mDatas = response.getItems();
                        JSONObject datas = new JSONObject(mDatas);
                        // A missing "userCerStatus" yields "", which makes parseInt throw; the
                        // catch then leaves userStatus and the header unchanged.
                        userStatus = Integer.parseInt(JSONUtil.getValue(datas, "userCerStatus", ""));
                        if (userStatus == 0) {
                            tvAuth.setText("未认证");
                        } else if (userStatus == 1) {
                            // Only status 1 keeps the brokers data, which the certification menu
                            // item passes to AuthFinishedActivity, and stores "3" under
                            // "user_auth".
                            String mAuthInfos = JSONUtil.getValue(datas, "brokers", "");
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
                } else if (!response.getResult().equals("8003")) {
                    Toast.makeText(mContext, response.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Only error code 1003 produces a message; every other failure is silent.
                if (errorCode == 1003) {
                    ToastUtil.show("请求超时了，请检查您的网络");
                }
            }

        });
    }

    /**
     * Shows the same promo layout as threePopupWindow, but in an AlertDialog that stays open on
     * outside taps.
     */
    public void newUserYHPop() {
        final AlertDialog mDialog = new AlertDialog.Builder(this, R.style.NoBackGroundDialog).create();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_new_user_youhui, null);
        LinearLayout llCancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
        ImageView ivToLingQu = (ImageView) view.findViewById(R.id.iv_to_ling_qu);
        // The window type has to be set before show(), which adds the window to the screen.
        mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        // The custom view is set after show() so the alert's own layout, installed when it is
        // first shown, does not replace it.
        mDialog.getWindow().setContentView(view);
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        ivToLingQu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "lingqu" set to "1" tells LoginActivity the user came from the promo, unlike the
                // "0" sent from the header.
                startActivity(new Intent(mContext, LoginActivity.class).putExtra("lingqu", "1"));
                mDialog.dismiss();
            }
        });
    }

    /**
     * Shows the promo layout full screen from the bottom of mView. Cancel just dismisses it; the
     * claim button opens login first and then dismisses.
     */
    public void threePopupWindow(View mView) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_new_user_youhui, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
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
                startActivity(new Intent(mContext, LoginActivity.class).putExtra("lingqu", "1"));
                popupWindow.dismiss();

            }
        });

        // A focusable popup with a background drawable can be closed with back or by touching
        // outside it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Keeps a reference to the window attributes so the dismiss listener can write the alpha
        // back through the same object.
        final WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
        wlBackground.alpha = 1.0f;//设置透明度
        getWindow().setAttributes(wlBackground);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {//在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                wlBackground.alpha = 1.0f;//0.0-1.0
                getWindow().setAttributes(wlBackground);
            }
        });
        popupWindow.setAnimationStyle(R.style.anim_popup_centerbar);
        // Gravity.BOTTOM with zero offsets anchors the full-screen popup against the bottom of
        // mView's window.
        popupWindow.showAtLocation(mView, Gravity.BOTTOM, 0, 0);


    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread for each posted event of
     * the parameter's type. Code 102 refreshes the avatar, status and name; other codes are
     * ignored.
     */
    public void onEventMainThread(EventBusBean eventBusBean) {
        int code = eventBusBean.getCode();
        if (102 == code) {
            ImageLoaderUtils.display(mContext, mUserHead, SharedPreferencesUtils.getString("user_photo"));
            getExtendInfo();
            // An empty phone is treated as logged out, so the name, status text and badge are
            // reset.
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
     * Only CityBean events of type "1" update the toolbar city label.
     */
    public void onEventMainThread(CityBean eventBusBean) {
        String type = eventBusBean.getType();
        if (type.equals("1")) {
            tvSelectCity.setText(eventBusBean.getCityName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is paired with the register in init, so no events are delivered after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every entry is gated by AppUtils.isLogined. The drawer closes whatever was chosen, and
     * returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        switch (id) {
            case R.id.nav_sousuo:
                if (AppUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, SearchActivity.class));
                }
                break;
            case R.id.nav_che:
                if (AppUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, ShoppingCarActivity.class));
                }
                break;

            case R.id.nav_dingdan:
                if (AppUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, OrderListActivity.class));
                }
                break;
            case R.id.nav_yuyue:
                if (AppUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, MyBespokeActivity.class));
                }
                break;
            case R.id.nav_qianbao:
                if (AppUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, WalletActivity.class));
                }
                break;
            case R.id.nav_shoucang:
                if (AppUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, CollectionListActivity.class));
                }
                break;
            case R.id.nav_yaoqing:
                if (AppUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, RecommendActivity.class));
                }
                break;
            case R.id.nav_renzheng:
                if (AppUtils.isLogined(mContext)) {
                    // Chooses the certification screen from the last fetched status: 1 opens the
                    // finished view with the brokers data, 0 or 2 opens the flow with the status,
                    // 3 opens the pending screen, and any other value opens nothing.
                    if (userStatus == 1) {
                        startActivity(new Intent(mContext, AuthFinishedActivity.class).putExtra("mBrokersBean", mBrokersBean));
                    } else if (userStatus == 2 || userStatus == 0) {
                        startActivity(new Intent(mContext, AuthFlowActivity.class).putExtra("userStatus", userStatus));
                    } else if (userStatus == 3) {
                        startActivity(new Intent(mContext, AuthingActivity.class));
                    }
                }
                break;
            case R.id.nav_jiameng:
                if (AppUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, HotWebViewActivity.class).putExtra("title", "爱嫁司机").putExtra("url", "http://api.example/aj/html/driver.html"));
                }
                break;

            case R.id.nav_shezhi:
                if (AppUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, SettingActivity.class));
                }
                break;
            case R.id.nav_xiaoxi:
                if (AppUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, MessageActivity.class));
                }
                break;
            case R.id.nav_kefu:
                if (AppUtils.isLogined(mContext)) {
                    // The service line is dialled only after the user confirms in this dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this,
                            AlertDialog.THEME_HOLO_LIGHT);
                    builder.setTitle("提示").setMessage(
                            "将要拨打电话: 4000000000");
                    builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Uri uri = Uri.parse("tel:4000000000");
                            // ACTION_CALL dials at once instead of opening the dialer. Without
                            // CALL_PHONE granted, the click asks for it and returns without calling.
                            Intent call = new Intent(Intent.ACTION_CALL, uri);
                            call.setData(uri);
                            // The permission is requested with code 1, not the 100 that the
                            // PermissionGen handlers here listen for.
                            if (ActivityCompat.checkSelfPermission(MainActivity2.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(MainActivity2.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                return;
                            }
                            startActivity(call);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create();
                    builder.show();
                }
                break;
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Builds a one-item array carrying the phone under "mobile_phone", with no optional keys.
     */
    private JSONArray userInfoData(String phone) {
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(userInfoDataItem("mobile_phone", phone, false, -1, null, null));
        return jsonArray;
    }

    /**
     * Only "key" and "value" are always written. "hidden" is added only when true, "index" only
     * when 0 or more, and label and href only when non-empty. For example, ("mobile_phone", p,
     * false, -1, null, null) gives {"key":"mobile_phone","value":p}.
     */
    private com.alibaba.fastjson.JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label, String href) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("key", key);
        jsonObject.put("value", value);
        if (hidden) {
            jsonObject.put("hidden", true);
        }
        if (index >= 0) {
            jsonObject.put("index", index);
        }
        if (!TextUtils.isEmpty(label)) {
            jsonObject.put("label", label);
        }
        if (!TextUtils.isEmpty(href)) {
            jsonObject.put("href", href);
        }
        return jsonObject;
    }


    @TargetApi(23)
    private boolean mayRequestLocation() {
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionGen.needPermission(this, 100,
                    new String[]{
                            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                    }
            );


            return false;
        }


        return true;

    }

    /**
     * Passes the result to PermissionGen, which calls the method annotated for its request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs when every code-100 permission is granted; nothing more is needed, so the screen just
     * stays open.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
    }

    /**
     * Closes the main screen when the code-100 request is refused.
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        finish();
    }

    /**
     * Sends each selector tap, wired up by the generated binder, to the city picker or to car
     * search with productType "0".
     */
    @OnClick({R.id.tv_select_city, R.id.tv_select_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_city:
                startActivity(new Intent(mContext, SelectCityActivity.class));
                break;
            case R.id.tv_select_car:
                startActivity(new Intent(mContext, SearchCarActivity.class).putExtra("productType", "0"));
                break;
        }
    }


    /**
     * Builds the App Indexing client here because onStart, which always follows onCreate, connects
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    private GoogleApiClient client;

    /**
     * Builds a completed VIEW action for the main page; onStart and onStop each build a fresh one
     * to start and end the indexing session.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Main Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    /**
     * Connects before starting the indexing action; onStop undoes these two calls in reverse
     * order.
     */
    @Override
    public void onStart() {
        super.onStart();

        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    /**
     * Ends the indexing action while the client is still connected, then disconnects.
     */
    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }


}
