package com.alipay.mobile.alipassapp.ui.common;

/**
 * Called from PassListAdapter.onMore so the owner loads more items.
 */
public interface ListMoreListener {
	public void onListMore();
}
