package com.alipay.android.phone.o2o.o2ocommon.util.route;

/**
 * RouteManager delivers through a main-looper Handler, so this runs on the main thread.
 */
public interface IRouteCallback<T> {
	/**
	 * 主线程中回调，处理路由消息
	 * @param data 消息数据
	 */
	void onRouteMessage(final T data);

}
