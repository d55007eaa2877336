/*
 * Converts between the link server's protobuf messages, parsed and built with the Wire library,
 * and this package's plain holder objects. Each decode method parses a byte array and maps server
 * enums to small integer codes. It also drops numbers outside accepted ranges or turns them into
 * -1, so holder defaults stand. Each encode method fills a fresh message and serializes it to
 * bytes. The two reduceReqInit methods diff previously sent init parameters, keyed by channel
 * byte, against new ones, producing maps of the shape encodeReqInit takes. All members are static
 * and share no mutable state.
 */
package com.alipay.mobile.common.transportext.amnet;

import android.text.TextUtils;

import com.alipay.mobilegw.amnet.core.linkserver.netmodel.Actions;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.ChannelExtBytes;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.ChannelExtParam;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.CmdListMessage;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.CmdListMessageAck;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.CmdMessage;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.CompensateMessage;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.CompressMethodEnum;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.HeartBeatSetting;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.IdOffsetPaire;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.InitMessage;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.InitReturnMessage;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.IntelligentHBSetting;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.KeyValuePairs;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.LoggerLevelEnum;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.MissileAddress;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.MissileMessage;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.MmtpAlert;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.MmtpError;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.MobileNetworkEnum;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.MobileSystemEnum;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.NetTimeOutSetting;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.NetWorkDetecItem;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.NetworkChannelHBSetting;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.NetworkChannelIntelligentHBSetting;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.ReconnActions;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.ReconnectMessage;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.RetrieveCompressDictionary;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.STMessage;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.SettingMessage;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.ShakeResult;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.ShortFrequencyConnectChannelIntervalSetting;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.StExtBytes;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.SupportedCA;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.SupportedCAEnum;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.SystemVmType;
import com.squareup.wire.Wire;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okio.ByteString;
import java.io.Serializable;

public class Initialization {
    /**
     * Keys of the channel-0 init parameter map. fill(InitMessage, byte, Map) matches them
     * case-sensitively and writes each to one InitMessage field. Keys it does not list are
     * ignored, and copy and reduceReqInit pass on only the listed ones.
     */
    public static final String KEY_APD_ID = "apdid";
    private static final String KEY_API_LEVEL = "apiLevel";
    private static final String KEY_APP_NAME = "AppName";
    private static final String KEY_APP_STATUS = "appStatus";
    private static final String KEY_APP_TYPE = "appType";
    private static final String KEY_CACHE_SESSION_ID = "cacheSessionId";
    private static final String KEY_CHANNELS = "channels";
    private static final String KEY_CLIENT_POSITION = "clientPostion";
    public static final String KEY_CLIENT_SEQUENCE = "{CLIENT-SEQUENCE}";
    private static final String KEY_CLIENT_TYPE = "clientType";
    private static final String KEY_DEVICE_TOKEN = "deviceToken";
    public static final String KEY_GROUND = "{GROUND}";
    public static final String KEY_HPACK_VERSION = "{HPACK-VERSION}";
    private static final String KEY_IMEI = "imei";
    private static final String KEY_IMSI = "imsi";
    /**
     * Not among the keys copy passes on for channel 0. The incremental branch of reduceReqInit
     * adds it with the value "yes", and fill sets increment_mode whenever the key is present,
     * whatever its value.
     */
    private static final String KEY_INCREMENT = "{INCREMENT}";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LINK_ACTION = "{LINK-ACTION}";
    public static final String KEY_LINK_ID = "{LINK-ID}";
    private static final String KEY_LOCTIME = "locTime";
    private static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_MMTP_DID = "{MMTP-DID}";
    private static final String KEY_MOBILE_BRAND = "mobileBrand";
    private static final String KEY_MOBILE_MODEL = "mobileModel";
    public static final String KEY_NETWORK = "{NETWORK}";
    /**
     * The methods below spell this key, KEY_ONLY_TO_LINK and KEY_ROM_VERSION as string literals
     * rather than through these constants, so changing any of the three values must be repeated at
     * those uses.
     */
    private static final String KEY_ONLY_PUSH = "only_push";
    private static final String KEY_ONLY_TO_LINK = "only_to_link";
    private static final String KEY_PRISON_BROKEN = "isPrisonBreak";
    static final String KEY_PRODUCT_ID = "productID";
    static final String KEY_PRODUCT_VERSION = "productVersion";
    private static final String KEY_PUSH_ENABLED = "isPushEnable";
    private static final String KEY_RELEASE_VERSION = "releaseVersion";
    public static final String KEY_RESET_SEQUENCE = "{RESET-SEQUENCE}";
    private static final String KEY_ROM_VERSION = "romVersion";
    public static final String KEY_SETTING_VERSION = "{SETTING-VERSION}";
    private static final String KEY_SYSTEM_TYPE = "systemType";
    private static final String KEY_SYSTEM_VERSION = "systemVersion";
    private static final String KEY_UM_ID_TOKEN = "umidToken";
    public static final String KEY_USER_ID = "userId";
    static final String KEY_UTD_ID = "utdid";
    private static final String KEY_VM_TYPE = "vmType";
    public static final String KEY_ZSTD_DICT_ID = "{ZSTD-DICT-ID}";

    /**
     * Copies string entries of one channel's parameters into target. Channel 0 is whitelisted:
     * only the listed init keys move, so unknown keys, {INCREMENT} included, are dropped. Any
     * other channel copies every entry whose key and value are both non-null. Keys and values are
     * cast to String, so a map holding other types throws ClassCastException.
     */
    private static void copy(Map source, Map target, byte channel) {
        if (channel == (byte) 0) {
            copy(source, target, KEY_APD_ID);
            copy(source, target, KEY_NETWORK);
            copy(source, target, KEY_CACHE_SESSION_ID);
            copy(source, target, KEY_UTD_ID);
            copy(source, target, KEY_SYSTEM_VERSION);
            copy(source, target, KEY_CHANNELS);
            copy(source, target, KEY_PRODUCT_ID);
            copy(source, target, KEY_PRODUCT_VERSION);
            copy(source, target, KEY_MOBILE_BRAND);
            copy(source, target, KEY_MOBILE_MODEL);
            copy(source, target, KEY_CLIENT_TYPE);
            copy(source, target, KEY_CLIENT_POSITION);
            copy(source, target, KEY_APP_TYPE);
            copy(source, target, KEY_DEVICE_TOKEN);
            copy(source, target, KEY_IMEI);
            copy(source, target, KEY_IMSI);
            copy(source, target, KEY_PRISON_BROKEN);
            copy(source, target, KEY_LATITUDE);
            copy(source, target, KEY_LONGITUDE);
            copy(source, target, KEY_SETTING_VERSION);
            copy(source, target, KEY_PUSH_ENABLED);
            copy(source, target, KEY_UM_ID_TOKEN);
            copy(source, target, KEY_USER_ID);
            copy(source, target, KEY_APP_STATUS);
            copy(source, target, KEY_GROUND);
            copy(source, target, KEY_LINK_ACTION);
            copy(source, target, KEY_LINK_ID);
            copy(source, target, KEY_LANGUAGE);
            copy(source, target, KEY_RESET_SEQUENCE);
            copy(source, target, KEY_CLIENT_SEQUENCE);
            copy(source, target, KEY_MMTP_DID);
            copy(source, target, KEY_SYSTEM_TYPE);
            copy(source, target, KEY_LOCTIME);
            copy(source, target, KEY_VM_TYPE);
            copy(source, target, KEY_API_LEVEL);
            copy(source, target, KEY_RELEASE_VERSION);
            copy(source, target, KEY_APP_NAME);
            copy(source, target, KEY_ZSTD_DICT_ID);
            copy(source, target, "only_push");
            copy(source, target, "only_to_link");
            copy(source, target, "romVersion");
            return;
        }
        // Non-zero channels carry free-form extension pairs, so nothing is filtered beyond null
        // keys and values.
        for (Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
            String key = (String) entry.getKey();
            String str = (String) entry.getValue();
            if (key != null && str != null) {
                target.put(key, str);
            }
        }
    }

    /**
     * Copies one key only when source holds a non-null value for it. When it is absent, target
     * keeps whatever it already had under that key instead of being cleared.
     */
    private static void copy(Map source, Map target, String target2) {
        String obj = (String) source.get(target2);
        if (obj != null) {
            target.put(target2, obj);
        }
    }

    /**
     * Parses a CmdListMessage. seq stays -1 when the message carries none. Commands without a type
     * are skipped, and missing command data becomes a null byte array. Order is kept by appending
     * at the end.
     */
    public static Initialization$ReqCmd decodeReqCmd(byte[] data) throws java.io.IOException {
        CmdListMessage cmdListMessage = new Wire().parseFrom(data, CmdListMessage.class);
        Initialization$ReqCmd reqCmd = new Initialization$ReqCmd();
        if (cmdListMessage.seq != null) {
            reqCmd.seq = cmdListMessage.seq.intValue();
        }
        LinkedList linkedList = new LinkedList();
        // lst is assigned this list in every case, so it is empty rather than null when the
        // message has no command list.
        if (cmdListMessage.cmdList != null) {
            for (CmdMessage cmdMessage : cmdListMessage.cmdList) {
                if (cmdMessage.cmdType != null) {
                    Linkage.Cmd cmd = new Linkage.Cmd();
                    cmd.type = cmdMessage.cmdType.getValue();
                    cmd.data = cmdMessage.cmdData == null ? null : cmdMessage.cmdData.toByteArray();
                    linkedList.addLast(cmd);
                }
            }
        }
        reqCmd.lst = linkedList;
        return reqCmd;
    }

