/*
 * Retries loading from a failed loading row: a click logs the retry and, unless the adapter is
 * already loading, resets the failure state and requests more data.
 */
package com.alipay.mobile.group.view.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.utils.LogCatUtil;

/**
 * click listener for loading item to reload data
 */
final class RetryClickListener2 implements OnClickListener {
    final ShareToGroupsAdapter adapter;

    RetryClickListener2(ShareToGroupsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        LogCatUtil.debug("ShareToGroupsAdapter.class", "load fail, reloading");
        // The mIsLoading check keeps repeated taps from starting overlapping loads.
        if (!adapter.mIsLoading) {
            adapter.loadMoreFail();
            adapter.onMore(); // load more
        }
    }
}
