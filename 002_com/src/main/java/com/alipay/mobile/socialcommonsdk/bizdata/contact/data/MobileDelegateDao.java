/*
 * Decides whether a batch of mobile-record updates reaches the database. It holds the per-user
 * CombinedMobileRecordDaoOp and an ordered executor, and commitBatchTask either queues a
 * MobileListUpdateTask with the caller's collections or empties them.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;

import java.util.Collection;
import java.util.List;

public class MobileDelegateDao {

    CombinedMobileRecordDaoOp combinedRecordDao;

    private final OrderedExecutor executor;

    public MobileDelegateDao(String userId) {
        combinedRecordDao = UserIndependentCache.getCacheObj(userId, CombinedMobileRecordDaoOp.class);
        TaskScheduleService taskScheduleService = (TaskScheduleService)
                AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        executor = taskScheduleService.acquireOrderedExecutor();
    }

    /**
     * It submits when finalCommit is true or when the "mm_done" combine is finished. Otherwise
     * both collections are cleared in place, so the caller's pending entries are dropped. The task
     * receives these same collection references.
     */
    public void commitBatchTask(Collection upgradeCollection, List batch, boolean finalCommit) {
        if (finalCommit || combinedRecordDao.isCombinedDone("mm_done")) {
            executor.submit("MobileDbDelegate", new MobileListUpdateTask(this, upgradeCollection, batch));
        } else {
            batch.clear();
            upgradeCollection.clear();
        }
    }
}
