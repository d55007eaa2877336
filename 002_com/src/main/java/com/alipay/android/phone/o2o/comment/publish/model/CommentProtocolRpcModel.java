/*
 * Sends a protocol-sign request through CommentUserRpcServie and, when the server reports success,
 * writes a marker to the disk cache. BaseRpcModel calls requestData with the service, and
 * getRpcRunConfig turns off the loading indicator and the empty-result tip for this call.
 */
package com.alipay.android.phone.o2o.comment.publish.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.kbcomment.common.service.facade.api.common.BaseResult;
import com.alipay.kbcomment.common.service.rpc.api.comment.CommentUserRpcServie;
import com.alipay.kbcomment.common.service.rpc.request.comment.ProtocolSignRpcReq;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public class CommentProtocolRpcModel extends BaseRpcModel<CommentUserRpcServie, BaseResult, ProtocolSignRpcReq> {


    public CommentProtocolRpcModel() {
        super(CommentUserRpcServie.class, new ProtocolSignRpcReq());
    }

    /**
     * Disk cache key under which the string "true" is stored once signing succeeds; it is shared
     * by every instance because it is static.
     */
    private static String showedProtocolCacheKey = "ShowedProtocolForPublish";

    @Override
    protected BaseResult requestData(CommentUserRpcServie service) {
        // The action is set to "Y" on every call, just before sending, so any earlier value in the
        // reused request is replaced.
        mRequest.action = "Y";
        BaseResult result = service.signProtocol(mRequest);
        // A null result or one with success false writes nothing, so the marker appears only after
        // a confirmed success.
        if (result != null && result.success) {
            // remember that the protocol has been signed
            DiskCacheHelper.writeToDisk("true", showedProtocolCacheKey);
        }
        return result;
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        RpcRunConfig rpcRunConfig = super.getRpcRunConfig();
        rpcRunConfig.loadingMode = LoadingMode.UNAWARE;
        rpcRunConfig.showFlowTipOnEmpty = false;
        return rpcRunConfig;
    }
}
