/*
 * Passes the key from each hot word result callback to HotwordFragment.reloadHotword, which does
 * the actual reload.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import com.alipay.android.phone.globalsearch.SearchListener;

final class HotwordResultListener implements SearchListener {
    final HotwordFragment host;

    HotwordResultListener(HotwordFragment host) {
        this.host = host;
    }

    @Override
    public final void onResult(String keyword) {
        host.reloadHotword(keyword);
    }
    
}
