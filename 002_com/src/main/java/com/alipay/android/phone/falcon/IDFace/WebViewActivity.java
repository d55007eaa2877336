/*
 * Shows a full-screen web guide page and relays its choices back to FalconTaskManager. onCreate
 * reads the url extra set by IDFaceJumpController, builds the layout, sets up the WebView with the
 * two IDFace clients sharing one MainHandler, and then loads the page. Prompts and load events
 * reach MainHandler, which reports a result and finishes; pressing back reports an empty result
 * instead.
 */
package com.alipay.android.phone.falcon.IDFace;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.falcon.cardmanager.FalconTaskManager;
import com.alipay.android.phone.falcon.manager.FalconActivityBase;
import com.alipay.android.phone.mobilecommon.biometric.R;

public class WebViewActivity extends FalconActivityBase {

    /**
     * Created when the activity object is built, before onCreate, so it already exists when
     * initWebView hands it to both clients.
     */
    private Handler mMainHandler = new MainHandler(this);

    public static final String FROM_CERT_GUIDE = "cert_guide";
    public static final String FROM_CERT_BACK  = "cert_back";
    public static final String FROM_FACE_GUIDE = "face_guide";

    WebView mWebView;


    private void initWebView(WebView webView) {
        // Removes JavaScript interface names that some older platform versions register on
        // WebViews, so the page talks to native code through the prompt messages that
        // IDFaceWebChromeClient handles.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on, because the page drives the flow through prompt() and receives
        // the setUserName call.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webView.setWebViewClient(new IDFaceWebViewClient(mMainHandler, "IDFace"));
        webView.setWebChromeClient(new IDFaceWebChromeClient(mMainHandler));
    }

    @Override
    public void onBackPressed() {
        // The base call finishes the activity; the empty JSON then reports the same result the
        // guide-close message sends.
        super.onBackPressed();
        FalconTaskManager manager = FalconTaskManager.getInstance();
        manager.transResult(new JSONObject(), true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // If the intent has no extras, the exception is caught and url keeps this initial value.
        String url = "";
        try {
            url = this.getIntent().getExtras().getString("url");

        } catch (Exception e) {
            e.getMessage();
        }
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_webview);
        mWebView = (WebView) findViewById(R.id.webview);
        // Both clients are attached before loadUrl, so the first page's events and prompts are
        // caught.
        initWebView(mWebView);
        mWebView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
