package com.alipay.android.phone.cashierh5container.msp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.cashier.h5container.framework.app.H5App;
import com.alipay.android.cashier.h5container.framework.app.H5ApplicationAgent;
import com.alipay.android.cashier.h5container.framework.app.H5LogHook;
import com.alipay.android.cashier.h5container.framework.helpler.H5Log;
import com.alipay.android.cashier.h5container.framework.helpler.JsHepler;
import com.alipay.android.cashier.h5container.framework.helpler.ResHelper;
import com.alipay.android.cashier.h5container.framework.helpler.SharedPreferenceHelper;
import com.alipay.android.cashier.h5container.framework.offline.OfflineService;
import com.alipay.android.cashier.h5container.framework.service.H5ServiceManager;
import com.alipay.android.cashier.h5container.framework.webview.IH5WebView;
import com.alipay.android.cashierh5container.api.constant.MspH5Constant;
import com.alipay.android.phone.cashierh5container.plugin.NavBarPlugin;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Render facade of the cashier H5 container: one web view per trade number. A page is the
 * template asset named by its template id, with the trade's render data put in place of
 * MspH5Constant.H5_RPCDATA_TAG.
 */
public class MspH5 {

    private static final String TAG = "MspH5";

    /** web views by trade number */
    private static final Map<String, IH5WebView> sWebViews = new ConcurrentHashMap<String, IH5WebView>();

    /** made by createWebView, filed under its trade number by buildRenderData */
    private static IH5WebView sPendingWebView;

    /**
     * Starts the container engine once and serves the offline pages from the local host.
     */
    public static void init(Context context, H5LogHook logHook) {
        H5App.init(context, logHook);
        OfflineService offlineService = (OfflineService) H5ServiceManager.getInstance().getService(OfflineService.class);
        if (offlineService != null) {
            offlineService.setHost(MspH5Constant.LOCAL_HOST);
            offlineService.setPackageName(MspH5Constant.MSP_PACKAGE_NAME);
        }
    }

    /**
     * A web view with the cashier's bridge receiver and nav bar.
     */
    public static IH5WebView createWebView(Context context, String tplId) {
        IH5WebView webView = H5App.createWebView(context, new Bundle());
        webView.addReceiver(new MspJsBridgeReceiver());
        webView.registerPlugin(new NavBarPlugin(context, webView));
        sPendingWebView = webView;
        H5Log.logFormatted(TAG, "createWebView", "tplId=" + tplId);
        return webView;
    }

    /**
     * The page for tplId ("pay" and "pay.html" name the same template) with renderData in it.
     * An empty string when the template cannot be read.
     */
    public static String buildRenderData(String renderData, String tradeNo, String tplId) {
        IH5WebView webView = sPendingWebView;
        sPendingWebView = null;
        if (webView != null && !TextUtils.isEmpty(tradeNo)) {
            sWebViews.put(tradeNo, webView);
        }
        String template = readTemplate(tplId);
        if (TextUtils.isEmpty(template)) {
            H5Log.logFormatted(TAG, "buildRenderData", "no template " + tplId);
            return "";
        }
        return template.replace(MspH5Constant.H5_RPCDATA_TAG, renderData == null ? "" : renderData);
    }

    private static String readTemplate(String tplId) {
        Context context = H5ApplicationAgent.getInstance().appContext;
        if (context == null || TextUtils.isEmpty(tplId)) {
            return null;
        }
        String name = tplId.endsWith(MspH5Constant.H5_RENDER_TAG) ? tplId : tplId + MspH5Constant.H5_RENDER_TAG;
        try {
            String content = ResHelper.readStream(context.getAssets().open(name));
            OfflineService offlineService = (OfflineService) H5ServiceManager.getInstance().getService(OfflineService.class);
            if (offlineService != null && !TextUtils.isEmpty(content)) {
                content = offlineService.replaceTemplates(content);
            }
            return content;
        } catch (Throwable t) {
            H5Log.logError(t);
            return null;
        }
    }

    /**
     * Rendering stays on until the pages failed MspH5Constant.MAX_FAIL_COUNT times in a row
     * (counted by MspJsBridgeReceiver), and is off before the engine is started.
     */
    public static boolean isEnabled() {
        Context context = H5ApplicationAgent.getInstance().appContext;
        if (context == null) {
            return false;
        }
        int count = (Integer) SharedPreferenceHelper.getValue(context, MspH5Constant.SP_KEY_FAILED_COUNT, 0);
        return count < MspH5Constant.MAX_FAIL_COUNT;
    }

    public static boolean isH5Render(String tradeNo) {
        return !TextUtils.isEmpty(tradeNo) && sWebViews.containsKey(tradeNo);
    }

    /**
     * Answers the page's pending submit (its callbackId is kept as the web view's current url)
     * with result. False when the trade has no page or the page waits for nothing.
     */
    public static boolean callRender(String result, String tradeNo) {
        IH5WebView webView = TextUtils.isEmpty(tradeNo) ? null : sWebViews.get(tradeNo);
        if (webView == null || TextUtils.isEmpty(webView.getCurrentUrl())) {
            return false;
        }
        try {
            JSONObject response = new JSONObject();
            response.put("callbackId", webView.getCurrentUrl());
            Object data = result;
            if (!TextUtils.isEmpty(result) && result.trim().startsWith("{")) {
                data = new JSONObject(result);
            }
            response.put("data", data);
            JsHepler.sendResponse(webView, response);
            return true;
        } catch (Throwable t) {
            H5Log.logError(t);
            return false;
        }
    }

    public static void execJs(String tradeNo, String js) {
        IH5WebView webView = TextUtils.isEmpty(tradeNo) ? null : sWebViews.get(tradeNo);
        if (webView != null) {
            webView.evaluateJs(js);
        }
    }

    /**
     * The back key acts as the page's left nav button. False when the trade has no page or the
     * page set no left button, so the caller handles the key itself.
     */
    public static boolean onBackPressed(String tradeNo) {
        IH5WebView webView = TextUtils.isEmpty(tradeNo) ? null : sWebViews.get(tradeNo);
        if (webView == null) {
            return false;
        }
        NavBarPlugin navBar = (NavBarPlugin) webView.getPlugin(NavBarPlugin.class);
        return navBar != null && navBar.performLeftClick();
    }

    public static void destroyH5(View view) {
        if (view == null) {
            return;
        }
        Iterator<Map.Entry<String, IH5WebView>> it = sWebViews.entrySet().iterator();
        while (it.hasNext()) {
            IH5WebView webView = it.next().getValue();
            if (webView.getView() == view) {
                it.remove();
                H5App.destroyWebView(webView);
            }
        }
    }

    public static void destroy() {
        for (IH5WebView webView : sWebViews.values()) {
            H5App.destroyWebView(webView);
        }
        sWebViews.clear();
        sPendingWebView = null;
    }
}
