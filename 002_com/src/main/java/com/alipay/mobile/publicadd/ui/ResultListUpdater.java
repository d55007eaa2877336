/*
 * Applies a fetched recommendation page to the list. With a 200 result and an existing adapter and
 * list view, it updates the paging state, passes the mapped items to setItems with false,
 * refreshes the list and calls setLoading(true). In any other case it returns with nothing
 * changed, including the loading flag.
 */
package com.alipay.mobile.publicadd.ui;

import com.alipay.mobile.publicadd.adapter.PublicAccountInfoMapper;
import com.alipay.publicexprod.core.client.result.OfficialIntelligentMarketResult;

import java.util.List;

final class ResultListUpdater implements Runnable {
    final OfficialIntelligentMarketResult result;
    final BasePublicListFragment fragment;

    ResultListUpdater(BasePublicListFragment fragment, OfficialIntelligentMarketResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    public final void run() {
        if((this.result == null || this.result.resultCode != 200 || (this.fragment.adapter == null) || (this.fragment.listView == null))) {
            return;
        }

        BasePublicListFragment.updatePageState(this.fragment, this.result);
        List items = PublicAccountInfoMapper.toRecommendItems(this.result.officialIntenRecmdInfoList);
        this.fragment.adapter.setItems(items, false);
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.setLoading(true);
    }
}
