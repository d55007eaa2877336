/*
 * Clears the logged-in user's search history by calling createFile on the user's history file, the
 * same call saveToFile makes when it has no data, and then dropping the cached list.
 */
package com.belrovia.wealth.stock.search.manager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.belrovia.wealth.stock.search.FileUtil;
import com.belrovia.wealth.stock.search.UserInfoReallyHelper;


public final class ClearHistoryRunnable implements Runnable {
    final StockSearchHistoryManager manager;

    public ClearHistoryRunnable(StockSearchHistoryManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        String user = UserInfoReallyHelper.getLoginUserId();
        if (StringUtils.isEmpty(user)) {
            return;
        }
        // The manager's lock keeps this from interleaving with loads and saves of the same file
        // and cache.
        synchronized (this.manager.lock) {
            try {
                FileUtil.createFile(this.manager.storage.getFilePath(user));
                // Removing the entry makes the next loadHistory read from the file again. If
                // createFile throws, this line is skipped and the cached list remains.
                this.manager.cache.remove(user);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn("SearchHistoryManager", e);
            }
        }
    }
}
