/*
 * Holds the onsite-pay feature switches and builds them from either a JSON object (used for sync
 * pushes) or the older init-args RPC response. Both builders read the stored switches first, so
 * that busQrCodeSwitch keeps its previous value when the new source leaves it empty.
 */
package com.alipay.mobile.onsitepaystatic;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.livetradeprod.core.model.rpc.pb.GetInitArgsRes;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * @Description: switch model of onsite pay.
 */
public class OspSwitches {

    private static final String TAG = OspSwitches.class.getSimpleName();
    public static final String DISPLAYPAYCHANNEL = "isDisplayChannel";
    public static final String FACEPAYSWITCH = "facePaySwitch";
    public static final String QUERYPAYCHANNELSWITCH = "queryPayChannelSwitch";
    public static final String TEXTINFO = "textInfo";
    public static final String BUSQRCODESWITCH = "busQrCodeSwitch";

    /**
     * 当前交易是否显示更多支付方式入口
     */
    public boolean displayPayChannel;
    /**
     * 是否支持刷脸支付
     */
    public boolean facePaySwitch;
    /**
     * 是否查询支付渠道列表。
     */
    public boolean queryPayChannelSwitch;
    /**
     * Whether the bus QR code is enabled; unlike the other flags, it falls back to the stored
     * value when the source gives none.
     */
    public boolean busQrCodeSwitch;
    /**
     * 文案
     */
    public String textInfo;

    /**
     * A null json returns an instance with every flag false and textInfo null, though the stored
     * switches are still read first. With json, a missing textInfo becomes "" and each missing
     * boolean becomes false.
     */
    public static OspSwitches fromJson(JSONObject json) {
        OspSwitches history = ConfigUtilBiz.readOspSwitches();
        OspSwitches instance = new OspSwitches();

        if (json == null) {
            return instance;
        }

        instance.textInfo = json.getString(TEXTINFO) != null ? json.getString(TEXTINFO) : "";
        instance.facePaySwitch = json.getBoolean(FACEPAYSWITCH) != null ? json.getBoolean(FACEPAYSWITCH) : false;
        instance.displayPayChannel = json.getBoolean(DISPLAYPAYCHANNEL) != null ? json.getBoolean(DISPLAYPAYCHANNEL) : false;
        instance.queryPayChannelSwitch = json.getBoolean(QUERYPAYCHANNELSWITCH) != null ? json.getBoolean(QUERYPAYCHANNELSWITCH) : false;

        // A non-empty value is true only if it is "true" in any case, so "yes" gives false. An
        // empty or absent value takes the stored value, or false if nothing is stored.
        if (!TextUtils.isEmpty(json.getString(BUSQRCODESWITCH))) {
            instance.busQrCodeSwitch = "true".equalsIgnoreCase(json.getString(BUSQRCODESWITCH));
        } else if (history != null){
            instance.busQrCodeSwitch = history.busQrCodeSwitch;
        } else {
            instance.busQrCodeSwitch = false;
        }

        LoggerFactory.getTraceLogger().debug(TAG, "get osp-switches from json:" + instance);
        return instance;
    }

    /**
     * Copies the RPC fields directly, so textInfo may stay null here, unlike fromJson.
     * busQrCodeSwitch follows the same string and stored-value rules as in fromJson.
     */
    public static OspSwitches fromOldRPCStruct(GetInitArgsRes res) {
        OspSwitches history = ConfigUtilBiz.readOspSwitches();
        OspSwitches switches = new OspSwitches();
        switches.facePaySwitch = res.facePaySwitch;
        switches.displayPayChannel = res.displayPayChannel;
        switches.queryPayChannelSwitch = res.queryPayChannelSwitch;
        switches.textInfo = res.textInfo;
        if (!TextUtils.isEmpty(res.busQrCodeSwitch)) {
            switches.busQrCodeSwitch = "true".equalsIgnoreCase(res.busQrCodeSwitch);
        } else if (history != null){
            switches.busQrCodeSwitch = history.busQrCodeSwitch;
        } else {
            switches.busQrCodeSwitch = false;
        }
        return  switches;

    }

    @Override
    public String toString() {
        return "OspSwitches{" +
                "displayPayChannel=" + displayPayChannel +
                ", facePaySwitch=" + facePaySwitch +
                ", queryPayChannelSwitch=" + queryPayChannelSwitch +
                ", busQrCodeSwitch=" + busQrCodeSwitch +
                ", textInfo='" + textInfo + '\'' +
                '}';
    }
}
