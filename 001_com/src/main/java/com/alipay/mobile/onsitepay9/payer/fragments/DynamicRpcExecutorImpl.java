/*
 * Fetches a dynamic id over RPC. It builds a request from a type string and an optional channel,
 * calls the shared PayRpcClient in the calling thread, and returns the id or null.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.livetradeprod.core.model.PayChannelModel;
import com.alipay.livetradeprod.core.model.rpc.GetDynamicIdReq;
import com.alipay.livetradeprod.core.model.rpc.GetDynamicIdRes;
import com.alipay.mobile.onsitepay.utils.PayRpcClient;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService.DynamicRpcExcuter;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

/**
 * 动态码服务rpc封装接口实现
 */
public final class DynamicRpcExecutorImpl implements DynamicRpcExcuter{

    @Override
    public String invokeRpc(String type, Object channelMode) {
        GetDynamicIdReq getDynamicIdReq = new GetDynamicIdReq();
        getDynamicIdReq.type = type;
        // Any argument that is not an OspPayChannelMode, including null, leaves payChannelModel
        // unset, so the request carries only the type.
        if (channelMode != null && channelMode instanceof OspPayChannelMode) {
            OspPayChannelMode mocChModel = (OspPayChannelMode)channelMode;
            PayChannelModel payChannelModel = new PayChannelModel();
            payChannelModel.index = mocChModel.index;
            payChannelModel.prefixName = mocChModel.prefixName;
            payChannelModel.suffixName = mocChModel.suffixName;
            payChannelModel.channelName = mocChModel.channelName;
            payChannelModel.cardNo = mocChModel.cardNo;
            payChannelModel.barCodeIndex = mocChModel.barCodeIndex;
            payChannelModel.signId = mocChModel.signId;
            payChannelModel.channelType = mocChModel.channelType;
            payChannelModel.assignedChannel = mocChModel.assignedChannel;
            payChannelModel.channelIndex = mocChModel.channelIndex;
            // The source flag may be null; Boolean.TRUE.equals maps both null and false to false,
            // so only an explicit true marks the channel enabled.
            payChannelModel.enable = Boolean.TRUE.equals(mocChModel.enable);
            getDynamicIdReq.payChannelModel = payChannelModel;
        }
        GetDynamicIdRes dynamodicIdRes = PayRpcClient.getInstance().getDynamicId(getDynamicIdReq);
        // A null response and one with success false are treated alike: the caller gets null and
        // no reason, so it must cope with a missing id.
        if (null != dynamodicIdRes && dynamodicIdRes.success) {
            return dynamodicIdRes.dynamicId;
        }
        return null;
    }

}
