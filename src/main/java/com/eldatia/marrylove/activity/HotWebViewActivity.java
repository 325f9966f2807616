/*
 * Shows a web page, with its url and title taken from the launching intent, inside a JavaScript
 * bridge web view, and turns bridge calls from the page into native navigation. The page can open
 * the car detail screen by sending a product id. It can also send a comma-separated list, which is
 * logged and, when the intent carried a type, forwarded to the info form screen. A static
 * reference to the current instance is set in init, registered with AppManager and cleared on
 * destroy.
 */
package com.eldatia.marrylove.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.utils.AppManager;

import java.util.ArrayList;
import java.util.Arrays;

public class HotWebViewActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.webview)
    BridgeWebView mWebView;
    private String mUrl;
    private String mTitle;
    private ArrayList<String> historyList;
    /**
     * onDestroy clears this only if it still points at the instance being destroyed, so an older
     * screen closing after a newer one opened keeps the newer reference.
     */
    public static HotWebViewActivity instence;
    /**
     * 999 is both the field default and the intent fallback. While it holds, commonSelfId data is
     * only logged and no screen is opened.
     */
    private int type = 999; // 判断该跳转到哪个页面



    @Override
    protected int getLayoutResId() {
        return R.layout.hot_webview_activity;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        instence = this;
        AppManager.getAppManager().addActivity(instence);
        initWebView();
    }

    private void initWebView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 999);
        mWebView.setWebViewClient(new MyWebViewClient(mWebView));
        mWebView.setDefaultHandler(new MyHandlerCallBack());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl(mUrl);
        // The string the page sends under this name is passed unchanged as the ProductId extra,
        // and the bridge callback is not invoked.
        mWebView.registerHandler("commonCommandId", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //传回车辆id
                startActivity(new Intent(mContext, CarDetailsActivity.class).putExtra("ProductId", data));
            }
        });

        mWebView.registerHandler("commonSelfId", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // split drops trailing empty entries, so "a,b," yields [a, b]. Wrapping
                // Arrays.asList in a new ArrayList makes historyList resizable. The raw string,
                // not the list, is what gets forwarded.
                String[] tmpHistory = data.split(",");
                historyList = new ArrayList<>(
                        Arrays.asList(tmpHistory));
                for (int i = 0; i < historyList.size(); i++) {
                    Log.d("网页传回的数据", "handler: " + i + "     " + historyList.get(i));
                }
                if (type != 999) {
                    startActivity(new Intent(mContext, ApplyCarInfoActivity.class).putExtra("type", type)
                            .putExtra("data", data).putExtra("title", "填写信息"));
                }
            }
        });
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return getIntent().getStringExtra("title");
    }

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
     * js注册回调函数，可在js中调用
     */
    class MyHandlerCallBack extends DefaultHandler {

        @Override
        public void handler(String data, CallBackFunction function) {

            // Data reaching this default handler is toasted only when the page supplied a
            // callback, and that callback is never answered.
            if (function != null) {
                Toast.makeText(mContext, "" + data,
                        Toast.LENGTH_SHORT).show();
            }

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);


    }

    @Override
    protected void onDestroy() {
        if (instence == this) {
            instence = null;
        }
        super.onDestroy();
    }


}