    /**
     * Parses a MissileMessage. The configuration is built only when the missile is on and the
     * message carries one; otherwise cfg stays null. The moment, the address list and the
     * static-data list are created up front. An enabled missile therefore has non-null, possibly
     * empty lists even when the message lists no addresses or data.
     */
    public static Initialization$ReqMissile decodeReqMissile(byte[] data) throws java.io.IOException {
        MissileMessage missileMessage = new Wire().parseFrom(data, MissileMessage.class);
        Initialization$ReqMissile reqMissile = new Initialization$ReqMissile();
        reqMissile.id = missileMessage.id.longValue();
        reqMissile.on = missileMessage.on.booleanValue();
        if (reqMissile.on && missileMessage.cfg != null) {
            reqMissile.cfg = new Configuration$Missile();
            reqMissile.cfg.moment = new Configuration$Moment();
            reqMissile.cfg.address = new LinkedList();
            reqMissile.cfg.static_data = new LinkedList();
            // The moment fields are copied one to one with no range checks, so the meaning of
            // absolute and the date parts is left to the consumer.
            reqMissile.cfg.moment.absolute = missileMessage.cfg.moment.absolute.booleanValue();
            reqMissile.cfg.moment.year = missileMessage.cfg.moment.year.intValue();
            reqMissile.cfg.moment.month = missileMessage.cfg.moment.month.intValue();
            reqMissile.cfg.moment.day = missileMessage.cfg.moment.day.intValue();
            reqMissile.cfg.moment.hour = missileMessage.cfg.moment.hour.intValue();
            reqMissile.cfg.moment.minute = missileMessage.cfg.moment.minute.intValue();
            reqMissile.cfg.moment.second = missileMessage.cfg.moment.second.intValue();
            if (missileMessage.cfg.address != null) {
                List addressList = reqMissile.cfg.address;
                for (MissileAddress missileAddress : missileMessage.cfg.address) {
                    if (missileAddress != null) {
                        // Each non-null address becomes a Remote. The domain is trimmed into the
                        // ip field. ticket is true for any non-zero integer, so ticket 2 gives
                        // true and 0 gives false.
                        Configuration.Remote remote = new Configuration.Remote();
                        remote.ip = missileAddress.domain.trim();
                        remote.port = missileAddress.port.intValue();
                        remote.ssl = missileAddress.ssl.booleanValue();
                        remote.ticket = missileAddress.ticket.intValue() != 0;
                        addressList.add(remote);
                    }
                }
            }
            if (missileMessage.cfg.static_data != null) {
                List staticData = reqMissile.cfg.static_data;
                // Null entries in the static data are skipped; the others are stored as byte
                // arrays in message order.
                for (ByteString byteString : missileMessage.cfg.static_data) {
                    if (byteString != null) {
                        staticData.add(byteString.toByteArray());
                    }
                }
            }
            // wifi is optional; when absent the Configuration$Missile default is kept.
            if (missileMessage.cfg.wifi != null) {
                reqMissile.cfg.wifi = missileMessage.cfg.wifi.booleanValue();
            }
            // The remaining numeric fields are copied as sent, without the range checks the
            // settings decoder applies.
            reqMissile.cfg.dynamic_min = missileMessage.cfg.dynamic_min.intValue();
            reqMissile.cfg.dynamic_max = missileMessage.cfg.dynamic_max.intValue();
            reqMissile.cfg.tps = missileMessage.cfg.tps.intValue();
            reqMissile.cfg.link = missileMessage.cfg.link.intValue();
            reqMissile.cfg.delay = missileMessage.cfg.delay.intValue();
            reqMissile.cfg.duration = missileMessage.cfg.duration.intValue();
        }
        return reqMissile;
    }

    /**
     * Parses an MmtpAlert. A missing error code becomes UNCOMPRESS_FAILED and a missing
     * compression type becomes ZSTD, so errno and zipType are always set from an enum here. errSeq
     * stays 0 when absent.
     */
    public static Initialization$ReqMmtpAlert decodeReqMmtpAlert(byte[] data) throws java.io.IOException {
        MmtpAlert mmtpAlert = new Wire().parseFrom(data, MmtpAlert.class);
        Initialization$ReqMmtpAlert reqMmtpAlert = new Initialization$ReqMmtpAlert();
        if (mmtpAlert.mmtp_error != null) {
            reqMmtpAlert.errno = mmtpAlert.mmtp_error.getValue();
        } else {
            reqMmtpAlert.errno = MmtpError.UNCOMPRESS_FAILED.getValue();
        }
        if (mmtpAlert.err_seq != null) {
            reqMmtpAlert.errSeq = mmtpAlert.err_seq.longValue();
        }
        if (mmtpAlert.ca != null) {
            reqMmtpAlert.zipType = mmtpAlert.ca.getValue();
        } else {
            reqMmtpAlert.zipType = SupportedCAEnum.ZSTD.getValue();
        }
        return reqMmtpAlert;
    }

    /**
     * Only the RESETUPSETQ action sets rst_seq; any other action, or none, leaves it false.
     */
    public static Initialization$ReqReconnect decodeReqReconnect(byte[] data) throws java.io.IOException {
        ReconnectMessage reconnectMessage = new Wire().parseFrom(data, ReconnectMessage.class);
        Initialization$ReqReconnect reqReconnect = new Initialization$ReqReconnect();
        if (reconnectMessage.action == ReconnActions.RESETUPSETQ) {
            reqReconnect.rst_seq = true;
        }
        return reqReconnect;
    }

