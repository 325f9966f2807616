/*
 * Shows the user's invite code and a web page, and shares an invite link to WeChat, WeChat Moments
 * or QQ through the Umeng share SDK. init fetches share text and a URL from the server on an IO
 * thread, registers the WeChat API, fills the code label and sets up the bridge web view.
 * initWebView registers a "commonShareId" JavaScript handler that picks a platform from "0", "1"
 * or "2". The three native share rows call that same handler directly, so the page and the buttons
 * follow one path, and umShareListener reports each outcome with a toast.
 */
package com.eldatia.marrylove.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.CarBaseBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.ll_wx)
    LinearLayout llWx;
    @Bind(R.id.ll_pyq)
    LinearLayout llPyq;
    @Bind(R.id.ll_qq)
    LinearLayout llQq;
    @Bind(R.id.webview)
    BridgeWebView mWebView;
    /**
     * url and sharetext hold the latest geShareCode response and stay null until onNext runs.
     */
    private String url;
    private IWXAPI api;
    /**
     * Used both to create the WeChat API object and to register the app with it in init.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public UserService newService;
    private String sharetext;
    private ShareAction shareAction;
    /**
     * Kept so onClick can call the same handler that the web page reaches through the bridge.
     */
    private BridgeHandler shareHandler;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        newService = ServiceFactory.createOauthService(UserService.class);
        // The request body holds command "shareCode", a fresh random UUID as serId for each
        // request, and the stored invite code.
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "shareCode");
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("code", SharedPreferencesUtils.getString("user_invite"));
        // The call runs on an IO thread and delivers results on the main thread, so onNext and
        // onError can set fields and show toasts directly.
        newService.geShareCode(OkHttpUtils.getBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CarBaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows the error message; url and sharetext keep
                        // their previous values.
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(CarBaseBean baseHttpBean) {
                        sharetext = baseHttpBean.getSharetext();
                        url = baseHttpBean.getUrl();
                    }
                });
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.registerApp(APP_ID);
        shareAction=new ShareAction(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The label shows the same stored invite code that was just sent in the request.
        tvCode.setText(SharedPreferencesUtils.getString("user_invite"));
        initWebView();
    }


    private void initWebView() {
        // The client and default handler are set before loadUrl, so the loading dialog and the
        // bridge are active for the first page load.
        mWebView.setWebViewClient(new MyWebViewClient(mWebView));
        mWebView.setDefaultHandler(new MyHandlerCallBack());
        mWebView.setWebChromeClient(new WebChromeClient());

        mWebView.loadUrl("https://app.example/client_share.html");
        // The handler is registered with the bridge and stored in shareHandler in one step. data
        // selects the platform: "0" is WEIXIN, "1" is WEIXIN_CIRCLE and "2" is QQ. Any other value
        // does nothing, and the callback function is never used.
        mWebView.registerHandler("commonShareId", shareHandler = new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                switch (data){
                    case "0":{
                        // Sharing happens only when AppUtils.isLogined returns true; otherwise the
                        // tap has no effect. The shared link carries the stored user_id as its
                        // userId query value.
                        if (AppUtils.isLogined(mContext)) {
                            UMWeb web = new UMWeb("http://web.example/calc_new_clientApp/client_ewm.html?userId="+SharedPreferencesUtils.getString("user_id"));
                            web.setTitle("喜途送最高368元大礼包");//标题
                            web.setThumb(new UMImage(getApplicationContext(), R.drawable.ic_launcher));  //缩略图
                            web.setDescription("订婚车，找喜途。送朋友婚车大礼包。");//描述

                            // A new ShareAction is built for each share, and umShareListener
                            // receives the outcome.
                            new ShareAction(RecommendActivity.this)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();
                        }
                        break;
                    }
                    case "1":{
                        if (AppUtils.isLogined(mContext)) {
                            UMWeb web = new UMWeb("http://web.example/calc_new_clientApp/client_ewm.html?userId="+SharedPreferencesUtils.getString("user_id"));
                            web.setTitle("喜途送最高368元大礼包");//标题
                            web.setThumb(new UMImage(getApplicationContext(), R.drawable.ic_launcher));  //缩略图
                            web.setDescription("订婚车，找喜途。送朋友婚车大礼包。");//描述

                            new ShareAction(RecommendActivity.this)
                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();
                        }
                        break;
                    }
                    case "2":{
                        if (AppUtils.isLogined(mContext)) {
                            UMWeb web = new UMWeb("http://web.example/calc_new_clientApp/client_ewm.html?userId="+SharedPreferencesUtils.getString("user_id"));
                            web.setTitle("喜途送最高368元大礼包");//标题
                            web.setThumb(new UMImage(getApplicationContext(), R.drawable.ic_launcher));  //缩略图
                            web.setDescription("订婚车，找喜途。送朋友婚车大礼包。");//描述

                            new ShareAction(RecommendActivity.this)
                                    .setPlatform(SHARE_MEDIA.QQ)
                                    .setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();

                        }
                        break;
                    }

                }
            }
        });

    }

    /**
     * Created by a field initializer, so it exists from construction and is ready before any share
     * starts. Each callback shows a toast naming the platform with success, failure or cancel.
     * onError also logs the throwable's message when one is given.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            com.umeng.socialize.utils.Log.d("plat","platform"+platform);
            Toast.makeText(mContext,platform + " 分享成功啦",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext,platform + " 分享失败啦",Toast.LENGTH_SHORT).show();
            if(t!=null){
                com.umeng.socialize.utils.Log.d("throw","throw:"+t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext,platform + " 分享取消了",Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Calls the BridgeWebViewClient methods first so the bridge keeps its own page handling. It
     * then shows the inherited dialog when a page starts loading and dismisses it when loading
     * finishes.
     */
    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            dialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dialog.dismiss();
        }
    }

    /**
     * Set as the bridge's default handler in initWebView; it toasts the data only when a callback
     * function comes with it.
     */
    class MyHandlerCallBack extends DefaultHandler {
        @Override
        public void handler(String data, CallBackFunction function) {
            if (function != null) {
                Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "推荐有奖";
    }

    @OnClick({R.id.ll_wx, R.id.ll_pyq, R.id.ll_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                // A null callback is passed because the share handler never uses it.
                shareHandler.handler("0", null);
                break;
            case R.id.ll_pyq:
                shareHandler.handler("1", null);
                break;
            case R.id.ll_qq:
                shareHandler.handler("2", null);
                break;

        }
    }

    /**
     * Sends a web page message straight through the WeChat API when the WeChat app is installed,
     * and otherwise only shows a toast. flag becomes the request's scene, which chooses where
     * WeChat posts it. The transaction is the current time in milliseconds as text.
     */
    private void share2wx(int flag) {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = "http://baidu.com";
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "title";
            msg.description = getResources().getString(R.string.app_name);
            Bitmap thumb = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.ic_launcher);
            msg.setThumbImage(thumb);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = flag;
            api.sendReq(req);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs RecommendActivity$$ViewBinder.bind, which fills the @Bind fields and routes
        // the three share rows to onClick.
        ButterKnife.bind(this);
    }
}
