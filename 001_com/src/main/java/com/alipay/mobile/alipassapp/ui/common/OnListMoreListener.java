/*
 * Callback that LoadMoreListAdapter.onMore uses to ask for the next page.
 */
package com.alipay.mobile.alipassapp.ui.common;

public interface OnListMoreListener{
	/**
	 * 加载更多(会不断反复调用)
	 */
	void onListMore();
}
