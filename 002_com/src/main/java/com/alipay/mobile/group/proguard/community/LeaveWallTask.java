/*
 * Issues the leave-wall RPC on the GroupWallModel's shared CommunityPbRpc proxy and returns the
 * result of leaveWall to the runner. If the model's field is null, the proxy is fetched again and
 * stored back first.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.group.util.RpcRunnableAdapter;
import com.alipay.mobilecommunity.common.service.rpc.CommunityPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.LeaveWallReq;

public final class LeaveWallTask extends RpcRunnableAdapter {
    final GroupWallModel model;

    public LeaveWallTask(GroupWallModel groupWallModel) {
        model = groupWallModel;
    }

    @Override
    public final Object runWith(Object object) {
        // An argument that is not a LeaveWallReq throws ClassCastException here, before any RPC is
        // made.
        LeaveWallReq request = (LeaveWallReq)object;
        if(model.rpc == null){
        	model.rpc = (CommunityPbRpc)MicroServiceUtil.getRpcProxy(CommunityPbRpc.class);
        }
        return model.rpc.leaveWall(request);
    }
}
