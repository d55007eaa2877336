/*
 * Applies a recommendation page to the list. It logs an ad-show event when the result carries ads
 * and calls refreshData when it does not. It also updates the fragment's paging state and sets the
 * loading flag based on whether the items match. If a load-more request was recorded in isLoading
 * before data arrived, it starts the next page load when one exists. Failed or incomplete results
 * show the tip view, and loadIdleData runs at the end whenever refresh is set, whatever the
 * result.
 */
package com.alipay.mobile.publicadd.ui;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.publicadd.adapter.PublicAccountInfoMapper;
import com.alipay.publicexprod.core.client.model.AdEntity;
import com.alipay.publicexprod.core.client.result.OfficialIntelligentMarketResult;

import java.util.List;

final class ListRefreshWithLogTask implements Runnable {
    final boolean refresh;
    final OfficialIntelligentMarketResult result;
    final BasePublicListFragment fragment;

    ListRefreshWithLogTask(BasePublicListFragment fragment, OfficialIntelligentMarketResult result, boolean refresh) {
        this.fragment = fragment;
        this.result = result;
        this.refresh = refresh;
    }

    public final void run() {
        // Unlike ListRefreshTask, a null recommendation list also counts as failure here, so the
        // tip view replaces the list.
        if((this.result == null) || (this.result.resultCode != 200) || (this.fragment.adapter == null) || (this.fragment.listView == null) || (this.result.officialIntenRecmdInfoList == null)) {
            this.fragment.tipView.setVisibility(View.VISIBLE);
            this.fragment.pushOverView.setVisibility(View.GONE);
        }
        else {
            if((this.result.adEntityList != null) && (!this.result.adEntityList.isEmpty())) {
                this.fragment.showAd(this.result.adEntityList.get(0));
                Behavor behavor = new Behavor();
                behavor.setUserCaseID("UC-FFC-1119-02");
                behavor.setAppID("20000048");
                behavor.setSeedID("advSho");
                LoggerFactory.getBehavorLogger().openPage(behavor);
            }
            else {
                this.fragment.refreshData();
            }

            List items = PublicAccountInfoMapper.toRecommendItems(this.result.officialIntenRecmdInfoList);
            BasePublicListFragment.updatePageState(this.fragment, this.result);
            if(!items.isEmpty()) {
                // Items are replaced only when isSameItems returns true; otherwise the adapter
                // keeps its contents and setLoading receives false.
                if(this.fragment.adapter.isSameItems(items)) {
                    this.fragment.adapter.clear();
                    this.fragment.adapter.setItems(items, false);
                    this.fragment.adapter.notifyDataSetChanged();
                    this.fragment.setLoading(true);
                }
                else {
                    this.fragment.setLoading(false);
                }

                this.fragment.tipView.setVisibility(View.GONE);
                this.fragment.pushOverView.setVisibility(View.VISIBLE);
            }
            else {
                this.fragment.tipView.setVisibility(View.VISIBLE);
                this.fragment.pushOverView.setVisibility(View.GONE);
            }

            // isLoading is reset after a single check, so a recorded load-more request starts at
            // most one loadInBackground per run.
            if(this.fragment.isLoading) {
                if(this.fragment.hasNextPage) {
                    this.fragment.loadInBackground();
                }

                this.fragment.isLoading = false;
            }
        }

        if(this.refresh) {
            this.fragment.loadIdleData();
        }
    }
}
