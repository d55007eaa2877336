/*
 * Runnable that loads group profiles for a fixed id list by calling the manager's group processer
 * with showNetworkTip set to false.
 */
package com.alipay.mobile.socialgroupsdk.group.data;

import java.util.List;

final class GroupProfileLoadTask implements Runnable {
    final GroupDataManager manager;
    final List groupIds;

    GroupProfileLoadTask(GroupDataManager manager, List ids) {
        this.manager = manager;
        groupIds = ids;
    }

    @Override
    public final void run() {
        manager.groupProcesser.queryAndLoadGroupProfile(groupIds, false);
    }
}
