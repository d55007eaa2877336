package com.alipay.android.app.flybird.ui;

import android.app.Activity;
import android.view.View;

import com.alipay.android.app.util.LogUtils;
import com.uc.webview.export.WebView;

/**
 * Hosts a pay page's web view in an activity. Its web view client (FlybirdWebViewClient) reads the
 * page state kept here and hands it the page's end, its bridge calls and its quit: the end url and
 * a quit close the activity (the end url with RESULT_OK); a bridge call is only logged, as no
 * bridge handler is held here.
 */
public class UCWebActivityAdapter {
    Activity activity;
    WebView webView;
    View containerView;
    String pageFinishedScript;
    String endUrl;
    boolean checkEndUrl;
    boolean loadFailed;
    boolean proceedSslError;

    private void onEndUrl() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    private void onBridgeCall(String url) {
        LogUtils.record(2, "UCWebActivityAdapter", "bridge call: " + url);
    }

    private void quit() {
        activity.finish();
    }

    static void callOnEndUrl(UCWebActivityAdapter adapter) {
        adapter.onEndUrl();
    }

    static void callOnBridgeCall(UCWebActivityAdapter adapter, String url) {
        adapter.onBridgeCall(url);
    }

    static void callQuit(UCWebActivityAdapter adapter) {
        adapter.quit();
    }
}
