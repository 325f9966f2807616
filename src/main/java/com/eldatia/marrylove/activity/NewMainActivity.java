/*
 * Runs the app's main screen: a top bar with a drawer button, a search entry and a city picker, a
 * content frame holding NewMainFragment, and a left slide-out menu built from a separately
 * inflated layout. onCreate binds views, registers with EventBus, builds the app-indexing client
 * and asks for runtime permissions before wiring the top bar and the drawer. onResume reloads the
 * user's extended profile over HTTP each time the screen returns. That reply fills the drawer
 * header and sets userStatus, which the certification entry in onClick later reads to pick a
 * screen. A CityBean event updates the city label, and the back key closes an open drawer first;
 * otherwise it needs two presses within two seconds to exit.
 */
package com.eldatia.marrylove.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.CityBean;
import com.eldatia.marrylove.entity.model.UserInfoModel;
import com.eldatia.marrylove.fragment.NewMainFragment;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.ToastUtil;
import com.eldatia.marrylove.view.CircleDisplayer;
import com.eldatia.marrylove.view.DensityUtil;
import com.eldatia.marrylove.view.XCSlideView;

import de.greenrobot.event.EventBus;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class NewMainActivity extends BaseOneActivity implements View.OnClickListener {
    @Bind(R.id.ll_search_car)
    LinearLayout llSearchCar;
    @Bind(R.id.ll_topbar_left)
    LinearLayout llTopbarLeft;
    @Bind(R.id.frame_content)
    FrameLayout frameContent;
    private DisplayImageOptions optionsHead;
    private ImageView ivPhoto, ivUserStatus;
    @Bind(R.id.tv_select_city)
    TextView tvSelectCity;
    private TextView tvUserName, tvEdit, tvTest, tvUserStatus;
    private XCSlideView mSlideViewLeft;
    private LinearLayout llRenzheng, llShoucang, llRecommand, llForDriver, llSet, llCallPhone, llLeftView, llMyOrder, llYuyueMy, llWallet, llShopCar;
    /**
     * Screen width in pixels, read in initDragView and used to size the drawer.
     */
    private int mScreenWidth = 0;
    //记录手指按下时的 X 坐标
    private float xx1 = 0;
    //记录手指抬起时的 X 坐标
    private float xx2 = 0;
    /**
     * Cleared in getExtendInfo's success callback when AppUtils.isLoginedPop reports no login.
     */
    private boolean isPop = true;//是否展示优惠券弹窗
    private View mView;
    /**
     * The server sends values 0 to 3. The default 999 matches no branch in onClick, so the
     * certification entry opens nothing until getExtendInfo has succeeded.
     */
    private int userStatus = 999;//默认是未做认证
    /**
     * Set only when userStatus is 1, and passed as an extra to AuthFinishedActivity.
     */
    private UserInfoModel.Items.Brokers mBrokersBean;
    /**
     * Time in milliseconds of the back press that last showed the exit hint. Starting at 0 means
     * the first press always shows the hint, because the current time is far more than 2000 ms
     * after 0.
     */
    private long firstBackTime = 0;
    private String nickName = "";
    /**
     * Last avatar path from the server. It is passed to SelfInfoActivity and, when not empty,
     * loaded into ivPhoto.
     */
    private String userProfile = "";
    private GoogleApiClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run after setContentView, so the four @Bind fields exist before initView uses them.
        ButterKnife.bind(this);
        mContext = this;
        // Paired with unregister in onDestroy; this lets onEventMainThread(CityBean) receive
        // events.
        EventBus.getDefault().register(this);
        // With a null root the inflated copy is attached to nothing; it is only stored in mView.
        mView = ((LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_main, null,
                true);

        // Connected in onStart and disconnected in onStop.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

        setStatusBar();
        // On Android 6.0 and later this asks for seven permissions with request code 100, and a
        // failure closes the activity through doFailSomething. The returned flag is not used here.
        mayRequestLocation();
        initView();
        // Relies on mContext, which is set above, for the screen size and for inflation.
        initDragView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the drawer header shows changes made while another screen was
        // in front.
        getExtendInfo();
    }

    private void initView() {
        // Avatar options: cached in memory and on disk, decoded as RGB_565 (2 bytes per pixel
        // instead of 4 for ARGB_8888), scaled exactly and drawn round by CircleDisplayer.
        optionsHead = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new CircleDisplayer())
                .build();
        llTopbarLeft.setOnClickListener(this);
        llSearchCar.setOnClickListener(this);
        tvSelectCity.setOnClickListener(this);
        // replace leaves frame_content holding just the new NewMainFragment, removing any fragment
        // that was there.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_content, new NewMainFragment())
                .commit();
    }

    /**
     * Looks up the drawer's header and menu rows inside left_view_layout and sends all their
     * clicks to this activity's onClick. It must run before getExtendInfo's reply arrives, because
     * onSuccess writes to tvUserName, ivPhoto, ivUserStatus and tvUserStatus.
     */
    private void initDragViewOrClick(View menuViewLeft) {
        ivPhoto = (ImageView) menuViewLeft.findViewById(R.id.iv_photo);
        ivUserStatus = (ImageView) menuViewLeft.findViewById(R.id.iv_user_status);
        tvUserName = (TextView) menuViewLeft.findViewById(R.id.tv_user_name);
        tvEdit = (TextView) menuViewLeft.findViewById(R.id.tv_edit);
        tvTest = (TextView) menuViewLeft.findViewById(R.id.tv_test);
        tvUserStatus = (TextView) menuViewLeft.findViewById(R.id.tv_user_status);
        tvUserName = (TextView) menuViewLeft.findViewById(R.id.tv_user_name);
        llShopCar = (LinearLayout) menuViewLeft.findViewById(R.id.ll_shop_car);
        llMyOrder = (LinearLayout) menuViewLeft.findViewById(R.id.ll_my_order);
        llYuyueMy = (LinearLayout) menuViewLeft.findViewById(R.id.ll_yuyue_my);
        llWallet = (LinearLayout) menuViewLeft.findViewById(R.id.ll_wallet);
        llRenzheng = (LinearLayout) menuViewLeft.findViewById(R.id.ll_renzheng);
        llShoucang = (LinearLayout) menuViewLeft.findViewById(R.id.ll_shoucang);
        llRecommand = (LinearLayout) menuViewLeft.findViewById(R.id.ll_recommand);
        llForDriver = (LinearLayout) menuViewLeft.findViewById(R.id.ll_for_driver);
        llSet = (LinearLayout) menuViewLeft.findViewById(R.id.ll_set);
        llCallPhone = (LinearLayout) menuViewLeft.findViewById(R.id.ll_call_phone);

        tvEdit.setOnClickListener(this);
        tvTest.setOnClickListener(this);
        tvUserName.setOnClickListener(this);
        ivPhoto.setOnClickListener(this);
        llShopCar.setOnClickListener(this);
        llMyOrder.setOnClickListener(this);
        llYuyueMy.setOnClickListener(this);
        llWallet.setOnClickListener(this);
        llRenzheng.setOnClickListener(this);
        llShoucang.setOnClickListener(this);
        llRecommand.setOnClickListener(this);
        llForDriver.setOnClickListener(this);
        llSet.setOnClickListener(this);
        llCallPhone.setOnClickListener(this);

    }

    /**
     * Builds the left drawer: inflates its layout, wires its clicks, hands the view to
     * XCSlideView, and adds a swipe-left gesture on the drawer root that closes it.
     */
    private void initDragView() {
        mScreenWidth = DensityUtil.getScreenWidthAndHeight(mContext)[0];
        View menuViewLeft = LayoutInflater.from(mContext).inflate(
                R.layout.left_view_layout, null);
        llLeftView = (LinearLayout) menuViewLeft.findViewById(R.id.ll_left_view);
        llLeftView.setOnClickListener(this);
        initDragViewOrClick(menuViewLeft);

        mSlideViewLeft = XCSlideView.create(this, XCSlideView.Positon.LEFT);
        mSlideViewLeft.setMenuView(this, menuViewLeft);
        // 200 / 200 is 1, so the drawer is as wide as the screen. For example, a 1080 px screen
        // gives 1080 * 200 / 200 = 1080.
        mSlideViewLeft.setMenuWidth(mScreenWidth * 200 / 200);
        llLeftView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //允许父容器拦截事件
                v.getParent().requestDisallowInterceptTouchEvent(false);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    xx1 = event.getX();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    xx2 = event.getX();
                    // A leftward move of more than 50 px between down and up closes the drawer.
                    // Down at 300 and up at 200 gives 100, which dismisses it; up at 260 gives 40,
                    // which leaves it open. A rightward move gives a negative difference and never
                    // closes it.
                    if (xx1 - xx2 > 50) {
                        mSlideViewLeft.dismiss();
                    }
                }
                // Returning false leaves the event unconsumed, so the view's click listener still
                // fires on a plain tap.
                return false;
            }
        });

    }

    @Override
    public void onClick(View view) {
        // One handler for the top bar and every drawer row. Most destinations first check
        // AppUtils.isLogined, but closing the drawer, opening it, picking a city and the call
        // entry do not, and the avatar and name check the stored user_id instead.
        switch (view.getId()) {
            case R.id.ll_left_view://隐藏
                mSlideViewLeft.dismiss();
                break;
            case R.id.ll_topbar_left://划出
                mSlideViewLeft.show();
                break;
            case R.id.ll_search_car://搜索商品
                if (AppUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, SearchActivity.class));
                }
                break;
            case R.id.tv_select_city://切换城市
                startActivity(new Intent(mContext, SelectCityActivity.class));
                break;
            case R.id.iv_photo://去登录/修改自己信息
                // With no stored user_id the avatar opens login, throttled by isNotFastClick; with
                // one it opens profile editing. At most one of the two branches runs per tap.
                if (TextUtils.isEmpty(SharedPreferencesUtils.getString("user_id")) && AppUtils.isNotFastClick()) {
                    // The lingqu extra is "0" here and "1" in newUserPop's claim button.
                    startActivity(new Intent(mContext, LoginActivity.class)
                            .putExtra("lingqu", "0"));
                }
                if (!TextUtils.isEmpty(SharedPreferencesUtils.getString("user_id"))) {
                    startActivity(new Intent(mContext, SelfInfoActivity.class)
                            .putExtra("nickName", tvUserName.getText().toString())
                            .putExtra("userProfile", userProfile));
                }
                break;
            case R.id.tv_user_name://去登录
                if (TextUtils.isEmpty(SharedPreferencesUtils.getString("user_id")) && AppUtils.isNotFastClick()) {
                    startActivity(new Intent(mContext, LoginActivity.class)
                            .putExtra("lingqu", "0"));
                }
                break;
            case R.id.tv_edit://修改自己信息
                if (AppUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, SelfInfoActivity.class)
                            .putExtra("nickName", tvUserName.getText().toString())
                            .putExtra("userProfile", userProfile));
                }
                break;
            case R.id.tv_test://老页面
                if (AppUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, MainActivity.class));
                }
                break;
            case R.id.ll_shop_car://购物车
                if (AppUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, ShoppingCarActivity.class));
                }
                break;
            case R.id.ll_my_order://我的订单
                if (AppUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, OrderListActivity.class));
                }
                break;
            case R.id.ll_yuyue_my://我的预约
                if (AppUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, MyBespokeActivity.class));
                }
                break;
            case R.id.ll_wallet://我的钱包
                if (AppUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, WalletActivity.class));
                }
                break;
            case R.id.ll_renzheng://认证
                if (AppUtils.isLogined(mContext)) {
                    // Chooses by userStatus from the last getExtendInfo reply. 1 opens the
                    // finished screen with the broker data, 0 or 2 opens the certification flow
                    // with the status, and 3 opens the in-progress screen. Any other value,
                    // including the default 999, opens nothing.
                    if (userStatus == 1) {
                        startActivity(new Intent(mContext, AuthFinishedActivity.class)
                                .putExtra("mBrokersBean", mBrokersBean));
                    }
                    if (userStatus == 2 || userStatus == 0) {
                        startActivity(new Intent(mContext, AuthFlowActivity.class)
                                .putExtra("userStatus", userStatus));
                    }
                    if (userStatus == 3) {
                        startActivity(new Intent(mContext, AuthingActivity.class));
                    }
                }
                break;
            case R.id.ll_shoucang://我的收藏
                if (AppUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, CollectionListActivity.class));
                }
                break;
            case R.id.ll_recommand://我的推荐
                if (AppUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, RecommendActivity.class));
                }
                break;
            case R.id.ll_for_driver://司机页面
                if (AppUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, HotWebViewActivity.class)
                            .putExtra("title", "爱嫁司机")
                            .putExtra("url", "http://aj.example/aj/html/driver.html"));
                }
                break;
            case R.id.ll_set://设置
                if (AppUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, SettingActivity.class));
                }
                break;
            case R.id.ll_call_phone://拨打客服电话
                AlertDialog.Builder builder = new AlertDialog.Builder(this, 3);
                builder.setTitle("提示")
                        .setMessage("将要拨打电话: " + "4000000000");
                builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The same tel: URI is given to the constructor and to setData.
                        Uri uri = Uri.parse("tel:" + "4000000000");
                        Intent call = new Intent(Intent.ACTION_CALL, uri);
                        call.setData(uri);
                        //检查是否获得了权限（Android6.0运行时权限）
                        if (ActivityCompat.checkSelfPermission(NewMainActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(call);
                        } else {
                            ToastUtil.show("请授予拨打电话权限后重试");
                            // Request code 101 is separate from the startup request's 100.
                            // onRequestPermissionsResult forwards it to PermissionGen, and this
                            // class has handlers only for 100, so after granting the permission
                            // the user must tap the call button again.
                            ActivityCompat.requestPermissions(NewMainActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 101);
                        }
                    }
                })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create();
                builder.show();
                break;
        }
    }

    /**
     * Posts the extended-profile request built by RequesParamsUtils and fills the drawer header
     * from the reply. It is called from onResume.
     */
    public void getExtendInfo() {
        HttpRequest.post("https://aj.example/aj/webApi.do", RequesParamsUtils.getExtendInfo(this), new BaseHttpRequestCallback<UserInfoModel>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            @SuppressLint("StringFormatMatches")
            protected void onSuccess(UserInfoModel response) {
                if (!AppUtils.isLoginedPop(mContext)) {
                    //TODO 没登陆，没token
                    if (isPop) {
                        isPop = false;
                    }
                }
                // Only a result equal to Constants.RESULT_CODE_STRING updates the header. Any
                // other code except "8003" shows the server message as a toast, and "8003" is
                // dropped silently.
                if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                    nickName = response.getItems().getUserExtendResult().getNickname();
                    userProfile = response.getItems().getUserExtendResult().getUserProfile();
                    // Both nickName and userProfile must be non-null here. An empty nickname shows
                    // the generic user-center label instead.
                    if (nickName.equals("")) {
                        tvUserName.setText("用户中心");
                    } else {
                        tvUserName.setText(nickName);
                    }

                    // An empty profile path leaves the current avatar unchanged. Otherwise
                    // AppUtils.getFullUrl makes the path absolute, and it is loaded with the
                    // round, cached options.
                    if (!userProfile.equals("")) {
                        ImageLoader.getInstance().displayImage(AppUtils.getFullUrl(userProfile), ivPhoto, optionsHead);
                    }
                    // parseInt throws NumberFormatException on a non-numeric status. The parsed
                    // value stays in userStatus for onClick.
                    userStatus = Integer.parseInt(response.getItems().getUserCerStatus());
                    if (userStatus == 0) {
                        tvUserStatus.setText("未认证");
                    } else if (userStatus == 1) {
                        // Only status 1 stores the broker data, sets the certified icon and writes
                        // user_auth "3" to preferences. The other statuses change just the label
                        // text.
                        mBrokersBean = response.getItems().getBrokers();
                        ivUserStatus.setImageResource(R.drawable.yirenzheng);
                        SharedPreferencesUtils.put("user_auth", "3");
                        tvUserStatus.setText("已认证");
                    } else if (userStatus == 2) {
                        tvUserStatus.setText("认证失败");
                    } else if (userStatus == 3) {
                        tvUserStatus.setText("认证中");
                    }
                } else if (!response.getResult().equals("8003")) {
                    Toast.makeText(mContext, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Only error code 1003 produces the timeout toast; other failures leave the header
                // as it was, with no message.
                if (errorCode == 1003) {
                    ToastUtil.show("请求超时了，请检查您的网络");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press. Otherwise two presses within 2000 ms exit. Presses
        // at t=10000 and t=11500 differ by 1500 and finish; presses at t=10000 and t=12500 differ
        // by 2500, which shows the hint again and moves firstBackTime to 12500.
        if (mSlideViewLeft.isShow()) {
            mSlideViewLeft.dismiss();
        } else {
            long secondBackTime = System.currentTimeMillis();
            if (secondBackTime - firstBackTime > 2000) {
                Toast.makeText(mContext, "再按一次即可退出App", Toast.LENGTH_SHORT).show();
                firstBackTime = secondBackTime;
            } else {
                finish();
                super.onBackPressed();
            }
        }
    }

    /**
     * EventBus calls this on the main thread for each posted CityBean. Only type "1" updates the
     * city label, and getType() must not be null.
     */
    public void onEventMainThread(CityBean eventBusBean) {
        if (eventBusBean.getType().equals("1")) {//选择城市
            tvSelectCity.setText(eventBusBean.getCityName());
        }
    }

    /**
     * 弹出新手优惠券/折扣包
     */
    public void newUserPop(View view) {
        // Shows a full-screen popup at the bottom of the given view. Cancel closes it; the claim
        // image opens login with lingqu "1" and then closes it.
        final View contentView = LayoutInflater.from(this).inflate(
                R.layout.pop_new_user_youhui, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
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
                startActivity(new Intent(mContext, LoginActivity.class)
                        .putExtra("lingqu", "1"));
                popupWindow.dismiss();
            }
        });

        popupWindow.setFocusable(true);
        // Giving the focusable popup a background drawable lets it close on an outside touch or
        // the back key.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        final WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
        // The window alpha is set to 1.0 both when the popup shows and when it closes, so the
        // screen behind is never dimmed.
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
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Below Android 6.0 permissions are granted at install, so it returns true at once. On 6.0 and
     * later it starts an asynchronous PermissionGen request with code 100 and returns false before
     * the user answers.
     */
    private boolean mayRequestLocation() {
        boolean goForward = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionGen.needPermission(this, 100,
                    new String[]{Manifest.permission.READ_CONTACTS,
                            Manifest.permission.WRITE_CONTACTS,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                    }
            );
        } else {
            goForward = true;
        }
        return goForward;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes every result to PermissionGen, which calls the method annotated for that request
        // code and outcome.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
    }

    /**
     * When PermissionGen reports failure for request code 100, the activity shows a toast and
     * closes.
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        ToastUtil.show("权限获取异常，进入App失败");
        finish();
    }

    /**
     * Describes this screen as a completed view action for the app-indexing API. A new object is
     * built for both start and end.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Main Page") // TODO: Define a title for the content shown.
                // TODO: Make sure this auto-generated URL is correct.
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

        // connect() returns before the connection is made. start is paired with end in onStop, and
        // both use a freshly built action.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further CityBean events from reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
