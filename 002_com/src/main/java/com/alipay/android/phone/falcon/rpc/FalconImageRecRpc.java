/*
 * Sends one image recognition request through the framework's RPC proxy and reports the outcome to
 * the callback held by the base class. The constructor looks up the proxy and composeRequest
 * stores the request. runRequest then makes the call and maps the response to onRpcSuccess or
 * onRpcError in the same method.
 */
package com.alipay.android.phone.falcon.rpc;

import com.alipay.android.phone.falcon.LogUtil;
import com.alipay.mdistinguish.service.rpc.recImage.RecImageRpcRequestPB;
import com.alipay.mdistinguish.service.rpc.recImage.RecImageRpcResponsePB;
import com.alipay.mdistinguish.service.rpc.recImage.RecImageRpcService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;

public class FalconImageRecRpc extends FalconBaseRpc {
    public static final String TAG = "FalconImageRecRpc";
    private RecImageRpcRequestPB requestPB;
    public RecImageRpcService imgRecRpcService;

    public FalconImageRecRpc() {
        imgRecRpcService = null;
        // If the framework returns no RpcService, the proxy stays null and every runRequest
        // reports an error.
        RpcService rpcService = (RpcService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        if ( rpcService != null ) {
            imgRecRpcService = rpcService.getRpcProxy(RecImageRpcService.class);
        }
    }

    @Override
    public void composeRequest(String userId, String bizId, String secondBizId, String djangoId, String paraJson,
                               String extra1, String extra2) {
        // Each call replaces the previous request, so runRequest sends whichever was composed
        // last.
        requestPB = new RecImageRpcRequestPB();

        if(requestPB != null){
            requestPB.userId = userId;
            requestPB.bizId = bizId;
            requestPB.secondBizId = secondBizId;
            requestPB.djangoId = djangoId;
            requestPB.paraJson = paraJson;

            requestPB.extra1 = extra1;
            requestPB.extra2 = extra2;
        }
    }

    @Override
    public void runRequest(long timeOut) {
        RecImageRpcResponsePB responsePB = null;

        // A missing proxy and a missing request both end in onRpcError(null).
        if(imgRecRpcService != null && requestPB != null){
            responsePB = imgRecRpcService.recImage(requestPB);

            if( responsePB == null ){
                onRpcCallback.onRpcError( null );
            } else {
                // Only a response with success true reaches onRpcSuccess. On failure, errorCode
                // and errorDes are only logged, and onRpcError receives null.
                if(responsePB.success){

                    onRpcCallback.onRpcSuccess(responsePB);



                    LogUtil.logInfo(TAG, responsePB.recResultJson + "," + responsePB.bizKey);

                } else {
                    onRpcCallback.onRpcError( null );
                    LogUtil.logInfo(TAG, responsePB.errorCode + "," + responsePB.errorDes);
                }
            }
        }else{
            onRpcCallback.onRpcError(null);
            LogUtil.logError(TAG, "imgRecRpcService null");
        }
    }
}
