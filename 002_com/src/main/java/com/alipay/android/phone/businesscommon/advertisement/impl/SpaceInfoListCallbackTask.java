/*
 * Hands a page query's converted spaces to that query's callback on the callback path.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.List;

final class SpaceInfoListCallbackTask implements Runnable {
    final List<SpaceInfo> spaceInfos;
    final QuerySpaceInfoOnPageTask task;

    SpaceInfoListCallbackTask(QuerySpaceInfoOnPageTask task, List<SpaceInfo> spaceInfos) {
        this.task = task;
        this.spaceInfos = spaceInfos;
    }

    @Override
    public void run() {
        // Reads the callback through the query task. The task submits this only after checking
        // that the callback is non-null.
        task.callBack.onSuccess(spaceInfos);
    }
}
