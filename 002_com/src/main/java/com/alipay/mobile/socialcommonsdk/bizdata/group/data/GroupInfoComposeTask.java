/*
 * Rebuilds each group's name from its member accounts through
 * GroupInfoDaoOp.composeGroupNameFromMember, then writes the group with createOrUpdate on the op's
 * group DAO.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.group.data;

import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

final class GroupInfoComposeTask implements Callable {
    final GroupInfoDaoOp daoOp;
    final List groups;

    GroupInfoComposeTask(GroupInfoDaoOp groupInfoDaoOp, List groups) {
        this.daoOp = groupInfoDaoOp;
        this.groups = groups;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Iterator it = this.groups.iterator();
        while (it.hasNext()) {
            GroupInfo groupInfo = (GroupInfo) it.next();
            // The name is composed before the write, so the stored row carries the composed name.
            this.daoOp.composeGroupNameFromMember(groupInfo, groupInfo.memberAccounts);
            this.daoOp.groupDao.createOrUpdate(groupInfo);
        }
        return null;
    }
}
