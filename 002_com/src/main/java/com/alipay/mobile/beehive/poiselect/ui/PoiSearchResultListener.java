/*
 * Handles POI results for the search fragment like PoiSearchResultAltListener, but calls
 * updateList with true. canRefresh is set before finishRefresh, so pull-down works again once the
 * request completes, whether or not a list came back.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.OnPoiSearchListener;

import java.util.List;

final class PoiSearchResultListener implements OnPoiSearchListener {
    final PoiSearchFragment fragment;

    PoiSearchResultListener(PoiSearchFragment fragment) {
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
            // more pages only while the service has them and fewer than 100 results (20 per page) are loaded
            if (!(i < i2 - 1 && (i + 1) * 20 < 100)) {
                z = false;
            }
            poiSearchFragment2.hasMore = z;
            if (this.fragment.hasMore) {
                // nextPage advances only while more pages remain; for example, page 1 of 3 sets
                // nextPage to 2.
                this.fragment.nextPage = i + 1;
            }
            // Passing true here is the only difference from PoiSearchResultAltListener's handling.
            this.fragment.updateList(list, true);
        }
    }
}
