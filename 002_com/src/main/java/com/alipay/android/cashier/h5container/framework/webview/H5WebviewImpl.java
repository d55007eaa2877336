/*
 * Wraps an IWebView from WebViewFactory as an IH5WebView and ties it to a JsBridgeImpl, a
 * JsBridgeDispatcher of receivers and a PluginManager. The constructor configures settings and
 * installs an H5WebViewClient and a WebChromeClientProxy. Both clients feed page events and bridge
 * messages back into dispatchMessage, which fans each message out to every receiver. Scripts reach
 * the page as javascript: URLs posted through H5Helper. destroy tears the parts down in a fixed
 * order and nulls the wrapped view, after which the object cannot be used.
 */
package com.alipay.android.cashier.h5container.framework.webview;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.alipay.android.cashier.h5container.framework.helpler.H5Helper;
import com.alipay.android.cashier.h5container.framework.helpler.H5Log;
import com.alipay.android.cashier.h5container.framework.jsbridge.IJsBridgeInterReceiver;
import com.alipay.android.cashier.h5container.framework.jsbridge.JsBridgeDispatcher;
import com.alipay.android.cashier.h5container.framework.jsbridge.JsBridgeImpl;
import com.alipay.android.cashier.h5container.framework.jsbridge.ResponseManager;
import com.alipay.android.cashier.h5container.framework.plugin.H5Plugin;
import com.alipay.android.cashier.h5container.framework.plugin.PluginManager;

import java.util.Collection;

import org.json.JSONObject;

public class H5WebviewImpl implements IH5WebView {

    private Context              context;
    private IWebView             webView;
    private H5WebViewClient      webViewClient;
    private PluginManager        pluginManager;
    private JsBridgeDispatcher   dispatcher;
    private H5ActionHandler      actionHandler;
    private JsBridgeImpl         jsBridge;
    private String               currentUrl;
    private String               originalUrl;
    private Bundle               params;

    public static final String className = H5WebviewImpl.class.getName();

