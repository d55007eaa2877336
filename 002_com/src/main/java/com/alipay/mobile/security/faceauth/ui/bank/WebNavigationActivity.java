package com.alipay.mobile.security.faceauth.ui.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.security.bio.api.BioResponse;
import com.alipay.mobile.security.bio.service.BioAppDescription;
import com.alipay.mobile.security.bio.service.BioAppManager;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.faceauth.api.AntDetectParameter;
import com.alipay.mobile.security.faceauth.biz.RecordFactory;
import com.alipay.mobile.security.faceauth.model.RecordService;
import com.alipay.mobile.security.faceauth.widget.TitleBar;

import java.util.Map;

/**
 * The web guide page shown before face detection. The page talks back through a script bridge;
 * NavigationHandler turns its calls into opening the detect page, reloading, or leaving with
 * result 202.
 */
public class WebNavigationActivity extends BaseActivity {
    /** Name of the script bridge the guide page calls. */
    static final String JS_BRIDGE = "faceNavigation";
    static final String WELCOME_URL = "file:///android_asset/html/nav/facewelcome.html";

    protected BioAppDescription mBioAppDescription;
    AntDetectParameter mAntDetectParameter;
    RecordService mRecordService;
    TitleBar mTitleBar;
    WebView mWebView;
    final Handler mHandler = new NavigationHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String app = getIntent().getStringExtra("com.alipay.mobile.security.bio.action.intent.app");
        BioAppManager appManager = BioServiceManager.getCurrentInstance().getBioService(BioAppManager.class);
        if (appManager != null) {
            mBioAppDescription = appManager.getBioAppDescription(app);
        }
        mAntDetectParameter = new AntDetectParameter();
        if (mBioAppDescription != null) {
            mAntDetectParameter.setTag(mBioAppDescription.getTag());
            Map<String, String> ext = mBioAppDescription.getExtProperty();
            for (String key : ext.keySet()) {
                mAntDetectParameter.addExtProperty(key, ext.get(key));
            }
        }
        mRecordService = new RecordFactory.Builder().setParam(mAntDetectParameter.getExtProperty()).create();

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new TitleBar(this);
        mTitleBar.setSoundButtonVisible(View.GONE);
        mTitleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.sendEmptyMessage(3);
            }
        });
        content.addView(mTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mWebView = new WebView(this);
        content.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(content);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void startCapture() {
                mHandler.sendEmptyMessage(0);
            }

            @JavascriptInterface
            public void exit() {
                mHandler.sendEmptyMessage(3);
            }
        }, JS_BRIDGE);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                BioLog.w("guide page error " + errorCode + ": " + description);
                // The welcome page is loaded in place of a failed page.
                if (!WELCOME_URL.equals(failingUrl)) {
                    mHandler.sendEmptyMessage(2);
                }
            }
        });
        String url = mBioAppDescription != null ? mBioAppDescription.getRemoteURL() : null;
        mWebView.loadUrl(url == null || url.length() == 0 ? WELCOME_URL : url);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Opens the face sample screen for the same app, then closes this page.
     */
    protected void gotoDetectPage(AntDetectParameter antDetectParameter) {
        mRecordService.write(3024);
        Context context = getApplicationContext();
        Intent intent = new Intent();
        intent.setClassName(context, "com.alipay.mobile.security.faceauth.ui.uniform.FaceSampleActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("com.alipay.mobile.security.bio.action.intent.app", JSON.toJSONString(mBioAppDescription));
        context.startActivity(intent);
        finish();
    }

    /**
     * Hands a failed result with the code back to the caller on the bio callback broadcast.
     */
    public void sendResponse(int code) {
        if (mRecordService != null) {
            mRecordService.write(3023);
        }
        BioResponse result = new BioResponse();
        result.setSuccess(false);
        result.setResult(code);
        if (mAntDetectParameter != null) {
            result.setTag(mAntDetectParameter.getTag());
        }
        Intent callbackIntent = new Intent("com.alipay.mobile.security.bio.action.callback");
        Bundle bundle = new Bundle();
        bundle.putString("com.alipay.mobile.security.bio.action.intent.rev", JSON.toJSONString(result));
        callbackIntent.putExtras(bundle);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(callbackIntent);
    }
}
