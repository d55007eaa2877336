/*
 * Maps pay-channel records from the two RPC responses into plain objects with public fields. Both
 * list converters copy each record through a single shared mapper.
 */
package com.alipay.mobile.onsitepaystatic;

import com.alipay.livetradeprod.core.model.rpc.pb.GetInitArgsRes;
import com.alipay.livetradeprod.core.model.rpc.pb.GetPayChannelRes;
import com.alipay.livetradeprod.core.model.rpc.pb.PayChannelModel;

import java.util.ArrayList;
import java.util.List;

public class OspPayChannelMode {

    public Integer index;
    public String  prefixName;
    public String  suffixName;
    public String  channelName;
    public String  cardNo;
    public String  barCodeIndex;
    public String  signId;
    public String  channelType;
    public String  cardType;
    public String  assignedChannel;
    public String  channelIndex;
    public Boolean enable;
    public String  instId;
    public Boolean channelDisable;    //渠道是否禁用
    public String  detail;            //渠道详情
    public String  channelFullName;

    /**
     * Every field is copied as-is except channelDisable, where null becomes false.
     */
    private static OspPayChannelMode fromPayChannelModel(PayChannelModel payChannelModel) {
        OspPayChannelMode OspPayChannelMode = new OspPayChannelMode();

        OspPayChannelMode.index = payChannelModel.index;
        OspPayChannelMode.prefixName = payChannelModel.prefixName;
        OspPayChannelMode.suffixName = payChannelModel.suffixName;
        OspPayChannelMode.channelName = payChannelModel.channelName;
        OspPayChannelMode.cardNo = payChannelModel.cardNo;
        OspPayChannelMode.barCodeIndex = payChannelModel.barCodeIndex;
        OspPayChannelMode.signId = payChannelModel.signId;
        OspPayChannelMode.channelType = payChannelModel.channelType;
        OspPayChannelMode.cardType = payChannelModel.cardType;
        OspPayChannelMode.assignedChannel = payChannelModel.assignedChannel;
        OspPayChannelMode.channelIndex = payChannelModel.channelIndex;
        OspPayChannelMode.enable = payChannelModel.enable;
        OspPayChannelMode.instId = payChannelModel.instId;

        OspPayChannelMode.channelDisable = payChannelModel.channelDisable == null ? false: payChannelModel.channelDisable;
        OspPayChannelMode.detail = payChannelModel.detail;
        OspPayChannelMode.channelFullName = payChannelModel.channelFullName;
        return OspPayChannelMode;
    }

    /**
     * The response's channel list must be non-null, since the for-each loop throws on null. An
     * empty list gives an empty result, and the input order is kept.
     */
    public static ArrayList fromGetInitArgsRes(GetInitArgsRes getInitArgsRes) {
        ArrayList payChannelModelArrayList = new ArrayList<>();
        List<PayChannelModel> initArgsChannelModelList = getInitArgsRes.payChannelModel;
        for (PayChannelModel payChannelModel : initArgsChannelModelList) {
            payChannelModelArrayList.add(fromPayChannelModel(payChannelModel));
        }
        return payChannelModelArrayList;

    }

    public static ArrayList fromGetPayChannelRes(GetPayChannelRes getPayChannelRes) {
        ArrayList payChannelModelArrayList = new ArrayList<>();
        List<PayChannelModel> initArgsChannelModelList = getPayChannelRes.payChannelModel;
        for (PayChannelModel payChannelModel : initArgsChannelModelList) {
            payChannelModelArrayList.add(fromPayChannelModel(payChannelModel));
        }
        return payChannelModelArrayList;
    }
}
