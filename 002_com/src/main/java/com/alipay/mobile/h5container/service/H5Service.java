package com.alipay.mobile.h5container.service;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CallBack;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Flag;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageReadyListener;
import com.alipay.mobile.h5container.api.H5PluginManager;
import com.alipay.mobile.h5container.api.H5UcReadyCallBack;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.dev.H5BugMeManager;
import com.alipay.mobile.nebula.provider.H5ProviderManager;

import java.util.List;
import java.util.Map;

/**
 * The H5 container service, found by its interface name: it makes pages, holds the plugin and
 * provider registries, and keeps data shared across pages.
 */
public abstract class H5Service extends ExternalService {
    public abstract H5Page createPage(Activity activity, H5Bundle bundle);

    public abstract H5Page getTopH5Page();

    /**
     * Creates a page like createPage, off the caller's thread; the listener gets the page when it
     * is ready.
     */
    public abstract void createPageAsync(Context context, H5Bundle bundle, H5PageReadyListener listener);

    /**
     * Opens the page that the bundle's params name, on top of the given app.
     */
    public abstract void startPage(MicroApplication app, H5Bundle bundle);

    /**
     * Opens a web page on top of the given app, its start params ("u" the address) given as a
     * plain bundle.
     */
    public void startWebActivity(MicroApplication app, Bundle params) {
        startPage(app, new H5Bundle(params));
    }

    /**
     * Declares a plugin by bundle and class name, to be made when its events are first used.
     */
    public abstract void addPluginConfig(H5PluginConfig config);

    /**
     * Declares each plugin of the list, as addPluginConfig does.
     */
    public abstract void addH5PluginConfigList(List<H5PluginConfig> list);

    public abstract H5PluginManager getPluginManager();

    /**
     * Sends the event to its target node, or to the service's plugins when it names none.
     */
    public abstract boolean sendEvent(H5Event event);

    /**
     * Sends the event as above, answering the web-side call through the given bridge context.
     */
    public abstract boolean sendEvent(H5Event event, H5BridgeContext bridgeContext);

    public abstract H5ProviderManager getProviderManager();

    public abstract H5BugMeManager getBugMeManager();

    public abstract void initServicePlugin();

    public abstract String getSharedData(String key);

    public abstract void setSharedData(String key, String value);

    /**
     * Whether the page at the url may read the location.
     */
    public abstract boolean permitLocation(String url);

    public abstract Class[] getProcessH5Activity();

    public abstract Class[] getProcessH5TransActivity();

    public abstract Runnable getUcInitTask();

    /**
     * Hands a pushed message (appId, message, messageId) to the service worker of its app; the
     * callback gets the worker's answer.
     */
    public abstract void sendServiceWorkerPushMessage(Map params, H5CallBack callBack);

    /**
     * Clears the service worker data of one host; the callback is told when it is done.
     */
    public abstract void clearServiceWorkerSync(String host, H5CallBack callBack);

    /**
     * Tells the callback whether the web view core has finished loading.
     */
    public void ucIsReady(H5UcReadyCallBack callBack) {
        callBack.usIsReady(H5Flag.ucReady);
    }
}
