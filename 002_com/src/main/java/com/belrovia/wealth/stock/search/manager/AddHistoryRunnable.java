/*
 * Prepends a search result to the logged-in user's history and persists it. Nothing happens when
 * no user is logged in, and the item is not added if its stock id is already present. The list
 * comes from loadHistory with createEmpty set, which returns the instance held in the manager's
 * cache. Changing it here therefore changes what saveToFile writes.
 */
package com.belrovia.wealth.stock.search.manager;

import com.alipay.mobile.common.utils.StringUtils;
import com.belrovia.wealth.stock.search.UserInfoReallyHelper;
import com.belrovia.wealth.stock.search.model.StockSearchItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class AddHistoryRunnable implements Runnable {
    final StockSearchHistoryManager manager;
    final StockSearchItem item;

    public AddHistoryRunnable(StockSearchHistoryManager manager, StockSearchItem item) {
        this.manager = manager;
        this.item = item;
    }

    @Override
    public final void run() {
        String user = UserInfoReallyHelper.getLoginUserId();
        if (StringUtils.isEmpty(user)) {
            return;
        }

        ArrayList histories = this.manager.loadHistory(user, true);

        Iterator iterator = histories.iterator();
        while (iterator.hasNext()) {
            StockSearchItem next = (StockSearchItem) iterator.next();
            // Matching is by stockId only, so reselecting a stock neither moves it to the front
            // nor saves the file again.
            if (next == null || StringUtils.equals(next.stockCodeInfo.stockId, this.item.stockCodeInfo.stockId)) {
                return;
            }
        }

        synchronized (this.manager.lock) {
            histories.add(0, this.item);
            // The list holds at most 20 entries: adding to a full list of 20 drops the oldest, the
            // last element.
            if (histories.size() > 20) {
                histories.remove(histories.size() - 1);
            }
        }

        this.manager.saveToFile(user);
    }
}
