/*
 * Declares the bridge between the popup code and a web view. It creates the view synchronously or
 * asynchronously through ViewListener, drives its lifecycle (displayed, hidden, closed, destroy),
 * loads URLs and exchanges messages both ways. Web-to-native JS API calls arrive through a
 * JsListener registered per view, and its onJsApi result decides whether the bridge keeps
 * searching for another handler. Native-to-web events go through sendToWeb, and the answer comes
 * back through Callback.
 */
package com.alipay.android.phone.o2o.maya;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;

public interface H5Adapter {
    void createWebViewAsync(Activity activity, String url, H5Adapter.ViewListener viewListener);

    View createWebView(Activity activity);

    void onDisplayed(View view);

    void onHidden(View view);

    void onClosed(View view);

    void loadUrl(View view, String url);

    void setJsListener(View view, H5Adapter.JsListener jsListener);

    void sendToWeb(View view, String event, JSONObject param, H5Adapter.Callback callback);

    void destroy(View view);

    /**
     * Interface fields are implicitly static final, and this conditional always yields
     * String.class because Boolean.TRUE unboxes to true.
     */
    Class<?> sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

    /**
     * Js注入监听
     *
     */
    /**
     * 回调
     *
     */
    public interface Callback {
        /**
         * H5返回结果
         *
         * @param response
         */
        void onCallBack(JSONObject response);

        Class<?> sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
    }

    public interface JsListener {
        /**
         * 当h5触发一个js调用时，会调用改方法
         *
         * @param event jsapi的名字
         * @param param jsapi的参数
         * @return 如果返回null，表示不处理，那么Bridge会继续寻找其他来处理这个jsapi，直至找到。
         * 如果不为null，则Bridge会立即返回该参数，不再执行寻找其他代理类
         */
        JSONObject onJsApi(String event, JSONObject param);

        Class<?> sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
    }

    /**
     * 异步创建监听
     *
     */
    public interface ViewListener {
        /**
         * 异步创建view回调
         *
         * @param view 创建好的view，有可能为空
         */
        void onViewCreated(View view);

        Class<?> sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
    }
}
