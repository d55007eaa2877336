/*
 * Handles POI results for the list fragment the same way as PoiListResultListener. The differences
 * are that it calls updateList with true and never scrolls to the top. A null list only ends the
 * refresh.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.OnPoiSearchListener;

import java.util.List;

final class PoiListSearchListener implements OnPoiSearchListener {
    final PoiListFragment fragment;

    PoiListSearchListener(PoiListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onPoiSearched(List list, int i, int i2) {
        boolean z = true;
        LoggerFactory.getTraceLogger().debug("poiselect_PoiListFragment", "onPoiSearched: items=" + list + " pageNum=" + i + " pageCount=" + i2);
        PoiListFragment poiListFragment = this.fragment;
        this.fragment.canRefresh = true;
        poiListFragment.finishRefresh();
        if (list != null) {
            PoiListFragment poiListFragment2 = this.fragment;
            // Same paging rule written negated: more only if i < i2-1 and (i+1)*20 < 100. For
            // example, page 0 of 1 gives 0 < 0, which is false, so there are no more.
            if (!(i < i2 - 1 && (i + 1) * 20 < 100)) {
                z = false;
            }
            poiListFragment2.hasMore = z;
            // nextPage is left unchanged when no more pages remain.
            if (this.fragment.hasMore) {
                this.fragment.nextPage = i + 1;
            }
            this.fragment.updateList(list, true);
        }
    }
}
