/*
 * Wraps the user-query call of CommentUserRpcServie as an RPC model that BaseRpcModel runs: the
 * constructor registers the service class and a fresh request, requestData forwards it, and
 * getRpcRunConfig makes the call run quietly.
 */
package com.alipay.android.phone.o2o.comment.publish.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kbcomment.common.service.rpc.api.comment.CommentUserRpcServie;
import com.alipay.kbcomment.common.service.rpc.request.comment.CommentUserQueryRpcReq;
import com.alipay.kbcomment.common.service.rpc.response.comment.CommentUserDetailRpcResp;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public class CommentProtocolQueryModel extends BaseRpcModel<CommentUserRpcServie, CommentUserDetailRpcResp, CommentUserQueryRpcReq> {


    public CommentProtocolQueryModel() {
        // The request object is created once here and reused as mRequest on every run.
        super(CommentUserRpcServie.class, new CommentUserQueryRpcReq());
    }

    @Override
    protected CommentUserDetailRpcResp requestData(CommentUserRpcServie service) {
        return service.queryUser(mRequest);
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        RpcRunConfig rpcRunConfig = super.getRpcRunConfig();
        // No loading indicator and no empty-result tip are shown, so the query stays invisible to
        // the user.
        rpcRunConfig.loadingMode = LoadingMode.UNAWARE;
        rpcRunConfig.showFlowTipOnEmpty = false;
        return rpcRunConfig;
    }
}
