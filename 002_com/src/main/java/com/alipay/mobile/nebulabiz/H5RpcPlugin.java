/*
 * Handles the "rpc" bridge action by queuing an H5RpcRequest on the "RPC" executor. When the log
 * provider reports the page as not yet started, it may first run a script in the page to read two
 * data-aspm attributes. This happens only when the "h5_querySpmBeforeRpc" config supplies a url
 * regex that matches the page URL. The script result goes to an RpcValueCallback, while an
 * RpcTimeoutRunnable is posted on the main looper after at most 200 ms. onPrepare must run before
 * handleEvent, because it creates the pre-rpc provider passed to every request.
 */
package com.alipay.mobile.nebulabiz;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.provider.H5PreRpcProvider;
import com.alipay.mobile.nebula.util.H5PatternHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulabiz.provider.WalletPreRpcProvider;
import com.alipay.mobile.nebulabiz.rpc.H5AppRpcUpdate;
import com.alipay.mobile.nebulabiz.rpc.H5AppWholeNetworkUtil;
import com.alipay.mobile.nebulabiz.rpc.H5RpcRequest;

/**
 * rpc plugin
 */
public class H5RpcPlugin extends H5SimplePlugin {
    public static final String TAG = "H5RpcPlugin";
    public static final String RPC = "rpc";
    /**
     * Created in onPrepare; if handleEvent ran first, this would still be null and that null would
     * be handed to H5RpcRequest.
     */
    private H5PreRpcProvider preRpcProvider;

    /**
     * Returns false when the page has not started yet, otherwise true.
     */
    private boolean enableSendRpcNow(H5Event event) {
        boolean result = true;
        // With no page or no page data there is no token to check, so the rpc is sent at once.
        if (event.getH5page() != null && event.getH5page().getPageData() != null) {
            H5LogProvider h5LogProvider = (H5LogProvider) H5Utils
                    .getProvider((H5LogProvider.class.getName()));
            if (h5LogProvider != null
                    && !h5LogProvider.isPageStarted(event.getH5page().getPageData()
                            .getPageToken())) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Returns the spm query config, or "" when there is none.
     */
    private String getQuerySpmConfig() {
        String result = "";
        H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils
                .getProvider(H5ConfigProvider.class.getName());
        if (configProvider != null) {
            result = configProvider.getConfigWithProcessCache("h5_querySpmBeforeRpc");
            // A null or empty config value falls through to the empty result, which makes
            // querySpmRpc send the rpc directly.
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        }
        result = "";
        return result;
    }

    private void querySpmRpc(final H5Event event, final H5BridgeContext context) {
        H5Page h5Page = event.getH5page();
        H5LogProvider h5LogProvider = (H5LogProvider) H5Utils.getProvider(H5LogProvider.class
                .getName());
        // get query spm config
        String querySpmConfig = getQuerySpmConfig();
        // Any missing piece skips the script and sends the rpc directly, so the request is not
        // held back.
        if (h5Page == null || h5Page.getPageData() == null || h5LogProvider == null
                || TextUtils.isEmpty(querySpmConfig)) {
            rpc(event, context);
            return;
        }

        // parse json
        JSONObject json = H5Utils.parseObject(querySpmConfig);
        String url = H5Utils.getString(json, "url");
        int maxTime = H5Utils.getInt(json, "time");
        // Clamps the wait to 0–200 ms: a configured time of 300 or -1 becomes 50, while 120 is
        // kept.
        if (maxTime < 0 || maxTime > 200) {
            maxTime = 50;
        }

        // if url is empty, rpc now
        if (TextUtils.isEmpty(url)) {
            rpc(event, context);
            return;
        }

        final Handler handler = new Handler(Looper.getMainLooper());
        final RpcTimeoutRunnable rpcRunnable2 = new RpcTimeoutRunnable(this, event, context);
        // The config's url is a regex tested against the page URL; a non-matching page, or one
        // without a web view, sends the rpc at once.
        if (!H5PatternHelper.matchRegex(url, h5Page.getUrl()) || h5Page.getWebView() == null) {
            rpc(event, context);
            return;
        }

        final long now = System.currentTimeMillis();

        // call h5
        APWebView webView = h5Page.getWebView();
        // The script yields spma + "." + spmb (for example "a1.b2") only when both the data-aspm
        // meta content and the body attribute are set; otherwise it yields undefined, and any
        // script error is caught inside the page.
        String js = "try{" + "(function(){"
                + "if(document.querySelectorAll(\"meta[name=data-aspm]\").length==0"
                + "||document.querySelectorAll(\"body\").length==0){return}"
                + "var spma=document.querySelectorAll(\"meta[name=data-aspm]\")[0]"
                + ".getAttribute(\"content\");"
                + "var spmb=document.querySelectorAll(\"body\")[0]" + ".getAttribute(\"data-aspm\");"
                + "if(spma&&spmb){" + "return spma+\".\"+spmb" + "}" + "})()}catch(err){};";

        // The callback receives the same handler and timeout runnable that are posted below, so
        // both paths share one instance of each.
        webView.evaluateJavascript(js, new RpcValueCallback(this, now, maxTime, handler, rpcRunnable2,
                h5LogProvider, h5Page, event, context));
        // fall back to sending the rpc if the page does not answer in time
        handler.postDelayed(rpcRunnable2, maxTime);
    }

    final void rpc(H5Event event, H5BridgeContext context) {
        // The request runs off the calling thread, and the false flag and the provider are passed
        // unchanged to each request.
        H5Utils.getExecutor("RPC").execute(new H5RpcRequest(event, context, preRpcProvider, false));
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        boolean result = false;
        if (RPC.equals(event.getAction())) {
            // A started page sends immediately; only a page that is not yet started goes through
            // the spm lookup.
            if (enableSendRpcNow(event)) {
                rpc((event), context);
            } else {
                querySpmRpc((event), context);
            }
            // True on both paths, so every "rpc" event is consumed here.
            result = true;
        }
        return result;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.addAction(RPC);
        // Created on each prepare, so every request from this plugin instance shares one provider.
        preRpcProvider = new WalletPreRpcProvider();

        // 每次启动重置一下
        H5AppRpcUpdate.hasShowDialog = false;
        // Both flags are static, so this reset affects every user of these classes, not just this
        // plugin.
        H5AppWholeNetworkUtil.hasAsyncUpdate = false;
    }
}
