/*
 * Wraps the H5 container service for the login flow. Every startPage overload ends in
 * startPage(H5Bundle), which opens the page under the top running micro application. The URL
 * overload appends a callback parameter. The Bundle overload adds display defaults without
 * overwriting the caller's values and attaches a listener when a plugin is given. getH5Service
 * also registers the custom view provider, and the static viewProvider records that this has been
 * done.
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

/**
 * H5Container操作封装类。
 *
 */
public class H5Wrapper {
    public static final String CALLBACK = "https://www.alipay.com/webviewbridge";

    /**
     * Stays null until a call to getH5Service sees a title bar background; once it is set, later
     * calls skip registration.
     */
    private static AUH5ViewProvider viewProvider = null;
    /**
     * 辅助类函数：设置参数。当参数不存在时，进行添加
     * @param params 待添加参数的Bundle
     * @param key 字符串参数名
     * @param value 对应参数值
     */
    private static void putStringIfAbsent(Bundle params, String key, String value) {
        // containsKey ignores the value's type, so a key the caller already set, even with a
        // boolean or null, is left alone.
        if (!params.containsKey(key)) {
            params.putString(key, value);
        }
    }

    /**
     * 辅助类函数：设置参数。当参数不存在时，进行添加
     * @param params 待添加参数的Bundle
     * @param key 布尔类型参数名
     * @param value 对应参数值
     */
    private static void putBooleanIfAbsent(Bundle params, String key, boolean value) {
        if (!params.containsKey(key)) {
            params.putBoolean(key, value);
        }
    }

    /**
     * 创建H5Page
     * @param topActivity 处于栈顶的Activity
     * @param url 待加载url
     */
    public static H5Page createPage(Activity topActivity, String url) {
        Bundle params = new Bundle();
        params.putString("url", url);

        H5Bundle bundle = new H5Bundle();
        bundle.setParams(params);

        H5Service h5Service = getH5Service();
        return h5Service.createPage(topActivity, bundle);
    }

    /**
     * 获取AUH5Plugin对象
     * @param page H5Page对象
     */
    public static H5Plugin getH5Plugin(H5Page page) {
        // Each call wraps the page in a new AUH5Plugin.
        return new AUH5Plugin(page);
    }

    /**
     * 获取H5Service
     * @return H5Service
     */
    public static H5Service getH5Service() {
        H5Service h5Service = (H5Service)LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(H5Service.class.getName());
        // If no background is configured at the first call, registration is retried on each later
        // call until one is.
        if (UIConfigManager.getTitleBarBackground() != null && viewProvider == null) {
            viewProvider = new AUH5ViewProvider();
            h5Service.getProviderManager().setProvider(H5ViewProvider.class.getName(), viewProvider);
            AliUserLog.d("H5Wrapper", "app customize titlebar, set to H5Container");
        }
        return h5Service;
    }

    /**
     * 获取当前APP
     */
    public static MicroApplication getLoginApp() {
        // The page is attached to whichever micro application is on top at the moment startPage
        // runs.
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp();
    }

    /**
     * 启动H5页面
     * @param params 启动参数 至少应该包括url参数
     */
    public static void startPage(Bundle params) {
        startPage(params, null);
    }

    /**
     * 启动H5页面
     * @param params 启动参数 至少应该包括url参数
     * @param plugin H5Plugin对象
     */
    public static void startPage(Bundle params, AUH5Plugin plugin) {
        //设置H5默认的配置
        putStringIfAbsent(params, "st", "YES");
        // Each default is written only when the caller's Bundle lacks that key, so a caller that
        // passes showTitleBar as NO keeps NO.
        putStringIfAbsent(params, "showTitleBar", "YES");
        putStringIfAbsent(params, "sb", "NO");
        putStringIfAbsent(params, "showToolBar", "NO");
        putStringIfAbsent(params, "sl", "NO");
        putStringIfAbsent(params, "showLoading", "NO");

        putBooleanIfAbsent(params, "sp", true);
        putBooleanIfAbsent(params, "showProgress", true);

        putBooleanIfAbsent(params, "so", false);
        putBooleanIfAbsent(params, "showOptionMenu", false);

        //插件可返回时，使用back方式
        if (plugin != null && plugin.isBackable()) {
            // Unlike the defaults above, this overwrites any bb value the caller supplied.
            params.putString("bb", "back");
        }

        H5Bundle bundle = new H5Bundle();
        bundle.setParams(params);

        //仅在有插件时添加监听器
        if (plugin != null) {
            // Without a plugin, no listener is attached and nothing is notified of page events.
            bundle.addListener(new AUH5Listener(plugin));
        }

        //核心启动
        startPage(bundle);
    }

    /**
     * 启动H5页面
     * @param bundle H5Bundle
     */
    public static void startPage(H5Bundle bundle) {
        getH5Service().startPage(getLoginApp(), bundle);
    }

    /**
     * 启动H5页面
     * @param url 待加载的URL
     */
    public static void startPage(String url) {
        startPage(url, null);
    }

    /**
     * 启动H5页面
     * @param url 待加载的URL
     * @param plugin H5Plugin对象
     */
    public static void startPage(String url, AUH5Plugin plugin) {
        String newUrl = url;
        // A url without '?' gets "?callback=" plus CALLBACK, and one with '?' gets "&callback="
        // plus CALLBACK; a url that already contains CALLBACK anywhere is passed through
        // unchanged, and a null url throws here.
        if (url.indexOf(CALLBACK) < 0) {
            newUrl = url + (url.indexOf('?') >= 0 ? "&callback=" : "?callback=") + CALLBACK;
        }
        // The new Bundle holds only the url, so every default in startPage(Bundle, AUH5Plugin)
        // gets applied.
        Bundle bundle = new Bundle();
        bundle.putString("url", newUrl);
        //核心启动
        startPage(bundle, plugin);
    }
}
