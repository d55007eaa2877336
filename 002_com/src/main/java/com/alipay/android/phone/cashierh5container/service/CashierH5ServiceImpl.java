/*
 * Implements the cashier H5 service by wiring host callbacks into the H5 framework and delegating
 * page work to MspH5. init does its setup once per instance: it installs switch and statistic
 * adapters around the host proxy, then hands engine setup to a background ServiceInitTask, so the
 * call returns before the engine is ready. loadH5 builds a web view per template and routes its
 * callbacks through an ActionHandlerBridge to the caller's handler. Most other methods forward
 * directly to MspH5.
 */
package com.alipay.android.phone.cashierh5container.service;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.cashier.h5container.framework.app.H5App;
import com.alipay.android.cashier.h5container.framework.app.H5ApplicationAgent;
import com.alipay.android.cashier.h5container.framework.app.H5SwitchManager;
import com.alipay.android.cashier.h5container.framework.app.H5ThreadManager;
import com.alipay.android.cashier.h5container.framework.helpler.H5Helper;
import com.alipay.android.cashier.h5container.framework.helpler.H5Log;
import com.alipay.android.cashier.h5container.framework.helpler.StatisticHelper;
import com.alipay.android.cashier.h5container.framework.webview.IH5WebView;
import com.alipay.android.cashierh5container.api.msp.MspActionHandler;
import com.alipay.android.cashierh5container.api.msp.MspH5Proxy;
import com.alipay.android.cashierh5container.api.service.CashierH5Service;
import com.alipay.android.phone.cashierh5container.msp.MspH5;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.concurrent.atomic.AtomicBoolean;

public class CashierH5ServiceImpl extends CashierH5Service {

    private static final String KEY_DRM_GRAY_H5_SHOWER = "gray_h5_shower";

    /**
     * Set by the first init call; later calls skip setup and just return true.
     */
    private volatile AtomicBoolean mInit;
    /**
     * Makes prepareWebView preload at most once per instance.
     */
    private AtomicBoolean          mPrepareWebView;

    public CashierH5ServiceImpl() {
        mInit = new AtomicBoolean(false);
        mPrepareWebView = new AtomicBoolean(false);
    }


    /**
     * @see com.alipay.android.cashierh5container.api.service.CashierH5Service#init(android.content.Context,
     *      com.alipay.android.cashierh5container.api.msp.MspH5Proxy)
     */
    @Override
    public boolean init(Context context, MspH5Proxy proxy) {
        try {
            if (mInit.compareAndSet(false, true)) {
                // Installed first, since isH5RenderEnable reads switchProxy to decide whether H5
                // rendering is degraded.
                H5SwitchManager.getInstance().switchProxy = new SwitchProxyAdapter(this, proxy);

                // startTime is handed to the init task so it can measure engine setup from this
                // point.
                long startTime = System.currentTimeMillis();
                StatisticHelper.setProxy(new StatisticProxyAdapter(this, proxy));

                // 初始化H5容器交由独立线程，不影响总体启动时间
                H5ThreadManager.getInstance().execute(new ServiceInitTask(this, context, startTime));

                StringBuilder sb = new StringBuilder();
                sb.append("init耗时=");
                sb.append((System.currentTimeMillis() - startTime));

                // 初始化
                H5Log.initDebugFlag();
            }
        } catch (Throwable t) {
            // Any failure during setup is written to the trace logger and reported as false.
            String error = H5Helper.getStackTraceString(t);
            LoggerFactory.getTraceLogger().error("MspH5", error);
            return false;
        }

        return true;
    }

    @Override
    public String revertTplId(String tplId) {
        // Example: "pay.html" becomes "pay"; replace removes every occurrence, so "a.html.html"
        // becomes "a"; null or empty ids come back unchanged.
        if (!TextUtils.isEmpty(tplId)) {
            return tplId.replace(".html", "");
        } else {
            return tplId;
        }
    }

    @Override
    public View loadH5(Context context, String tplId, String tinyAppId, String bizData,
                       MspActionHandler handler) {

        IH5WebView ih5WebView = MspH5.createWebView(context, tplId);
        String renderData = MspH5.buildRenderData(tinyAppId, bizData, tplId);
        // The bridge is set before loadData, so calls the page makes while loading already find
        // the caller's handler.
        ih5WebView.setActionHandler(new ActionHandlerBridge(this, handler));
        ih5WebView.loadData(null, renderData, "text/html; charset=UTF-8", null,
            null);
        return ih5WebView.getView();
    }

    /**
     * @see com.alipay.android.cashierh5container.api.service.CashierH5Service#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle args) {

    }

    /**
     * @see com.alipay.android.cashierh5container.api.service.CashierH5Service#onDestroy(Bundle)
     */
    @Override
    protected void onDestroy(Bundle args) {

    }

    @Override
    public boolean onBackPressed(String message) {
        return MspH5.onBackPressed(message);
    }

    @Override
    public void prepareWebView() {
        if (mPrepareWebView.compareAndSet(false, true)) {
            // Uses the application context from H5ApplicationAgent rather than any caller's
            // context.
            Context context = H5ApplicationAgent.getInstance().appContext;
            H5App.preloadWebView(context);
        }
    }

    @Override
    public void execJs(String callbackId, String param) {
        MspH5.execJs(callbackId, param);
    }

    @Override
    public boolean isH5RenderEnable() {
        H5SwitchManager manager = H5SwitchManager.getInstance();
        // H5 rendering is off when the switch proxy reports degrade; before init installs the
        // proxy, only MspH5.isEnabled decides.
        boolean enableDrm = manager.switchProxy != null && manager.switchProxy.isEnabled();
        return !enableDrm && MspH5.isEnabled();
    }

    @Override
    public boolean isH5Render(String tplId) {
        return MspH5.isH5Render(tplId);
    }

    @Override
    public void destroyH5(View view) {
        MspH5.destroyH5(view);
    }

    @Override
    public boolean callRender(String tplId, String data) {
        return MspH5.callRender(tplId, data);
    }

    @Override
    public void destroy() {
        MspH5.destroy();
    }

}
