/*
 * Implements H5Adapter on the Nebula container by creating H5 pages, synchronously or
 * asynchronously, configuring each in onPageCreated and recording it in mH5Pages under its content
 * view. Every later call receives only a View and finds its page through getPage, so a view that
 * was not created here or was already destroyed makes the call do nothing. JS listeners are
 * forwarded to MayaPlugin's static registry. Lifecycle notifications and data go to the web page
 * through its bridge. destroy removes the listener, exits the page and drops the mapping.
 */
package com.alipay.android.phone.o2o.maya.nebula;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.o2o.maya.H5Adapter;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.spmtracker.ISpmPage;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5CallBack;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageReadyListener;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APWebSettings;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * H5Adapter implement based on Nebula.
 */
public class NebulaH5Adapter implements H5Adapter {
    private static final String O2O_APPID = "20000238";
    private static final String ALIPAYS_SCHEME = "alipays://platformapi";
    /**
     * Keys are content views, held weakly; values are WeakReferences to their pages, so getPage
     * can return null once a page has been collected.
     */
    private WeakHashMap mH5Pages = new WeakHashMap();

    /**
     * For the launcher activity the O2O tab's widget group, when found, is returned in place of the window.
     */
    private static Object convertWindow(Object window) {
        // The launcher activity is recognised by class name only; for it the O2O tab's widget
        // group is used for SpmTracker ids, and any other activity, or a missing group or getter,
        // leaves the window unchanged.
        if (window != null && window.getClass().getName().equals("com.eg.android.AlipayGphone.AlipayLogin")) {
            IBaseWidgetGroup.TabLauncherViewGetter getter = IBaseWidgetGroup.getTabLauncherViewGetter();
            if (getter != null) {
                Object group = getter.getWidgetGroup(O2O_APPID);
                if (group != null) {
                    return group;
                }
            }
        }
        return window;
    }

    private H5Page getPage(View view) {
        WeakReference ref = (WeakReference) mH5Pages.get(view);
        H5Page h5Page = ref == null ? null : (H5Page) ref.get();
        O2OLog.getInstance().verbose("o2omaya", "NebulaH5Adapter.getPage, view: " + (view == null ? "null" : view) + ", ref: " + (ref == null ? "null" : ref) + ", h5Page: " + (h5Page == null ? "null" : h5Page));
        return ref == null ? null : (H5Page) ref.get();
    }

