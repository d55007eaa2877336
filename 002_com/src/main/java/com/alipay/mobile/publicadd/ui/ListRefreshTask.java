/*
 * Applies a recommendation result to the list: it shows the first ad, replaces the adapter's items
 * and switches between the tip view and the list wrapper. An invalid result, or a missing adapter
 * or list view, skips all of that. loadIdleData still runs whenever refresh is set.
 */
package com.alipay.mobile.publicadd.ui;

import android.view.View;

import com.alipay.mobile.publicadd.adapter.PublicAccountInfoMapper;
import com.alipay.publicexprod.core.client.model.AdEntity;
import com.alipay.publicexprod.core.client.result.OfficialIntelligentMarketResult;

import java.util.List;

final class ListRefreshTask implements Runnable {
    final boolean refresh;
    final OfficialIntelligentMarketResult result;
    final BasePublicListFragment fragment;

    ListRefreshTask(BasePublicListFragment fragment, OfficialIntelligentMarketResult result, boolean refresh) {
        this.fragment = fragment;
        this.result = result;
        this.refresh = refresh;
    }

    public final void run() {
        if((this.result != null) && (this.result.resultCode == 200) && (this.fragment.adapter != null) && (this.fragment.listView != null)) {
            if((this.result.adEntityList != null) && (!this.result.adEntityList.isEmpty())) {
                // Only the first ad in the list is shown; any others are ignored.
                this.fragment.showAd(this.result.adEntityList.get(0));
            }

            List items = PublicAccountInfoMapper.toRecommendItems(this.result.officialIntenRecmdInfoList);
            // An empty mapped list keeps the adapter's previous items and shows the tip view
            // instead.
            if(!items.isEmpty()) {
                this.fragment.adapter.clear();
                // setItems gets true here, while ListRefreshWithLogTask and ResultListUpdater pass
                // false.
                this.fragment.adapter.setItems(items, true);
                this.fragment.adapter.notifyDataSetChanged();
                this.fragment.tipView.setVisibility(View.GONE);
                this.fragment.pushOverView.setVisibility(View.VISIBLE);
            }
            else {
                this.fragment.tipView.setVisibility(View.VISIBLE);
                this.fragment.pushOverView.setVisibility(View.GONE);
            }
        }

        if(this.refresh) {
            this.fragment.loadIdleData();
        }
    }
}
