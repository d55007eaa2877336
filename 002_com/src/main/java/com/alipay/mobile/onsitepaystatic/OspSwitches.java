/*
 * Holds the on-site pay switches and builds them from either a push-sync JSON payload or a
 * GetInitArgsRes RPC result. Both builders take the pushed values for the face-pay, pay-channel
 * and text fields, fall back to the previously read switches for busQrCodeSwitch when none is
 * sent, and copy the three auto-pay and channel-priority fields unchanged from the previous
 * switches.
 */
package com.alipay.mobile.onsitepaystatic;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.livetradeprod.core.model.rpc.pb.GetInitArgsRes;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 统一通过push的switch-sync通道或者rpc的get_init_args下发的开关
 *
 */
public class OspSwitches {
    /**
     * Tag used for the trace log below.
     */
    private static final String TAG = OspSwitches.class.getSimpleName();

    // push sync的key
    public static final String DISPLAYPAYCHANNEL = "isDisplayChannel";
    public static final String FACEPAYSWITCH = "facePaySwitch";
    public static final String QUERYPAYCHANNELSWITCH = "queryPayChannelSwitch";
    public static final String TEXTINFO = "textInfo";

    public static final String BUSQRCODESWITCH = "busQrCodeSwitch";

    //新人脸是否开启
    public boolean facePaySwitch;

    //是否需要展现支付通道
    public boolean displayPayChannel;

    //是否需要拉取支付通道信息
    public boolean queryPayChannelSwitch;

    //是否需要开启码扫?总开关
    public boolean busQrCodeSwitch;

    //自动支付通道开关
    public String autoPayChannelSwitch;

    //人脸引导文案描述
    public String textInfo;

    //渠道优先级提示开关
    public boolean popChannelPrioritySwitch;

    //渠道优先级提示描述
    public String channelPriorityDesc;

    /************************************** json ************************************/

    public static OspSwitches fromJson(JSONObject json) {
        // 之前的switches
        OspSwitches ospSwitches = ConfigUtilBiz.readOspSwitches();

        // 新的switches
        OspSwitches switches = new OspSwitches();
        // A null json returns a new instance with only defaults (false and null), without carrying
        // over any previous values.
        if (json != null) {
            // fastjson returns null for an absent key, so a missing textInfo becomes "" and a
            // missing boolean becomes false.
            switches.textInfo = json.getString(TEXTINFO) != null ? json.getString(TEXTINFO) : "";
            switches.facePaySwitch = json.getBoolean(FACEPAYSWITCH) != null ? json.getBoolean(FACEPAYSWITCH) : false;
            switches.displayPayChannel = json.getBoolean(DISPLAYPAYCHANNEL) != null ? json.getBoolean(DISPLAYPAYCHANNEL) : false;
            switches.queryPayChannelSwitch = json.getBoolean(QUERYPAYCHANNELSWITCH) != null ? json.getBoolean(QUERYPAYCHANNELSWITCH) : false;
            // 如果新下发了busQrCodeSwitch，则用下发的值，否则沿用之前打开的开关
            if (!TextUtils.isEmpty(json.getString(BUSQRCODESWITCH)))
                switches.busQrCodeSwitch = "true".equalsIgnoreCase(json.getString(BUSQRCODESWITCH));
            else if (ospSwitches != null && ospSwitches.busQrCodeSwitch) {
                // Example: no busQrCodeSwitch sent and the previous value true gives true; a sent
                // "TRUE" gives true, while "yes" or "false" gives false.
                switches.busQrCodeSwitch = true;
            }
            else
                switches.busQrCodeSwitch = false;

            // With no previous switches these three fields stay at null and false.
            if (ospSwitches != null) {
                //这三项开关保持旧开关值
                switches.autoPayChannelSwitch = ospSwitches.autoPayChannelSwitch;
                switches.popChannelPrioritySwitch = ospSwitches.popChannelPrioritySwitch;
                switches.channelPriorityDesc = ospSwitches.channelPriorityDesc;
            }

            // Logged only when json was non-null.
            LoggerFactory.getTraceLogger().debug(TAG, "get osp-switches from json:" + switches);
        }
        // The result is a fresh object; the previously read switches are not modified.
        return switches;
    }

    /**
     * Same merge rules as fromJson, applied to the RPC response fields.
     */
    public static OspSwitches fromOldRPCStruct(GetInitArgsRes res) {
        // 之前的switches
        OspSwitches ospSwitches = ConfigUtilBiz.readOspSwitches();

        // 新的switches
        OspSwitches switches = new OspSwitches();
        switches.facePaySwitch = res.facePaySwitch;
        switches.displayPayChannel = res.displayPayChannel;
        switches.queryPayChannelSwitch = res.queryPayChannelSwitch;
        // Unlike fromJson, a null textInfo from the response stays null here.
        switches.textInfo = res.textInfo;
        // 如果新下发了busQrCodeSwitch，则用下发的值，否则沿用之前打开的开关
        if (!TextUtils.isEmpty(res.busQrCodeSwitch))
            switches.busQrCodeSwitch = "true".equalsIgnoreCase(res.busQrCodeSwitch);
        else if (ospSwitches != null && ospSwitches.busQrCodeSwitch) {
            // busQrCodeSwitch is the only pushed field that keeps an earlier true when the
            // response leaves it empty.
            switches.busQrCodeSwitch = true;
        }
        else
            switches.busQrCodeSwitch = false;

        // Carries over the switches that the RPC response does not supply.
        if (ospSwitches != null) {
            switches.autoPayChannelSwitch = ospSwitches.autoPayChannelSwitch;
            switches.popChannelPrioritySwitch = ospSwitches.popChannelPrioritySwitch;
            switches.channelPriorityDesc = ospSwitches.channelPriorityDesc;
        }
        return switches;
    }

    /**
     * Lists every field; used by the debug logs in this class and by callers logging switches.
     */
    @Override
    public String toString() {
        return "OspSwitches{" +
            "displayPayChannel=" + displayPayChannel +
            ", facePaySwitch=" + facePaySwitch +
            ", queryPayChannelSwitch=" + queryPayChannelSwitch +
            ", busQrCodeSwitch=" + busQrCodeSwitch +
            ", autoPayChannelSwitch='" + autoPayChannelSwitch + '\'' +
            ", textInfo='" + textInfo + '\'' +
            ", popChannelPrioritySwitch=" + popChannelPrioritySwitch +
            ", channelPriorityDesc='" + channelPriorityDesc + '\'' +
            '}';
    }
}
