/*
 * Performs the pay-code service's dynamic id request: it builds a GetDynamicIdReq for the given
 * payment type, fills barcode extras and an optional channel from OspPayChannelMode, calls
 * PayRpcClient, and hands the response back as a JSON string. The service sees only JSON, so it
 * does not depend on the RPC model classes.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alibaba.fastjson.JSON;
import com.alipay.livetradeprod.core.model.PayChannelModel;
import com.alipay.livetradeprod.core.model.rpc.GetDynamicIdReq;
import com.alipay.livetradeprod.core.model.rpc.GetDynamicIdRes;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.PayRpcClient;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService.DynamicRpcExcuter;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

public final class DynamicRpcExecutor implements DynamicRpcExcuter {
    public final String invokeRpc(String paymentType, Object argChannelMode, String extInfoStr) {
        String resultStr = null;
        GetDynamicIdReq req = new GetDynamicIdReq();
        req.type = paymentType;
        // Extras and a channel are sent only for the "bar_code" type; any other type sends the
        // type alone.
        if ("bar_code".equals(paymentType)) {
            req.extInfos = extInfoStr;
            // A null or non-OspPayChannelMode argument leaves payChannelModel unset, so the
            // request uses no chosen channel.
            if (argChannelMode != null && (argChannelMode instanceof OspPayChannelMode)) {
                OspPayChannelMode channelMode = (OspPayChannelMode) argChannelMode;
                PayChannelModel payChannelModel = new PayChannelModel();
                payChannelModel.index = channelMode.index;
                payChannelModel.prefixName = channelMode.prefixName;
                payChannelModel.suffixName = channelMode.suffixName;
                payChannelModel.channelName = channelMode.channelName;
                payChannelModel.cardNo = channelMode.cardNo;
                payChannelModel.barCodeIndex = channelMode.barCodeIndex;
                payChannelModel.signId = channelMode.signId;
                payChannelModel.channelType = channelMode.channelType;
                payChannelModel.assignedChannel = channelMode.assignedChannel;
                payChannelModel.channelIndex = channelMode.channelIndex;
                // The model's Boolean becomes a primitive here, with null read as false: enable
                // null or FALSE gives false, only TRUE gives true.
                payChannelModel.enable = Boolean.TRUE.equals(channelMode.enable);
                req.payChannelModel = payChannelModel;
            }
        }
        LoggerFactory.getTraceLogger().info(BasicFacePayFragment.logTag, "----------begin getDynamicId()");
        GetDynamicIdRes getDynamicIdRes = PayRpcClient.getInstance().getDynamicId(req);
        // A null response gives a null string rather than an empty JSON object, so callers must
        // check for null.
        if (getDynamicIdRes != null) {
            resultStr = JSON.toJSONString(getDynamicIdRes);
        }
        return resultStr;
    }
}
