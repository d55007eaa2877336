package com.alipay.android.phone.offlinepay.rpc;

import android.content.Context;

import com.alipay.android.phone.offlinepay.enums.OfflinepayErrorCodeEnum;
import com.alipay.android.phone.offlinepay.log.LogUtils;
import com.alipay.android.phone.offlinepay.rpc.req.VirtualCardIdentityVerifyRequest;
import com.alipay.android.phone.offlinepay.rpc.req.VirtualCardQueryCardDataRequest;
import com.alipay.android.phone.offlinepay.rpc.res.ErrorIndicator;
import com.alipay.android.phone.offlinepay.rpc.utils.RpcParams;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;

/**
 * Calls the card center through the RPC service. A call that throws, or that returns nothing,
 * comes back as a SYSTEM_ERROR result with a client indicator, so callers always get a result.
 */
public class ScardCenterRpcProvider {
    static final String TAG = "offlinecode.unify";

    private ScardCenterRpcFacade getFacade() {
        RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
            .findServiceByInterface(RpcService.class.getName());
        return rpcService.getRpcProxy(ScardCenterRpcFacade.class);
    }

    /**
     * 身份校验: submit=false starts a verification under bizId; submit=true reports the finished
     * verification verifyId of that bizId.
     */
    public ScardCenterRes verifyRequest(Context context, String bizId, boolean submit, String verifyId, String source) {
        VirtualCardIdentityVerifyRequest request = new VirtualCardIdentityVerifyRequest();
        request.bizId = bizId;
        request.submit = submit;
        request.verifyId = verifyId;
        request.source = source;
        request.apdidToken = RpcParams.getApdidToken(context);
        request.clientVersion = RpcParams.getVersionName(context);
        try {
            return checkResult(getFacade().identityVerify(request));
        } catch (Throwable e) {
            LogUtils.error(TAG, e);
            return buildErrorResult();
        }
    }

    /**
     * 查询卡数据 of one card; onlyCheckUpdate asks only whether newer data is there.
     */
    public ScardCenterRes queryCardData(Context context, String cardType, String cardNo, String action, boolean onlyCheckUpdate) {
        VirtualCardQueryCardDataRequest request = new VirtualCardQueryCardDataRequest();
        request.cardType = cardType;
        request.cardNo = cardNo;
        request.action = action;
        request.onlyCheckUpdate = onlyCheckUpdate;
        request.apdidToken = RpcParams.getApdidToken(context);
        request.clientVersion = RpcParams.getVersionName(context);
        try {
            return checkResult(getFacade().queryCardData(request));
        } catch (Throwable e) {
            LogUtils.error(TAG, e);
            return buildErrorResult();
        }
    }

    private static ScardCenterRes checkResult(ScardCenterRes result) {
        if (result == null) {
            LogUtils.info(TAG, "ScardCenterRpcProvider > empty response");
            return buildErrorResult();
        }
        return result;
    }

    private static ScardCenterRes buildErrorResult() {
        ScardCenterRes result = new ScardCenterRes();
        result.code = OfflinepayErrorCodeEnum.SYSTEM_ERROR.getCode();
        result.indicator = ErrorIndicator.buildClientErrorIndicator(OfflinepayErrorCodeEnum.SYSTEM_ERROR);
        return result;
    }
}
