package com.alipay.mobile.nebulacore.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5AvailablePageData;
import com.alipay.mobile.h5container.api.H5Bridge;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Context;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Listener;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageData;
import com.alipay.mobile.h5container.api.H5Param;
import com.alipay.mobile.h5container.api.H5PluginManager;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.h5container.api.H5TitleBar;
import com.alipay.mobile.nebula.R;
import com.alipay.mobile.nebula.provider.H5SharePanelProvider;
import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.alipay.mobile.nebulacore.web.H5AndroidWebView;
import com.alipay.mobile.nebulacore.web.H5WebViewClient;

/**
 * A page of the container on the system web view: a title bar (the app's H5ViewProvider's, else
 * H5TitleBar) over the web view. The page reports its life to the plugins as events:
 * h5PageShouldLoadUrl (a plugin that stops it keeps the url from loading), h5PageStarted,
 * h5PageFinished, h5PageReceivedTitle, h5PageError, h5PageDownload, h5PageResume,
 * h5PagePhysicalBack, h5PageClose, h5PageClosed and h5PageLongClick (a long press on an image, with
 * its imgUrl). The title bar's option-menu button, shown by
 * the "showOptionMenu" start parameter, opens the page's share panel (the H5SharePanelProvider).
 */
public class H5PageImpl implements H5Page {
    public static final String TAG = "H5PageImpl";

