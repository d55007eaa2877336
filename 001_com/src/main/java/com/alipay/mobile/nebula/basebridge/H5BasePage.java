package com.alipay.mobile.nebula.basebridge;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5AvailablePageData;
import com.alipay.mobile.h5container.api.H5Bridge;
import com.alipay.mobile.h5container.api.H5Context;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageData;
import com.alipay.mobile.h5container.api.H5PluginManager;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APWebView;

/**
 * A page with no web view, views, session or plugins of its own: it stands for a page of another
 * process, so that its events can run in this one. It holds the params, page data and bridge it
 * is given and the context it runs in (which setH5Context may change). Its events go to the
 * H5 service's plugins.
 */
public class H5BasePage implements H5Page {
    private Context context;
    private final H5Bridge bridge;
    private final Bundle params;
    private final H5PageData pageData = new H5PageData();
    private final H5AvailablePageData availablePageData = new H5AvailablePageData();
    private H5PageHandler handler;
    private boolean closed;

    public H5BasePage(Context context, H5Bridge bridge, Bundle params) {
        this.context = context;
        this.bridge = bridge;
        this.params = params != null ? params : new Bundle();
    }

    public void setH5Context(Context context) {
        this.context = context;
    }

    @Override
    public boolean sendEvent(String action, JSONObject param) {
        H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
        if (h5Service == null) {
            return false;
        }
        H5Event event = new H5Event.Builder().action(action).param(param == null ? new JSONObject() : param)
                .target(this).build();
        return h5Service.sendEvent(event, null);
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
        return null;
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public APWebView getWebView() {
        return null;
    }

    @Override
    public H5Bridge getBridge() {
        return bridge;
    }

    @Override
    public H5PluginManager getPluginManager() {
        return null;
    }

    @Override
    public H5Session getSession() {
        return null;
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
        return pageData.getPageUrl();
    }

    @Override
    public String getShareUrl() {
        return getUrl();
    }

    @Override
    public String getRedirectUrl() {
        return getUrl();
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public long getLastTouch() {
        return 0;
    }

    /** Marks the page closed unless its handler keeps it; there is nothing to tear down. */
    @Override
    public boolean exitPage() {
        if (closed) {
            return true;
        }
        if (handler != null && !handler.shouldExit()) {
            return false;
        }
        closed = true;
        return true;
    }

    @Override
    public boolean pageIsClose() {
        return closed;
    }

    @Override
    public boolean scriptbizLoadedAndBridgeLoaded() {
        return bridge != null;
    }

    @Override
    public boolean isTransparentTitleState() {
        return false;
    }

    /** With no web view, loading only records the url as the page's. */
    @Override
    public void loadUrl(String url) {
        pageData.setPageUrl(url);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        pageData.setPageUrl(baseUrl);
    }

    @Override
    public void setHandler(H5PageHandler handler) {
        this.handler = handler;
    }
}
