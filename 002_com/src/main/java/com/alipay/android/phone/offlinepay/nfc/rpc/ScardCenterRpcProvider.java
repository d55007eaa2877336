package com.alipay.android.phone.offlinepay.nfc.rpc;

import android.content.Context;

import com.alipay.android.phone.offlinepay.nfc.log.LogNfcUtils;
import com.alipay.android.phone.offlinepay.nfc.rpc.req.VirtualCardQueryCardDataRequest;
import com.alipay.android.phone.offlinepay.nfc.rpc.req.VirtualCardQueryCardDetailRequest;
import com.alipay.android.phone.offlinepay.rpc.utils.RpcParams;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;

/**
 * Calls the card center through the RPC service for the NFC card. A call that throws, or that
 * returns nothing, comes back with the code SYSTEM_ERROR and no indicator.
 */
public class ScardCenterRpcProvider {
    static final String TAG = "offlinecode.nfc";

    private ScardCenterRpcFacade getFacade() {
        RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
            .findServiceByInterface(RpcService.class.getName());
        return rpcService.getRpcProxy(ScardCenterRpcFacade.class);
    }

    /**
     * 查询卡信息; the result is the card detail.
     */
    public ScardCenterRes queryCardDetail(Context context, String cardType, String cardNo) {
        VirtualCardQueryCardDetailRequest request = new VirtualCardQueryCardDetailRequest();
        request.cardType = cardType;
        request.cardNo = cardNo;
        request.apdidToken = RpcParams.getApdidToken(context);
        request.clientVersion = RpcParams.getVersionName(context);
        try {
            return checkResult(getFacade().queryCardDetail(request));
        } catch (Throwable e) {
            LogNfcUtils.error(TAG, e);
            return buildErrorResult();
        }
    }

    /**
     * 查询卡数据; the result carries the card data under "data".
     */
    public ScardCenterRes queryCardData(Context context, String cardType, String cardNo) {
        VirtualCardQueryCardDataRequest request = new VirtualCardQueryCardDataRequest();
        request.cardType = cardType;
        request.cardNo = cardNo;
        request.apdidToken = RpcParams.getApdidToken(context);
        request.clientVersion = RpcParams.getVersionName(context);
        try {
            return checkResult(getFacade().queryCardData(request));
        } catch (Throwable e) {
            LogNfcUtils.error(TAG, e);
            return buildErrorResult();
        }
    }

    private static ScardCenterRes checkResult(ScardCenterRes result) {
        if (result == null) {
            LogNfcUtils.info(TAG, "ScardCenterRpcProvider > empty response");
            return buildErrorResult();
        }
        return result;
    }

    private static ScardCenterRes buildErrorResult() {
        ScardCenterRes result = new ScardCenterRes();
        result.code = "SYSTEM_ERROR";
        return result;
    }
}
