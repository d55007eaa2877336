/*
 * Base for a plugin bound to one context and one web view; subclasses build a view and handle
 * actions that arrive as JSON parameter objects.
 */
package com.alipay.android.cashier.h5container.framework.plugin;

import android.content.Context;
import android.view.View;

import com.alipay.android.cashier.h5container.framework.webview.IH5WebView;
import com.alipay.mobile.framework.exception.IllegalParameterException;

import org.json.JSONObject;

public abstract class H5Plugin {

    public Context context;
    protected IH5WebView webView;
    protected View view;

    /**
     * Throws IllegalParameterException on a null context or web view, so subclasses can rely on
     * both fields being set.
     */
    public H5Plugin(Context context, IH5WebView webView) {
        if (context == null) {
            throw new IllegalParameterException("context is null");
        }
        if (webView == null) {
            throw new IllegalParameterException("webView is null");
        }
        this.context = context;
        this.webView = webView;
    }

    public abstract View createView(Context context);

    public abstract void onViewCreated(IH5WebView webView, View view);

    public abstract void handleAction(IH5WebView webView, JSONObject params);

    /**
     * view stays null until setup runs; createView must come first because onViewCreated receives
     * its result.
     */
    public final void setup() {
        view = createView(context);
        onViewCreated(webView, view);
    }
}