    // Network keys: 0 other, 1 wifi, 2 g2wap, 3 g2net, 4 g3, 5 g4.
    public static Initialization$ReqSetting decodeReqSetting(byte[] data) throws java.io.IOException {
        // Builds a fresh Configuration and fills only the sections the message carries. An absent
        // section leaves the matching fields at Configuration's own defaults. Each section checks
        // its numbers against fixed ranges. Depending on the block, a value outside is dropped,
        // keeping the default, or replaced by -1.
        SettingMessage settingMessage = new Wire().parseFrom(data, SettingMessage.class);
        Initialization$ReqSetting reqSetting = new Initialization$ReqSetting();
        reqSetting.cfg = new Configuration();
        // The duration map is created whenever the timeout section is present, even if every
        // network entry is absent, so an empty map and a missing section give different results.
        // Each TimeOut keeps only timeouts in 1..100.
        if (settingMessage.connect_timeout_setting != null) {
            reqSetting.cfg.duration = new TreeMap();
            if (settingMessage.connect_timeout_setting.g2wap != null) {
                Configuration.TimeOut timeOut = new Configuration.TimeOut();
                fill(timeOut, settingMessage.connect_timeout_setting.g2wap);
                reqSetting.cfg.duration.put(Integer.valueOf(2), timeOut);
            }
            if (settingMessage.connect_timeout_setting.g2net != null) {
                Configuration.TimeOut timeOut = new Configuration.TimeOut();
                fill(timeOut, settingMessage.connect_timeout_setting.g2net);
                reqSetting.cfg.duration.put(Integer.valueOf(3), timeOut);
            }
            if (settingMessage.connect_timeout_setting.g3 != null) {
                Configuration.TimeOut timeOut = new Configuration.TimeOut();
                fill(timeOut, settingMessage.connect_timeout_setting.g3);
                reqSetting.cfg.duration.put(Integer.valueOf(4), timeOut);
            }
            if (settingMessage.connect_timeout_setting.g4 != null) {
                Configuration.TimeOut timeOut = new Configuration.TimeOut();
                fill(timeOut, settingMessage.connect_timeout_setting.g4);
                reqSetting.cfg.duration.put(Integer.valueOf(5), timeOut);
            }
            if (settingMessage.connect_timeout_setting.wifi != null) {
                Configuration.TimeOut timeOut = new Configuration.TimeOut();
                fill(timeOut, settingMessage.connect_timeout_setting.wifi);
                reqSetting.cfg.duration.put(Integer.valueOf(1), timeOut);
            }
            if (settingMessage.connect_timeout_setting.other != null) {
                Configuration.TimeOut timeOut = new Configuration.TimeOut();
                fill(timeOut, settingMessage.connect_timeout_setting.other);
                reqSetting.cfg.duration.put(Integer.valueOf(0), timeOut);
            }
        }
        // Only intervals from 0 to 1000 inclusive survive, in order. For example, intervals [5,
        // null, -1, 2000, 30] give reconnect = [5, 30]. If none survive, the array has length 0
        // rather than being null. When the section or its list is absent, reconnect is left
        // untouched.
        if (!(settingMessage.reconn_setting == null || settingMessage.reconn_setting.interval == null)) {
            int i = 0;
            List<Integer> linkedList = new LinkedList();
            for (Integer interval : settingMessage.reconn_setting.interval) {
                if (interval != null) {
                    int intValue = interval.intValue();
                    if (intValue >= 0 && intValue <= 1000) {
                        linkedList.add(interval);
                        i++;
                    }
                }
            }
            // The array size is known only after filtering, so the first pass counts valid entries
            // into a list and this second pass copies them.
            reqSetting.cfg.reconnect = new int[i];
            if (i != 0) {
                i = 0;
                for (Integer interval : linkedList) {
                    reqSetting.cfg.reconnect[i] = interval.intValue();
                    i++;
                }
            }
        }
        // Foreground and background heartbeats each get their own per-network map, created only
        // when that half is present; see fill(Map, NetworkChannelHBSetting).
        if (settingMessage.hb_setting != null) {
            if (settingMessage.hb_setting.fore_ground != null) {
                reqSetting.cfg.hbFore = new TreeMap();
                fill(reqSetting.cfg.hbFore, settingMessage.hb_setting.fore_ground);
            }
            if (settingMessage.hb_setting.back_ground != null) {
                reqSetting.cfg.hbBack = new TreeMap();
                fill(reqSetting.cfg.hbBack, settingMessage.hb_setting.back_ground);
            }
        }
        // One intelligent-heartbeat map per network code, filled by fill(Map,
        // NetworkChannelIntelligentHBSetting).
        if (settingMessage.intelligent_hb_setting != null) {
            reqSetting.cfg.itHb = new TreeMap();
            fill(reqSetting.cfg.itHb, settingMessage.intelligent_hb_setting);
        }
        // Each flash field becomes -1 when absent or out of range: period must lie in 1..1000,
        // count in 1..100 and holding in 1..10000. For example, loop 0 gives count -1, while
        // conn_alive_time 10000 is kept.
        if (settingMessage.network_flash != null) {
            reqSetting.cfg.flash = new Configuration.Flash();
            if (settingMessage.network_flash.duration == null || settingMessage.network_flash.duration.intValue() <= 0 || settingMessage.network_flash.duration.intValue() > 1000) {
                reqSetting.cfg.flash.period = -1;
            } else {
                reqSetting.cfg.flash.period = settingMessage.network_flash.duration.intValue();
            }
            if (settingMessage.network_flash.loop == null || settingMessage.network_flash.loop.intValue() <= 0 || settingMessage.network_flash.loop.intValue() > 100) {
                reqSetting.cfg.flash.count = -1;
            } else {
                reqSetting.cfg.flash.count = settingMessage.network_flash.loop.intValue();
            }
            if (settingMessage.network_flash.conn_alive_time == null || settingMessage.network_flash.conn_alive_time.intValue() <= 0 || settingMessage.network_flash.conn_alive_time.intValue() > 10000) {
                reqSetting.cfg.flash.holding = -1;
            } else {
                reqSetting.cfg.flash.holding = settingMessage.network_flash.conn_alive_time.intValue();
            }
        }
        // Enum values not listed below leave log and compress at their Configuration.Misc
        // defaults.
        if (settingMessage.misc != null) {
            reqSetting.cfg.misc = new Configuration.Misc();
            if (settingMessage.misc.logger_level != null) {
                if (settingMessage.misc.logger_level == LoggerLevelEnum.DEBUG) {
                    reqSetting.cfg.misc.log = 0;
                } else if (settingMessage.misc.logger_level == LoggerLevelEnum.INFO) {
                    reqSetting.cfg.misc.log = 1;
                } else if (settingMessage.misc.logger_level == LoggerLevelEnum.WARN) {
                    reqSetting.cfg.misc.log = 2;
                } else if (settingMessage.misc.logger_level == LoggerLevelEnum.ERROR) {
                    reqSetting.cfg.misc.log = 3;
                } else if (settingMessage.misc.logger_level == LoggerLevelEnum.FATAL) {
                    reqSetting.cfg.misc.log = 4;
                }
            }
            if (settingMessage.misc.compress_method != null) {
                if (settingMessage.misc.compress_method == CompressMethodEnum.PLAIN) {
                    reqSetting.cfg.misc.compress = 0;
                } else if (settingMessage.misc.compress_method == CompressMethodEnum.GZIP) {
                    reqSetting.cfg.misc.compress = 1;
                } else if (settingMessage.misc.compress_method == CompressMethodEnum.LZ4) {
                    reqSetting.cfg.misc.compress = 2;
                }
            }
            // pending accepts only 1..300; 0 or 301 leaves the Misc default, unlike the flash
            // fields, which fall back to -1.
            if (settingMessage.misc.amnet_message_cache_time != null) {
                if (settingMessage.misc.amnet_message_cache_time.intValue() > 0 && settingMessage.misc.amnet_message_cache_time.intValue() <= 300) {
                    reqSetting.cfg.misc.pending = settingMessage.misc.amnet_message_cache_time.intValue();
                }
            }
            // reset takes only 0 or 1, and any other value keeps the default. zip below needs a
            // positive value, while shortcut also accepts 0.
            if (settingMessage.misc.quick_reconnect_switch != null && (settingMessage.misc.quick_reconnect_switch.intValue() == 0 || settingMessage.misc.quick_reconnect_switch.intValue() == 1)) {
                reqSetting.cfg.misc.reset = settingMessage.misc.quick_reconnect_switch.intValue();
            }
            if (settingMessage.misc.client_zip_min_length != null && settingMessage.misc.client_zip_min_length.intValue() > 0) {
                reqSetting.cfg.misc.zip = settingMessage.misc.client_zip_min_length.intValue();
            }
            if (settingMessage.misc.short_connect_duration != null && settingMessage.misc.short_connect_duration.intValue() >= 0) {
                reqSetting.cfg.misc.shortcut = settingMessage.misc.short_connect_duration.intValue();
            }
            // enableZstd is replaced only when the flag is present.
            if (settingMessage.misc.enable_zstd != null) {
                reqSetting.cfg.misc.enableZstd = settingMessage.misc.enable_zstd.booleanValue();
            }
        }
        // detect is created with the section, and on keeps its Detect default unless detec_switch
        // is sent.
        if (settingMessage.network_detection_setting != null) {
            reqSetting.cfg.detect = new Configuration.Detect();
            if (settingMessage.network_detection_setting.detec_switch != null) {
                reqSetting.cfg.detect.on = settingMessage.network_detection_setting.detec_switch.booleanValue();
            }
            // Detection sleeps at least 60: a missing interval or anything below 60 becomes 60, so
            // 45 gives 60 and 90 stays 90.
            if (settingMessage.network_detection_setting.detection_intervalue == null) {
                reqSetting.cfg.detect.sleep = 60;
            } else if (settingMessage.network_detection_setting.detection_intervalue.intValue() < 60) {
                reqSetting.cfg.detect.sleep = 60;
            } else {
                reqSetting.cfg.detect.sleep = settingMessage.network_detection_setting.detection_intervalue.intValue();
            }
            // Items are filtered in a first pass. An item survives only if it meets all of these:
            // non-null, a domain or ip that is non-blank after trimming, a port in 0..65535 when a
            // port is given, protocol 0 or 1, both request and response present, rtt_timeout in
            // 1..100 and detec_times in 0..100. For example, an item with ip " " and no domain is
            // dropped, and so is one with rtt_timeout 0.
            if (settingMessage.network_detection_setting.network_detec_item != null) {
                List<NetWorkDetecItem> linkedList2 = new LinkedList();
                int i = 0;
                for (NetWorkDetecItem netWorkDetecItem : settingMessage.network_detection_setting.network_detec_item) {
                    boolean valid;
                    if (netWorkDetecItem == null) {
                        valid = false;
                    } else {
                        String domain;
                        if (netWorkDetecItem.domain_name != null) {
                            domain = netWorkDetecItem.domain_name.trim();
                            domain = domain.isEmpty() ? null : domain;
                        } else {
                            domain = null;
                        }
                        String ip;
                        if (netWorkDetecItem.ip != null) {
                            ip = netWorkDetecItem.ip.trim();
                            ip = ip.isEmpty() ? null : ip;
                        } else {
                            ip = null;
                        }
                        valid = domain != null || ip != null;
                    }
                    // Every later check starts with valid, so once an item fails, a null item
                    // included, no further field of it is read. Removing that guard would
                    // dereference a null item.
                    if (valid && netWorkDetecItem.port != null && (netWorkDetecItem.port.intValue() < 0 || netWorkDetecItem.port.intValue() > 65535)) {
                        valid = false;
                    }
                    if (valid) {
                        if (netWorkDetecItem.protocol == null) {
                            valid = false;
                        } else if (netWorkDetecItem.protocol.intValue() != 0 && netWorkDetecItem.protocol.intValue() != 1) {
                            valid = false;
                        }
                    }
                    // Request and response are only checked for presence; their contents are
                    // passed on as sent.
                    if (valid && (netWorkDetecItem.send_request == null || netWorkDetecItem.valid_response == null)) {
                        valid = false;
                    }
                    if (valid) {
                        if (netWorkDetecItem.rtt_timeout != null) {
                            if (netWorkDetecItem.rtt_timeout.intValue() <= 0 || netWorkDetecItem.rtt_timeout.intValue() > 100) {
                                valid = false;
                            }
                        } else {
                            valid = false;
                        }
                    }
                    if (valid) {
                        if (netWorkDetecItem.detec_times != null) {
                            if (netWorkDetecItem.detec_times.intValue() < 0 || netWorkDetecItem.detec_times.intValue() > 100) {
                                valid = false;
                            }
                        } else {
                            valid = false;
                        }
                    }
                    // Surviving items are counted and kept in order for the array pass.
                    if (valid) {
                        i++;
                        linkedList2.add(netWorkDetecItem);
                    }
                }
                // inf is sized to exactly the surviving items and is left untouched when none
                // survive. The second pass repeats the trimming because the first pass only judged
                // the strings; here blank results are stored as null.
                if (i != 0) {
                    reqSetting.cfg.detect.inf = new Configuration.DetectInf[i];
                    i = 0;
                    for (NetWorkDetecItem netWorkDetecItem : linkedList2) {
                        Configuration.DetectInf detectInf = new Configuration.DetectInf();
                        if (netWorkDetecItem.domain_name != null) {
                            detectInf.domain = netWorkDetecItem.domain_name.trim();
                            if (detectInf.domain.isEmpty()) {
                                detectInf.domain = null;
                            }
                        }
                        if (netWorkDetecItem.ip != null) {
                            detectInf.ip = netWorkDetecItem.ip.trim();
                            if (detectInf.ip.isEmpty()) {
                                detectInf.ip = null;
                            }
                        }
                        // port keeps the DetectInf default when absent. protocol, rtt_timeout and
                        // detec_times need no null check here because the filter required them.
                        if (netWorkDetecItem.port != null) {
                            detectInf.port = netWorkDetecItem.port.intValue();
                        }
                        detectInf.protocol = netWorkDetecItem.protocol.intValue();
                        detectInf.request = netWorkDetecItem.send_request;
                        detectInf.response = netWorkDetecItem.valid_response;
                        detectInf.waiting = netWorkDetecItem.rtt_timeout.intValue();
                        detectInf.trying = netWorkDetecItem.detec_times.intValue();
                        reqSetting.cfg.detect.inf[i] = detectInf;
                        i++;
                    }
                }
            }
        }
        // All three maps are created as soon as the section exists, even if they stay empty. Each
        // value is kept only in 1..45 by fill(Map, int, Integer), keyed by network code. For
        // example, tg3 = 30 puts 4 -> 30 in resend, while tg3_max = 60 adds nothing to resend_max.
        if (settingMessage.quick_reconnect_conf != null) {
            reqSetting.cfg.resend = new TreeMap();
            reqSetting.cfg.resend_min = new TreeMap();
            reqSetting.cfg.resend_max = new TreeMap();
            if (settingMessage.quick_reconnect_conf.tg2wap != null) {
                fill(reqSetting.cfg.resend, 2, settingMessage.quick_reconnect_conf.tg2wap);
            }
            if (settingMessage.quick_reconnect_conf.tg2net != null) {
                fill(reqSetting.cfg.resend, 3, settingMessage.quick_reconnect_conf.tg2net);
            }
            if (settingMessage.quick_reconnect_conf.tg3 != null) {
                fill(reqSetting.cfg.resend, 4, settingMessage.quick_reconnect_conf.tg3);
            }
            if (settingMessage.quick_reconnect_conf.tg4 != null) {
                fill(reqSetting.cfg.resend, 5, settingMessage.quick_reconnect_conf.tg4);
            }
            if (settingMessage.quick_reconnect_conf.twifi != null) {
                fill(reqSetting.cfg.resend, 1, settingMessage.quick_reconnect_conf.twifi);
            }
            if (settingMessage.quick_reconnect_conf.tother != null) {
                fill(reqSetting.cfg.resend, 0, settingMessage.quick_reconnect_conf.tother);
            }
            if (settingMessage.quick_reconnect_conf.tg2wap_min != null) {
                fill(reqSetting.cfg.resend_min, 2, settingMessage.quick_reconnect_conf.tg2wap_min);
            }
            if (settingMessage.quick_reconnect_conf.tg2net_min != null) {
                fill(reqSetting.cfg.resend_min, 3, settingMessage.quick_reconnect_conf.tg2net_min);
            }
            if (settingMessage.quick_reconnect_conf.tg3_min != null) {
                fill(reqSetting.cfg.resend_min, 4, settingMessage.quick_reconnect_conf.tg3_min);
            }
            if (settingMessage.quick_reconnect_conf.tg4_min != null) {
                fill(reqSetting.cfg.resend_min, 5, settingMessage.quick_reconnect_conf.tg4_min);
            }
            if (settingMessage.quick_reconnect_conf.twifi_min != null) {
                fill(reqSetting.cfg.resend_min, 1, settingMessage.quick_reconnect_conf.twifi_min);
            }
            if (settingMessage.quick_reconnect_conf.tother_min != null) {
                fill(reqSetting.cfg.resend_min, 0, settingMessage.quick_reconnect_conf.tother_min);
            }
            if (settingMessage.quick_reconnect_conf.tg2wap_max != null) {
                fill(reqSetting.cfg.resend_max, 2, settingMessage.quick_reconnect_conf.tg2wap_max);
            }
            if (settingMessage.quick_reconnect_conf.tg2net_max != null) {
                fill(reqSetting.cfg.resend_max, 3, settingMessage.quick_reconnect_conf.tg2net_max);
            }
            if (settingMessage.quick_reconnect_conf.tg3_max != null) {
                fill(reqSetting.cfg.resend_max, 4, settingMessage.quick_reconnect_conf.tg3_max);
            }
            if (settingMessage.quick_reconnect_conf.tg4_max != null) {
                fill(reqSetting.cfg.resend_max, 5, settingMessage.quick_reconnect_conf.tg4_max);
            }
            if (settingMessage.quick_reconnect_conf.twifi_max != null) {
                fill(reqSetting.cfg.resend_max, 1, settingMessage.quick_reconnect_conf.twifi_max);
            }
            if (settingMessage.quick_reconnect_conf.tother_max != null) {
                fill(reqSetting.cfg.resend_max, 0, settingMessage.quick_reconnect_conf.tother_max);
            }
        }
        // freqConn is keyed first by pace (0 normal, 1 fast, 2 slow) and then by network code. A
        // pace whose intervals are all out of range still gets an empty inner map.
        if (settingMessage.short_frequency_connect_setting != null) {
            reqSetting.cfg.freqConn = new TreeMap();
            if (settingMessage.short_frequency_connect_setting.normal != null) {
                TreeMap treeMap = new TreeMap();
                fill(treeMap, settingMessage.short_frequency_connect_setting.normal);
                reqSetting.cfg.freqConn.put(Integer.valueOf(0), treeMap);
            }
            if (settingMessage.short_frequency_connect_setting.fast != null) {
                TreeMap treeMap = new TreeMap();
                fill(treeMap, settingMessage.short_frequency_connect_setting.fast);
                reqSetting.cfg.freqConn.put(Integer.valueOf(1), treeMap);
            }
            if (settingMessage.short_frequency_connect_setting.slow != null) {
                TreeMap treeMap = new TreeMap();
                fill(treeMap, settingMessage.short_frequency_connect_setting.slow);
                reqSetting.cfg.freqConn.put(Integer.valueOf(2), treeMap);
            }
        }
        // Both limits keep only positive values. Absent, zero or negative gives -1, so
        // shortLinkMaxNum 0 becomes -1.
        if (settingMessage.link_manager_setting != null) {
            reqSetting.cfg.linkCtrl = new Configuration.LinkCtrl();
            if (settingMessage.link_manager_setting.shortLinkMaxNum == null) {
                reqSetting.cfg.linkCtrl.shortLinkMaxNum = -1;
            } else if (settingMessage.link_manager_setting.shortLinkMaxNum.intValue() > 0) {
                reqSetting.cfg.linkCtrl.shortLinkMaxNum = settingMessage.link_manager_setting.shortLinkMaxNum.intValue();
            } else {
                reqSetting.cfg.linkCtrl.shortLinkMaxNum = -1;
            }
            if (settingMessage.link_manager_setting.shortLinkRpcMaxSendNum == null) {
                reqSetting.cfg.linkCtrl.shortLinkRpcMaxSendNum = -1;
            } else if (settingMessage.link_manager_setting.shortLinkRpcMaxSendNum.intValue() > 0) {
                reqSetting.cfg.linkCtrl.shortLinkRpcMaxSendNum = settingMessage.link_manager_setting.shortLinkRpcMaxSendNum.intValue();
            } else {
                reqSetting.cfg.linkCtrl.shortLinkRpcMaxSendNum = -1;
            }
        }
        // version is set only for a non-negative setting_version; otherwise the Configuration
        // default stands.
        if (!(settingMessage.setting_version == null || settingMessage.setting_version.intValue() < 0)) {
            reqSetting.cfg.version = settingMessage.setting_version.intValue();
        }
        return reqSetting;
    }

