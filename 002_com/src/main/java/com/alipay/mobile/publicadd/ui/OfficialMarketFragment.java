/*
 * Loads recommendation data in two steps on a background task: a recommendation request is shown
 * when it returns code 200, then a page request is shown when the first step failed or the page
 * returns code 200. onUpdate sets up the adapter and starts the task once. The task reports
 * progress through callback, onFirstLoaded and then onLoadDone, and sets dataLoaded only when the
 * page request did not throw.
 */
package com.alipay.mobile.publicadd.ui;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.publicexprod.core.client.result.OfficialIntelligentMarketResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public final class OfficialMarketFragment extends BasePublicListFragment implements
        UpdateCallback {

    private boolean firstLoad = true;

    @Override
    protected final int getLayoutId() {
        return LayoutIds.public_item_list_fragment;
    }

    @Override
    protected final void initContent() {
        initData();
    }

    private final class UpdateRunnable implements Runnable {

        private final boolean initialLoad = true;

        @Override
        public final void run() {
            boolean firstSuccess = false;
            OfficialIntelligentMarketResult firstResult = marketService.recommendWithFollowStatus(recommendType);
            if (firstResult != null && firstResult.resultCode == 200) {
                showMarketData(firstResult, initialLoad);
                firstSuccess = true;
            }
            if (callback != null){
                callback.onFirstLoaded();
            }
            OfficialIntelligentMarketResult pageResult = null;
            try {
                pageResult = marketService.fetchRecommendList("android", recommendType, lastPublicId, true);
            } catch (RpcException e) {
                // On an RPC failure the exception propagates after the finally block runs, so
                // dataLoaded stays unset.
                setLoading(true);
                throw e;
            } finally {
                if (callback != null){
                    callback.onLoadDone();
                }
                // Example: if the first step succeeded and the page code is 500, nothing more is
                // shown. If the first step failed, showPageResult always runs, even with a null
                // pageResult, and its flag is true.
                if (!firstSuccess || pageResult != null && pageResult.resultCode == 200) {
                    showPageResult(pageResult, initialLoad && !firstSuccess);
                }
            }
            dataLoaded = true;
        }
    }

    public final void onUpdate() {
        if (firstLoad) {
            setupAdapter();
            BackgroundExecutor.execute(new UpdateRunnable());
            firstLoad = false;
        }
    }
}
