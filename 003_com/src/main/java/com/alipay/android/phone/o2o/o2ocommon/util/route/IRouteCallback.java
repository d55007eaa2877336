package com.alipay.android.phone.o2o.o2ocommon.util.route;

/**
 * RouteManager calls this on the main thread.
 */
public interface IRouteCallback<T> {

    /**
     * 异步回调
     * @param msg Route到的消息
     */
    void onRouteMessage(T msg);
}
