/*
 * Handles nearby-POI results for the list fragment. It re-enables pull-to-refresh, ends the
 * refresh and works out paging from the page numbers. It then passes the list to updateList with
 * false and scrolls the list to the top on the UI thread.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.OnPoiSearchListener;

import java.util.List;

final class PoiListResultListener implements OnPoiSearchListener {
    final PoiListFragment fragment;

    PoiListResultListener(PoiListFragment fragment) {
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
            // More pages remain only below the last page and under 100 loaded items at 20 per
            // page. For example, page 3 of 10 gives (3+1)*20=80, so there are more; page 4 gives
            // 100, so loading stops.
            if (i >= i2 - 1 || (i + 1) * 20 >= 100) {
                z = false;
            }
            poiListFragment2.hasMore = z;
            if (this.fragment.hasMore) {
                this.fragment.nextPage = i + 1;
            }
            this.fragment.updateList(list, false);
            if (this.fragment.getActivity() != null) {
                // The scroll is skipped when the fragment is no longer attached to an activity.
                this.fragment.getActivity().runOnUiThread(new ScrollToTopRunnable(this));
            }
        }
    }
}
