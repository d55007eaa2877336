/*
 * Answers the data engine's per-request RPC questions. getOperationType picks index, guide-intro
 * or guide from the user id, the intro-skip setting, the refresh scene and the cached intro and
 * agreement flags. getRpcRunConfig, isForbiddenSendRpc and requestListData then branch on the
 * operation type carried in the request context. They pick the loading mode, decide whether a
 * start-up request can be skipped because a real cache exists, and choose between the index and
 * guide calls on the Alert proxy. The proxy is created lazily and kept on the processor, and
 * agreement state is updated after each guide response.
 */
package com.alipay.android.widget.fh.service;

import android.text.TextUtils;

import com.alipay.android.render.engine.service.UserInfoCacher;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.android.widget.fh.utils.FortuneLogRemote;
import com.alipay.finaggexpbff.alert.Alert;
import com.alipay.finaggexpbff.alert.RequestPB;
import com.alipay.finaggexpbff.alert.ResponsePB;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.JudgeSendRpcParams;
import com.alipay.mobile.fortunealertsdk.dmanager.rpc.AlertRpcProvidable;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertUtils;

/**
 * <p>Get some information of RPC, such as: operation type/RPC request object/RPC call method</p>
 *
 */
class FortuneRpcProvider implements AlertRpcProvidable {

    /**
     * Associated data processing instances
     */
    final FortuneDataProcessor processor ;

    FortuneRpcProvider(FortuneDataProcessor dataProcessor){
        this.processor = dataProcessor ;
    }

    @Override
    public String getOperationType(AlertRequestContext alertRequestContext) {
        // The user id is checked first, so an empty id gives index no matter what the context or
        // scene is.
        String userId = UserInfoCacher.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(userId)) {
            // No user id, return the index
            FortuneDebugLogger.debugTagged(FortuneDataProcessor.TAG,"getOperationType return index, uid is empty", processor.getClientTraceId(alertRequestContext));
            return "FH_INDEX_TYPE";

        } else if(FortuneConfigService.getInstance().isIntroSkipped()){
            // Intro page skipped, return the index
            FortuneDebugLogger.debugTagged(FortuneDataProcessor.TAG, "getOperationType SkipIntroPage return index", processor.getClientTraceId(alertRequestContext));
            return "FH_INDEX_TYPE";

        } else if (alertRequestContext != null) {

            // Only refresh scenes 4 and 3 go through the guide checks, in this order: intro not
            // yet shown gives guide-intro, intro skipped gives index, agreement not signed gives
            // guide. Any other scene falls through to index.
            if (alertRequestContext.refreshScene == 4 || alertRequestContext.refreshScene == 3) {
                boolean introShowed = FortuneCacheService.getInstance().isIntroShowed(userId);
                if (!introShowed) {
                    FortuneDebugLogger.debugTagged(FortuneDataProcessor.TAG,"getOperationType LAUNCH, return guide_intro" ,processor.getClientTraceId(alertRequestContext));
                    return "FH_GUIDE_INTRO_TYPE";
                }

                if (FortuneConfigService.getInstance().isIntroSkipped()) {
                    FortuneDebugLogger.debugTagged(FortuneDataProcessor.TAG,"getOperationType LAUNCH, return index" ,processor.getClientTraceId(alertRequestContext));
                    return "FH_INDEX_TYPE";
                }

                // Intro shown, but the agreement is not signed yet
                boolean agreementSigned = FortuneCacheService.getInstance().isAgreementSigned(userId);
                if (!agreementSigned) {
                    FortuneDebugLogger.debugTagged(FortuneDataProcessor.TAG,"getOperationType LAUNCH, return guide" ,processor.getClientTraceId(alertRequestContext));
                    return "FH_GUIDE_TYPE";
                }

            }
        } else {
            // With no context there is no scene to check, so index is returned.
            FortuneDebugLogger.debugTagged(FortuneDataProcessor.TAG, "getOperationType return index, alertRequestContext is null" ,processor.getClientTraceId(alertRequestContext));
            return "FH_INDEX_TYPE"; //NULL defaults to index
        }

