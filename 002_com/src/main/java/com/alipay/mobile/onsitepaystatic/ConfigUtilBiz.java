/*
 * Keeps the on-site pay configuration for the signed-in user: feature switches, enabled and
 * disabled pay channels, the last used channel, and a shortcut channel with its promo text. Two
 * RPC fetches fill this data, fetchConfig from the init-args call and fetchPayChannels from the
 * pay-channel call; each writes through the write* methods and then invokes the OnFatchDone
 * callback. The *AtBackground methods pass that callback to tasks run by BackgroundExecutor. Every
 * write* method updates a static in-memory cache first and then persists JSON: switches go to
 * SharedPreferences, the rest to SecurityCacheService, all scoped by the cached user id. The user
 * id and cached values stay fixed until clearCache runs.
 */
package com.alipay.mobile.onsitepaystatic;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alipay.livetradeprod.core.model.rpc.pb.GetInitArgsReq;
import com.alipay.livetradeprod.core.model.rpc.pb.GetInitArgsRes;
import com.alipay.livetradeprod.core.model.rpc.pb.GetPayChannelReq;
import com.alipay.livetradeprod.core.model.rpc.pb.GetPayChannelRes;
import com.alipay.livetradeprod.core.service.gw.SoundWavePayRpcFacade;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.DeviceService;
import com.alipay.mobile.framework.service.ext.security.domain.MspDeviceInfoBean;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

public class ConfigUtilBiz {

    static String TAG = "ConfigUtilBiz";

    /**
     * Process-wide caches shared by all threads, with no locking. A read* method returns the
     * cached value when it is non-null, so a write* call or clearCache is the only way to change
     * what readers see.
     */
    private static OspSwitches switchesCache;
    /**
     * Holds only enabled channels, and only after writeOspChannels runs; readChannelsInfo parses
     * storage on each call until then.
     */
    private static List channelsCache;
    /**
     * Holds only channels whose channelDisable flag was set at the last writeOspChannels call.
     */
    private static List disableChannelsCache;
    private static String lastChannelCache;
    private static OspShortcutChannel shortcutChannelCache;
    /**
     * Promo text is kept only in memory and is never persisted, so it is null after a restart or
     * clearCache until fetchPayChannels runs again.
     */
    static String shortcutChannelPromoDesc;

    /**
     * Resolved lazily by getUserId3 and then reused; clearCache resets it so the next access looks
     * up the current user.
     */
    private static String userIdCache;

    public static final String ONSITEPAY_GET_INIT_ARGS_USE_RPC = "ONSITEPAY_GET_INIT_ARGS_USE_RPC";

    /**
     * Returns null when parsing throws, so callers treat "nothing stored" and "stored but
     * unreadable" the same way.
     */
    private static Object parseJson(String json, Class clazz) {
        Object obj = null;
        try {
            obj = JSON.parseObject(json, clazz);

            final Object locallyScopedObj = obj;
            LoggerFactory.getTraceLogger().debug(TAG, "get res from json " + locallyScopedObj);
        } catch (Exception e) {
            final Exception locallyScopedE = e;
            LoggerFactory.getTraceLogger().debug(TAG, String.valueOf(locallyScopedE));
        }
        return obj;
    }

    /**
     * Returns "" rather than null when serialization throws, so the value written to storage is
     * then an empty string.
     */
    private static String toJson(Object obj) {
        String json = "";
        try {
            json = JSON.toJSONString(obj);
            LoggerFactory.getTraceLogger().debug(TAG, "get json " + json);
        } catch (Exception e) {
            final Exception locallyScopedE = e;
            LoggerFactory.getTraceLogger().debug(TAG, String.valueOf(locallyScopedE));
        }
        return json;
    }

    /**
     * Entries are stored under the user id as owner, so each account sees its own values; a
     * missing SecurityCacheService reads as null.
     */
    private static String readString(String key) {
        LoggerFactory.getTraceLogger().debug(TAG, "read String " + key);
        SecurityCacheService securityCacheService = getSecurityCacheService();
        if (securityCacheService == null) {
            return null;
        }
        return securityCacheService.getString(getUserId3(), key);
    }

