/*
 * Search-fragment counterpart of PoiListResultListener. When a result arrives, it re-enables
 * refresh, ends it, sets hasMore and nextPage from the page numbers, and passes the list to
 * updateList with false. A null list only ends the refresh.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.OnPoiSearchListener;

import java.util.List;

final class PoiSearchResultAltListener implements OnPoiSearchListener {
    final PoiSearchFragment fragment;

    PoiSearchResultAltListener(PoiSearchFragment fragment) {
        this.fragment = fragment;
    }

    public final void onPoiSearched(List list, int i, int i2) {
        boolean z = true;
        LoggerFactory.getTraceLogger().debug("poiselect_PoiSearchFragment", "onPoiSearched: pageNum=" + i + " pageCount=" + i2);
        PoiSearchFragment poiSearchFragment = this.fragment;
        this.fragment.canRefresh = true;
        poiSearchFragment.finishRefresh();
        if (list != null) {
            PoiSearchFragment poiSearchFragment2 = this.fragment;
            // Five pages of 20 cap the results: page 4 gives (4+1)*20=100, so hasMore becomes
            // false even if the service reports more pages.
            if (i >= i2 - 1 || (i + 1) * 20 >= 100) {
                z = false;
            }
            poiSearchFragment2.hasMore = z;
            if (this.fragment.hasMore) {
                this.fragment.nextPage = i + 1;
            }
            this.fragment.updateList(list, false);
        }
    }
}
