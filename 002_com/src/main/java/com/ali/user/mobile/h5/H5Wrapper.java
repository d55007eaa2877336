/*
 * Opens web pages in the H5 container. The URL entry points append a callback parameter. The
 * Bundle entry points fill default display options without overriding values the caller set, and
 * attach an optional AUH5Plugin through an AUH5Listener so it is registered once the page exists.
 * Every page goes through getH5Service, which also installs AUH5ViewProvider the first time a
 * custom title bar background is configured. Started pages run under the top running micro app,
 * while createPage builds a page for a given activity with only its url.
 */
package com.ali.user.mobile.h5;

import android.app.Activity;
import android.os.Bundle;

import com.ali.user.mobile.common.api.UIConfigManager;
import com.ali.user.mobile.log.AliUserLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5ViewProvider;

public class H5Wrapper {
    public static final String CALLBACK = "https://www.alipay.com/webviewbridge";
    /**
     * Non-null once getH5Service has installed the provider; it is never reset afterwards.
     */
    private static AUH5ViewProvider viewProvider = null;

    private static void putStringIfAbsent(Bundle bundle, String key, String value) {
        if (!bundle.containsKey(key))
            bundle.putString(key, value);
    }

    private static void putBooleanIfAbsent(Bundle bundle, String key, boolean value) {
        if (!bundle.containsKey(key))
            bundle.putBoolean(key, value);
    }

    /**
     * Only the url parameter is set, so neither the callback suffix nor startPage's display
     * defaults apply here.
     */
    public static H5Page createPage(Activity activity, String url) {
        Bundle params = new Bundle();
        params.putString("url", url);
        final H5Bundle bundle = new H5Bundle();
        bundle.setParams(params);
        return getH5Service().createPage(activity, bundle);
    }

    public static H5Plugin getH5Plugin(H5Page h5Page) {
        return new AUH5Plugin(h5Page);
    }

    public static H5Service getH5Service() {
        H5Service ret = (H5Service) LauncherApplicationAgent
            .getInstance()
            .getMicroApplicationContext()
            .getExtServiceByInterface(H5Service.class.getName());

        // app 自定义了 titlebar 时，通过 viewProvider 将设置传给 H5 容器

        if(UIConfigManager.getTitleBarBackground() != null
            && viewProvider == null) {
            // If no background is configured on an earlier call, a later call with one configured
            // still installs the provider. After that, the check is not repeated.
            viewProvider = new AUH5ViewProvider();
            ret.getProviderManager().setProvider(H5ViewProvider.class.getName(), viewProvider);
            AliUserLog.d("H5Wrapper", "app customize titlebar, set to H5Container");
        }

        return ret;
    }

    public static MicroApplication getLoginApp() {
        return LauncherApplicationAgent
            .getInstance().getMicroApplicationContext().findTopRunningApp();
    }

    public static void startPage(Bundle params) {
        startPage(params, null);
    }

    public static void startPage(Bundle params, AUH5Plugin plugin) {
        // Options come in pairs of a short and a long key with the same default. Each key is set
        // only when the caller's bundle lacks it, so a caller passing showTitleBar=NO keeps it.
        H5Wrapper.putStringIfAbsent(params, "st", "YES");
        H5Wrapper.putStringIfAbsent(params, "showTitleBar", "YES");
        H5Wrapper.putStringIfAbsent(params, "sb", "NO");
        H5Wrapper.putStringIfAbsent(params, "showToolBar", "NO");
        H5Wrapper.putStringIfAbsent(params, "sl", "NO");
        H5Wrapper.putStringIfAbsent(params, "showLoading", "NO");
        H5Wrapper.putBooleanIfAbsent(params, "sp", true);
        H5Wrapper.putBooleanIfAbsent(params, "showProgress", true);
        H5Wrapper.putBooleanIfAbsent(params, "so", false);
        H5Wrapper.putBooleanIfAbsent(params, "showOptionMenu", false);
        // bb=back is written unconditionally when the plugin reports itself backable, overriding
        // any caller value.
        if (plugin != null && plugin.isBackable())
            params.putString("bb", "back");
        final H5Bundle bundle = new H5Bundle();
        bundle.setParams(params);
        // Without a plugin, no listener is added and nothing is registered on the created page.
        if (plugin != null)
            bundle.addListener(new AUH5Listener(plugin));
        startPage(bundle);
    }

    public static void startPage(H5Bundle bundle) {
        getH5Service().startPage(getLoginApp(), bundle);
    }

    public static void startPage(String url) {
        startPage(url, null);
    }

    public static void startPage(String url, AUH5Plugin plugin) {
        // The test finds CALLBACK anywhere in the string, so a URL that already contains it is
        // left unchanged. Example: "p" becomes "p?callback=" followed by CALLBACK. "p?x=1" gets
        // "&callback=" instead, because it already has a query.
        int length = url.indexOf(CALLBACK);
        if (length < 0)
            url += (url.indexOf('?') >= 0 ? "&callback=" : "?callback=") + CALLBACK;
        final Bundle params = new Bundle();
        params.putString("url", url);
        startPage(params, plugin);
    }
}
