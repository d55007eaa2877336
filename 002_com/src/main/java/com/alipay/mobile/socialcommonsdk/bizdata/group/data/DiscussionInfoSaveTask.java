/*
 * Saves a batch of discussion records one at a time through DiscussionInfoDaoOp, and marks each
 * group id as pulled right after its record is saved.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.group.data;

import com.alipay.mobile.socialcommonsdk.bizdata.group.model.DiscussionInfo;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

final class DiscussionInfoSaveTask implements Callable {
    final DiscussionInfoDaoOp daoOp;
    final List infos;
    
    DiscussionInfoSaveTask(DiscussionInfoDaoOp daoOp, List infos) {
        this.daoOp = daoOp;
        this.infos = infos;
    }
    
    public final Object call() throws Exception {
        // Each element must be a DiscussionInfo; any other type fails the cast with
        // ClassCastException and stops the remaining items.
        Iterator it = this.infos.iterator();
        while (it.hasNext()) {
            DiscussionInfo lInfo = (DiscussionInfo) it.next();
            this.daoOp.saveDiscussionInfo(lInfo);
            this.daoOp.setHadPulledCurrentGroup(lInfo.groupId);
        }
        return null;
    }
}
