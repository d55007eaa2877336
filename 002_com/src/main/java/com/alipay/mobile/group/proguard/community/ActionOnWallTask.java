/*
 * Runs the action-on-wall RPC on the model's shared CommunityPbRpc proxy: the argument is cast to
 * ActionOnWallReq, and the raw response goes back to the runner.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.group.util.RpcRunnableAdapter;
import com.alipay.mobilecommunity.common.service.rpc.CommunityPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.ActionOnWallReq;

/**
 * 墙务操作执行任务
 */
public final class ActionOnWallTask extends RpcRunnableAdapter {
    final GroupWallModel model;
    
    public ActionOnWallTask(GroupWallModel groupWallModel) {
        this.model = groupWallModel;
    }

    @Override
    public final Object runWith(Object object) {
        ActionOnWallReq request = (ActionOnWallReq)object;
        // The model constructor already sets rpc, so this only runs if the field was set to null;
        // the proxy fetched here is stored back for later tasks.
        if(model.rpc == null){
            model.rpc = (CommunityPbRpc) MicroServiceUtil.getRpcProxy(CommunityPbRpc.class);
        }
        return model.rpc.actionOnWall(request);
    }

}
