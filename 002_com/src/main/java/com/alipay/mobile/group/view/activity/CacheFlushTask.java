/*
 * Moves ready pending commands out of the disk cache and onto the home screen. run loads the
 * stored PendingCmds through the presenter's cache service and splits off the ready ones. It hands
 * the remainder to CacheWriteTask2 on the presenter's executor and passes the ready ones to the
 * activity's addCards.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.group.proguard.community.PendingCmds;
import com.alipay.mobile.group.proguard.presenter.CacheWriteTask2;
import com.alipay.mobile.group.proguard.presenter.CommunityPresenter;
import com.alipay.mobile.group.util.DiskLruCacheService;
import com.alipay.mobile.group.util.GroupUtil;

import java.util.List;
import java.util.concurrent.Executor;

final     class CacheFlushTask implements Runnable {

    final GroupHomeActivity activity;

    CacheFlushTask(GroupHomeActivity act) {
        activity = act;
    }

    public final void run() {
        CommunityPresenter presenter = activity.presenter;
        DiskLruCacheService diskLruCacheService = presenter.getCacheService();
        Executor executor = presenter.getExecutor();
        GroupUtil.requireParams(new Object[]{
                diskLruCacheService, executor
        });
        // Take the ready commands out of the stored ones and write the rest back
        PendingCmds pendingcmds = PendingCmds.load(diskLruCacheService);
        List list = pendingcmds.getReadyCmds();
        // Done before execute, so the object the background write task receives is not changed
        // after it is queued.
        pendingcmds.cmds.removeAll(list);
        executor.execute(new CacheWriteTask2(pendingcmds, diskLruCacheService));
        // An empty ready list skips addCards.
        if (!list.isEmpty()) {
            activity.addCards(list);
        }
    }
}