    private final H5ServiceImpl service;
    private final Context context;
    private final Bundle params;
    private final H5Bundle h5Bundle;
    private final H5SessionImpl session;
    private final H5AndroidWebView webView;
    private final H5BridgeImpl bridge;
    private final H5WebViewClient webViewClient;
    private final H5PluginManagerImpl pluginManager;
    private final H5PageData pageData = new H5PageData();
    private final H5AvailablePageData availablePageData = new H5AvailablePageData();
    private final RelativeLayout rootView;
    private H5TitleView titleView;
    private LinearLayout loadingView;
    private H5PageHandler handler;
    private String url;
    private String title;
    private long lastTouch;
    private boolean closed;
    private boolean bridgeLoaded;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public H5PageImpl(H5ServiceImpl service, Context context, H5Bundle h5Bundle, H5SessionImpl session) {
        this.service = service;
        this.context = context;
        this.h5Bundle = h5Bundle;
        this.params = h5Bundle.getParams() != null ? h5Bundle.getParams() : new Bundle();
        this.session = session;
        this.pluginManager = new H5PluginManagerImpl(this);
        this.webView = new H5AndroidWebView(context);
        this.bridge = new H5BridgeImpl(this, webView);

        WebView view = webView.getView();
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        view.addJavascriptInterface(bridge, H5BridgeImpl.NATIVE_OBJECT);
        webViewClient = new H5WebViewClient(this);
        view.setWebViewClient(webViewClient);
        view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView v, String receivedTitle) {
                onTitle(receivedTitle);
            }
        });
        view.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                JSONObject param = new JSONObject();
                param.put("url", downloadUrl);
                param.put("contentDisposition", contentDisposition);
                param.put("mimetype", mimetype);
                param.put("contentLength", contentLength);
                sendEvent("h5PageDownload", param);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                lastTouch = System.currentTimeMillis();
                return false;
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult hit = ((WebView) v).getHitTestResult();
                if (hit == null || (hit.getType() != WebView.HitTestResult.IMAGE_TYPE
                        && hit.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
                    return false;
                }
                JSONObject param = new JSONObject();
                param.put("imgUrl", hit.getExtra());
                return sendEvent("h5PageLongClick", param);
            }
        });

        rootView = new RelativeLayout(context);
        if (!"NO".equalsIgnoreCase(stringParam("st", "showTitleBar"))) {
            H5ViewProvider provider = (H5ViewProvider) service.getProviderManager().getProvider(H5ViewProvider.class.getName());
            titleView = provider != null ? provider.createTitleView(context) : null;
            if (titleView == null) {
                titleView = new H5TitleBar(context);
            }
            title = stringParam("dt", "defaultTitle");
            if (title != null) {
                titleView.setTitle(title);
            }
            titleView.getContentView().setId(R.id.h5_title_bar);
            rootView.addView(titleView.getContentView(), new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (booleanParam("so", "showOptionMenu", H5Param.DEFAULT_LONG_SHOW_OPTION_MENU)) {
                titleView.showOptionMenu(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        H5SharePanelProvider panel = (H5SharePanelProvider) service.getProviderManager()
                                .getProvider(H5SharePanelProvider.class.getName());
                        if (panel != null) {
                            panel.showSharePanel(H5PageImpl.this, true);
                        }
                    }
                });
            }
        }

        url = stringParam("u", "url");
        pageData.setPageUrl(url);
    }

    /** Loads the page's start url; called once the page is registered and its plugins are told. */
    void start() {
        if (!TextUtils.isEmpty(url) && !shouldOverride(url)) {
            webView.loadUrl(url);
        }
    }

    /** The parameter under its short key, else its long key; booleans read as "YES"/"NO". */
    String stringParam(String shortKey, String longKey) {
        Object value = params.containsKey(shortKey) ? params.get(shortKey) : params.get(longKey);
        if (value instanceof Boolean) {
            return (Boolean) value ? "YES" : "NO";
        }
        return value == null ? null : String.valueOf(value);
    }

    /** The parameter as a switch: "YES" or "true" is on; an absent one gives the default. */
    private boolean booleanParam(String shortKey, String longKey, boolean defaultValue) {
        String value = stringParam(shortKey, longKey);
        return value == null ? defaultValue : "YES".equalsIgnoreCase(value) || "true".equalsIgnoreCase(value);
    }

    void onTitle(String receivedTitle) {
        if (closed) {
            return;
        }
        if (booleanParam("rt", "readTitle", H5Param.DEFAULT_LONG_READ_TITLE) && !TextUtils.isEmpty(receivedTitle)) {
            title = receivedTitle;
            if (titleView != null) {
                titleView.setTitle(receivedTitle);
            }
        }
        JSONObject param = new JSONObject();
        param.put("title", receivedTitle);
        sendEvent("h5PageReceivedTitle", param);
    }

    /**
     * Asks the plugins about a url the page is to load; true when one of them took it. A url of a
     * scheme the web view cannot load (tel:, mailto:, an app's own) goes to the app that handles it.
     */
    public boolean shouldOverride(String target) {
        JSONObject param = new JSONObject();
        param.put("url", target);
        if (sendEvent("h5PageShouldLoadUrl", param)) {
            return true;
        }
        String scheme = Uri.parse(target).getScheme();
        if (scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                || "file".equalsIgnoreCase(scheme) || "about".equalsIgnoreCase(scheme)
                || "data".equalsIgnoreCase(scheme) || "javascript".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Throwable t) {
            H5Log.e(TAG, "no app opens " + target, t);
        }
        return true;
    }

    /** Sends an event of this page through its plugins, its session's and the service's. */
    boolean dispatch(H5Event event, H5BridgeContext bridgeContext) {
        return service.sendEvent(event, bridgeContext);
    }

    @Override
    public boolean sendEvent(String action, JSONObject param) {
        H5Event event = new H5Event.Builder().action(action).param(param == null ? new JSONObject() : param)
                .target(this).build();
        return dispatch(event, null);
    }

    @Override
    public Bundle getParams() {
        return params;
    }

    @Override
    public H5Context getContext() {
        return new H5Context() {
            @Override
            public Context getContext() {
                return context;
            }
        };
    }

    @Override
    public View getContentView() {
        return webView.getView();
    }

    @Override
    public View getRootView() {
        // The web view joins the root when a screen shows the whole page; an embedding container
        // takes the content view (the web view) alone.
        if (webView.getView().getParent() == null) {
            rootView.addView(webView.getView(), belowTitleBar(ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return rootView;
    }

    @Override
    public APWebView getWebView() {
        return webView;
    }

    @Override
    public H5Bridge getBridge() {
        return bridge;
    }

    @Override
    public H5PluginManager getPluginManager() {
        return pluginManager;
    }

    H5PluginManagerImpl getPluginManagerImpl() {
        return pluginManager;
    }

    @Override
    public H5Session getSession() {
        return session;
    }

    H5SessionImpl getSessionImpl() {
        return session;
    }

    @Override
    public H5PageData getPageData() {
        return pageData;
    }

    @Override
    public H5AvailablePageData getAvailablePageData() {
        return availablePageData;
    }

    @Override
    public String getUrl() {
        String current = webView.getView().getUrl();
        return current != null ? current : url;
    }

    @Override
    public String getShareUrl() {
        return getUrl();
    }

    @Override
    public String getRedirectUrl() {
        return webView.getView().getUrl();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public long getLastTouch() {
        return lastTouch;
    }

    /**
     * Goes back in the page's history when its back behaviour ("bb") is "back" and it can; else
     * closes the page. Returns false when the page stays.
     */
    public boolean onBack() {
        if (sendEvent("h5PagePhysicalBack", null)) {
            return false;
        }
        WebView view = webView.getView();
        if ("back".equals(stringParam("bb", "backBehavior")) && view.canGoBack()) {
            view.goBack();
            return false;
        }
        return exitPage();
    }

    /**
     * Closes the page unless its handler keeps it; the plugins hear h5PageClose before and
     * h5PageClosed after. The activity that the container opened for the page finishes with it.
     */
    @Override
    public boolean exitPage() {
        if (closed) {
            return true;
        }
        if (handler != null && !handler.shouldExit()) {
            return false;
        }
        sendEvent("h5PageClose", null);
        closed = true;
        sendEvent("h5PageClosed", null);
        session.removePage(this);
        service.onPageClosed(this);
        for (H5Listener listener : h5Bundle.getListeners()) {
            listener.onPageDestroyed(this);
        }
        pluginManager.release();
        bridge.release();
        webViewClient.release();
        WebView view = webView.getView();
        view.stopLoading();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.destroy();
        if (context instanceof H5Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
        return true;
    }

    @Override
    public boolean pageIsClose() {
        return closed;
    }

    @Override
    public boolean scriptbizLoadedAndBridgeLoaded() {
        return bridgeLoaded;
    }

    /** Whether the bridge script runs in the page's current document; its web view client tells. */
    public void setBridgeLoaded(boolean loaded) {
        bridgeLoaded = loaded;
    }

    /** Whether the page asked for a transparent title bar ("transparentTitle" other than "none"). */
    @Override
    public boolean isTransparentTitleState() {
        String value = params.getString("transparentTitle");
        return !TextUtils.isEmpty(value) && !"none".equals(value);
    }

    @Override
    public void loadUrl(String target) {
        if (!closed) {
            webView.loadUrl(target);
        }
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (!closed) {
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    /** Shows a loading row (a spinner and the text) under the title bar, over the web view, until hideLoading. */
    void showLoading(String text) {
        if (closed) {
            return;
        }
        if (loadingView == null) {
            loadingView = new LinearLayout(context);
            loadingView.setGravity(Gravity.CENTER);
            loadingView.addView(new ProgressBar(context));
            loadingView.addView(new TextView(context));
        }
        ((TextView) loadingView.getChildAt(1)).setText(text);
        if (loadingView.getParent() == null) {
            rootView.addView(loadingView, belowTitleBar(ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Full-width params below the title bar (at the top while it is hidden or absent). */
    private static RelativeLayout.LayoutParams belowTitleBar(int height) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        lp.addRule(RelativeLayout.BELOW, R.id.h5_title_bar);
        return lp;
    }

    void hideLoading() {
        if (loadingView != null) {
            rootView.removeView(loadingView);
        }
    }

    /** Shows or hides the page's title bar (a page opened without one stays without). */
    void showTitleBar(boolean show) {
        if (titleView != null) {
            titleView.getContentView().setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    void reload() {
        if (!closed) {
            webView.getView().reload();
        }
    }

    @Override
    public void setHandler(H5PageHandler handler) {
        this.handler = handler;
    }
}
