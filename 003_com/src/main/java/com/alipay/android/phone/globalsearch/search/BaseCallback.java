/*
 * Relays data-source notifications back into the BaseSearcher that owns it, using the owner's
 * callback, results, needsReload and startTime fields. onSelected reports an empty load to the
 * item callback. onSelectedWithFlag hands the owner's accumulated results to its onDataLoaded.
 * Both log the elapsed search time.
 */
package com.alipay.android.phone.globalsearch.search;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.ResultCallback;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class BaseCallback implements ResultCallback {
    final BaseSearcher owner;

    BaseCallback(BaseSearcher owner) {
        this.owner = owner;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onSelected(SearchRequest2 query, String categoryName) {
        if (null != owner.callback) {
            owner.callback.onItemsLoaded(null, query, true, null);
            owner.logSearch(owner.startTime);
        }
    }

    @Override
    public final void onSelectedWithFlag(SearchRequest2 query, String action, boolean pull) {

        if (null != owner.callback) {
            // startSearch sets needsReload, so the first load after a new query drops the previous
            // query's rows, and the loads that follow append to them.
            if (owner.needsReload) {
                owner.results.clear();
                owner.needsReload = false;
            }
            owner.onDataLoaded(owner.results, query, pull);
        }

        owner.logSearch(owner.startTime);
    }
}
