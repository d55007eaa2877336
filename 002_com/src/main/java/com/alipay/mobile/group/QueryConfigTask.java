/*
 * Runs one recommend-switch query through RpcRunner. It pairs a QueryConfigCall, which invokes the
 * rpc, with a QueryConfigSubscriber, which reports the result. A processor taken from the service
 * judges the response, and the stored request is passed as the single argument. The call and the
 * subscriber read the rpc, callback, flag and service back from this task.
 */
package com.alipay.mobile.group;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobilecommunity.common.service.rpc.CommunityPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryConfigReq;

final class QueryConfigTask
    implements Runnable
{

    QueryConfigTask(GroupServiceImpl groupserviceimpl, RpcRunConfig rpcrunconfig, CommunityPbRpc communitypbrpc, GroupService.OnOperateRecommendResult onoperaterecommendresult, boolean flag, 
            QueryConfigReq queryconfigreq)
    {
        service = groupserviceimpl;
        config = rpcrunconfig;
        rpc = communitypbrpc;
        callback = onoperaterecommendresult;
        success = flag;
        request = queryconfigreq;
    }

    public final void run()
    {
        RpcRunConfig rpcrunconfig = config;
        QueryConfigCall queryconfigcall = new QueryConfigCall(this);
        QueryConfigSubscriber queryconfigsubscriber = new QueryConfigSubscriber(this);
        BaseRpcResultProcessor baserpcresultprocessor = service.recommendSaveProcessor;
        // The single element is the request that QueryConfigCall.runWith casts back to
        // QueryConfigReq.
        Object aobj[] = new Object[1];
        aobj[0] = request;
        RpcRunner.runWithProcessor(rpcrunconfig, queryconfigcall, queryconfigsubscriber, baserpcresultprocessor, aobj);
    }

    final RpcRunConfig config;
    final GroupService.OnOperateRecommendResult callback;
    final QueryConfigReq request;
    final GroupServiceImpl service;
    final boolean success;
    final CommunityPbRpc rpc;
}
