/*
 * Runs queryWallInfo on the GroupWallModel's CommunityPbRpc proxy for a QueryWallInfoReq and
 * returns its result to the runner for the processor to judge.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.group.util.RpcRunnableAdapter;
import com.alipay.mobilecommunity.common.service.rpc.CommunityPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryWallInfoReq;

/**
 * 查询墙务信息的task
 */
public final class QueryWallInfoTask extends RpcRunnableAdapter {
    final GroupWallModel model;

    public QueryWallInfoTask(GroupWallModel groupWallModel) {
        model = groupWallModel;
    }

    @Override
    public final Object runWith(Object object) {
        QueryWallInfoReq request = (QueryWallInfoReq)object;
        // If the model field is null, the shared proxy is fetched again and stored back, so later
        // tasks on the same model reuse it.
        if(model.rpc == null){
            model.rpc = (CommunityPbRpc)MicroServiceUtil.getRpcProxy(CommunityPbRpc.class);
        }
        return model.rpc.queryWallInfo(request);
    }
}
