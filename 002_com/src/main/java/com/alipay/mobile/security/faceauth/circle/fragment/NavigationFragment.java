package com.alipay.mobile.security.faceauth.circle.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.android.phone.mobilecommon.biometric.face.R;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.utils.StringUtil;
import com.alipay.mobile.security.faceauth.circle.protocol.FaceRemoteConfig;
import com.alipay.mobile.security.faceauth.extservice.RecordExtService;

/**
 * The guide page shown before capture when the remote config enables it. The page talks back
 * through a script bridge; NavigationHandler turns its calls into capture, reload, exit or log.
 */
public class NavigationFragment extends FaceCircleFragment {
    /** Name of the script bridge the guide page calls. */
    static final String JS_BRIDGE = "faceNavigation";
    static final String WELCOME_URL = "file:///android_asset/html/nav/facewelcome.html";

    RecordExtService recordExtService;
    WebView webView;
    final Handler handler = new NavigationHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mBioServiceManager != null) {
            recordExtService = mBioServiceManager.getBioService(RecordExtService.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.face_circle_navigate, container, false);
        webView = (WebView) view.findViewById(R.id.face_circle_nav_webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void startCapture() {
                handler.sendEmptyMessage(0);
            }

            @JavascriptInterface
            public void exit() {
                handler.sendEmptyMessage(3);
            }

            @JavascriptInterface
            public void log(String log) {
                handler.obtainMessage(4, log).sendToTarget();
            }
        }, JS_BRIDGE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                BioLog.w("guide page error " + errorCode + ": " + description);
                // The welcome page is loaded in place of a failed page.
                if (!WELCOME_URL.equals(failingUrl)) {
                    handler.sendEmptyMessage(2);
                }
            }
        });
        String url = null;
        FaceRemoteConfig config = mFaceCircleCallBack.getRemoteConfig();
        if (config != null && config.getNavi() != null) {
            url = config.getNavi().getUrl();
        }
        webView.loadUrl(StringUtil.isNullorEmpty(url) ? WELCOME_URL : url);
        return view;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    /**
     * Back leaves the guide as the page's exit does.
     */
    @Override
    public boolean ontActivityEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handler.sendEmptyMessage(3);
            return true;
        }
        return false;
    }
}
