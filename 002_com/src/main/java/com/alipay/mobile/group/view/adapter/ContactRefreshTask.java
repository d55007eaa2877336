/*
 * Runs on the adapter's main handler after contact names change. It clears the cached data of each
 * card in the adapter's split list and then calls notifyDataSetChanged so the rows are bound
 * again.
 */
package com.alipay.mobile.group.view.adapter;

import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.List;

final class ContactRefreshTask implements Runnable {
    final ContactChangeObserver owner;

    ContactRefreshTask(ContactChangeObserver contactChangeObserver) {
        this.owner = contactChangeObserver;
    }

    public final void run() {
        List splitData = this.owner.adapter.splitDataList.getSplitData();
        if (splitData != null) {
            for (BaseCardModelWrapper baseCardModelWrapper : (List<BaseCardModelWrapper>) splitData) {
                // Wrappers with no card data are skipped; a null split list skips the loop but
                // still notifies.
                if (baseCardModelWrapper.cardData != null) {
                    ((BaseCard) baseCardModelWrapper.cardData).resetCacheData();
                }
            }
        }
        this.owner.adapter.notifyDataSetChanged();
    }
}
