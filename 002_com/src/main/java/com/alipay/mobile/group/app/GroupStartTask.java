package com.alipay.mobile.group.app;

import com.alipay.mobile.group.util.CardDataCache;

/**
 * 启动任务
 */
final class GroupStartTask implements Runnable {

    final GroupApp app;

    GroupStartTask(GroupApp app) {
        this.app = app;
    }

    /**
     * diskCache is closed only if present. CardDataCache is cleared either way.
     */
    public final void run() {
        if (app.diskCache != null)
            app.diskCache.closeCache();

        CardDataCache.clearCaches();
    }

}