    /**
     * Silently skips the write when SecurityCacheService is unavailable; the in-memory cache set
     * by the caller still holds the new value.
     */
    private static void writeString(String key, String value) {
        LoggerFactory.getTraceLogger().debug(TAG, "write String " + key + " " + value);
        SecurityCacheService securityCacheService = getSecurityCacheService();
        if (securityCacheService != null) {
            securityCacheService.set(getUserId3(), key, value);
        }
    }

    /**
     * The user id is appended to the key, for example "show_tips" plus id "123" gives
     * "show_tips123". commit writes synchronously and reports whether it succeeded.
     */
    private static boolean writeSharedPreference(String prefsName, String key, String value) {
        return AlipayApplication.getInstance().getApplicationContext()
            .getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
            .putString(key + getUserId3(), value).commit();
    }

    /**
     * Queries AuthService only while no id is cached. If no user is signed in it returns null and
     * retries on the next call, and string concatenation in the key helpers turns that null into
     * the suffix "null".
     */
    private static String getUserId3() {
        AuthService authService;
        if (userIdCache == null) {
            authService =
                (AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .getExtServiceByInterface(AuthService.class.getName());
            if (authService != null && authService.getUserInfo() != null) {
                userIdCache = authService.getUserInfo().getUserId();
            }
        }
        return userIdCache;
    }

    /**
     * Uses the same user-suffixed key as writeSharedPreference; a missing entry yields null.
     */
    private static String readSharedPreference(String prefsName, String key) {
        return AlipayApplication.getInstance().getApplicationContext()
            .getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            .getString(key + getUserId3(), null);
    }

    // Fetches switches (and channels, if present) through the init-args RPC, then notifies the callback
    static void fetchConfig(OnFatchDone onFatchDone) {
        SoundWavePayRpcFacade facade = RpcHelper.getSoundWavePayRpcFacade();
        if (facade != null) {
            try {
                GetInitArgsReq req = new GetInitArgsReq();
                // Always asks the server to include the face-pay switch, which fromOldRPCStruct
                // turns into OspSwitches.
                req.isQueryFacePaySwitch = true;
                MicroApplicationContext context = LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext();
                DeviceService deviceService =
                    (DeviceService) context.getExtServiceByInterface(DeviceService.class.getName());
                MspDeviceInfoBean deviceInfo;
                // tid stays null when DeviceService or its certification is missing, and the
                // request is still sent.
                String tid = null;
                if (deviceService != null
                    && (deviceInfo = deviceService.queryCertification()) != null) {
                    tid = deviceInfo.getTid();
                }
                req.tid = tid;
                GetInitArgsRes initArgsRes = facade.getInitArgsPB(req);
                LoggerFactory.getTraceLogger().debug(TAG, "config fetched " + initArgsRes);
                // On failure or an unsuccessful response, stored switches and channels are left
                // untouched.
                if (initArgsRes != null && initArgsRes.success) {
                    writeOspSwitches(OspSwitches.fromOldRPCStruct(initArgsRes));
                    // An empty or absent channel list does not overwrite the channels already
                    // stored, so only a non-empty list replaces them.
                    if (initArgsRes.payChannelModel != null && initArgsRes.payChannelModel.size() > 0) {
                        writeOspChannels(OspPayChannelMode.fromGetInitArgsRes(initArgsRes));
                    }
                }
            } catch (RpcException e) {
                LoggerFactory.getTraceLogger().debug(TAG, e.toString());
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug(TAG, e.toString());
            }
        }
        LoggerFactory.getTraceLogger().debug(TAG, "refresh selecting list");
        // The callback fires whether the RPC succeeded, failed or was never sent because the
        // facade was null, so callers must re-read state rather than assume it changed.
        if (onFatchDone != null) {
            onFatchDone.callBack();
        }
    }

    // Fetches pay channels through the pay-channel RPC and merges its switch fields, then notifies the callback
    static void fetchPayChannels(OnFatchDone onFatchDone) {
        LoggerFactory.getTraceLogger().debug(TAG, "begin fetch channels with new interface");
        SoundWavePayRpcFacade facade = RpcHelper.getSoundWavePayRpcFacade();
        // Cleared before the call so a failed or unsuccessful fetch leaves no promo text from an
        // earlier response.
        shortcutChannelPromoDesc = null;
        if (facade != null) {
            try {
                GetPayChannelRes payChannelRes = facade.getPayChannelPB(new GetPayChannelReq());
                LoggerFactory.getTraceLogger().debug(TAG, "config fetched " + payChannelRes);
                if (payChannelRes != null && payChannelRes.success) {
                    // Channels and shortcut are written before the switches merge, so a reader in
                    // between can see new channels alongside old switches.
                    writeOspChannels(OspPayChannelMode.fromGetPayChannelRes(payChannelRes));
                    writeShortcutChannel(OspShortcutChannel.fromGetPayChannelRes(payChannelRes));
                    // Read-modify-write keeps switch fields this response does not carry, such as
                    // facePaySwitch, and starts from defaults when nothing is stored.
                    OspSwitches ospSwitches = readOspSwitches();
                    if (ospSwitches == null) {
                        ospSwitches = new OspSwitches();
                    }
                    ospSwitches.displayPayChannel = payChannelRes.displayPayChannel;
                    ospSwitches.textInfo = payChannelRes.textInfo;
                    // A null or empty value keeps the previously stored auto-selection setting
                    // rather than clearing it.
                    if (!TextUtils.isEmpty(payChannelRes.autoPayChannelSwitch)) {
                        ospSwitches.autoPayChannelSwitch = payChannelRes.autoPayChannelSwitch;
                    }
                    // A null Boolean from the response maps to false.
                    ospSwitches.popChannelPrioritySwitch =
                        Boolean.TRUE.equals(payChannelRes.popChannelPrioritySwitch);
                    ospSwitches.channelPriorityDesc = payChannelRes.channelPriorityDesc;
                    LoggerFactory.getTraceLogger().debug(TAG,
                        "updateOspSwitches: displayPayChannel=" + payChannelRes.displayPayChannel
                            + ", textInfo=" + payChannelRes.textInfo
                            + ", autoPayChannelSwitch=" + payChannelRes.autoPayChannelSwitch
                            + ", popChannelPrioritySwitch=" + payChannelRes.popChannelPrioritySwitch
                            + ", channelPriorityDesc=" + payChannelRes.channelPriorityDesc);
                    writeOspSwitches(ospSwitches);
                    writeShortcutChannelPromoDesc(payChannelRes);
                }
            } catch (RpcException e) {
                LoggerFactory.getTraceLogger().debug(TAG, e.toString());
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug(TAG, e.toString());
            }
        }
        LoggerFactory.getTraceLogger().debug(TAG, "refresh selecting list");
        if (onFatchDone != null) {
            onFatchDone.callBack();
        }
    }

    /**
     * Looked up through findServiceByInterface on each call and not cached; a null result makes
     * readString and writeString no-ops.
     */
    private static SecurityCacheService getSecurityCacheService() {
        return (SecurityCacheService) AlipayApplication.getInstance()
            .getMicroApplicationContext()
            .findServiceByInterface(SecurityCacheService.class.getName());
    }

    /**
     * Resets every in-memory value, including the user id, so the next reads go back to storage
     * under whoever is signed in then. Stored data is not deleted.
     */
    public static void clearCache() {
        switchesCache = null;
        channelsCache = null;
        disableChannelsCache = null;
        lastChannelCache = null;
        shortcutChannelCache = null;
        shortcutChannelPromoDesc = null;
        userIdCache = null;
    }

    /**
     * Hands the callback to a PullChannelCheckTask executed by BackgroundExecutor and returns
     * immediately.
     */
    public static void fetchPayChannlesAtBackground(OnFatchDone onFatchDone) {
        BackgroundExecutor.execute(new PullChannelCheckTask(onFatchDone));
    }

    /**
     * Hands the callback to a ConfigFetchTask executed by BackgroundExecutor and returns
     * immediately.
     */
    public static void ftechConfigAtBackground(OnFatchDone onFatchDone) {
        BackgroundExecutor.execute(new ConfigFetchTask(onFatchDone));
    }

    public static String getConfigFromConfigServer(String key) {
        ConfigService configService = (ConfigService) AlipayApplication.getInstance()
            .getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        return configService.getConfig(key);
    }

    /**
     * With no stored switches, for example before any fetch, the result is false.
     */
    public static boolean getOnsitepaySwitch() {
        OspSwitches ospSwitches = ConfigUtilBiz.readOspSwitches();
        if (ospSwitches != null) {
            LoggerFactory.getTraceLogger().debug(TAG, "get onsitepay switch " + ospSwitches);
            return ospSwitches.facePaySwitch;
        } else {
            LoggerFactory.getTraceLogger().debug(TAG, "set onsitepay switch true");
            return false;
        }
    }

    /**
     * Only a stored value equal to "false", ignoring case, disables tips; a missing value or any
     * other text counts as enabled.
     */
    public static boolean getShowTipsSwitch() {
        String str = readSharedPreference("prefs_osp_config", "show_tips");
        if ("false".equalsIgnoreCase(str)) {
            return false;
        }

        return true;
    }

    /**
     * Never returns null: a missing or unparsable entry gives a new empty list. The parsed list is
     * not put into channelsCache, so each call before a write parses again.
     */
    public static List readChannelsInfo() {
        if (channelsCache != null) {
            LoggerFactory.getTraceLogger().debug(TAG, "get pay channels cache accelerate!");
            return channelsCache;
        }
        String storedString = readString("onsitepay_config_channels_910");
        List payChannels = null;
        try {
            payChannels = JSON.parseArray(storedString, OspPayChannelMode.class);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(TAG, "parse channels failed " + e.toString());
        }
        if (payChannels == null) {
            payChannels = new ArrayList();
        }
        return payChannels;
    }

    /**
     * Same contract as readChannelsInfo, but for the disabled channels written by
     * writeOspChannels.
     */
    public static List readDisableChannelsInfo() {
        if (disableChannelsCache != null) {
            LoggerFactory.getTraceLogger().debug(TAG, "get pay channels cache accelerate!");
            return disableChannelsCache;
        }
        String storedString = readString("onsitepay_config_disable_channels_1018");
        List payChannels = null;
        try {
            payChannels = JSON.parseArray(storedString, OspPayChannelMode.class);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(TAG, "parse channels failed " + e.toString());
        }
        if (payChannels == null) {
            payChannels = new ArrayList();
        }
        return payChannels;
    }

    /**
     * Resolves the stored channel id to a full channel by matching assignedChannel against the
     * enabled list only. A channel that has since become disabled or been removed therefore yields
     * null, as does an empty id.
     */
    public static OspPayChannelMode readLastUsedChannel() {
        LoggerFactory.getTraceLogger().debug(TAG, "readLastUsedChannel start");
        String channel = null;
        if (lastChannelCache != null) {
            LoggerFactory.getTraceLogger().debug(TAG, "read last channel from cache accelerate");
            channel = lastChannelCache;
        } else {
            channel = readString("onsitepay_config_last_channel");
        }
        LoggerFactory.getTraceLogger().debug(TAG, "readLastUsedChannel " + channel);
        List channels = readChannelsInfo();
        if (!TextUtils.isEmpty(channel) && channels != null) {
            for (Object oLocallyScopedChannel : channels) {
                OspPayChannelMode locallyScopedChannel = (OspPayChannelMode) oLocallyScopedChannel;
                // The first match wins if several entries share the same assignedChannel.
                if (TextUtils.equals(channel, locallyScopedChannel.assignedChannel)) {
                    LoggerFactory.getTraceLogger().debug(TAG, "readLastUsedChannel success, find" + locallyScopedChannel.channelName);
                    return locallyScopedChannel;
                }
            }
        }
        LoggerFactory.getTraceLogger().debug(TAG, "readLastUsedChannel failed");
        return null;
    }

    /**
     * The parse result is cached even when it is null, and a null cache counts as a miss, so a
     * missing entry is re-read on every call.
     */
    public static OspSwitches readOspSwitches() {
        if (switchesCache != null) {
            LoggerFactory.getTraceLogger().debug(TAG, "osp switches cache accelerate!");
            return switchesCache;
        }
        String storedString = readSharedPreference("prefs_osp_config", "onsitepay_config_910");
        OspSwitches ospSwitches = (OspSwitches) parseJson(storedString, OspSwitches.class);
        switchesCache = ospSwitches;
        return ospSwitches;
    }

    /**
     * With switches stored, a null field or "true" in any case means on: "TRUE" gives true, while
     * "false" or "" gives false. With nothing stored the result is false.
     */
    public static boolean readPayChannelAutoSelectionSwitch() {
        OspSwitches eSwitch = readOspSwitches();
        if (eSwitch != null) {
            if (eSwitch.autoPayChannelSwitch == null
                || "true".equalsIgnoreCase(eSwitch.autoPayChannelSwitch)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Parse failures leave the cache unset and return null; a successful parse of a missing entry
     * caches null, which still counts as a miss next time.
     */
    public static OspShortcutChannel readShortcutChannel() {
        if (shortcutChannelCache != null) {
            LoggerFactory.getTraceLogger().debug(TAG, "shortcut channel cache accelerate!");
            return shortcutChannelCache;
        }
        OspShortcutChannel channel = null;
        try {
            String storedString = readString("onsitepay_shortcut_channel_10_0_8");
            channel = JSON.parseObject(storedString, OspShortcutChannel.class);
            shortcutChannelCache = channel;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(TAG,
                "parse shortcut channel failed " + e.toString());
        }
        return channel;
    }

    /**
     * Joins the shortcut with the enabled channel list by assignedChannel, so a shortcut naming a
     * disabled or unknown channel gives null. The null check on the list never fires, because
     * readChannelsInfo returns an empty list instead.
     */
    public static OspPayChannelMode readShortcutChannelMode() {
        OspShortcutChannel shortcutChannel = ConfigUtilBiz.readShortcutChannel();
        if (shortcutChannel == null) {
            LoggerFactory.getTraceLogger().debug(TAG,
                ("readShortcutChannelMode: shortcut channel == null"));
            return null;
        }
        List payChannelModes = ConfigUtilBiz.readChannelsInfo();
        if (payChannelModes == null) {
            LoggerFactory.getTraceLogger().debug(TAG,
                "readChannelsInfo: payChannelModes == null");
            return null;
        }
        for (Object oAnswerPayChannel : payChannelModes) {
            OspPayChannelMode payChannelMode = (OspPayChannelMode) oAnswerPayChannel;
            if (TextUtils.equals(payChannelMode.assignedChannel, shortcutChannel.assignedChannel)) {
                return payChannelMode;
            }
        }
        LoggerFactory.getTraceLogger().debug(
            TAG,
            ("readShortcutChannelMode: shortcut channel("
                + shortcutChannel.assignedChannel + ") not in channel list"));
        return null;
    }

    public static String readShortcutChannelPromoDesc() {
        return shortcutChannelPromoDesc;
    }

    /**
     * Registers the face-pay config sync topic; the callback receives the LongLinkSyncService
     * looked up here, which can be null, in which case registSyncReceiver also returns false.
     */
    public static boolean registGetOspSwitches() {
        LongLinkSyncService longLinkSyncService =
            (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(LongLinkSyncService.class.getName());
        return ConfigUtilBiz.registSyncReceiver("FACEPAY-CONFIG", new SwitchSyncCallback(
            longLinkSyncService));
    }

    /**
     * The business is registered before its callback is attached. Returns false only when the sync
     * service is unavailable.
     */
    public static boolean registSyncReceiver(String bizName, ISyncCallback iSyncCallback) {
        LongLinkSyncService longLinkSyncService =
            (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(LongLinkSyncService.class.getName());
        if (longLinkSyncService == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "onsitepay longLinkSyncService is null");
            return false;
        }
        longLinkSyncService.registerBiz(bizName);
        longLinkSyncService.registerBizCallback(bizName, iSyncCallback);
        return true;
    }

    /**
     * Only "true", ignoring case, turns the switch on; null or any other text turns it off. Other
     * switch fields are kept by reading the current switches first.
     */
    public static void setOnsitepaySwitch(String s) {
        LoggerFactory.getTraceLogger().debug(TAG, "set onsitepay switch " + s);
        OspSwitches eSwitch = readOspSwitches();
        if (eSwitch == null) {
            eSwitch = new OspSwitches();
        }
        eSwitch.facePaySwitch = "true".equalsIgnoreCase(s);
        ConfigUtilBiz.writeOspSwitches(eSwitch);
    }

    /**
     * Persists the choice in two places: the user-scoped SharedPreferences entry read by
     * getShowTipsSwitch, and the Security Guard dynamic data store under key "l".
     */
    public static void setShowTipsSwitch(boolean b) {
        ConfigUtilBiz.writeSharedPreference("prefs_osp_config", "show_tips", b ? "true" : "false");

        String key = "l";
        String value = b ? "true" : "false";
        String tag = key;
        final String locallyScopedTag = tag;
        String name = value;
        final String locallyScopedName = name;
        Context instance = LauncherApplicationAgent.getInstance().getApplicationContext();
        final Context locallyScopedInstance = instance;
        SecurityGuardManager securityGuardManager =
            ConfigUtilBiz.initSecurityGuard((Application) locallyScopedInstance);
        // If Security Guard cannot be initialized, only the SharedPreferences write has taken
        // effect, and the method returns without an error.
        if (securityGuardManager == null) {
            return;
        }
        IDynamicDataStoreComponent dynamicDataStoreComp =
            securityGuardManager.getDynamicDataStoreComp();
        IDynamicDataStoreComponent locallyScopedDynamicDataStoreComp = dynamicDataStoreComp;
        if (locallyScopedDynamicDataStoreComp != null) {
            final IDynamicDataStoreComponent locallyScopedIDynamicDataStoreComponent = locallyScopedDynamicDataStoreComp;

            try {
                locallyScopedIDynamicDataStoreComponent.putStringDDpEx(locallyScopedTag,
                    locallyScopedName, 0);
            } catch (SecException e) {
                final SecException locallyScopedE1 = e;
                LoggerFactory.getTraceLogger().error(
                    TAG,
                    String.format("无线保镖写数据异常：%s %d %s", locallyScopedTag,
                        locallyScopedE1.getErrorCode(), locallyScopedE1.getMessage()));
            }
        }
    }

    /**
     * Mirrors registSyncReceiver by removing the business and then its callback; returns false
     * only when the sync service is unavailable.
     */
    public static boolean unRegistSyncReceiver(String s) {
        LongLinkSyncService longLinkSyncService =
            (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(LongLinkSyncService.class.getName());
        if (longLinkSyncService == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "onsitepay longLinkSyncService is null");
            return false;
        }
        longLinkSyncService.unregisterBiz(s);
        longLinkSyncService.unregisterBizCallback(s);
        return true;
    }

    /**
     * The cache is set before persisting, so readLastUsedChannel sees the new id in this process
     * even if SecurityCacheService is unavailable and the write is skipped.
     */
    public static void writeLastUsedChannel(String lastUsedChannel) {
        lastChannelCache = lastUsedChannel;
        LoggerFactory.getTraceLogger().debug(TAG, "flush last used channel cache");
        writeString("onsitepay_config_last_channel", lastUsedChannel);
    }

    /**
     * Splits channels by channelDisable while keeping their order: [A enabled, B disabled, C
     * enabled] becomes enabled [A, C] and disabled [B]. Both caches and both stored entries are
     * replaced, and an empty input stores "[]" for each. Null input changes nothing and returns
     * false.
     */
    public static boolean writeOspChannels(ArrayList arrayList) {
        if (arrayList == null) {
            return false;
        }
        List enableChannels = new ArrayList();
        List disableChannels = new ArrayList();
        for (Object obj : arrayList) {
            OspPayChannelMode mode = (OspPayChannelMode) obj;
            if (mode.channelDisable) {
                disableChannels.add(mode);
            } else {
                enableChannels.add(mode);
            }
        }

        channelsCache = enableChannels;
        disableChannelsCache = disableChannels;
        LoggerFactory.getTraceLogger().debug(TAG, "flush ospPayChannels Cache ");
        String channelsContent = toJson(enableChannels);
        String disableChannelsContent = toJson(disableChannelsCache);
        writeString("onsitepay_config_channels_910", channelsContent);
        writeString("onsitepay_config_disable_channels_1018", disableChannelsContent);
        return true;
    }

    /**
     * A null argument leaves everything unchanged and returns false; otherwise the cache is
     * replaced and the whole object is stored as JSON. The result does not reflect whether the
     * SharedPreferences commit succeeded.
     */
    public static boolean writeOspSwitches(OspSwitches ospSwitches) {
        if (ospSwitches == null) {
            return false;
        }
        switchesCache = ospSwitches;
        LoggerFactory.getTraceLogger().debug(TAG, "flush osp switches");
        String switchesContent = toJson(ospSwitches);
        writeSharedPreference("prefs_osp_config", "onsitepay_config_910", switchesContent);
        return true;
    }

    /**
     * A null argument keeps the previous shortcut; otherwise the cache and the stored JSON are
     * both replaced.
     */
    public static boolean writeShortcutChannel(OspShortcutChannel eShortcutChannel) {
        if (eShortcutChannel == null) {
            return false;
        }
        shortcutChannelCache = eShortcutChannel;
        String shortcutChannel = toJson(eShortcutChannel);
        writeString("onsitepay_shortcut_channel_10_0_8", shortcutChannel);
        return true;
    }

    /**
     * A null or unsuccessful response clears the promo text, so stale text never outlives a failed
     * fetch.
     */
    public static void writeShortcutChannelPromoDesc(GetPayChannelRes psReq) {
        if (psReq != null && psReq.success) {
            shortcutChannelPromoDesc = psReq.shortcutChannelPromoDesc;
        } else {
            shortcutChannelPromoDesc = null;
        }

    }

    /**
     * Returns null when initialization reports a non-zero code or throws; both cases are logged
     * and not propagated.
     */
    private static SecurityGuardManager initSecurityGuard(Application application) {
        SecurityGuardManager securityGuardManager = null;
        try {
            int ret = SecurityGuardManager.getInitializer().initialize(application);
            if (ret != 0) {
                LoggerFactory.getTraceLogger().error(TAG, "无线保镖初始化失败，错误码：" + ret);
            } else {
                securityGuardManager = SecurityGuardManager.getInstance(application);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "无线保镖初始化异常：" + e.getMessage());
        }
        return securityGuardManager;
    }

    /**
     * Callback that fetchConfig and fetchPayChannels invoke on the thread that ran the fetch, once
     * per fetch, regardless of its outcome.
     */
    public interface OnFatchDone {
        abstract void callBack();
    }

}
