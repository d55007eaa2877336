/*
 * Handles taps on MyJoinedListAdapter's fail footer and starts a new load through onMore, unless
 * mIsLoading shows that a load is already running; setLoadResult clears that flag.
 */
package com.alipay.mobile.group.view.adapter;

import android.view.View;

import com.alipay.mobile.common.utils.LogCatUtil;

final class RetryClickListener implements View.OnClickListener {
	final MyJoinedListAdapter adapter;
	
	RetryClickListener(MyJoinedListAdapter adapter) {
		this.adapter = adapter;
	}
	
    @Override
    public final void onClick(View v) {
        LogCatUtil.debug("MyJoinedListAdapter", "load fail, reloading");
        if (!adapter.mIsLoading) {
            adapter.mIsLoading = true;
            adapter.onMore();
        }
    }
}