    private static boolean isDebuggable(Context context) {
        if (context == null) {
            return false;
        }
        ApplicationInfo info = context.getApplicationInfo();
        // True only when the app carries FLAG_DEBUGGABLE; a null context or null ApplicationInfo
        // gives false.
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private void buildSchemaParams(String url, Bundle bundle) {
        Uri uri = Uri.parse(url);
        Set<String> paramSet = uri.getQueryParameterNames();
        if (paramSet != null) {
            for (String key : paramSet) {
                bundle.putString(key, uri.getQueryParameter(key));
            }
        }
    }

    public NebulaH5Adapter() {

    }

    final void onPageCreated(H5Page h5Page) {
        if (h5Page != null) {
            // destroy clears this handler with setHandler(null) before calling exitPage.
            h5Page.setHandler(new H5Page.H5PageHandler() {
                @Override
                public boolean shouldExit() {
                    return false;
                }
            });
            View h5View = h5Page.getContentView();
            h5View.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Remote WebView debugging follows the app's debuggable flag.
            h5Page.getWebView().setWebContentsDebuggingEnabled(isDebuggable(h5View.getContext()));
            //disable password save
            APWebSettings webSettings = h5Page.getWebView().getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSavePassword(false);

            O2OLog.getInstance().verbose("o2omaya", "NebulaH5Adapter.onPageCreated, put into mH5Pages, h5Page: " + (h5Page == null ? "null" : h5Page) + ", view: " + (h5View == null ? "null" : h5View));
            // The content view is the key because it is the object createWebView and onViewCreated
            // hand to callers, who pass it back to every other method.
            mH5Pages.put(h5View, new WeakReference(h5Page));
        }
    }

    @Override
    public View createWebView(Activity activity) {
        H5Page h5PageImpl = ((H5Service) H5Utils.findServiceByInterface(H5Service.class.getName())).createPage(activity, null);
        // The page is recorded before its view is returned, so the view works with the other
        // methods at once.
        onPageCreated(h5PageImpl);
        return h5PageImpl.getContentView();
    }

    @Override
    public void createWebViewAsync(Activity activity, String url, final ViewListener listener) {
        H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
        JSONObject extLogInfo = new JSONObject();
        extLogInfo.put("pageId", SpmTracker.getPageId(convertWindow(activity)));
        extLogInfo.put("miniPageId", SpmTracker.getMiniPageId(convertWindow(activity)));
        if (activity instanceof ISpmPage) {
            String spmId = ((ISpmPage) activity).getPageSpmId();
            if (!TextUtils.isEmpty(spmId)) {
                extLogInfo.put("spm", spmId);
            }
        }
        Bundle param = new Bundle();
        param.putString("extLogInfo", extLogInfo.toJSONString());
        param.putString("appId", "20000067");
        param.putInt("backgroundColor", 0);
        // url must be non-null; it is trimmed and merged before the scheme test, so leading
        // whitespace cannot hide the alipays prefix.
        url = AlipayUtils.mergeDtLogMonitor(url.trim());
        // An alipays URL is not passed as "url"; its query parameters become page parameters
        // instead.
        if (url.startsWith(ALIPAYS_SCHEME)) {
            buildSchemaParams(url, param);
        } else {
            param.putString("url", url);
        }
        H5Bundle h5Bundle = new H5Bundle();
        h5Bundle.setParams(param);
        h5Service.createPageAsync((Context) activity, h5Bundle, new H5PageReadyListener() {
            @Override
            public void getH5Page(H5Page h5Page) {
                // The page is recorded before the listener hears of it, so the delivered view can
                // be used with setJsListener or loadUrl right away; a null page delivers a null
                // view.
                onPageCreated(h5Page);
                if (listener != null) {
                    listener.onViewCreated(h5Page == null ? null : h5Page.getContentView());
                }
            }
        });
    }

    @Override
    public void destroy(View view) {
        H5Page h5Page = getPage(view);
        if (h5Page != null) {
            // The listener is removed and the handler cleared before the page exits, and the
            // mapping is dropped last, so later calls with this view find no page.
            MayaPlugin.unregisterJsListener(h5Page);
            h5Page.setHandler(null);
            h5Page.exitPage();
            mH5Pages.remove(view);
        }
    }

    @Override
    public void loadUrl(View view, String url) {
        H5Page h5Page = getPage(view);
        if (h5Page != null) {
            h5Page.loadUrl(url);
        }
    }

    /**
     * Send maya displayed notification to js.
     */
    public void onDisplayed(View view) {
        H5Page h5Page = getPage(view);
        if (h5Page != null) {
            // Sent with no data and no callback; the same pattern is used for Maya.Hidden and
            // Maya.Closed.
            h5Page.getBridge().sendToWeb("Maya.Displayed", null, null);
        }
    }

    /**
     * Send maya hidden notification to js.
     */
    public void onHidden(View view) {
        H5Page h5Page = getPage(view);
        if (h5Page != null) {
            h5Page.getBridge().sendToWeb("Maya.Hidden", null, null);
        }
    }

    /**
     * Send maya closed notification to js.
     */
    @Override
    public void onClosed(View view) {
        H5Page h5Page = getPage(view);
        if (h5Page != null) {
            h5Page.getBridge().sendToWeb("Maya.Closed", null, null);
        }
    }

    @Override
    public void sendToWeb(View view, String action, JSONObject data, final Callback callback) {
        H5Page h5Page = getPage(view);
        if (h5Page != null) {
            // The caller's callback is wrapped only when present; otherwise the bridge gets null.
            h5Page.getBridge().sendDataWarpToWeb(action, data, callback == null ? null : new H5CallBack() {
                @Override
                public void onCallBack(JSONObject jsonObject) {
                    callback.onCallBack(jsonObject);
                }
            });
        }
    }

    @Override
    public void setJsListener(View view, H5Adapter.JsListener listener) {
        O2OLog.getInstance().verbose("o2omaya", "NebulaH5Adapter.setJsListener, view: " + (view == null ? "null" : view) + ", listener: " + (listener == null ? "null" : listener));
        H5Page h5Page = getPage(view);
        if (h5Page != null) {
            // A null listener unregisters the page. If the view has no page yet, the listener is
            // not stored, so for async creation this must be called after onViewCreated.
            if (listener == null) {
                MayaPlugin.unregisterJsListener(h5Page);
            } else {
                MayaPlugin.registerJsListener(h5Page, listener);
            }
        }
    }
}