    /**
     * Maps the status action to a code: SESSION_NEED_REACTIVE gives 4, SEQ_SHAKE 5 and
     * SESSIONID_COMPENSATE 6. Any other action leaves -1, and okSeq stays true.
     */
    public static Initialization$ReqStatus decodeReqStatus(byte[] data) throws java.io.IOException {
        STMessage stMessage = new Wire().parseFrom(data, STMessage.class);
        Initialization$ReqStatus reqStatus = new Initialization$ReqStatus();
        if (stMessage.action == Actions.SESSION_NEED_REACTIVE) {
            reqStatus.status = 4;
        } else if (stMessage.action == Actions.SEQ_SHAKE) {
            reqStatus.status = 5;
            // okSeq turns false only when the shake result is NEED_UPDATE and a server sequence is
            // present. rstSeq is then true only when seqRemake is explicitly true. For example,
            // NEED_UPDATE with server_seq 42 and no seqRemake gives okSeq false, numSeq 42 and
            // rstSeq false.
            if (stMessage.result == ShakeResult.NEED_UPDATE && stMessage.server_seq != null) {
                reqStatus.okSeq = false;
                reqStatus.numSeq = stMessage.server_seq.longValue();
                if (!(stMessage.seqRemake == null || !stMessage.seqRemake.booleanValue())) {
                    reqStatus.rstSeq = true;
                }
            }
        } else if (stMessage.action == Actions.SESSIONID_COMPENSATE) {
            reqStatus.status = 6;
        }
        return reqStatus;
    }

    /**
     * Parses a dictionary reply into a DictMsg. A missing compression type becomes ZSTD and a
     * missing direct becomes 0. The id, the digest and both time strings are copied as sent and
     * may be null.
     */
    public static Initialization.DictMsg decodeRspDict(byte[] data) throws java.io.IOException {
        RetrieveCompressDictionary retrieveCompressDictionary = new Wire().parseFrom(data, RetrieveCompressDictionary.class);
        Initialization.DictMsg dictMsg = new Initialization.DictMsg();
        if (retrieveCompressDictionary.zip_type != null) {
            dictMsg.zipType = retrieveCompressDictionary.zip_type.getValue();
        } else {
            dictMsg.zipType = SupportedCA.ZSTD.getValue();
        }
        if (retrieveCompressDictionary.direct != null) {
            dictMsg.direct = retrieveCompressDictionary.direct.intValue();
        } else {
            dictMsg.direct = 0;
        }
        dictMsg.dictId = retrieveCompressDictionary.dictionary_id;
        dictMsg.sha256 = retrieveCompressDictionary.sha256_digest;
        dictMsg.serverTime = retrieveCompressDictionary.server_response_time;
        dictMsg.expireTime = retrieveCompressDictionary.expire_time;
        // The dictionary is un-gzipped only when bytes are present; an absent or empty field
        // leaves dictionary null.
        if (!(retrieveCompressDictionary.gziped_dictionary == null || retrieveCompressDictionary.gziped_dictionary.size() <= 0)) {
            dictMsg.dictionary = AmnetUtil.unGZipBytes(retrieveCompressDictionary.gziped_dictionary.toByteArray());
        }
        // clientTime records local receipt time in epoch milliseconds, taken after decompression,
        // next to the server's own time strings.
        dictMsg.clientTime = System.currentTimeMillis();
        return dictMsg;
    }

    /**
     * Parses the init reply. result_code is a decimal string compared with Actions values.
     * BACK_ALIVE and FORE_ALIVE both give status 2, so unlike decodeRspStatus the foreground
     * distinction is not kept. A null or non-numeric code makes parseInt throw, which is
     * swallowed, so status stays -1, as it does for any unlisted action.
     */
    public static Initialization$RspInit decodeRspInit(byte[] data) throws java.io.IOException {
        InitReturnMessage initReturnMessage = new Wire().parseFrom(data, InitReturnMessage.class);
        Initialization$RspInit rspInit = new Initialization$RspInit();
        try {
            int parseInt = Integer.parseInt(initReturnMessage.result_code);
            if (parseInt == Actions.CLOSE.getValue()) {
                rspInit.status = 0;
            } else if (parseInt == Actions.WAIT_CLOSE.getValue()) {
                rspInit.status = 1;
            } else if (parseInt == Actions.BACK_ALIVE.getValue()) {
                rspInit.status = 2;
            } else if (parseInt == Actions.FORE_ALIVE.getValue()) {
                rspInit.status = 2;
            } else if (parseInt == Actions.RECONN_AFTER_TIME.getValue()) {
                rspInit.status = 3;
            }
        } catch (Throwable th) {
        }
        // reconn keeps its default of 60 unless the server sends 1..180; 0 or 181 is ignored.
        if (!(initReturnMessage.over_limit_interval == null || initReturnMessage.over_limit_interval.intValue() <= 0 || initReturnMessage.over_limit_interval.intValue() > 180)) {
            rspInit.reconn = initReturnMessage.over_limit_interval.intValue();
        }
        // origin is taken only when non-negative. ncrmnt is set only for a switch value of exactly
        // 1, so 2 leaves it false.
        if (!(initReturnMessage.upseq_start == null || initReturnMessage.upseq_start.longValue() < 0)) {
            rspInit.origin = initReturnMessage.upseq_start.longValue();
        }
        if (!(initReturnMessage.init_incr_switch == null || initReturnMessage.init_incr_switch.intValue() != 1)) {
            rspInit.ncrmnt = true;
        }
        // makeup and notifyLoginOut change only when the reply carries them, so notifyLoginOut
        // stays true by default.
        if (initReturnMessage.open_compensate != null) {
            rspInit.makeup = initReturnMessage.open_compensate.booleanValue();
        }
        if (initReturnMessage.notifyLoginOut != null) {
            rspInit.notifyLoginOut = initReturnMessage.notifyLoginOut.booleanValue();
        }
        // clientIp stays "" when absent; the conversion of the sent value is done by
        // AmnetUtil.intToIp.
        if (initReturnMessage.client_ip != null) {
            rspInit.clientIp = AmnetUtil.intToIp(initReturnMessage.client_ip);
        }
        // These four are copied unconditionally, so an absent field replaces the holder's default
        // with null; mtag loses its "" default this way.
        rspInit.expand = initReturnMessage.memo;
        rspInit.device = initReturnMessage.mmtpDid;
        rspInit.mtag = initReturnMessage.mtag;
        rspInit.dictId = initReturnMessage.latest_zstd_dictionary_id;
        return rspInit;
    }

