/*
 * Fetches recommendations using the fragment's recommendType and lastPublicId and passes the
 * result to showMarketResult. An RpcException calls setLoading(true) and is rethrown, so
 * showMarketResult is skipped for that attempt.
 */
package com.alipay.mobile.publicadd.ui;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.publicexprod.core.client.result.OfficialIntelligentMarketResult;

final class ResultFetchTask implements Runnable {
    final BasePublicListFragment fragment;

    ResultFetchTask(BasePublicListFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        OfficialIntelligentMarketResult officialResult = null;
        try {
            officialResult = this.fragment.marketService.fetchRecommendList("android", this.fragment.recommendType, this.fragment.lastPublicId, false);
        } catch(RpcException e) {
            this.fragment.setLoading(true);
            throw e;
        }

        this.fragment.showMarketResult(officialResult);
    }
}
