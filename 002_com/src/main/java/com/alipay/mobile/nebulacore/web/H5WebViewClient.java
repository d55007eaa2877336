package com.alipay.mobile.nebulacore.web;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5PageData;
import com.alipay.mobile.nebula.appcenter.api.H5ContentProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.core.H5BridgeImpl;
import com.alipay.mobile.nebulacore.core.H5PageImpl;

/**
 * The client of a page's system web view: asks the page's plugins about each navigation, answers
 * the page's requests from its session's offline package, and tells the plugins of the loads, on
 * the main thread: h5PageStarted, h5PageFinished, h5PageLoadResource and h5PageError (a failed
 * main frame, or an offline package that cannot be read). A page released from its client hears
 * nothing more. It also stamps the page's first draw and appearance (PageAppearPreDrawListener), and logs
 * how a reload asked for by the network repair ended (PageRepairLogRunnable).
 */
public class H5WebViewClient extends WebViewClient {
    public static final String TAG = "H5WebViewClient";

    H5PageImpl page;
    H5PageData pageData;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String errorDescription;
    /** The web view's content height at the last frame drawn while an appearance was pending. */
    int lastContentHeight;
    /**
     * Whether this page's native appearance is timed from the H5 service's start
     * (H5PageData.walletServiceStart): only the first page shown after the service started is.
     */
    boolean walletServiceEnabled;
    private boolean preDrawWatched;

    public H5WebViewClient(H5PageImpl page) {
        this.page = page;
        this.pageData = page.getPageData();
        this.walletServiceEnabled = H5PageData.walletServiceStart != 0L;
    }

    /** The page is closed: tasks still queued find no page. */
    public void release() {
        this.page = null;
    }

    /** The first page appeared: later pages time themselves from their own start. */
    void onWalletServiceAppear() {
        H5Log.d(TAG, "appear from wallet service start " + pageData.getAppearFromNative());
        walletServiceEnabled = false;
        H5PageData.walletServiceStart = 0L;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return page != null && !page.pageIsClose() && page.shouldOverride(request.getUrl().toString());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (page == null) {
            return;
        }
        page.setBridgeLoaded(false);
        pageData.setPageUrl(url);
        if (!preDrawWatched) {
            preDrawWatched = true;
            view.getViewTreeObserver().addOnPreDrawListener(new PageAppearPreDrawListener(this));
        }
        handler.post(new PageStartedEventRunnable(this, url));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (page == null || page.pageIsClose()) {
            return;
        }
        view.evaluateJavascript(H5BridgeImpl.BRIDGE_SCRIPT, null);
        page.setBridgeLoaded(true);
        JSONObject data = new JSONObject();
        data.put("url", url);
        data.put("title", view.getTitle());
        handler.post(new PageFinishedEventRunnable(this, data));
        // After a reload the network repair asked for (its type stays on the page data), each
        // finished load logs whether the error page still shows.
        if (pageData.getReloadType() != 0) {
            H5Utils.getExecutor("IO").execute(new PageRepairLogRunnable(this));
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if (page != null) {
            handler.post(new PageLoadResourceEventRunnable(this, url));
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (page == null || !request.isForMainFrame()) {
            return;
        }
        errorDescription = String.valueOf(error.getDescription());
        handler.post(new ReceivedFailRunnable(this, page.getWebView(), request.getUrl().toString(), error.getErrorCode()));
    }

    /**
     * Answers from the session's offline package; a package that throws while read fails the main
     * frame (as error -1) and lets the web view load the url itself.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        H5PageImpl current = page;
        if (current == null) {
            return null;
        }
        H5ContentProvider provider = current.getSession().getWebProvider();
        if (provider == null) {
            return null;
        }
        try {
            return provider.getContent(request.getUrl().toString());
        } catch (Throwable t) {
            H5Log.e(TAG, "offline package read failed " + request.getUrl(), t);
            if (request.isForMainFrame()) {
                errorDescription = String.valueOf(t);
                handler.post(new InputExceptionFailRunnable(this, current.getWebView(), request.getUrl().toString()));
            }
            return null;
        }
    }

    /**
     * Tells the plugins the page failed (h5PageError); a timeout also logs every thread's stack.
     */
    void handleReceivedFail(APWebView view, String url, int errorCode) {
        if (page == null) {
            return;
        }
        JSONObject param = new JSONObject();
        param.put("url", url);
        param.put("errorCode", errorCode);
        param.put("description", errorDescription);
        page.sendEvent("h5PageError", param);
        if (errorCode == ERROR_TIMEOUT) {
            H5Utils.getExecutor("IO").execute(new ThreadTracesLogRunnable(this));
        }
    }
}