    /**
     * Maps the status action: CLOSE gives 0 and WAIT_CLOSE 1. BACK_ALIVE and FORE_ALIVE both give
     * 2 and are told apart by fg false or true. Any other action leaves status -1 and fg true.
     */
    public static Initialization$RspStatus decodeRspStatus(byte[] data) throws java.io.IOException {
        STMessage stMessage = new Wire().parseFrom(data, STMessage.class);
        Initialization$RspStatus rspStatus = new Initialization$RspStatus();
        if (stMessage.action == Actions.CLOSE) {
            rspStatus.status = 0;
        } else if (stMessage.action == Actions.WAIT_CLOSE) {
            rspStatus.status = 1;
        } else if (stMessage.action == Actions.BACK_ALIVE) {
            rspStatus.status = 2;
            rspStatus.fg = false;
        } else if (stMessage.action == Actions.FORE_ALIVE) {
            rspStatus.status = 2;
            rspStatus.fg = true;
        }
        return rspStatus;
    }

    /**
     * Acknowledges a command batch. -1, the ReqCmd value for a missing sequence, is not sent, so
     * the ack then carries no seq field.
     */
    public static byte[] encodeReqCmd(int seq) {
        CmdListMessageAck cmdListMessageAck = new CmdListMessageAck();
        if (seq != -1) {
            cmdListMessageAck.seq = Integer.valueOf(seq);
        }
        return cmdListMessageAck.toByteArray();
    }

    // Sends the smallest sequence and receipt, and every entry as offsets from them.
    public static byte[] encodeReqCompensate(List list) {
        CompensateMessage compensateMessage = new CompensateMessage();
        compensateMessage.offsetPaire = new LinkedList();
        // The two minima are found independently and may come from different entries. For example,
        // entries (sequence 105, receipt 20) and (100, 25) give starts 100 and 20, with offsets
        // (5, 0) and (0, 5). An empty list sends both starts as Long.MAX_VALUE and no pairs.
        long minSequence = Long.MAX_VALUE;
        long minReceipt = Long.MAX_VALUE;
        for (LongLink.Compensating compensating : (List<LongLink.Compensating>) list) {
            if (compensating.receipt < minReceipt) {
                minReceipt = compensating.receipt;
            }
            if (compensating.sequence < minSequence) {
                minSequence = compensating.sequence;
            }
        }
        compensateMessage.startUpseq = minSequence;
        compensateMessage.startBizid = minReceipt;
        // The second pass keeps list order, so offset pairs line up with the caller's entries.
        for (LongLink.Compensating compensating : (List<LongLink.Compensating>) list) {
            IdOffsetPaire idOffsetPaire = new IdOffsetPaire();
            idOffsetPaire.offsetUpseq = compensating.sequence - minSequence;
            idOffsetPaire.offsetBizId = compensating.receipt - minReceipt;
            compensateMessage.offsetPaire.add(idOffsetPaire);
        }
        return compensateMessage.toByteArray();
    }

    /**
     * Only the dictionary id is sent; every other DictMsg field is ignored.
     */
    public static byte[] encodeReqDict(Initialization.DictMsg dictMsg) {
        RetrieveCompressDictionary retrieveCompressDictionary = new RetrieveCompressDictionary();
        retrieveCompressDictionary.dictionary_id = dictMsg.dictId;
        return retrieveCompressDictionary.toByteArray();
    }

    /**
     * Sends a single action, FOREGROUND or BACKGROUND, with no other field set.
     */
    public static byte[] encodeReqGroundStatus(boolean foreground) {
        STMessage stMessage = new STMessage();
        stMessage.action = foreground ? Actions.FOREGROUND : Actions.BACKGROUND;
        return stMessage.toByteArray();
    }

