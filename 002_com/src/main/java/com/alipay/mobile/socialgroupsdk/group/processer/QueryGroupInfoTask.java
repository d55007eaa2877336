package com.alipay.mobile.socialgroupsdk.group.processer;

import com.alipay.mobilechat.biz.group.rpc.request.QueryGroupInfoReq;

/**
 * Runs on the RPC executor: asks the server for the groups of the request (the ids not stored
 * locally) and stores what comes back, under the processor's lock.
 */
final class QueryGroupInfoTask implements Runnable {
    final GroupInfoProcesser processer;
    final QueryGroupInfoReq request;

    QueryGroupInfoTask(GroupInfoProcesser groupInfoProcesser, QueryGroupInfoReq queryGroupInfoReq) {
        this.processer = groupInfoProcesser;
        this.request = queryGroupInfoReq;
    }

    @Override
    public final void run() {
        // The ids are already filtered against the local groups, so none are skipped again.
        processer.queryAndLoadGroupProfile(request.groupIds, false);
    }
}
