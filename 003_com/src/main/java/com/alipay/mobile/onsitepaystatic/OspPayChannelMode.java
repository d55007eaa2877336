/*
 * Holds one payment channel in a local form, built from the RPC PayChannelModel objects. Either
 * RPC response type, the init-args reply or the pay-channel reply, is turned into a list of these
 * through the same field-by-field copy, so callers do not depend on the RPC classes.
 */
package com.alipay.mobile.onsitepaystatic;

import com.alipay.livetradeprod.core.model.rpc.pb.GetInitArgsRes;
import com.alipay.livetradeprod.core.model.rpc.pb.GetPayChannelRes;
import com.alipay.livetradeprod.core.model.rpc.pb.PayChannelModel;

import java.util.ArrayList;

public class OspPayChannelMode {

    public Integer index;

    public String prefixName;

    public String suffixName;

    public String channelName;

    public String cardNo;

    public String barCodeIndex;

    public String signId;

    public String channelType;

    public String assignedChannel;

    public String channelIndex;

    public Boolean enable;

    public String instId;


    /**
     * Copies all twelve fields one to one with no defaults, so a null in the RPC model, such as
     * enable, stays null here.
     */
    private static OspPayChannelMode fromPayChannelModel(PayChannelModel model) {
        OspPayChannelMode mode = new OspPayChannelMode();
        mode.index = model.index;
        mode.prefixName = model.prefixName;
        mode.suffixName = model.suffixName;
        mode.channelName = model.channelName;
        mode.cardNo = model.cardNo;
        mode.barCodeIndex = model.barCodeIndex;
        mode.signId = model.signId;
        mode.channelType = model.channelType;
        mode.assignedChannel = model.assignedChannel;
        mode.channelIndex = model.channelIndex;
        mode.enable = model.enable;
        mode.instId = model.instId;
        return mode;
    }

    /**
     * Requires res and res.payChannelModel to be non-null, or the for-each throws
     * NullPointerException. The raw list holds only OspPayChannelMode items, in response order; an
     * empty channel list gives an empty list.
     */
    public static ArrayList fromGetInitArgsRes(GetInitArgsRes res) {
        ArrayList list = new ArrayList();
        for (PayChannelModel model : res.payChannelModel) {
            list.add(fromPayChannelModel(model));
        }
        return list;
    }


    /**
     * Same mapping and preconditions as fromGetInitArgsRes, applied to the pay-channel response.
     */
    public static ArrayList fromGetPayChannelRes(GetPayChannelRes res) {
        ArrayList list = new ArrayList();
        for (PayChannelModel model : res.payChannelModel) {
            list.add(fromPayChannelModel(model));
        }
        return list;
    }
}
