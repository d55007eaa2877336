/*
 * Moves hot word results for HomeSearchFragment onto the UI thread by posting a HotwordUpdateTask,
 * tagged "hot", that runs after a 50 ms delay.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import com.alipay.android.phone.globalsearch.SearchListener;
import com.googlecode.androidannotations.api.UiThreadExecutor;

final class UiHotwordListener implements SearchListener {
	final HomeSearchFragment host;

    UiHotwordListener(HomeSearchFragment host) {
        this.host = host;
    }

    @Override
    public final void onResult(String key) {
        UiThreadExecutor.runTask("hot", new HotwordUpdateTask(this, key), 50L);
    }
    
}
