/*
 * Keeps the on-site pay configuration for the logged-in user: feature switches, the pay channel
 * list, the last used channel, a shortcut channel and an auto-selection flag. Two RPC calls on
 * SoundWavePayRpcFacade fetch fresh values. Those values go through the write methods into
 * per-user storage and static in-memory caches, and an observer is called back when a fetch ends.
 * Switches and the show-tips flag live in the private SharedPreferences file prefs_osp_config
 * under keys suffixed with the user id; channels and the other values go to SecurityCacheService
 * keyed by user id. Readers check the static caches first, so clearCache is needed before stored
 * data is read again.
 */
package com.alipay.mobile.onsitepaystatic;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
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
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.DeviceService;
import com.alipay.mobile.framework.service.ext.security.domain.MspDeviceInfoBean;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConfigUtilBiz {
	
    public static final String ONSITEPAY_GET_INIT_ARGS_USE_RPC = "ONSITEPAY_GET_INIT_ARGS_USE_RPC";
    static String logTag = "ConfigUtilBiz";
    
    /**
     * Initializes the security guard for the application and returns its manager. Returns null
     * when the initializer reports a non-zero code or throws, so callers must treat null as
     * unavailable.
     */
    private static SecurityGuardManager initSecurityGuard(Application app) {
        // 第一次必须要初始化
        SecurityGuardManager securityGuardManager = null;
		try {
			int initResult = SecurityGuardManager.getInitializer().initialize(app);
	        if (initResult == 0) {
	        	securityGuardManager = SecurityGuardManager.getInstance(app);
	        } else {
	            // 初始化失败
	        	LoggerFactory.getTraceLogger().error(logTag, "无线保镖初始化失败，错误码：" + initResult);
	        }
        }  catch (Exception e) {
        	LoggerFactory.getTraceLogger().error(logTag, "无线保镖初始化异常：" + e.getMessage());
		}
        
        return securityGuardManager;
	}

	/**
	 * Parses json into modeClass, logging and returning null on any parse failure instead of
	 * throwing, so callers see null for both absent and unreadable data.
	 */
	private static Object fromJson(String json, Class modeClass) {
		Object res = null;
        try {
            res = JSON.parseObject(json, modeClass);
            LoggerFactory.getTraceLogger().debug(logTag, "get res from json " + res);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(logTag, String.valueOf(e));
        }
        return res;
    }

    /**
     * Serializes with fastjson; on failure it logs and returns the empty string, which the write
     * methods still persist.
     */
    private static String toJson(Object object) {
        String json = "";
        try {
            json = JSON.toJSONString(object);
            LoggerFactory.getTraceLogger().debug(logTag, "get json " + json);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(logTag, String.valueOf(e));
        }
        return json;
    }

    /**
     * Reads a value stored by writeUserString for the current user id; returns null when no user
     * is logged in or SecurityCacheService is unavailable.
     */
    private static String readUserString(String key) {
        LoggerFactory.getTraceLogger().debug(logTag, "read String " + key);
        AuthService as = getLoggedInAuthService();
        SecurityCacheService securityCacheService = getSecurityCacheService();
        if (as != null && securityCacheService != null) {
            return securityCacheService.getString(as.getUserInfo().getUserId(), key);
        }
        return null;
    }

    /**
     * Stores the value under the current user id; when no user is logged in or the cache service
     * is missing, the write is silently skipped.
     */
    private static void writeUserString(String key, String value) {
        LoggerFactory.getTraceLogger().debug(logTag, "write String " + key + " " + value);
        AuthService as = getLoggedInAuthService();
        SecurityCacheService securityCacheService = getSecurityCacheService();
        if (as != null && securityCacheService != null) {
            securityCacheService.set(as.getUserInfo().getUserId(), key, value);
        }
    }

    /**
     * The stored key is the key followed directly by the user id, so key show_tips and user id
     * 2088 give show_tips2088, one entry per account in the same file. Returns the commit result,
     * or false when nobody is logged in.
     */
    private static boolean writeSharedPreference(String name, String key, String value) {
        SharedPreferences file = AlipayApplication.getInstance().getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        AuthService as = getLoggedInAuthService();
        if (as != null && as.getUserInfo() != null) {
            return file.edit().putString(key + as.getUserInfo().getUserId(), value).commit();
        }
        return false;
    }

    /**
     * 获取AuthService, 有效的AuthServce隐含着logged in.
     */
    private static AuthService getLoggedInAuthService() {
        AuthService as = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(
                AuthService.class.getName());
        // Null user info or a null user id counts as logged out, so callers get null rather than
        // an AuthService they cannot key data by.
        if (as != null) {
            if (as.getUserInfo() == null || as.getUserInfo().getUserId() == null) {
                return null;
            }
        }
        return as;
    }

    /**
     * Mirror of writeSharedPreference, using the same file and the same key plus user id; returns
     * null when the key is absent or no user is logged in.
     */
    private static String readSharedPreference(String name, String key) {
        SharedPreferences file = AlipayApplication.getInstance().getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        AuthService as = getLoggedInAuthService();
        if (as != null && as.getUserInfo() != null) {
            return file.getString(key + as.getUserInfo().getUserId(), null);
        }
        return null;
    }

    private static SecurityCacheService getSecurityCacheService() {
        return (SecurityCacheService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                SecurityCacheService.class.getName());
    }

    /**
     * Drops the three in-memory caches so the next reads go back to storage; the shortcut channel
     * and auto-selection flag have no cache and are unaffected.
     */
    public static void clearCache() {
        switchesCache = null;
        channelsCache = null;
        lastChannelCache = null;
    }

    /**
     * Cached switches, set by writeOspSwitches and by readOspSwitches; a null value means the next
     * read goes to storage.
     */
    private static OspSwitches switchesCache;
    /**
     * Channel list cached only by writeOspChannels; readChannelsInfo never fills it from storage.
     */
    private static List channelsCache;

    /**
     * Last used channel id, set by writeLastUsedChannel and kept even when persisting it was
     * skipped.
     */
    private static String lastChannelCache;

    /**
     * 后台拉取支付渠道
     */
    public static void fetchPayChannlesAtBackground(OnFatchDone observer) {
        BackgroundExecutor.execute(new PayChannelPullRunnable(observer));
    }

    public static void ftechConfigAtBackground(OnFatchDone observer) {
        BackgroundExecutor.execute(new FetchDoneRunnable(observer));
    }

    /**
     * 通过getInitArgs接口拉取开关和渠道配置，完成后回调observer
     */
    static void fetchConfig(OnFatchDone observer) {
        // The RPC proxy is looked up on every call; if it is null no request is made, but the
        // observer is still called.
        SoundWavePayRpcFacade rpcFacade = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                RpcService.class.getName())).getRpcProxy(SoundWavePayRpcFacade.class);
        if (rpcFacade != null) {
            try {
                GetInitArgsReq req = new GetInitArgsReq();
                // Asks for the face pay switch and sends the device tid from DeviceService
                // certification; tid stays null when the service or its info is missing.
                req.isQueryFacePaySwitch = true;
                DeviceService deviceService = (DeviceService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .getExtServiceByInterface(DeviceService.class.getName());
                String tid = null;
                if (deviceService != null) {
                    MspDeviceInfoBean deviceInfo = deviceService.queryCertification();
                    if (deviceInfo != null) {
                        tid = deviceInfo.getTid();
                    }
                }
                req.tid = tid;
                GetInitArgsRes res = rpcFacade.getInitArgsPB(req);
                LoggerFactory.getTraceLogger().debug(logTag, "config fetched " + res);
                if (res != null && res.success) {
                    // Switches are replaced whenever the call succeeds, but channels only when the
                    // response carries at least one, so an empty list keeps the previous channels.
                    writeOspSwitches(OspSwitches.fromOldRPCStruct(res));
                    if (res.payChannelModel != null && res.payChannelModel.size() > 0) {
                        writeOspChannels(OspPayChannelMode.fromGetInitArgsRes(res));
                    }
                }
            } catch (RpcException e) {
                LoggerFactory.getTraceLogger().debug(logTag, e.toString());
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug(logTag, e.toString());
            }
        }
        LoggerFactory.getTraceLogger().debug(logTag, "refresh selecting list");
        // The callback runs whether the fetch succeeded, failed or was skipped, so observers must
        // read the stored values rather than assume fresh data.
        if (observer != null) {
            observer.callBack();
        }
    }

    /**
     * 通过getPayChannel接口拉取渠道列表、快捷渠道和开关，完成后回调observer
     */
    static void fetchPayChannels(OnFatchDone observer) {
        LoggerFactory.getTraceLogger().debug(logTag, "begin fetch channels with new interface");
        SoundWavePayRpcFacade rpcFacade = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                RpcService.class.getName())).getRpcProxy(SoundWavePayRpcFacade.class);
        if (rpcFacade != null) {
            try {
                // Unlike fetchConfig, this request is sent with no fields set.
                GetPayChannelRes res = rpcFacade.getPayChannelPB(new GetPayChannelReq());
                LoggerFactory.getTraceLogger().debug(logTag, "config fetched " + res);
                if (res != null && res.success) {
                    writeOspChannels(OspPayChannelMode.fromGetPayChannelRes(res));
                    writeShortcutChannel(OspShortcutChannel.fromGetPayChannelRes(res));
                    // Starts from the stored switches so facePaySwitch and other fields survive;
                    // only displayPayChannel and textInfo come from this response, and a new
                    // OspSwitches is used when none is stored.
                    OspSwitches switches = readOspSwitches();
                    if (switches == null)
                        switches = new OspSwitches();
                    switches.displayPayChannel = res.displayPayChannel;
                    switches.textInfo = res.textInfo;
                    LoggerFactory.getTraceLogger().debug(logTag, "updateOspSwitches: displayPayChannel=" + res.displayPayChannel
                            + ", textInfo=" + res.textInfo);
                    writeOspSwitches(switches);
                    // A null or empty autoPayChannelSwitch leaves the stored flag unchanged,
                    // because the writer ignores such values.
                    writePayChannelAutoSelectionSwitch(res.autoPayChannelSwitch);
                }
            } catch (RpcException e) {
                LoggerFactory.getTraceLogger().debug(logTag, e.toString());
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug(logTag, e.toString());
            }
        }
        LoggerFactory.getTraceLogger().debug(logTag, "refresh selecting list");
        if (observer != null) {
            observer.callBack();
        }
    }

    /**
     * Returns whatever ConfigService.getConfig gives for the key; the initial empty string is
     * always overwritten by that result.
     */
    public static String getConfigFromConfigServer(String key) {
        String config = "";
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                ConfigService.class.getName());

        config = configService.getConfig(key);
        return config;
    }

    /**
     * Falls back to true when no switches are stored or readable, so the feature is on until a
     * config turns it off.
     */
    public static boolean getOnsitepaySwitch() {
        OspSwitches switches = readOspSwitches();
        if (switches != null) {
            LoggerFactory.getTraceLogger().debug(logTag, "get onsitepay switch " + switches);
            return switches.facePaySwitch;
        } else {
            LoggerFactory.getTraceLogger().debug(logTag, "set onsitepay switch true");
            return true;
        }
    }

    /**
     * Only a stored value equal to false, ignoring case, turns tips off; a missing value, no login
     * or any other text yields true.
     */
    public static boolean getShowTipsSwitch() {
        String showtips_switch = readSharedPreference("prefs_osp_config", "show_tips");
        if ("false".equalsIgnoreCase(showtips_switch))
            return false;
        else
            return true;
    }

    /**
     * @return 返回缓存的渠道列表，未初始化时返回空list
     */
    public static List readChannelsInfo() {
        List channels = null;
        if (channelsCache != null) {
            LoggerFactory.getTraceLogger().debug(logTag, "get pay channels cache accelerate!");
            channels = channelsCache;
        } else {
            // With an empty cache, the stored JSON is parsed on every call, since the parsed list
            // is not put back into channelsCache.
            final String json = readUserString("onsitepay_config_channels_910");
            try {
                channels = JSON.parseArray(json, OspPayChannelMode.class);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug(logTag, "parse channels failed " + e.toString());
                channels = null;
            }
            // A missing value, a parse failure or a logged-out user all yield an empty list, so
            // callers can iterate without a null check.
            if (channels == null) {
                channels = new ArrayList();
            }

        }
        return channels;
    }

    /**
     * Resolves the remembered channel id to the entry of readChannelsInfo with the same
     * assignedChannel, taking the first match; returns null when the id is empty or no longer in
     * the list.
     */
    public static OspPayChannelMode readLastUsedChannel() {
        String channelId = null;
        LoggerFactory.getTraceLogger().debug(logTag, "readLastUsedChannel start");
        if (lastChannelCache != null) {
            LoggerFactory.getTraceLogger().debug(logTag, "read last channel from cache accelerate");
            channelId = lastChannelCache;
        } else {
            channelId = readUserString("onsitepay_config_last_channel");
        }
        LoggerFactory.getTraceLogger().debug(logTag, "readLastUsedChannel " + channelId);
        OspPayChannelMode channel = null;
        List channels = readChannelsInfo();
        // For example, id B against channels whose assignedChannel values are A then B returns the
        // second entry.
        if (!TextUtils.isEmpty(channelId) && channels != null) {
            for (OspPayChannelMode c : (List<OspPayChannelMode>) channels) {
                if (TextUtils.equals(channelId, c.assignedChannel)) {
                    channel = c;
                    LoggerFactory.getTraceLogger().debug(logTag, "readLastUsedChannel success, find" + channel.channelName);
                    break;
                }
            }
        }
        if (channel == null) {
            LoggerFactory.getTraceLogger().debug(logTag, "readLastUsedChannel failed");
            return null;
        }
        return channel;
    }

    public static OspSwitches readOspSwitches() {
        if (switchesCache != null) {
            LoggerFactory.getTraceLogger().debug(logTag, "osp switches cache accelerate!");
            return switchesCache;
        }
        // A null result is also assigned, which leaves the cache empty, so a later call reads
        // storage again instead of caching the miss.
        final OspSwitches switches = (OspSwitches) fromJson(readSharedPreference("prefs_osp_config", "onsitepay_config_910"), OspSwitches.class);
        switchesCache = switches;
        return switches;
    }

    /**
     * Defaults to true when nothing is stored; any stored value other than true, such as false,
     * disables auto selection.
     */
    public static boolean readPayChannelAutoSelectionSwitch() {
        String isAuto = readUserString("onsitepay_auto_pay_channel_10_0_12");
        if (isAuto == null || "true".equalsIgnoreCase(isAuto))
            return true;
        else
            return false;
    }

    /**
     * Not cached, so every call reads and parses storage; any parse error yields null.
     */
    public static OspShortcutChannel readShortcutChannel() {
        OspShortcutChannel shortcutChannel = null;
        try {
            String json = readUserString("onsitepay_shortcut_channel_10_0_8");
            shortcutChannel = JSON.parseObject(json, OspShortcutChannel.class);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(logTag, "parse shortcut channel failed " + e.toString());
        }
        return shortcutChannel;
    }

    /**
     * The shortcut is returned as the full entry from the current channel list with the same
     * assignedChannel; a shortcut missing from that list, or no stored shortcut, yields null.
     */
    public static OspPayChannelMode readShortcutChannelMode() {
        OspShortcutChannel shortcutChannel = readShortcutChannel();

        OspPayChannelMode channel = null;
        if (shortcutChannel != null) {
            List channels = readChannelsInfo();
            for (OspPayChannelMode c : (List<OspPayChannelMode>) channels) {
                if (TextUtils.equals(c.assignedChannel, shortcutChannel.assignedChannel)) {
                    channel = c;
                    break;
                }
            }
            if (channel == null) {
                LoggerFactory.getTraceLogger().debug(logTag, "readShortcutChannelMode: shortcut channel(" + shortcutChannel.assignedChannel
                        + ") not in channel list");
                return null;
            }
        } else {
            LoggerFactory.getTraceLogger().debug(logTag, "readShortcutChannelMode: shortcut channel == null");
            return null;
        }
        return channel;
    }

    /*
     * 注册FACEPAY-CONFIG的长连接同步回调
     */
    public static boolean registGetOspSwitches() {

        // The callback is given the sync service itself; the FACEPAY-CONFIG name must also be
        // passed to unRegistSyncReceiver to stop these updates.
        OspSyncCallback longLinkSyncCallback = new OspSyncCallback(
                (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext()
                        .getExtServiceByInterface(LongLinkSyncService.class.getName()));
        return registSyncReceiver("FACEPAY-CONFIG", longLinkSyncCallback);
    }

    /**
     * Registers the business name before attaching the callback; returns false without registering
     * anything when the long link sync service is unavailable.
     */
    public static boolean registSyncReceiver(String bizName, ISyncCallback callBack) {
        LongLinkSyncService longLinkSyncService =
                (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(
                        LongLinkSyncService.class.getName());
        if (longLinkSyncService == null) {
            LoggerFactory.getTraceLogger().debug(logTag, "onsitepay longLinkSyncService is null");
            return false;
        }
        longLinkSyncService.registerBiz(bizName);
        longLinkSyncService.registerBizCallback(bizName, callBack);
        return true;
    }

    /**
     * Any text other than true, ignoring case and including null, turns the switch off; the other
     * switch fields are kept from storage.
     */
    public static void setOnsitepaySwitch(String onsitepaySwitch) {
        LoggerFactory.getTraceLogger().debug(logTag, "set onsitepay switch " + onsitepaySwitch);
        OspSwitches switches = readOspSwitches();
        if (switches == null)
            switches = new OspSwitches();
        switches.facePaySwitch = "true".equalsIgnoreCase(onsitepaySwitch);

        writeOspSwitches(switches);
    }

    /**
     * Writes the flag to preferences first, then puts the same true or false text in the security
     * guard dynamic data store under key l. If the guard cannot be initialized, the preference
     * write still stands.
     */
    public static void setShowTipsSwitch(boolean switches) {
        writeSharedPreference("prefs_osp_config", "show_tips", switches?"true":"false");

        String val = switches?"true":"false";
        Application appCtx = LauncherApplicationAgent.getInstance().getApplicationContext();
        SecurityGuardManager securityGuardManager = initSecurityGuard(appCtx);
        if (securityGuardManager == null) {
            return;
        }
        IDynamicDataStoreComponent ddpComponent = securityGuardManager.getDynamicDataStoreComp();
        if (null != ddpComponent) {
            try {
                // A failing store write is logged with the key and value and does not undo the
                // preference already written.
                ddpComponent.putStringDDp("l", val);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(logTag,
                        String.format("\u65e0\u7ebf\u4fdd\u9556\u5199\u6570\u636e\u5f02\u5e38\uff1a%s [%s:%s]", e.getMessage(), "l", val));
            }
        }
    }

    /*
     *该接口可以在需要关闭下行sync功能时关闭同步receiver
     */
    public static boolean unRegistSyncReceiver(String type) {
        LongLinkSyncService longLinkSyncService =
                (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(
                        LongLinkSyncService.class.getName());
        if (longLinkSyncService == null) {
            LoggerFactory.getTraceLogger().debug(logTag, "onsitepay longLinkSyncService is null");
            return false;
        }
        // Removes both the business registration and its callback for the type, undoing
        // registSyncReceiver.
        longLinkSyncService.unregisterBiz(type);
        longLinkSyncService.unregisterBizCallback(type);
        return true;
    }

    /**
     * The cache is set before storage, so the new id is used for this session even when no user is
     * logged in and the write is skipped.
     */
    public static void writeLastUsedChannel(String channelId) {
        lastChannelCache = channelId;
        LoggerFactory.getTraceLogger().debug(logTag, "flush last used channel cache");
        writeUserString("onsitepay_config_last_channel", channelId);
    }

    /**
     * Null input is rejected with false. Otherwise the list becomes the cache and is stored as
     * JSON, and true is returned even when the storage write was skipped.
     */
    public static boolean writeOspChannels(ArrayList channels) {
        if (channels == null)
            return false;
        channelsCache = channels;
        LoggerFactory.getTraceLogger().debug(logTag, "flush ospPayChannels Cache ");
        writeUserString("onsitepay_config_channels_910", toJson(channels));
        return true;
    }

    /**
     * Same pattern as writeOspChannels; a true result does not mean the preference commit
     * succeeded or that a user was logged in.
     */
    public static boolean writeOspSwitches(OspSwitches ospSwitches) {
        if (ospSwitches == null)
            return false;
        switchesCache = ospSwitches;
        LoggerFactory.getTraceLogger().debug(logTag, "flush osp switches");
        writeSharedPreference("prefs_osp_config", "onsitepay_config_910", toJson(ospSwitches));
        return true;
    }

    /**
     * Null or empty values are ignored, so a response without the field keeps the earlier flag.
     */
    public static void writePayChannelAutoSelectionSwitch(String isMax) {
        if (TextUtils.isEmpty(isMax))
            return;
        LoggerFactory.getTraceLogger().debug(logTag, "writePayChannelAutoSelectionSwitch: switch=" + isMax);
        writeUserString("onsitepay_auto_pay_channel_10_0_12", isMax);
    }

    /**
     * Persists only, with no cache, so the next readShortcutChannel sees the new value directly
     * from storage.
     */
    public static boolean writeShortcutChannel(OspShortcutChannel shortcutChannel) {
        if (shortcutChannel == null)
            return false;
        writeUserString("onsitepay_shortcut_channel_10_0_8", toJson(shortcutChannel));
        return true;
    }

}