    /**
     * params maps a channel byte to that channel's string parameters; entries with a null channel
     * or map are skipped. Channel 0 fills InitMessage fields, and each other channel appends a
     * ChannelExtParam in map iteration order.
     */
    public static byte[] encodeReqInit(Map params, Map extBytes) {
        InitMessage initMessage = new InitMessage();
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            Byte channel = (Byte) entry.getKey();
            Map values = (Map) entry.getValue();
            if (channel != null && values != null) {
                fill(initMessage, channel.byteValue(), values);
            }
        }
        // A non-null extBytes creates the extension list even when empty, while
        // encodeReqUserStatus does so only for a non-empty map. The list must exist before fill,
        // which appends to it.
        if (extBytes != null) {
            initMessage.channel_ext_bytes = new LinkedList();
            fill(initMessage, extBytes);
        }
        return initMessage.toByteArray();
    }

    /**
     * Sends the SESSIONID_COMPENSATE action with the user and cached session ids exactly as given.
     */
    public static byte[] encodeReqSessionidStatus(String userId, String cacheSessionId) {
        STMessage stMessage = new STMessage();
        stMessage.action = Actions.SESSIONID_COMPENSATE;
        stMessage.user_id = userId;
        stMessage.cache_session_id = cacheSessionId;
        return stMessage.toByteArray();
    }

    /**
     * The action is USERLOGIN or USERLOGOUT. Extension bytes are attached only when the map is
     * non-empty, and the list is created before fill appends to it.
     */
    public static byte[] encodeReqUserStatus(boolean login, String userId, String cacheSessionId, Map extBytes) {
        STMessage stMessage = new STMessage();
        stMessage.action = login ? Actions.USERLOGIN : Actions.USERLOGOUT;
        stMessage.user_id = userId;
        stMessage.cache_session_id = cacheSessionId;
        if (extBytes != null && extBytes.size() > 0) {
            stMessage.channel_ext_bytes = new LinkedList();
            fill(stMessage, extBytes);
        }
        return stMessage.toByteArray();
    }

    /**
     * interval is kept only in 10..660 and silence only in 1..100; anything else, or absent,
     * becomes -1. For example, keep_alive_time 5 gives interval -1, while 660 is kept.
     */
    private static void fill(Configuration.Heartbeat heartbeat, HeartBeatSetting heartBeatSetting) {
        if (heartBeatSetting.keep_alive_time == null || heartBeatSetting.keep_alive_time.intValue() < 10 || heartBeatSetting.keep_alive_time.intValue() > 660) {
            heartbeat.interval = -1;
        } else {
            heartbeat.interval = heartBeatSetting.keep_alive_time.intValue();
        }
        if (heartBeatSetting.heart_beat_time_out == null || heartBeatSetting.heart_beat_time_out.intValue() <= 0 || heartBeatSetting.heart_beat_time_out.intValue() > 100) {
            heartbeat.silence = -1;
        } else {
            heartbeat.silence = heartBeatSetting.heart_beat_time_out.intValue();
        }
    }

    /**
     * Each field passes through AmnetUtil.getInt with the IntelligentHb's current value as the
     * fallback.
     */
    private static void fill(Configuration.IntelligentHb intelligentHb, IntelligentHBSetting intelligentHBSetting) {
        intelligentHb.maxHb = AmnetUtil.getInt(intelligentHBSetting.maxHB, intelligentHb.maxHb, true);
        intelligentHb.minHb = AmnetUtil.getInt(intelligentHBSetting.minHB, intelligentHb.minHb, true);
        intelligentHb.timeout = AmnetUtil.getInt(intelligentHBSetting.timeout, intelligentHb.timeout, true);
        intelligentHb.step = AmnetUtil.getInt(intelligentHBSetting.step, intelligentHb.step, true);
        intelligentHb.nKeep = AmnetUtil.getInt(intelligentHBSetting.nKeep, intelligentHb.nKeep, true);
        intelligentHb.nFail = AmnetUtil.getInt(intelligentHBSetting.nFail, intelligentHb.nFail, true);
        // For timeInvalid the fallback is the current value divided by 24, 3600 and 1000 in turn,
        // so 172,800,000 becomes 2 before being passed.
        intelligentHb.timeInvalid = AmnetUtil.getInt(intelligentHBSetting.timeInvalid, (int) (intelligentHb.timeInvalid / 24 / 3600L / 1000L), true);
        // upAptotic is replaced only when the setting carries one.
        if (intelligentHBSetting != null && intelligentHBSetting.uploadAptotic != null) {
            intelligentHb.upAptotic = intelligentHBSetting.uploadAptotic;
        }
    }

    /**
     * Each of the four timeouts is taken only in 1..100. Otherwise the TimeOut default stays,
     * unlike Heartbeat, which falls back to -1.
     */
    private static void fill(Configuration.TimeOut timeOut, NetTimeOutSetting netTimeOutSetting) {
        if (netTimeOutSetting.connnect_time_out != null && netTimeOutSetting.connnect_time_out.intValue() > 0 && netTimeOutSetting.connnect_time_out.intValue() <= 100) {
            timeOut.connect = netTimeOutSetting.connnect_time_out.intValue();
        }
        if (netTimeOutSetting.handshake_time_out != null && netTimeOutSetting.handshake_time_out.intValue() > 0 && netTimeOutSetting.handshake_time_out.intValue() <= 100) {
            timeOut.handshake = netTimeOutSetting.handshake_time_out.intValue();
        }
        if (netTimeOutSetting.init_time_out != null && netTimeOutSetting.init_time_out.intValue() > 0 && netTimeOutSetting.init_time_out.intValue() <= 100) {
            timeOut.init = netTimeOutSetting.init_time_out.intValue();
        }
        if (netTimeOutSetting.status_time_out != null && netTimeOutSetting.status_time_out.intValue() > 0 && netTimeOutSetting.status_time_out.intValue() <= 100) {
            timeOut.status = netTimeOutSetting.status_time_out.intValue();
        }
    }

    // Channel 0 carries the init fields; other channels become key/value extension params.
    private static void fill(InitMessage initMessage, byte channel, Map map) {
        // Keys are matched exactly with compareTo, while enum-like values are matched ignoring
        // case. Unknown keys, and values matching no option, leave the field unset. Numeric fields
        // use parseInt or parseLong, and a failed parse is swallowed, so one bad value does not
        // stop the rest of the map.
        if (channel == (byte) 0) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                if (key != null && value != null) {
                    if (key.compareTo(KEY_APD_ID) == 0) {
                        initMessage.apdid = value;
                    } else if (key.compareTo(KEY_NETWORK) == 0) {
                        // A network name outside the six listed, such as "5g", leaves network_enum
                        // unset.
                        if (value.compareToIgnoreCase("wifi") == 0) {
                            initMessage.network_enum = MobileNetworkEnum.WIFI;
                        } else if (value.compareToIgnoreCase("g2wap") == 0) {
                            initMessage.network_enum = MobileNetworkEnum.G2WAP;
                        } else if (value.compareToIgnoreCase("g2net") == 0) {
                            initMessage.network_enum = MobileNetworkEnum.G2NET;
                        } else if (value.compareToIgnoreCase("g3") == 0) {
                            initMessage.network_enum = MobileNetworkEnum.G3;
                        } else if (value.compareToIgnoreCase("g4") == 0) {
                            initMessage.network_enum = MobileNetworkEnum.G4;
                        } else if (value.compareToIgnoreCase("other") == 0) {
                            initMessage.network_enum = MobileNetworkEnum.OTHER;
                        }
                    } else if (key.compareTo(KEY_CACHE_SESSION_ID) == 0) {
                        initMessage.cache_session_id = value;
                    } else if (key.compareTo(KEY_UTD_ID) == 0) {
                        initMessage.utdid = value;
                    } else if (key.compareTo(KEY_SYSTEM_VERSION) == 0) {
                        initMessage.system_version = value;
                    } else if (key.compareTo(KEY_CHANNELS) == 0) {
                        initMessage.publish_channel = value;
                    } else if (key.compareTo(KEY_PRODUCT_ID) == 0) {
                        initMessage.product_id = value;
                    } else if (key.compareTo(KEY_PRODUCT_VERSION) == 0) {
                        initMessage.product_version = value;
                    } else if (key.compareTo(KEY_MOBILE_BRAND) == 0) {
                        initMessage.brand = value;
                    } else if (key.compareTo(KEY_MOBILE_MODEL) == 0) {
                        initMessage.model = value;
                    } else if (key.compareTo(KEY_CLIENT_TYPE) == 0) {
                        initMessage.client_type = value;
                    } else if (key.compareTo(KEY_CLIENT_POSITION) == 0) {
                        initMessage.client_position = value;
                    } else if (key.compareTo(KEY_APP_TYPE) == 0) {
                        initMessage.app_type = value;
                    } else if (key.compareTo(KEY_DEVICE_TOKEN) == 0) {
                        initMessage.device_token = value;
                    } else if (key.compareTo(KEY_IMEI) == 0) {
                        initMessage.imei = value;
                    } else if (key.compareTo(KEY_IMSI) == 0) {
                        initMessage.imsi = value;
                    } else if (key.compareTo(KEY_PRISON_BROKEN) == 0) {
                        // Only T, true, F or false, in any case, set the flag; any other text
                        // leaves it unset.
                        if (value.compareToIgnoreCase("T") == 0 || value.compareToIgnoreCase("true") == 0) {
                            initMessage.prison_breaked = true;
                        } else if (value.compareToIgnoreCase("F") == 0 || value.compareToIgnoreCase("false") == 0) {
                            initMessage.prison_breaked = false;
                        }
                    } else if (key.compareTo(KEY_LATITUDE) == 0) {
                        initMessage.latitude = value;
                    } else if (key.compareTo(KEY_LONGITUDE) == 0) {
                        initMessage.longitude = value;
                    } else if (key.compareTo(KEY_LOCTIME) == 0) {
                        try {
                            initMessage.lat_lon_time = Long.parseLong(value);
                        } catch (Throwable th) {
                        }
                    } else if (key.compareTo(KEY_SETTING_VERSION) == 0) {
                        try {
                            initMessage.setting_version = Long.parseLong(value);
                        } catch (Throwable th) {
                        }
                    } else if (key.compareTo(KEY_PUSH_ENABLED) == 0) {
                        initMessage.is_push_enable = value;
                    } else if (key.compareTo(KEY_UM_ID_TOKEN) == 0) {
                        initMessage.umid_token = value;
                    } else if (key.compareTo(KEY_USER_ID) == 0) {
                        initMessage.user_id = value;
                    } else if (key.compareTo(KEY_APP_STATUS) == 0) {
                        try {
                            initMessage.app_status = Integer.parseInt(value);
                        } catch (Throwable th) {
                        }
                    } else if (key.compareTo(KEY_GROUND) == 0) {
                        // {GROUND} fills app_status only if appStatus has not already done so. Map
                        // order decides which comes first, but a parseable appStatus wins either
                        // way: seen first, it blocks {GROUND}; seen later, it overwrites it.
                        if (initMessage.app_status == null) {
                            try {
                                initMessage.app_status = Integer.parseInt(value);
                            } catch (Throwable th) {
                            }
                        }
                    } else if (key.compareTo(KEY_LINK_ACTION) == 0) {
                        try {
                            initMessage.link_action = Integer.parseInt(value);
                        } catch (Throwable th) {
                        }
                    } else if (key.compareTo(KEY_LINK_ID) == 0) {
                        try {
                            initMessage.connect_id = Long.parseLong(value);
                        } catch (Throwable th) {
                        }
                    } else if (key.compareTo(KEY_LANGUAGE) == 0) {
                        initMessage.language = value;
                    } else if (key.compareTo(KEY_RESET_SEQUENCE) == 0) {
                        // The presence of the key alone sets reset_upseq; its value is not read.
                        // The same holds for {INCREMENT} below.
                        initMessage.reset_upseq = true;
                    } else if (key.compareTo(KEY_CLIENT_SEQUENCE) == 0) {
                        try {
                            initMessage.client_seq = Long.parseLong(value);
                        } catch (Throwable th) {
                        }
                    } else if (key.compareTo(KEY_MMTP_DID) == 0) {
                        initMessage.mmtpDid = value;
                    } else if (key.compareTo(KEY_INCREMENT) == 0) {
                        initMessage.increment_mode = true;
                    } else if (key.compareTo(KEY_SYSTEM_TYPE) == 0) {
                        // Anything other than android or IOS, in any case, becomes UNKNOWN, unlike
                        // the network and VM values, which stay unset.
                        if (value.compareToIgnoreCase("android") == 0) {
                            initMessage.mobile_system_enum = MobileSystemEnum.ANDROID;
                        } else if (value.compareToIgnoreCase("IOS") == 0) {
                            initMessage.mobile_system_enum = MobileSystemEnum.IOS;
                        } else {
                            initMessage.mobile_system_enum = MobileSystemEnum.UNKNOWN;
                        }
                    } else if (key.compareTo(KEY_VM_TYPE) == 0) {
                        // Values are compared with the enum constant names ignoring case, so "art"
                        // selects ART.
                        if (value.compareToIgnoreCase(SystemVmType.NotSupport.name()) == 0) {
                            initMessage.vm_type = SystemVmType.NotSupport;
                        } else if (value.compareToIgnoreCase(SystemVmType.Dalvik.name()) == 0) {
                            initMessage.vm_type = SystemVmType.Dalvik;
                        } else if (value.compareToIgnoreCase(SystemVmType.ART.name()) == 0) {
                            initMessage.vm_type = SystemVmType.ART;
                        } else if (value.compareToIgnoreCase(SystemVmType.Lemur.name()) == 0) {
                            initMessage.vm_type = SystemVmType.Lemur;
                        } else if (value.compareToIgnoreCase(SystemVmType.AOC.name()) == 0) {
                            initMessage.vm_type = SystemVmType.AOC;
                        }
                    } else if (key.compareTo(KEY_API_LEVEL) == 0) {
                        try {
                            initMessage.api_level = Integer.parseInt(value);
                        } catch (Throwable th) {
                        }
                    } else if (key.compareTo(KEY_RELEASE_VERSION) == 0) {
                        initMessage.release_version = value;
                    } else if (key.compareTo(KEY_APP_NAME) == 0) {
                        initMessage.app_name = value;
                    } else if (key.compareTo(KEY_ZSTD_DICT_ID) == 0) {
                        initMessage.owned_zstd_dictionary_id = value;
                    } else if (key.compareTo("only_push") == 0) {
                        // Here any text other than T or true gives false, unlike isPrisonBreak,
                        // which stays unset for unknown text.
                        if (value.compareToIgnoreCase("T") == 0 || value.compareToIgnoreCase("true") == 0) {
                            initMessage.only_push = true;
                        } else {
                            initMessage.only_push = false;
                        }
                    } else if (key.compareTo("only_to_link") == 0) {
                        if (value.compareToIgnoreCase("T") == 0 || value.compareToIgnoreCase("true") == 0) {
                            initMessage.only_to_link = true;
                        } else {
                            initMessage.only_to_link = false;
                        }
                    } else if (key.compareTo("romVersion") == 0) {
                        initMessage.rom_version = value;
                    }
                }
            }
        } else {
            // A non-zero channel becomes one ChannelExtParam holding its key/value pairs, skipping
            // null keys or values. channel_id is the signed byte value, so byte 0x80 is sent as
            // -128. ext_paras is created on first use, and each call appends one entry.
            ChannelExtParam channelExtParam = new ChannelExtParam();
            channelExtParam.channel_id = Integer.valueOf(channel);
            channelExtParam.ext_params = new LinkedList();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                if (key != null && value != null) {
                    KeyValuePairs keyValuePairs = new KeyValuePairs();
                    keyValuePairs.key = key;
                    keyValuePairs.value = value;
                    channelExtParam.ext_params.add(keyValuePairs);
                }
            }
            if (initMessage.ext_paras == null) {
                initMessage.ext_paras = new LinkedList();
            }
            initMessage.ext_paras.add(channelExtParam);
        }
    }

    /**
     * Appends one ChannelExtBytes for each entry whose channel and bytes are non-null.
     * channel_ext_bytes must already be a list; encodeReqInit creates it just before the call.
     */
    private static void fill(InitMessage initMessage, Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Byte channel = (Byte) entry.getKey();
            byte[] bytes = (byte[]) entry.getValue();
            if (channel != null && bytes != null) {
                ChannelExtBytes channelExtBytes = new ChannelExtBytes();
                channelExtBytes.channel_id = Integer.valueOf(channel.intValue());
                channelExtBytes.ext_params = ByteString.of(bytes);
                initMessage.channel_ext_bytes.add(channelExtBytes);
            }
        }
    }

    /**
     * Same as the InitMessage form, for STMessage; encodeReqUserStatus creates channel_ext_bytes
     * first.
     */
    private static void fill(STMessage stMessage, Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Byte channel = (Byte) entry.getKey();
            byte[] bytes = (byte[]) entry.getValue();
            if (channel != null && bytes != null) {
                StExtBytes stExtBytes = new StExtBytes();
                stExtBytes.channel_id = Integer.valueOf(channel.intValue());
                stExtBytes.ext_params = ByteString.of(bytes);
                stMessage.channel_ext_bytes.add(stExtBytes);
            }
        }
    }

    /**
     * Stores the value under the network code only when it lies in 1..45: 45 is kept, while 0 or
     * 46 leaves the key absent. value must be non-null, and the callers check that first.
     */
    private static void fill(Map map, int network, Integer value) {
        if (value.intValue() > 0 && value.intValue() <= 45) {
            map.put(Integer.valueOf(network), value);
        }
    }

    /**
     * Builds one Heartbeat per present network sub-setting, using the network codes of
     * decodeReqSetting. A present sub-setting always gets an entry, even when both its values are
     * out of range and therefore -1.
     */
    private static void fill(Map map, NetworkChannelHBSetting networkChannelHBSetting) {
        if (networkChannelHBSetting.g2wap != null) {
            Configuration.Heartbeat heartbeat = new Configuration.Heartbeat();
            fill(heartbeat, networkChannelHBSetting.g2wap);
            map.put(Integer.valueOf(2), heartbeat);
        }
        if (networkChannelHBSetting.g2net != null) {
            Configuration.Heartbeat heartbeat = new Configuration.Heartbeat();
            fill(heartbeat, networkChannelHBSetting.g2net);
            map.put(Integer.valueOf(3), heartbeat);
        }
        if (networkChannelHBSetting.g3 != null) {
            Configuration.Heartbeat heartbeat = new Configuration.Heartbeat();
            fill(heartbeat, networkChannelHBSetting.g3);
            map.put(Integer.valueOf(4), heartbeat);
        }
        if (networkChannelHBSetting.g4 != null) {
            Configuration.Heartbeat heartbeat = new Configuration.Heartbeat();
            fill(heartbeat, networkChannelHBSetting.g4);
            map.put(Integer.valueOf(5), heartbeat);
        }
        if (networkChannelHBSetting.wifi != null) {
            Configuration.Heartbeat heartbeat = new Configuration.Heartbeat();
            fill(heartbeat, networkChannelHBSetting.wifi);
            map.put(Integer.valueOf(1), heartbeat);
        }
        if (networkChannelHBSetting.other != null) {
            Configuration.Heartbeat heartbeat = new Configuration.Heartbeat();
            fill(heartbeat, networkChannelHBSetting.other);
            map.put(Integer.valueOf(0), heartbeat);
        }
    }

    /**
     * Same per-network layout for intelligent heartbeats. Every present sub-setting gets an entry
     * that starts from IntelligentHb defaults before fill overrides fields.
     */
    private static void fill(Map map, NetworkChannelIntelligentHBSetting networkChannelIntelligentHBSetting) {
        if (networkChannelIntelligentHBSetting.g2wap != null) {
            Configuration.IntelligentHb intelligentHb = new Configuration.IntelligentHb();
            fill(intelligentHb, networkChannelIntelligentHBSetting.g2wap);
            map.put(Integer.valueOf(2), intelligentHb);
        }
        if (networkChannelIntelligentHBSetting.g2net != null) {
            Configuration.IntelligentHb intelligentHb = new Configuration.IntelligentHb();
            fill(intelligentHb, networkChannelIntelligentHBSetting.g2net);
            map.put(Integer.valueOf(3), intelligentHb);
        }
        if (networkChannelIntelligentHBSetting.g3 != null) {
            Configuration.IntelligentHb intelligentHb = new Configuration.IntelligentHb();
            fill(intelligentHb, networkChannelIntelligentHBSetting.g3);
            map.put(Integer.valueOf(4), intelligentHb);
        }
        if (networkChannelIntelligentHBSetting.g4 != null) {
            Configuration.IntelligentHb intelligentHb = new Configuration.IntelligentHb();
            fill(intelligentHb, networkChannelIntelligentHBSetting.g4);
            map.put(Integer.valueOf(5), intelligentHb);
        }
        if (networkChannelIntelligentHBSetting.wifi != null) {
            Configuration.IntelligentHb intelligentHb = new Configuration.IntelligentHb();
            fill(intelligentHb, networkChannelIntelligentHBSetting.wifi);
            map.put(Integer.valueOf(1), intelligentHb);
        }
        if (networkChannelIntelligentHBSetting.other != null) {
            Configuration.IntelligentHb intelligentHb = new Configuration.IntelligentHb();
            fill(intelligentHb, networkChannelIntelligentHBSetting.other);
            map.put(Integer.valueOf(0), intelligentHb);
        }
    }

    /**
     * Unlike heartbeats, a network is added only when its interval lies in 1..1000. For example,
     * wifi 1500 adds no key 1, and the prepared FreqConn is discarded.
     */
    private static void fill(Map map, ShortFrequencyConnectChannelIntervalSetting shortFrequencyConnectChannelIntervalSetting) {
        if (shortFrequencyConnectChannelIntervalSetting.g2wap != null) {
            Configuration.FreqConn freqConn = new Configuration.FreqConn();
            if (shortFrequencyConnectChannelIntervalSetting.g2wap.intValue() > 0 && shortFrequencyConnectChannelIntervalSetting.g2wap.intValue() <= 1000) {
                freqConn.interval = shortFrequencyConnectChannelIntervalSetting.g2wap.intValue();
                map.put(Integer.valueOf(2), freqConn);
            }
        }
        if (shortFrequencyConnectChannelIntervalSetting.g2net != null) {
            Configuration.FreqConn freqConn = new Configuration.FreqConn();
            if (shortFrequencyConnectChannelIntervalSetting.g2net.intValue() > 0 && shortFrequencyConnectChannelIntervalSetting.g2net.intValue() <= 1000) {
                freqConn.interval = shortFrequencyConnectChannelIntervalSetting.g2net.intValue();
                map.put(Integer.valueOf(3), freqConn);
            }
        }
        if (shortFrequencyConnectChannelIntervalSetting.g3 != null) {
            Configuration.FreqConn freqConn = new Configuration.FreqConn();
            if (shortFrequencyConnectChannelIntervalSetting.g3.intValue() > 0 && shortFrequencyConnectChannelIntervalSetting.g3.intValue() <= 1000) {
                freqConn.interval = shortFrequencyConnectChannelIntervalSetting.g3.intValue();
                map.put(Integer.valueOf(4), freqConn);
            }
        }
        if (shortFrequencyConnectChannelIntervalSetting.g4 != null) {
            Configuration.FreqConn freqConn = new Configuration.FreqConn();
            if (shortFrequencyConnectChannelIntervalSetting.g4.intValue() > 0 && shortFrequencyConnectChannelIntervalSetting.g4.intValue() <= 1000) {
                freqConn.interval = shortFrequencyConnectChannelIntervalSetting.g4.intValue();
                map.put(Integer.valueOf(5), freqConn);
            }
        }
        if (shortFrequencyConnectChannelIntervalSetting.wifi != null) {
            Configuration.FreqConn freqConn = new Configuration.FreqConn();
            if (shortFrequencyConnectChannelIntervalSetting.wifi.intValue() > 0 && shortFrequencyConnectChannelIntervalSetting.wifi.intValue() <= 1000) {
                freqConn.interval = shortFrequencyConnectChannelIntervalSetting.wifi.intValue();
                map.put(Integer.valueOf(1), freqConn);
            }
        }
        if (shortFrequencyConnectChannelIntervalSetting.other != null) {
            Configuration.FreqConn freqConn = new Configuration.FreqConn();
            if (shortFrequencyConnectChannelIntervalSetting.other.intValue() > 0 && shortFrequencyConnectChannelIntervalSetting.other.intValue() <= 1000) {
                freqConn.interval = shortFrequencyConnectChannelIntervalSetting.other.intValue();
                map.put(Integer.valueOf(0), freqConn);
            }
        }
    }

    /**
     * Returns false only when channel 0 of params holds a non-empty value for key. A null map, an
     * empty key, a missing channel-0 map, a missing key or an empty value all give true.
     */
    public static boolean initValEmpty(String key, Map params) {
        if (params == null || TextUtils.isEmpty(key)) {
            return true;
        }
        Map channelParams = (Map) params.get(Byte.valueOf((byte) 0));
        if (channelParams == null) {
            return true;
        }
        // Keys are scanned with equals rather than looked up with get, so the first equal key
        // decides the result.
        for (Map.Entry entry : (Set<Map.Entry>) channelParams.entrySet()) {
            if (!TextUtils.isEmpty((CharSequence) entry.getKey()) && ((String) entry.getKey()).equals(key)) {
                return TextUtils.isEmpty((CharSequence) entry.getValue());
            }
        }
        return true;
    }

    // Puts changed values into result and marks removed keys with an empty value.
    private static void pick(Map oldParams, Map newParams, Map result) {
        // An entry equal to the old value is removed from result in case it already held one. For
        // example, old {a:1, b:2} and new {a:1, c:3} leave result {c:3, b:""}.
        for (Map.Entry entry : (Set<Map.Entry>) newParams.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (key != null && value != null) {
                String oldValue = (String) oldParams.get(key);
                if (oldValue == null || value.compareTo(oldValue) != 0) {
                    result.put(key, value);
                } else {
                    result.remove(key);
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) oldParams.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (key != null && value != null && newParams.get(key) == null) {
                result.put(key, "");
            }
        }
    }

    /**
     * Single-key form. A new value that differs from the old one, or has no old value, is written,
     * and a key dropped since last time is written as "". An unchanged or never-present key adds
     * nothing and, unlike the map-wide form, removes nothing.
     */
    private static void pick(Map oldParams, Map newParams, Map result, String key) {
        String newValue = (String) newParams.get(key);
        if (newValue == null) {
            if (oldParams.get(key) != null) {
                result.put(key, "");
                return;
            }
            return;
        }
        String oldValue = (String) oldParams.get(key);
        if (oldValue == null || newValue.compareTo(oldValue) != 0) {
            result.put(key, newValue);
        }
    }

    /**
     * Diffs per-channel extension bytes. Without old bytes, every non-null entry is returned.
     * Otherwise only new or changed channels, compared with same, are kept, and a channel present
     * before but gone now maps to an empty array.
     */
    public static Map reduceReqInit(Map oldExt, Map newExt) {
        Map result = new TreeMap();
        Set<Map.Entry> entrySet = newExt.entrySet();
        if (oldExt == null) {
            for (Map.Entry entry : entrySet) {
                Byte channel = (Byte) entry.getKey();
                byte[] bytes = (byte[]) entry.getValue();
                if (!(channel == null || bytes == null)) {
                    result.put(channel, bytes);
                }
            }
        } else {
            for (Map.Entry entry : entrySet) {
                Byte channel = (Byte) entry.getKey();
                byte[] bytes = (byte[]) entry.getValue();
                if (!(channel == null || bytes == null)) {
                    byte[] oldBytes = (byte[]) oldExt.get(channel);
                    if (oldBytes == null) {
                        result.put(channel, bytes);
                    } else if (!same(oldBytes, bytes)) {
                        result.put(channel, bytes);
                    }
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) oldExt.entrySet()) {
                Byte channel = (Byte) entry.getKey();
                byte[] bytes = (byte[]) entry.getValue();
                if (!(channel == null || bytes == null || newExt.get(channel) != null)) {
                    result.put(channel, new byte[0]);
                }
            }
            // Only the diff case returns null when nothing changed. For example, old {1:[7]} with
            // new {1:[7]} gives null, while new {1:[8]} gives {1:[8]}; without old bytes an empty
            // map is returned instead.
            if (result.isEmpty()) {
                return null;
            }
        }
        return result;
    }

    // Without previous params everything is sent; otherwise only the changes, flagged as incremental.
    public static void reduceReqInit(Map oldParams, Map newParams, Map result) {
        // result is an out-parameter and is cleared first, so entries from an earlier call never
        // carry into this one.
        Set<Map.Entry> entrySet = newParams.entrySet();
        Map values;
        Map target;
        boolean created;
        result.clear();
        // Full path: each channel is copied through copy, which whitelists channel 0. {INCREMENT}
        // is then removed from channel 0 so a full init is not flagged as incremental.
        if (oldParams == null) {
            for (Map.Entry entry : entrySet) {
                Byte channel = (Byte) entry.getKey();
                values = (Map) entry.getValue();
                if (!(channel == null || values == null)) {
                    target = (Map) result.get(channel);
                    if (target == null) {
                        target = new TreeMap();
                        result.put(channel, target);
                    }
                    copy(values, target, channel.byteValue());
                }
            }
            values = (Map) result.get(Byte.valueOf((byte) 0));
            if (values != null) {
                values.remove(KEY_INCREMENT);
                return;
            }
            return;
        }
        // Incremental path. A channel missing from the old parameters is copied whole.
        for (Map.Entry entry : entrySet) {
            Byte channel = (Byte) entry.getKey();
            values = (Map) entry.getValue();
            if (!(channel == null || values == null)) {
                Map existing = (Map) result.get(channel);
                if (existing == null) {
                    target = new TreeMap();
                    created = true;
                } else {
                    created = false;
                    target = existing;
                }
                Map oldValues = (Map) oldParams.get(channel);
                if (oldValues == null) {
                    copy(values, target, channel.byteValue());
                } else if (channel.byteValue() == (byte) 0) {
                    copy(values, target, KEY_LINK_ACTION);
                    copy(values, target, KEY_LINK_ID);
                    copy(values, target, KEY_RESET_SEQUENCE);
                    copy(values, target, KEY_CLIENT_SEQUENCE);
                    copy(values, target, KEY_MMTP_DID);
                    copy(values, target, KEY_GROUND);
                    copy(values, target, KEY_APP_STATUS);
                    copy(values, target, KEY_CACHE_SESSION_ID);
                    copy(values, target, "only_push");
                    copy(values, target, "only_to_link");
                    pick(oldValues, values, target, KEY_APD_ID);
                    pick(oldValues, values, target, KEY_NETWORK);
                    pick(oldValues, values, target, KEY_SETTING_VERSION);
                    pick(oldValues, values, target, KEY_USER_ID);
                    pick(oldValues, values, target, KEY_SYSTEM_TYPE);
                    pick(oldValues, values, target, KEY_UTD_ID);
                    pick(oldValues, values, target, KEY_SYSTEM_VERSION);
                    pick(oldValues, values, target, KEY_CHANNELS);
                    pick(oldValues, values, target, KEY_PRODUCT_ID);
                    pick(oldValues, values, target, KEY_PRODUCT_VERSION);
                    pick(oldValues, values, target, KEY_MOBILE_BRAND);
                    pick(oldValues, values, target, KEY_MOBILE_MODEL);
                    pick(oldValues, values, target, KEY_CLIENT_TYPE);
                    pick(oldValues, values, target, KEY_CLIENT_POSITION);
                    pick(oldValues, values, target, KEY_APP_TYPE);
                    pick(oldValues, values, target, KEY_DEVICE_TOKEN);
                    pick(oldValues, values, target, KEY_IMEI);
                    pick(oldValues, values, target, KEY_IMSI);
                    pick(oldValues, values, target, KEY_PRISON_BROKEN);
                    pick(oldValues, values, target, KEY_LATITUDE);
                    pick(oldValues, values, target, KEY_LONGITUDE);
                    pick(oldValues, values, target, KEY_PUSH_ENABLED);
                    pick(oldValues, values, target, KEY_UM_ID_TOKEN);
                    pick(oldValues, values, target, KEY_LANGUAGE);
                    pick(oldValues, values, target, KEY_LOCTIME);
                    pick(oldValues, values, target, KEY_VM_TYPE);
                    pick(oldValues, values, target, KEY_API_LEVEL);
                    pick(oldValues, values, target, KEY_RELEASE_VERSION);
                    pick(oldValues, values, target, KEY_APP_NAME);
                    pick(oldValues, values, target, KEY_ZSTD_DICT_ID);
                    pick(oldValues, values, target, "romVersion");
                } else {
                    pick(oldValues, values, target);
                }
                // A channel with nothing to send is left out; for example, channel 3 with
                // unchanged values adds no entry.
                if (created && !target.isEmpty()) {
                    result.put(channel, target);
                }
            }
        }
        // Channels sent before but missing now are still reported. Channel 0 gets "" for every key
        // that pick tracks, and any other channel gets an empty map.
        for (Map.Entry entry : (Set<Map.Entry>) oldParams.entrySet()) {
            Byte channel = (Byte) entry.getKey();
            Map oldValues = (Map) entry.getValue();
            if (!(channel == null || oldValues == null || newParams.get(channel) != null)) {
                values = new TreeMap();
                result.put(channel, values);
                if (channel.byteValue() == (byte) 0) {
                    values.put(KEY_APD_ID, "");
                    values.put(KEY_SETTING_VERSION, "");
                    values.put(KEY_USER_ID, "");
                    values.put(KEY_NETWORK, "");
                    values.put(KEY_SYSTEM_TYPE, "");
                    values.put(KEY_UTD_ID, "");
                    values.put(KEY_SYSTEM_VERSION, "");
                    values.put(KEY_CHANNELS, "");
                    values.put(KEY_PRODUCT_ID, "");
                    values.put(KEY_PRODUCT_VERSION, "");
                    values.put(KEY_MOBILE_BRAND, "");
                    values.put(KEY_MOBILE_MODEL, "");
                    values.put(KEY_CLIENT_TYPE, "");
                    values.put(KEY_CLIENT_POSITION, "");
                    values.put(KEY_APP_TYPE, "");
                    values.put(KEY_DEVICE_TOKEN, "");
                    values.put(KEY_IMEI, "");
                    values.put(KEY_IMSI, "");
                    values.put(KEY_PRISON_BROKEN, "");
                    values.put(KEY_LATITUDE, "");
                    values.put(KEY_LONGITUDE, "");
                    values.put(KEY_PUSH_ENABLED, "");
                    values.put(KEY_UM_ID_TOKEN, "");
                    values.put(KEY_LANGUAGE, "");
                    values.put(KEY_LOCTIME, "");
                    values.put(KEY_VM_TYPE, "");
                    values.put(KEY_API_LEVEL, "");
                    values.put(KEY_RELEASE_VERSION, "");
                    values.put(KEY_APP_NAME, "");
                    values.put(KEY_ZSTD_DICT_ID, "");
                    values.put("romVersion", "");
                }
            }
        }
        // Channel 0 always receives {INCREMENT} = "yes" here, created if needed, so an incremental
        // result is never empty even when nothing changed. fill maps that key to increment_mode.
        values = (Map) result.get(Byte.valueOf((byte) 0));
        if (values == null) {
            values = new TreeMap();
            result.put(Byte.valueOf((byte) 0), values);
        }
        values.put(KEY_INCREMENT, "yes");
    }

    /**
     * Compares lengths first, then bytes from the last index down to 0, so two empty arrays are
     * equal. Both arguments must be non-null.
     */
    private static boolean same(byte[] first, byte[] second) {
        if (first.length != second.length) {
            return false;
        }
        int length = first.length;
        while (true) {
            int i = length - 1;
            if (length == 0) {
                return true;
            }
            if (first[i] != second[i]) {
                return false;
            }
            length = i;
        }
    }

    /**
     * Dictionary exchange record: decodeRspDict fills it from the server reply, and encodeReqDict
     * sends only dictId back.
     */
    public static class DictMsg implements Serializable {
        /**
         * Raw dictionary after gunzip; null when the reply carried no bytes.
         */
        public byte[] dictionary;
        public String dictId;
        public String sha256;
        public int zipType;
        public int direct;
        public String serverTime;
        public String expireTime;
        /**
         * Local epoch milliseconds recorded by decodeRspDict when the reply was decoded.
         */
        public long clientTime;
        public int useCnt = 0;
    }
}
