/*
 * Runs one recommend-switch save through RpcRunner. A SaveConfigCall invokes saveConfig on the
 * hybrid rpc, a SaveConfigSubscriber reports the outcome, and a processor taken from the service
 * judges the response. The flag holds the value being saved; on success the subscriber reports it
 * and persists it.
 */
package com.alipay.mobile.group;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobilecommunity.common.service.rpc.CommunityHybridPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.SaveConfigReq;

final class SaveConfigTask
    implements Runnable
{

    SaveConfigTask(GroupServiceImpl groupserviceimpl, RpcRunConfig rpcrunconfig, CommunityHybridPbRpc communityhybridpbrpc, GroupService.OnOperateRecommendResult onoperaterecommendresult, boolean flag, 
            SaveConfigReq saveconfigreq)
    {
        service = groupserviceimpl;
        config = rpcrunconfig;
        rpc = communityhybridpbrpc;
        callback = onoperaterecommendresult;
        success = flag;
        request = saveconfigreq;
    }

    public final void run()
    {
        RpcRunConfig rpcrunconfig = config;
        SaveConfigCall saveconfigcall = new SaveConfigCall(this);
        SaveConfigSubscriber saveconfigsubscriber = new SaveConfigSubscriber(this);
        BaseRpcResultProcessor baserpcresultprocessor = service.recommendQueryProcessor;
        // The single element is the request that SaveConfigCall.runWith casts back to
        // SaveConfigReq.
        Object aobj[] = new Object[1];
        aobj[0] = request;
        RpcRunner.runWithProcessor(rpcrunconfig, saveconfigcall, saveconfigsubscriber, baserpcresultprocessor, aobj);
    }

    final RpcRunConfig config;
    final GroupService.OnOperateRecommendResult callback;
    final SaveConfigReq request;
    final GroupServiceImpl service;
    final boolean success;
    final CommunityHybridPbRpc rpc;
}
