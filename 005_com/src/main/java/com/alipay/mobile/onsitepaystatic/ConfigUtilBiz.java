/*
 * Keeps onsite-pay configuration per logged-in user: switches and pay-channel lists are turned
 * into JSON with fastjson and stored in SecurityCacheService under the current user id. When there
 * is no user id or no cache service, reads return null and writes do nothing. Remote data comes in
 * two ways. The first is RPC calls through SoundWavePayRpcFacade, run on BackgroundExecutor by the
 * task runnables. The second is long-link sync pushes handled by SyncSwitchesCallback. Both end in
 * writeOspSwitches or writeOspChannels. Single switch fields are changed by reading the stored
 * OspSwitches, editing one field and writing it back, so the other fields keep their values.
 */
package com.alipay.mobile.onsitepaystatic;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.livetradeprod.core.model.rpc.pb.GetInitArgsReq;
import com.alipay.livetradeprod.core.model.rpc.pb.GetInitArgsRes;
import com.alipay.livetradeprod.core.model.rpc.pb.GetPayChannelReq;
import com.alipay.livetradeprod.core.model.rpc.pb.GetPayChannelRes;
import com.alipay.livetradeprod.core.service.gw.SoundWavePayRpcFacade;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

public class ConfigUtilBiz {
    static String                 TAG                 = "commonbiz:ConfigUtil";

    public static final String    ONSITEPAY_GET_INIT_ARGS_USE_RPC = "ONSITEPAY_GET_INIT_ARGS_USE_RPC";

    private final static String   file                = "face_pay";

    static final public String    Key_Config          = "onsitepay_config_910";

    /**
     * 本地可用渠道
     */
    static final public String    Key_Channels        = "onsitepay_config_channels_910";

    /**
     * Stored as the string "true" or "false"; getConfigOutOfDate treats any other value as false.
     */
    static final public String    Key_Out_Of_Date     = "onsitepay_config_out_of_date";
    /**
     * 约定，这个值绑定到用户身上。
     */
    static final public String    Key_Last_Channel    = "onsitepay_config_last_channel";

    static final public String    HAS_NOTIFIED        = "has_notified";

    /**
     * Called once a fetch attempt ends, whether it succeeded, failed or was skipped for lack of an
     * RPC proxy. It runs on the thread that ran the fetch.
     */
    public interface OnFatchDone {

        public void callBack();
    }