    public H5WebviewImpl(Context context, Bundle params) {
        super();
        this.context = context;
        this.params = params;
        this.dispatcher = new JsBridgeDispatcher();
        this.pluginManager = new PluginManager();
        if (WebViewFactory.instance == null) {
            WebViewFactory.instance = new WebViewFactory();
        }
        // The view must exist before the settings, the bridge and the clients below, since all of
        // them call into it.
        this.webView = WebViewFactory.createWebView(context);
        this.jsBridge = new JsBridgeImpl(this);
        IWebSettings settings = this.webView.getSettings();
        settings.enableDomStorage();
        settings.setDefaultTextEncoding("utf-8");
        settings.enableJavaScript();
        if (params != null) {
            // Bundle.getBoolean returns false for a missing key, so both options are off unless
            // the caller sets them.
            boolean scrollbar_enable = params.getBoolean("scrollbar_enable");
            boolean long_click_enable = params.getBoolean("long_click_enable");
            if (scrollbar_enable) {
                this.webView.setVerticalScrollbarEnabled(false);
                this.webView.setHorizontalScrollbarEnabled(false);
            }

            // The listener returns true for every long click, which consumes it so the view does
            // no default long-press handling.
            if (long_click_enable) {
                this.webView.getView().setOnLongClickListener(new LongClickConsumer(this));
            }
        }
        
        // The client is given this wrapper rather than the raw view, so its error and page-start
        // callbacks reach getActionHandler and dispatchMessage.
        this.webViewClient = new H5WebViewClient(this, this.jsBridge);
        this.setWebViewClient(this.webViewClient);
        this.setWebChromeClient(new WebChromeClientProxy(this.jsBridge));
        // Runs only on API levels 11 through 16, that is from HONEYCOMB up to but not including
        // JELLY_BEAN_MR1. What addJsInterface does with these names is up to the IWebView
        // implementation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.addJsInterface("searchBoxJavaBridge_");
            this.addJsInterface("accessibility");
            this.addJsInterface("accessibilityTraversal");
        }
    }

    @Override
    public final Context getContext2() {
        return this.webView.getView().getContext();
    }

    @Override
    public final H5Plugin getPlugin(Class pluginClass) {
        // Lookup uses the full class name, the same key registerPlugin stores under, so a plugin
        // is found only through its own concrete class.
        return (H5Plugin) this.pluginManager.plugins.get(pluginClass.getName());
    }

    @Override
    public final void addReceiver(IJsBridgeInterReceiver receiver) {
        // Receivers are keyed by toString, so two receivers with equal strings replace each other
        // and adding the same receiver twice keeps one entry.
        this.dispatcher.handlers.put(receiver.toString(), receiver);
    }

    @Override
    public final void registerPlugin(H5Plugin plugin) {
        PluginManager manager = this.pluginManager;
        // setup runs before the plugin is stored, and registering a second plugin of the same
        // class replaces the first.
        plugin.setup();
        manager.plugins.put(plugin.getClass().getName(), plugin);
    }

    @Override
    public final void setActionHandler(H5ActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    @Override
    public final void setWebChromeClient(IWebChromeClient client) {
        this.webView.setWebChromeClient(client);
    }

    @Override
    public final void setWebViewClient(IWebViewClient client) {
        this.webView.setWebViewClient(client);
    }

    @Override
    public final void loadUrl(String url) {
        this.webView.loadUrl(url);
    }

    @Override
    public final void loadData(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        this.webView.loadData(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public final void callNative(JSONObject jsonObj) {
        final JsBridgeImpl bridge = this.jsBridge;
        Object[] args = new Object[] { jsonObj };
        // The JSON text is substituted for %s, so an object holding a=1 becomes the script
        // MQPJSBridge._nativeCall({"a":1}).
        final String script = String.format("MQPJSBridge._nativeCall(%s)", args);
        // The load is posted through H5Helper rather than run inline. It is skipped if destroy has
        // already cleared the bridge's view reference.
        H5Helper.post(new Runnable() {
            @Override
            public final void run() {
                String url = "javascript:" + script;
                if (bridge.webView != null) {
                    bridge.webView.loadUrl(url);
                }
            }
        });
    }

    @Override
    public final void setCurrentUrl(String url) {
        this.currentUrl = url;
    }

    @Override
    public final void setVerticalScrollbarEnabled(boolean enabled) {
        this.webView.setVerticalScrollbarEnabled(enabled);
    }

    @Override
    public final void stopLoading() {
        this.webView.stopLoading();
    }

    @Override
    public final void setHorizontalScrollbarEnabled(boolean enabled) {
        this.webView.setHorizontalScrollbarEnabled(enabled);
    }

    @Override
    public final View getView() {
        return this.webView.getView();
    }

    @Override
    public final void addJsInterface(String jsInterface) {
        this.webView.addJsInterface(jsInterface);
    }

    @Override
    public final int getProgress() {
        return this.webView.getProgress();
    }

    @Override
    public final void evaluateJs(final String jsCode) {
        final JsBridgeImpl bridge = this.jsBridge;
        // Null or empty code is dropped. Otherwise the code becomes the argument of
        // MQPJSBridge._onGetMessageFromNative inside a JavaScript try block, which swallows
        // page-side errors, and any exception thrown by loadUrl is caught as well.
        if (!TextUtils.isEmpty(jsCode)) {
            H5Helper.post(new Runnable() {
                @Override
                public final void run() {
                    try {
                        String url = "javascript:try{MQPJSBridge._onGetMessageFromNative(" + jsCode + ");}catch(e){}";
                        bridge.webView.loadUrl(url);
                    } catch (Throwable e) {
                    }
                }
            });
        }
    }

    @Override
    public final IWebSettings getSettings() {
        return this.webView.getSettings();
    }

    @Override
    public final void dispatchMessage(String message) {
        // Every receiver gets the same message with this view as sender, in whatever order the
        // dispatcher's collection yields them.
        for (IJsBridgeInterReceiver receiver : (Collection<IJsBridgeInterReceiver>) this.dispatcher.handlers.values()) {
            receiver.onMessage(this, message);
        }
    }

    @Override
    public final H5ActionHandler getActionHandler() {
        return this.actionHandler;
    }

    @Override
    public final String getCurrentUrl() {
        return this.currentUrl;
    }

    @Override
    public final String getOriginalUrl() {
        return this.originalUrl;
    }

    @Override
    public final void destroy() {
        // Plugins are cleared first, then each receiver is told to cancel its messages before the
        // receiver map is emptied. Next the shared ResponseManager instance drops its responses,
        // and the bridge's reference to this view is cut so later posted loads from callNative
        // find no view.
        if (this.pluginManager != null) {
            this.pluginManager.plugins.clear();
        }

        if (this.dispatcher != null) {
            JsBridgeDispatcher jsDispatcher = this.dispatcher;
            for (IJsBridgeInterReceiver receiver : (Collection<IJsBridgeInterReceiver>) jsDispatcher.handlers.values()) {
                receiver.cancelMessages();
            }
            jsDispatcher.handlers.clear();
        }

        if (this.jsBridge != null) {
            JsBridgeImpl bridge = this.jsBridge;
            ResponseManager.getInstance().responses.clear();
            bridge.webView = null;
        }

        if (this.webView != null) {
            // The view is blanked, stopped and detached from its parent before being destroyed. A
            // failure in these steps is logged and does not prevent the destroy and null-out
            // below.
            try {
                this.loadUrl("about:blank");
                this.stopLoading();
                View view = this.webView.getView();
                ViewParent parent = view.getParent();
                if ((parent instanceof ViewGroup)) {
                    ((ViewGroup) parent).removeView(view);
                }
            } catch (Throwable e) {
                H5Log.logError(e);
            }

            this.webView.destroy();
            this.webView = null;
        }

        // Most methods call the wrapped view directly, so none of them should be called after this
        // point.
        this.currentUrl = null;
        this.context = null;
    }
}
