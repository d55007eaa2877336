package com.alipay.mobile.nebulacore.core;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Bridge;
import com.alipay.mobile.h5container.api.H5CallBack;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APWebView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The JS bridge of a page. The page's scripts post messages to the Java object NATIVE_OBJECT; the
 * bridge script (injected once each document has loaded) gives them window.H5Bridge.call(func,
 * param, callback) and receives the native side's messages. A message is JSON: msgType "call"
 * (func, param, clientId) or "callback" (clientId, param, keepCallback).
 */
public class H5BridgeImpl implements H5Bridge {
    public static final String TAG = "H5Bridge";
    /** The name of the Java object in the page's window. */
    public static final String NATIVE_OBJECT = "__h5NativeBridge";

    public static final String BRIDGE_SCRIPT = "(function(){if(window.H5Bridge){return;}var cbs={},seq=0;"
            + "function post(m){window." + NATIVE_OBJECT + ".postMessage(JSON.stringify(m));}"
            + "window.H5Bridge={call:function(f,p,cb){var id='web_'+(++seq);if(cb){cbs[id]=cb;}"
            + "post({msgType:'call',func:f,param:p||{},clientId:id});},"
            + "_receive:function(m){if(m.msgType==='callback'){var cb=cbs[m.clientId];if(cb){"
            + "if(!m.keepCallback){delete cbs[m.clientId];}cb(m.param);}return;}"
            + "var e=document.createEvent('Events');e.initEvent(m.func,false,false);e.data=m.param;"
            + "e.callback=function(d){post({msgType:'callback',clientId:m.clientId,param:d||{}});};"
            + "document.dispatchEvent(e);}};"
            + "var r=document.createEvent('Events');r.initEvent('H5BridgeReady',false,false);"
            + "document.dispatchEvent(r);})();";

    private final H5PageImpl page;
    private final APWebView webView;
    private final Map<String, H5CallBack> callbacks = new ConcurrentHashMap<String, H5CallBack>();
    private final AtomicInteger sequence = new AtomicInteger();

    public H5BridgeImpl(H5PageImpl page, APWebView webView) {
        this.page = page;
        this.webView = webView;
    }

    /** Called by the page's scripts, off the main thread; the message is handled on the main thread. */
    @JavascriptInterface
    public void postMessage(final String message) {
        H5Utils.runOnMain(new Runnable() {
            @Override
            public void run() {
                handleMessage(message);
            }
        });
    }

    void handleMessage(String message) {
        JSONObject msg = H5Utils.parseObject(message);
        if (msg == null || page.pageIsClose()) {
            return;
        }
        String clientId = msg.getString("clientId");
        JSONObject param = msg.getJSONObject("param");
        if (param == null) {
            param = new JSONObject();
        }
        if ("callback".equals(msg.getString("msgType"))) {
            H5CallBack callBack = clientId == null ? null : callbacks.remove(clientId);
            if (callBack != null) {
                callBack.onCallBack(param);
            }
            return;
        }
        String func = msg.getString("func");
        if (func == null) {
            return;
        }
        H5Event event = new H5Event.Builder().id(clientId).action(func).param(param).target(page)
                .type("call").build();
        H5BridgeContextImpl context = new H5BridgeContextImpl(this, clientId);
        if (!page.dispatch(event, context) && !context.answered) {
            H5Log.d(TAG, "no plugin handles " + func);
            context.sendError(event, H5Event.Error.NOT_FOUND);
        }
    }

    /** Answers the web side's call clientId. */
    void sendResult(String clientId, JSONObject data, boolean keepCallback) {
        JSONObject msg = new JSONObject();
        msg.put("msgType", "callback");
        msg.put("clientId", clientId);
        msg.put("param", data == null ? new JSONObject() : data);
        msg.put("keepCallback", keepCallback);
        post(msg);
    }

    @Override
    public void sendToWeb(String action, JSONObject param, H5CallBack callback) {
        String clientId = "native_" + sequence.incrementAndGet();
        if (callback != null) {
            callbacks.put(clientId, callback);
        }
        JSONObject msg = new JSONObject();
        msg.put("msgType", "call");
        msg.put("func", action);
        msg.put("clientId", clientId);
        msg.put("param", param == null ? new JSONObject() : param);
        post(msg);
    }

    @Override
    public void sendDataWarpToWeb(String action, JSONObject data, H5CallBack callback) {
        JSONObject param = new JSONObject();
        param.put("data", data);
        sendToWeb(action, param, callback);
    }

    private void post(JSONObject msg) {
        final String script = "window.H5Bridge&&window.H5Bridge._receive(" + msg.toJSONString() + ");";
        H5Utils.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!page.pageIsClose()) {
                    webView.evaluateJavascript(script, null);
                }
            }
        });
    }

    /** Drops the callbacks still waiting, when the page closes. */
    void release() {
        callbacks.clear();
    }
}
