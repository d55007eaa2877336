package com.alipay.android.cashierh5container.api.service;

import android.content.Context;
import android.view.View;

import com.alipay.android.cashierh5container.api.msp.MspActionHandler;
import com.alipay.android.cashierh5container.api.msp.MspH5Proxy;
import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * h5 render service
 */
public abstract class CashierH5Service  extends ExternalService {
    /**
     * init cashier h5 render service
     * @param context
     * @param mspH5Proxy
     */
    public abstract boolean init(Context context,MspH5Proxy mspH5Proxy);

    /**
     * load url
     * @param url
     * @param renderData
     * @param tradeNo
     * @param actionHandler
     */
    public abstract View loadH5(Context context,String url, String renderData, String tradeNo, MspActionHandler actionHandler);

    /**
     * is h5 render
     * @param tradeNo
     */
    public abstract boolean isH5Render(String tradeNo);

    /**
     * webview on back pressed
     * @param tradeNo
     */
    public abstract boolean onBackPressed(String tradeNo);

    /**
     * destroy webView
     * @param webView
     */
    public abstract void destroyH5(View webView);

    /**
     * destroy h5
     */
    public abstract void destroy();

    /**
     * is h5 render enable
     */
    public abstract boolean isH5RenderEnable();

    /**
     * call render
     * @param result
     * @param tradeNo
     */
    public abstract boolean callRender(String result, String tradeNo);

    /**
     * prepare web VIEW
     */
    public abstract void prepareWebView();

    /**
     * revert Template id
     */
    public abstract String revertTplId(String targetTplId);

    /**
     * execute js
     * @param tradeNo
     * @param js
     */
    public abstract void execJs(String tradeNo,String js);
}