    /**
     * Queries init args with the face-pay switch requested. On success it replaces the whole
     * stored OspSwitches with the converted response, so any fields set locally before are
     * overwritten.
     */
    protected static void doFetchByOldRPC(OnFatchDone cb) {
        SoundWavePayRpcFacade facepayFacade = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName())).getRpcProxy(SoundWavePayRpcFacade.class);
        if (facepayFacade != null) {
            try {
                GetInitArgsReq req = new GetInitArgsReq();
                req.isQueryFacePaySwitch = true;
                GetInitArgsRes res  = facepayFacade.getInitArgsPB(req);
                LogCatLog.d("ConfigFetch", "config fetched " + res);
                // A null response or success == false leaves the stored switches untouched.
                if (null != res && res.success) {
                    writeOspSwitches(OspSwitches.fromOldRPCStruct(res));
                }
            } catch (RpcException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached after every outcome, including caught exceptions, so the caller is always
        // notified.
        if (cb != null) {
            cb.callBack();
        }
    }

    /**
     * On success it stores the channel list first, then merges the display flag into the existing
     * switches. The display flag goes through writeDisplayPayChannel, which keeps the other switch
     * fields instead of replacing them.
     */
    static void doFetchChannels(OnFatchDone cb) {
        LoggerFactory.getTraceLogger().debug(TAG, "begin fetch channels with new interface");
        SoundWavePayRpcFacade facepayFacade = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName())).getRpcProxy(SoundWavePayRpcFacade.class);
        if (facepayFacade != null) {
            GetPayChannelReq req = new GetPayChannelReq();
            try {
                GetPayChannelRes res = facepayFacade.getPayChannelPB(req);
                LoggerFactory.getTraceLogger().debug(TAG, "config fetched " + res);
                if (null != res && res.success) {
                    writeOspChannels(OspPayChannelMode.fromGetPayChannelRes(res));
                    writeDisplayPayChannel(res.displayPayChannel);
                }
            } catch (RpcException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (cb != null) {
            cb.callBack();
        }
    }

    /**
     * Returns at once; the callback fires later on a background thread.
     */
    public static void ftechConfigAtBackground(OnFatchDone cb) {
        BackgroundExecutor.execute(new FetchByOldRpcTask(cb));
    }

    public static void fetchPayChannlesAtBackground(OnFatchDone cb) {
        BackgroundExecutor.execute(new FetchChannelsTask(cb));
    }

    private static SecurityCacheService getSecurityCacheService() {
        SecurityCacheService securityCacheService = (SecurityCacheService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(SecurityCacheService.class.getName());
        return securityCacheService;
    }

    /**
     * Treats a service with no user info or no user id as absent, so every per-user read and write
     * can use a single null check.
     */
    private static AuthService getAuthService() {
        AuthService authservice = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AuthService.class.getName());
        AuthService result = authservice;
        if (authservice != null) {
            if (authservice.getUserInfo() == null || authservice.getUserInfo().getUserId() == null) {
                result = null;
            }
        }
        return result;
    }

    /**
     * Values are keyed by user id, so each account sees its own configuration. Returns null when
     * no user is logged in or the cache is unavailable.
     */
    public static String getStringProperty(String key) {
        AuthService authService = getAuthService();
        SecurityCacheService securityCacheService = getSecurityCacheService();
        if (authService == null || securityCacheService == null) {
            return null;
        }
        String userID = authService.getUserInfo().getUserId();
        String result = securityCacheService.getString(userID, key);
        return result;
    }

    /**
     * Silently drops the write when no user is logged in or the cache is unavailable.
     */
    public static void putStringProperty(String key, String value) {
        AuthService authService = getAuthService();
        SecurityCacheService securityCacheService = getSecurityCacheService();
        if (authService == null || securityCacheService == null) {
            return;
        }
        securityCacheService.set(authService.getUserInfo().getUserId(), key, value);
    }

    /**
     * Returns null when nothing usable is stored, because strToObj turns parse failures into null.
     */
    public static OspSwitches readOspSwitches() {
        String json = getStringProperty(Key_Config);
        OspSwitches res = (OspSwitches) strToObj(json, OspSwitches.class);
        return res;
    }

    /**
     * Returns true even when putStringProperty drops the write for lack of a user, or when
     * serialization produced "".
     */
    public static boolean writeOspSwitches(OspSwitches info) {
        if (info == null)
            return false;
        String json = objToStr(info);
        putStringProperty(Key_Config, json);

        return true;
    }

    /**
     * Stores the list under Key_Channels. The return value has the same meaning as in
     * writeOspSwitches.
     */
    public static boolean writeOspChannels(ArrayList<OspPayChannelMode> list) {
        if (list == null)
            return false;
        String json = objToStr(list);
        putStringProperty(Key_Channels, json);
        return true;
    }

    /**
     * Never returns null: missing or unparseable data gives an empty list, so callers can iterate
     * without checks.
     */
    public static List<OspPayChannelMode> readChannelsInfo() {
        String json = getStringProperty(Key_Channels);
        List<OspPayChannelMode> modes = null;
        try {
            modes = JSON.parseArray(json, OspPayChannelMode.class);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(TAG, "parse channels failed " + e.toString());
        }
        return modes != null ? modes : new ArrayList<OspPayChannelMode>();
    }

    public static void writeLastUsedChannel(String channelId) {
        putStringProperty(Key_Last_Channel, channelId);
    }

    /**
     * Resolves the stored channel id against the current channel list by assignedChannel. For
     * example, a stored "A" returns the mode whose assignedChannel is "A". If the latest fetch no
     * longer lists "A", or no id is stored, the result is null.
     */
    public static OspPayChannelMode readLastUsedChannel() {

        String chnId = getStringProperty(Key_Last_Channel);

        List<OspPayChannelMode> modeList = readChannelsInfo();
        if (TextUtils.isEmpty(chnId) || null == modeList) {
            return null;
        }
        for (OspPayChannelMode mode : modeList) {
            if (TextUtils.equals(chnId, mode.assignedChannel)) {
                return mode;
            }
        }
        return null;
    }

    /**
     * Only "true" in any case enables the switch; null or any other text disables it. If nothing
     * is stored, a fresh OspSwitches with default values is written.
     */
    public static void setOnsitepaySwitch(String switchStatus) {
        OspSwitches info = readOspSwitches();
        if (null == info) {
            info = new OspSwitches();
        }
        info.facePaySwitch = "true".equalsIgnoreCase(switchStatus);
        writeOspSwitches(info);
    }

    /**
     * Defaults to enabled when nothing is stored or readable, for example before any fetch or when
     * no user is logged in.
     */
    public static boolean getOnsitepaySwitch() {
        OspSwitches info = readOspSwitches();
        if (null == info) {
            return true;
        }
        return info.facePaySwitch;
    }

    public static void setConfigOutOfDate(boolean isDirty) {
        putStringProperty(Key_Out_Of_Date, isDirty ? "true" : "false");
    }

    /**
     * Only the exact string "true" counts, so a missing value reads as false.
     */
    static public boolean getConfigOutOfDate() {
        String value = getStringProperty(Key_Out_Of_Date);
        return TextUtils.equals("true", value);
    }



    /**
     * @param classType, type of the object.
     * */
    public static Object strToObj(String str, Class classType) {
        // Swallows every parse exception and returns null, so callers only need a null check.
        Object result = null;
        try {
            result = JSON.parseObject(str, classType);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    /**
     * Returns "" on serialization failure, and callers store that "" as is.
     */
    public static String objToStr(Object info) {
        String result = "";
        try {
            result = JSON.toJSONString(info);
        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    /**
     * Registers the biz name before attaching its callback. Returns false, with nothing
     * registered, when the long-link service is unavailable.
     */
    public static boolean registSyncReceiver(String biz, ISyncCallback callback) {
        LongLinkSyncService longLinkSyncService = (LongLinkSyncService) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(LongLinkSyncService.class.getName());
        if (longLinkSyncService == null) {
            return false;
        }
        longLinkSyncService.registerBiz(biz);
        longLinkSyncService.registerBizCallback(biz, callback);
        return true;
    }

    /**
     * 使用同步机制获取 switches 信息
     */
    public static boolean registGetOspSwitches() {
        // Gives the callback the same long-link service so it can acknowledge messages. If the
        // lookup yields null, registSyncReceiver returns false before the callback is registered.
        return registSyncReceiver("FACEPAY-INIT", new SyncSwitchesCallback((LongLinkSyncService) AlipayApplication
                .getInstance().getMicroApplicationContext().getExtServiceByInterface(LongLinkSyncService.class.getName())));
    }

    /**
     * Reads from the app-wide config service, not from the per-user cache that the other getters
     * use.
     */
    static public String getConfigFromConfigServer(String key) {
        ConfigService service = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        return service.getConfig(key);
    }

    /**
     * Updates only displayPayChannel and keeps the other switch fields. If nothing is stored yet,
     * it starts from a fresh OspSwitches.
     */
    public static void writeDisplayPayChannel(boolean newValue) {
        OspSwitches info = readOspSwitches();
        if (info == null) {
            info = new OspSwitches();
        }
        info.displayPayChannel = newValue;
        LoggerFactory.getTraceLogger().debug(TAG, "write display pay channels switch " + info);
        writeOspSwitches(info);
    }
    
}
