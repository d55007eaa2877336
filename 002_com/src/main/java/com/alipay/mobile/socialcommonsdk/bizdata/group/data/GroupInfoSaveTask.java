/*
 * Writes a list of GroupInfo records through the op's group DAO, inserting new ones and updating
 * existing ones, without changing the records themselves.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.group.data;

import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

final class GroupInfoSaveTask implements Callable {
    final GroupInfoDaoOp daoOp;
    final List groups;

    GroupInfoSaveTask(GroupInfoDaoOp groupInfoDaoOp, List groups) {
        this.daoOp = groupInfoDaoOp;
        this.groups = groups;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Iterator it = this.groups.iterator();
        while (it.hasNext()) {
            // A list element that is not a GroupInfo throws here and stops the remaining writes.
            this.daoOp.groupDao.createOrUpdate((GroupInfo) it.next());
        }
        return null;
    }
}
