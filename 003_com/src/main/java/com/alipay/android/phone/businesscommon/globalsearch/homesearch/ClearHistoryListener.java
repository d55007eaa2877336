/*
 * Handles taps on the clear-history control: it deletes the stored search history for the current
 * group keyword, then hides the whole history section.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.view.View;
import android.view.View.OnClickListener;

final class ClearHistoryListener implements OnClickListener {
	final HomeSearchFragment host;

    ClearHistoryListener(HomeSearchFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        HomeSearchFragment.getHistoryHelper().clearGroup(host.searchController.getKeyword());
        host.historyLayout.setVisibility(View.GONE);
    }
    
}
