package com.alipay.android.widgets.asset.listener;

/**
 * 下拉刷新监听器
 *
 */
public interface PullRefreshListener {

	/**
	 * 当用户下拉刷新时执行该方法
	 */
	void onPullRefresh();
}
