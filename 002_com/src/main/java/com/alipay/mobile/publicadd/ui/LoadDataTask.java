/*
 * Background load for the item list fragment. It first shows a quick recommendation result if that
 * result has code 200, then fetches a page from the cursor and shows it. onFirstLoaded fires
 * between the two calls. onLoadDone fires after the fetch, even when the fetch throws.
 */
package com.alipay.mobile.publicadd.ui;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.publicexprod.core.client.result.OfficialIntelligentMarketResult;

final class LoadDataTask implements Runnable {
    final PublicItemListFragment fragment;

    LoadDataTask(PublicItemListFragment publicItemListFragment) {
        this.fragment = publicItemListFragment;
    }

    @Override
    public final void run() {
        boolean firstShown = false;
        OfficialIntelligentMarketResult firstResult = this.fragment.marketService.recommendWithFollowStatus(this.fragment.recommendType);
        if (firstResult != null && firstResult.resultCode == 200) {
            this.fragment.showMarketData(firstResult, false);
            this.fragment.notifyDataChanged();
            firstShown = true;
        }
        if (this.fragment.callback != null) {
            this.fragment.callback.onFirstLoaded();
        }
        OfficialIntelligentMarketResult officialIntelligentMarketResult = null;
        try {
            // An RPC failure calls setLoading(true) and is rethrown after the finally block runs,
            // so dataLoaded stays false.
            officialIntelligentMarketResult = this.fragment.marketService.fetchRecommendList("android", this.fragment.recommendType, this.fragment.lastPublicId, true);
        } catch (RpcException e) {
            this.fragment.setLoading(true);
            throw e;
        } finally {
            if (this.fragment.callback != null) {
                this.fragment.callback.onLoadDone();
            }
            // Once the first result is shown, only a successful page replaces it
            if (!firstShown || (officialIntelligentMarketResult != null && officialIntelligentMarketResult.resultCode == 200)) {
                // The flag tells showPageResult whether the quick result was missing. For example,
                // a missing quick result plus a failed fetch still posts a null page with true.
                this.fragment.showPageResult(officialIntelligentMarketResult, !firstShown);
            }
        }
        this.fragment.dataLoaded = true;
    }
}
