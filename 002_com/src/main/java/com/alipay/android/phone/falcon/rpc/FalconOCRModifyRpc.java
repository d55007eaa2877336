/*
 * Sends a saved OCR result, with both the recognised and the real value, to the OCR service and
 * logs the outcome. composeRequest stores the request and runRequest sends it. This class never
 * calls onRpcCallback, so a callback set on it receives nothing, and results appear only in the
 * log.
 */
package com.alipay.android.phone.falcon.rpc;

import com.alipay.android.phone.falcon.LogUtil;
import com.alipay.mdistinguish.service.rpc.ocr.OcrRecRpcService;
import com.alipay.mdistinguish.service.rpc.ocr.OcrSaveResultRpcRequestPB;
import com.alipay.mdistinguish.service.rpc.ocr.OcrSaveResultRpcResponsePB;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;

public class FalconOCRModifyRpc extends FalconBaseRpc {
    public static final String TAG = "FalconOCRRecRpc";
    private OcrSaveResultRpcRequestPB requestPB;
    public OcrRecRpcService ocrRecRpcService;

    public FalconOCRModifyRpc() {
        ocrRecRpcService = null;
        RpcService rpcService = (RpcService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        if ( rpcService != null ) {
            ocrRecRpcService = rpcService.getRpcProxy(OcrRecRpcService.class);
        }
    }

    /**
     * Takes eight arguments, so it overloads rather than overrides the base method. Calling the
     * seven-argument form runs the base no-op and leaves requestPB unset.
     */
    public void composeRequest(String bizKey, String userId, String bizId, String secondBizId, String recResult,
                               String realResult, String extra1, String extra2){

        requestPB = new OcrSaveResultRpcRequestPB();

        if(requestPB != null){
            requestPB.bizKey = bizKey;
            requestPB.userId = userId;
            requestPB.bizId = bizId;
            requestPB.secondBizId = secondBizId;

            requestPB.recResult = recResult;
            requestPB.realResult = realResult;
            requestPB.extra1 = extra1;

            requestPB.extra2 = extra2;

            // Writes the key, the three ids and both result strings to the info log on every
            // compose.
            LogUtil.logInfo(TAG, "requestPB:" + requestPB.bizKey + "," + requestPB.userId + "," + requestPB.bizId + ","
                    + requestPB.secondBizId + "," + requestPB.recResult + "," + requestPB.realResult);
        }
    }

    @Override
    public void runRequest(long timeout){
        OcrSaveResultRpcResponsePB responsePB = null;

        // Without a proxy or a composed request, nothing is sent and only a log line is written.
        if(ocrRecRpcService != null && requestPB != null){
            responsePB = ocrRecRpcService.saveResult(requestPB);

            if( responsePB == null ){
                // A null response and a false success flag are both only logged, so the caller
                // cannot tell them apart from a success.
                LogUtil.logInfo(TAG, "res: fail responsePB null");
            } else {
                LogUtil.logInfo(TAG, "res:" + responsePB.success);
            }
        }else{
            LogUtil.logInfo(TAG, "res: fail ocrRecRpcService null");
        }
    }
}