        //Routine data requests
        FortuneDebugLogger.debugTagged(FortuneDataProcessor.TAG,"getOperationType return index" ,processor.getClientTraceId(alertRequestContext));
        // Reached, for example, at scene 4 when the intro has been shown and the agreement is
        // signed, or at any scene other than 3 or 4.
        return "FH_INDEX_TYPE";
    }

    @Override
    public RpcRunConfig getRpcRunConfig(AlertRequestContext alertRequestContext, int i) {
        RpcRunConfig rpcRunConfig = new RpcRunConfig();
        // Defaults that apply when the context is null or its operation type and ext match nothing
        // below.
        rpcRunConfig.loadingMode = LoadingMode.SILENT;
        rpcRunConfig.contentMode = "content_exist";

        if (alertRequestContext != null) { //Loading mode depends on the operation type
            if ("FH_GUIDE_INTRO_TYPE".equals(alertRequestContext.operationType)) {
                rpcRunConfig.loadingMode = LoadingMode.UNAWARE;
            } else if ("FH_GUIDE_TYPE".equals(alertRequestContext.operationType)) {
                rpcRunConfig.loadingMode = LoadingMode.UNAWARE;
            } else if (alertRequestContext.ext != null && "net_error".equals(alertRequestContext.ext.get("type"))) {
                rpcRunConfig.loadingMode = LoadingMode.CANCELABLE_LOADING;
            }
        }
        return rpcRunConfig;
    }

    @Override
    public boolean isForbiddenSendRpc(AlertRequestContext alertRequestContext, JudgeSendRpcParams judgeSendRpcParams) {
        if (alertRequestContext != null) {
            String opType = alertRequestContext.operationType;

            // Guide requests are never blocked.
            if (TextUtils.equals(opType, "FH_GUIDE_TYPE")) {
                return false;
            }

            // Start-up request: skip it when a real local cache exists
            if (("FH_INDEX_TYPE".equals(opType) || "FH_GUIDE_INTRO_TYPE".equals(opType))
                    && alertRequestContext.refreshScene == 4) {
                // A start-up index or guide-intro request is skipped only when judge params exist
                // and report a real cache. Otherwise it is logged and allowed, and every other
                // case falls to false.
                if (judgeSendRpcParams != null && judgeSendRpcParams.isRealCache()) {
                    FortuneDebugLogger.debug(FortuneDataProcessor.TAG,"isForbiddenSendRpc = true");
                    return true;
                }
                FortuneLogRemote.logRpcResultScene("startUpSendRpc", opType);
            }
        }

        return false;
    }

    @Override
    public ResponsePB requestListData(AlertRequestContext alertRequestContext, RequestPB requestPB) {
        ResponsePB responsePB = null;
        // Returns null before the proxy is created, so the engine gets no response for this
        // request.
        if (requestPB == null) {
            // Abnormal behavior: cannot continue
            FortuneDebugLogger.logEngineError(FortuneDataProcessor.TAG, "requestPB is null");
            return responsePB;
        }

        if (processor.alert == null) {
            // Created once and shared through processor.alert by all later requests.
            processor.alert = (Alert) MicroServiceUtil.getRpcProxy(Alert.class);
        }

        //A refresh request without AlertRequestContext will fall here.
        if (alertRequestContext == null) {
            // The empty scene yields the ext {"refreshScene":""}.
            requestPB.ext = String.format("{\"refreshScene\":\"%s\"}", "");
            FortuneDebugLogger.debugTagged(FortuneDataProcessor.TAG, "requestListData index, alertRequestContext is null : ext = " + requestPB.ext, processor.getClientTraceId(alertRequestContext));
            responsePB = processor.alert.index(requestPB);
            return responsePB;
        }

        // Pass the current refresh scene to the server
        requestPB.ext = String.format("{\"refreshScene\":\"%s\"}", AlertUtils.getRefreshSceneString(alertRequestContext.refreshScene));

        if ("FH_GUIDE_INTRO_TYPE".equals(alertRequestContext.operationType)) {
            FortuneDebugLogger.debugTagged(FortuneDataProcessor.TAG,"requestListData guide : ext = " + requestPB.ext, processor.getClientTraceId(alertRequestContext));
            responsePB = processor.alert.guide(requestPB);
            // Both guide paths pass their response to updateAgreementSign; the index path does
            // not.
            processor.updateAgreementSign(responsePB);

        } else if ("FH_GUIDE_TYPE".equals(alertRequestContext.operationType)) { //Carry the checked agreement, if any
            String signedPersonalAgree = FortuneCacheService.getInstance().getAgreementChecked();
            if (!TextUtils.isEmpty(signedPersonalAgree)) {
                // Replaces ext entirely, keeping refreshScene alongside FORTUNE_AGREEMENT. With no
                // checked agreement, the scene-only ext from above is sent.
                requestPB.ext = String.format("{\"FORTUNE_AGREEMENT\":\"%s\", \"refreshScene\":\"%s\"}", signedPersonalAgree, AlertUtils.getRefreshSceneString(alertRequestContext.refreshScene));
            }
            FortuneDebugLogger.debugTagged(FortuneDataProcessor.TAG,"requestListData guide : ext = " + requestPB.ext, processor.getClientTraceId(alertRequestContext));
            responsePB = processor.alert.guide(requestPB);
            processor.updateAgreementSign(responsePB);

        } else {
            //normal data request
            FortuneDebugLogger.debugTagged(FortuneDataProcessor.TAG,"requestListData index : ext = " + requestPB.ext, processor.getClientTraceId(alertRequestContext));
            // Covers index and any operation type not matched above.
            responsePB = processor.alert.index(requestPB);
        }
        return responsePB;
    }

}
