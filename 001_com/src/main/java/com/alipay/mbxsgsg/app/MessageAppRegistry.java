/*
 * Maps the message box app and the payment message app to their descriptions, so callers can look
 * one up by app id, sync business type or short name. Only the constructor fills the three static
 * maps, and it runs from getInstance, so getInstance must be called before any static lookup;
 * until then every map is null. The id and name maps hold each app once, while the type map holds
 * two keys per app.
 */
package com.alipay.mbxsgsg.app;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.messageboxstatic.MsgboxResourceIds;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 生活号ID＆类型映射表。
 */
public final class MessageAppRegistry {

    private static final String                      MSG_GLOBAL   = "MSG-GLOBAL";
    private static final String                      MSG_BILL     = "MSG-BILL";
    private static final String                      BILL_PAYHELP = "BILL-PAYHELPER";

    /** 
     * 消息盒子appID。
     */
    private static final String                      msgBoxAppId  = "20000235";
    /** 
     * 支付消息appID。
     */
    private static final String                      billAppId    = "20000891";

    /** 全局实例 */
    private static MessageAppRegistry                instance     = null;

    /** AppInfo Map By appId。*/
    private static Map<String, MessageAppInfo>       appsById;

    /** AppInfo Map By type。 */
    public static Map<String, MessageAppInfo>        appsByType;

    /** AppInfo Map By shortName。 */
    public static Map<String, MessageAppInfo>        appsByName;

    private MessageAppRegistry(){
        MessageAppInfo msgboxApp = new MessageAppInfo(); // 消息盒子App
        msgboxApp.friendItemId = "messageboxapp-20000235"; // 消息盒子，特殊ID
        msgboxApp.friendItemType = "messageboxapp";
        msgboxApp.friendItemUri = "alipays://platformapi/startapp?appId=20000235";
        msgboxApp.syncBizType = "MSG-BOX";
        msgboxApp.msgAppId = msgBoxAppId;
        msgboxApp.msgAppType = "msgbox";
        msgboxApp.appTitleResId = MsgboxResourceIds.message_center; // 消息中心

        MessageAppInfo billApp = new MessageAppInfo(); // 支付消息App
        billApp.friendItemId = "9"; // 支付消息 
        billApp.friendItemType = "-9";
        billApp.friendItemUri = "alipays://platformapi/startapp?appId=20000891";
        billApp.syncBizType = MSG_BILL;
        billApp.msgAppId = billAppId;
        billApp.msgAppType = "msgbill";
        billApp.appTitleResId = MsgboxResourceIds.pay_message; // 支付消息   

        appsById = new HashMap<String, MessageAppInfo>(2);
        appsById.put(msgboxApp.msgAppId, msgboxApp); // MSG-BOX
        appsById.put(billApp.msgAppId, billApp); // MSG-BILL

        appsByType = new HashMap<String, MessageAppInfo>(4);
        appsByType.put(msgboxApp.syncBizType, msgboxApp); // MSG-BOX
        // MSG-GLOBAL is a second key for the same message box entry as MSG-BOX, just as
        // BILL-PAYHELPER below is a second key for the payment message entry.
        appsByType.put(MSG_GLOBAL, msgboxApp); // MSG-GLOBAL
        appsByType.put(billApp.syncBizType, billApp); // MSG-BILL
        appsByType.put(BILL_PAYHELP, billApp); // BILL-PAYHELPER

        appsByName = new HashMap<String, MessageAppInfo>(2);
        appsByName.put(msgboxApp.msgAppType, msgboxApp); // msgbox
        appsByName.put(billApp.msgAppType, billApp); // msgbill
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static MessageAppRegistry getInstance() {
        // Locking on the class makes concurrent first calls build the maps only once; without it
        // two threads could each run the constructor and replace the static maps.
        synchronized (MessageAppRegistry.class) {
            if (instance == null) {
                instance = new MessageAppRegistry();
            }
            return instance;
        }
    }

    public static MessageAppInfo getAppById(String msgAppId) {
        return appsById.get(msgAppId);
    }

    public static MessageAppInfo getAppByName(String msgAppType) {
        return appsByName.get(msgAppType);
    }

    /**
     * Reads the name map, which holds each app once, so the result has two entries; the type map's
     * values would list each app twice.
     */
    public static Collection<MessageAppInfo> getAllApps() {
        return appsByName.values();
    }

    /** 按同步业务类型取短名 */
    public static String getShortNameByType(String syncBizType) {
        // Example: "MSG-GLOBAL" finds the message box entry and returns "msgbox". A type outside
        // the four registered keys gets null from the map, and reading msgAppType from it throws
        // NullPointerException.
        return appsByType.get(syncBizType).msgAppType;
    }

    public static String getShortNameById(String msgAppId) {
        // Same rule by app id: only the two registered ids return a short name.
        return appsById.get(msgAppId).msgAppType;
    }

}
