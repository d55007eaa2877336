/*
 * Converts between the link server's Wire (protobuf) message classes and this package's plain
 * holder types. Each decoder parses a byte array with Wire into a SettingMessage, STMessage,
 * CmdListMessage or InitReturnMessage, then copies fields into a ReqSetting (wrapping a
 * Configuration), ReqStatus, RspStatus, ReqCmd or RspInit. Along the way it drops, clamps or
 * replaces out-of-range values. Each encoder builds an InitMessage, STMessage or CmdListMessageAck
 * from its arguments and serializes it with toByteArray. Private fill overloads validate one
 * section each. Tables split by network type use the integer keys 0 to 5 named in the comment
 * above the heartbeat table filler. No state is kept between calls.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.mobilegw.amnet.core.linkserver.netmodel.Actions;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.ChannelExtParam;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.CmdListMessage;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.CmdListMessageAck;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.CmdMessage;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.CompressMethodEnum;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.HeartBeatSetting;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.InitMessage;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.InitReturnMessage;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.IpAddress;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.KeyValuePairs;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.LoggerLevelEnum;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.NetTimeOutSetting;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.NetWorkDetecItem;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.NetworkChannelHBSetting;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.STMessage;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.SettingMessage;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stateless helper: it has no instance fields, and every method and nested holder class is static,
 * so calls may come in any order.
 */
class Initialization {

    /**
     * Copies one heartbeat block into a Configuration.Heartbeat. A missing or out-of-range value
     * becomes -1 rather than being skipped. For example, keep_alive_time 5 gives interval -1,
     * while 300 gives 300. heart_beat_time_out must be 1 to 100 to become silence.
     */
    private static void fill(final Configuration.Heartbeat hbtCfg,
                             final HeartBeatSetting hbtInf) {
        int val;

        if (null != hbtInf.keep_alive_time) {
            val = hbtInf.keep_alive_time;

            // Both bounds are inclusive, so 10 and 660 are kept and 9 or 661 become -1.
            if ((val < 10)
                    || (val > 660)) {
                val = -1;
            }

            hbtCfg.interval = val;
        } else {
            hbtCfg.interval = -1;
        }

        if (null != hbtInf.heart_beat_time_out) {
            val = hbtInf.heart_beat_time_out;

            if ((val <= 0) || (val > 100)) {
                val = -1;
            }

            hbtCfg.silence = val;
        } else {
            hbtCfg.silence = -1;
        }
    }

    /**
     * Unlike the heartbeat filler, an absent or out-of-range value here leaves connect or
     * handshake as it was, keeping whatever the fresh TimeOut already held. The accepted range for
     * both is 1 to 100 inclusive, so 0 or 101 changes nothing.
     */
    private static void fill(final Configuration.TimeOut tmoCfg,
                             final NetTimeOutSetting tmoInf) {
        int val;

        if (null != tmoInf.connnect_time_out) {
            val = tmoInf.connnect_time_out;

            if ((val > 0) && (val <= 100)) {
                tmoCfg.connect = val;
            }
        }

        if (null != tmoInf.handshake_time_out) {
            val = tmoInf.handshake_time_out;

            if ((val > 0) && (val <= 100)) {
                tmoCfg.handshake = val;
            }
        }
    }

    // keys: 0 other, 1 wifi, 2 2G wap, 3 2G net, 4 3G, 5 4G
    private static void fill(final Map<Integer, Configuration.Heartbeat> hbtTbl,
                             final NetworkChannelHBSetting setting) {
        // Each sub-setting that is present gets its own fresh Heartbeat under its network key. An
        // absent one adds no entry at all, so readers of the table must expect missing keys. The
        // keys are distinct, so the order of the puts does not matter.
        if (null != setting.g2wap) {
            final Configuration.Heartbeat hbt = new Configuration.Heartbeat();
            fill(hbt, setting.g2wap);
            hbtTbl.put(2, hbt);
        }
        if (null != setting.g2net) {
            final Configuration.Heartbeat hbt = new Configuration.Heartbeat();
            fill(hbt, setting.g2net);
            hbtTbl.put(3, hbt);
        }
        if (null != setting.g3) {
            final Configuration.Heartbeat hbt = new Configuration.Heartbeat();
            fill(hbt, setting.g3);
            hbtTbl.put(4, hbt);
        }
        if (null != setting.g4) {
            final Configuration.Heartbeat hbt = new Configuration.Heartbeat();
            fill(hbt, setting.g4);
            hbtTbl.put(5, hbt);
        }
        if (null != setting.wifi) {
            final Configuration.Heartbeat hbt = new Configuration.Heartbeat();
            fill(hbt, setting.wifi);
            hbtTbl.put(1, hbt);
        }
        if (null != setting.other) {
            final Configuration.Heartbeat hbt = new Configuration.Heartbeat();
            fill(hbt, setting.other);
            hbtTbl.put(0, hbt);
        }
    }

    /**
     * Adds a resend interval for one network key only when it is present and within 1 to 45
     * inclusive. For example, 50 or 0 adds nothing, and the key stays absent from the table.
     */
    private static void fill(final Map<Integer, Integer> resendIntervalTbl, final int type, final Integer val) {
        if ((null != val) && (val > 0) && (val <= 45)) {
            resendIntervalTbl.put(type, val);
        }
    }


    /**
     * These brace-wrapped keys are control entries that callers of encodeReqInit can put in the
     * key-0 parameter map. The fill for InitMessage maps them to network, setting_version,
     * app_status, resend, link_action and current_time. KEY_HPACK_VERSION is recognised there but
     * not copied.
     */
    public static final String KEY_GROUND = "{GROUND}";
    public static final String KEY_SETTING_VERSION = "{SETTING-VERSION}";
    public static final String KEY_NETWORK = "{NETWORK}";
    public static final String KEY_HPACK_VERSION = "{HPACK-VERSION}";
    public static final String KEY_RESEND = "{RESEND}";
    public static final String KEY_LINK_ACTION = "{LINK-ACTION}";
    public static final String KEY_NOW = "{NOW}";

    /**
     * Turns one parameter group into InitMessage content. Group key 0 holds device and session
     * values that map onto named fields. Any other byte key becomes one ChannelExtParam for that
     * channel, carrying every non-null pair verbatim.
     */
    private static void fill(final InitMessage initMsg, final byte key, final Map<String, String> params) {
        final Iterator<Map.Entry<String, String>> itr = params.entrySet().iterator();
        initMsg.ext_paras = new LinkedList<ChannelExtParam>();

        if (key == 0) {
            while (itr.hasNext()) {
                final Map.Entry<String, String> entry = itr.next();
                final String paramKey = entry.getKey();
                final String paramVal = entry.getValue();
                // Entries with a null key or value are skipped silently, so they never clear a
                // field set by an earlier entry.
                if ((paramKey == null) || (paramVal == null)) {
                    continue;
                }

                // compareTo(...) == 0 is an exact, case-sensitive match. A key matching none of
                // the branches is ignored without error.
                if (paramKey.compareTo("apdid") == 0) {
                    initMsg.apdid = paramVal;
                } else if (paramKey.compareTo(KEY_NETWORK) == 0) {
                    initMsg.network = paramVal;
                } else if (paramKey.compareTo("cacheSessionId") == 0) {
                    initMsg.cache_session_id = paramVal;
                } else if (paramKey.compareTo("utdid") == 0) {
                    initMsg.utdid = paramVal;
                } else if (paramKey.compareTo("systemType") == 0) {
                    initMsg.mobile_system = paramVal;
                } else if (paramKey.compareTo("systemVersion") == 0) {
                    initMsg.system_version = paramVal;
                } else if (paramKey.compareTo("channels") == 0) {
                    initMsg.publish_channel = paramVal;
                } else if (paramKey.compareTo("productID") == 0) {
                    initMsg.product_id = paramVal;
                } else if (paramKey.compareTo("productVersion") == 0) {
                    initMsg.product_version = paramVal;
                } else if (paramKey.compareTo("mobileBrand") == 0) {
                    initMsg.brand = paramVal;
                } else if (paramKey.compareTo("mobileModel") == 0) {
                    initMsg.model = paramVal;
                } else if (paramKey.compareTo("clientType") == 0) {
                    initMsg.client_type = paramVal;
                } else if (paramKey.compareTo("clientPostion") == 0) {
                    initMsg.client_position = paramVal;
                } else if (paramKey.compareTo("appType") == 0) {
                    initMsg.app_type = paramVal;
                } else if (paramKey.compareTo("deviceToken") == 0) {
                    initMsg.device_token = paramVal;
                } else if (paramKey.compareTo("imei") == 0) {
                    initMsg.imei = paramVal;
                } else if (paramKey.compareTo("imsi") == 0) {
                    initMsg.imsi = paramVal;
                } else if (paramKey.compareTo("isPrisonBreak") == 0) {
                    // Only T, true, F or false are accepted, in any letter case. Any other value
                    // leaves prison_breaked unset, so a value such as "yes" is dropped.
                    if ((paramVal.compareToIgnoreCase("T") == 0)
                            || (paramVal.compareToIgnoreCase("true") == 0)) {
                        initMsg.prison_breaked = true;
                    } else if ((paramVal.compareToIgnoreCase("F") == 0)
                            || (paramVal.compareToIgnoreCase("false") == 0)) {
                        initMsg.prison_breaked = false;
                    }
                } else if (paramKey.compareTo("latitude") == 0) {
                    initMsg.latitude = paramVal;
                } else if (paramKey.compareTo("longitude") == 0) {
                    initMsg.longitude = paramVal;
                } else if (paramKey.compareTo(KEY_SETTING_VERSION) == 0) {
                    // A value that fails to parse is swallowed, and setting_version stays unset.
                    // The same pattern holds for every numeric key below.
                    try {
                        initMsg.setting_version = Long.parseLong(paramVal);
                    } catch (Throwable e) {
                    }
                } else if (paramKey.compareTo(KEY_HPACK_VERSION) == 0) {
                    // The HPACK version key is accepted but never copied into the message.
                    continue;
                } else  if (paramKey.compareTo("isPushEnable") == 0) {
                    initMsg.is_push_enable = paramVal;
                } else if (paramKey.compareTo("umidToken") == 0) {
                    initMsg.umid_token = paramVal;
                } else if (paramKey.compareTo("userId") == 0) {
                    initMsg.user_id = paramVal;
                } else if (paramKey.compareTo("appStatus") == 0) {
                    try {
                        initMsg.app_status = Integer.parseInt(paramVal);
                    } catch (Throwable t) {
                    }
                } else if (paramKey.compareTo(KEY_GROUND) == 0) {
                    // KEY_GROUND only fills app_status when it is still null, and appStatus always
                    // overwrites. As a result, a parseable appStatus wins in either iteration
                    // order. If GROUND is seen first, appStatus replaces it later; if appStatus is
                    // seen first, GROUND is skipped. GROUND takes effect only when appStatus is
                    // missing or unparseable.
                    if (initMsg.app_status == null) {
                        try {
                            initMsg.app_status = Integer.parseInt(paramVal);
                        } catch (Throwable t) {
                        }
                    }
                } else if (paramKey.compareTo(KEY_LINK_ACTION) == 0) {
                    try {
                        initMsg.link_action = Integer.parseInt(paramVal);
                    } catch (Throwable t) {
                    }
                } else if (paramKey.compareTo(KEY_NOW) == 0) {
                    try {
                        initMsg.current_time = Long.parseLong(paramVal);
                    } catch (Throwable t) {
                    }
                } else if (paramKey.compareTo("language") == 0) {
                    initMsg.language = paramVal;
                } else if (paramKey.compareTo(KEY_RESEND) == 0) {
                    // Boolean.parseBoolean does not throw. Any text other than "true" in any case
                    // yields false, so "T" or "1" send resend=false.
                    try {
                        initMsg.resend = Boolean.parseBoolean(paramVal);
                    } catch (Throwable t) {
                    }
                }
            }
        } else {
            // For non-zero keys, all of the group's pairs go into a single ChannelExtParam
            // appended to ext_paras.
            final ChannelExtParam extParam = new ChannelExtParam();

            // The byte is widened with its sign, so a key of (byte) 0xFF becomes channel_id -1.
            extParam.channel_id = (int) key;
            extParam.ext_params = new LinkedList<KeyValuePairs>();
            while (itr.hasNext()) {
                final Map.Entry<String, String> entry = itr.next();
                final String paramKey = entry.getKey();
                final String paramVal = entry.getValue();
                if ((paramKey == null) || (paramVal == null)) {
                    continue;
                }

                final KeyValuePairs extKV = new KeyValuePairs();
                extKV.key = paramKey;
                extKV.value = paramVal;
                extParam.ext_params.add(extKV);
            }

            initMsg.ext_paras.add(extParam);
        }
    }


    /**
     * Parses a SettingMessage and builds a new Configuration, filling one part per section present
     * in the message. A section absent from the message leaves its Configuration field unassigned
     * here. Malformed bytes surface as the IOException from Wire.parseFrom.
     */
    public static ReqSetting decodeReqSetting(final byte[] msg) throws IOException {
        final Wire wire = new Wire();
        final SettingMessage sm = wire.parseFrom(msg, SettingMessage.class);
        final ReqSetting setting = new ReqSetting();
        int val;

        setting.cfg = new Configuration();

        // duration is keyed by the same network numbers as the heartbeat tables: 0 other, 1 wifi,
        // 2 2G wap, 3 2G net, 4 3G, 5 4G.
        if (null != sm.connect_timeout_setting) {
            setting.cfg.duration = new TreeMap<>();
            if (null != sm.connect_timeout_setting.g2wap) {
                final Configuration.TimeOut tmo = new Configuration.TimeOut();
                fill(tmo, sm.connect_timeout_setting.g2wap);
                setting.cfg.duration.put(2, tmo);
            }
            if (null != sm.connect_timeout_setting.g2net) {
                final Configuration.TimeOut tmo = new Configuration.TimeOut();
                fill(tmo, sm.connect_timeout_setting.g2net);
                setting.cfg.duration.put(3, tmo);
            }
            if (null != sm.connect_timeout_setting.g3) {
                final Configuration.TimeOut tmo = new Configuration.TimeOut();
                fill(tmo, sm.connect_timeout_setting.g3);
                setting.cfg.duration.put(4, tmo);
            }
            if (null != sm.connect_timeout_setting.g4) {
                final Configuration.TimeOut tmo = new Configuration.TimeOut();
                fill(tmo, sm.connect_timeout_setting.g4);
                setting.cfg.duration.put(5, tmo);
            }
            if (null != sm.connect_timeout_setting.wifi) {
                final Configuration.TimeOut tmo = new Configuration.TimeOut();
                fill(tmo, sm.connect_timeout_setting.wifi);
                setting.cfg.duration.put(1, tmo);
            }
            if (null != sm.connect_timeout_setting.other) {
                final Configuration.TimeOut tmo = new Configuration.TimeOut();
                fill(tmo, sm.connect_timeout_setting.other);
                setting.cfg.duration.put(0, tmo);
            }
        }

        // Keeps non-null intervals from 0 to 1000 inclusive, preserving their order. For example,
        // [5, -1, 2000, 30] becomes [5, 30]. If every entry is rejected, reconnect becomes a
        // zero-length array, not null.
        if ((null != sm.reconn_setting) && (null != sm.reconn_setting.interval)) {
            final LinkedList<Integer> valid = new LinkedList<Integer>();
            for (final Integer intv : sm.reconn_setting.interval) {
                if (null == intv) {
                    continue;
                }
                val = intv;
                if ((val >= 0) && (val <= 1000)) {
                    valid.add(intv);
                }
            }

            // The array is sized only after filtering, which is why the values pass through the
            // temporary list first.
            setting.cfg.reconnect = new int[valid.size()];
            int idx = 0;
            for (final Integer intv : valid) {
                setting.cfg.reconnect[idx] = intv;
                idx++;
            }
        }

        // The foreground and background tables are built independently; either can remain
        // unassigned when its block is absent.
        if (null != sm.hb_setting) {
            if (null != sm.hb_setting.fore_ground) {
                setting.cfg.hbFore = new TreeMap<>();
                fill(setting.cfg.hbFore, sm.hb_setting.fore_ground);
            }
            if (null != sm.hb_setting.back_ground) {
                setting.cfg.hbBack = new TreeMap<>();
                fill(setting.cfg.hbBack, sm.hb_setting.back_ground);
            }
        }

        // An address needs a non-blank ip. port (0 to 65535), type (1 or 2) and score (0 to 1000)
        // are optional, but any of them that is present must be in range, or the whole entry is
        // dropped. For example, type 3 drops the address even when ip and port are valid.
        if ((null != sm.ip_list_setting) && (null != sm.ip_list_setting.ip_address)) {
            final LinkedList<IpAddress> valid = new LinkedList<IpAddress>();
            for (final IpAddress addr : sm.ip_list_setting.ip_address) {
                if ((null == addr) || (null == addr.ip) || addr.ip.trim().isEmpty()) {
                    continue;
                }
                if (null != addr.port) {
                    val = addr.port;
                    if ((val < 0) || (val > 65535)) {
                        continue;
                    }
                }
                if (null != addr.type) {
                    val = addr.type;
                    if ((val != 1) && (val != 2)) {
                        continue;
                    }
                }
                if (null != addr.score) {
                    val = addr.score;
                    if ((val < 0) || (val > 1000)) {
                        continue;
                    }
                }
                valid.add(addr);
            }

            setting.cfg.address = new Configuration.AddrInf[valid.size()];
            int idx = 0;
            for (final IpAddress addr : valid) {
                final Configuration.AddrInf inf = new Configuration.AddrInf();

                // The ip is stored trimmed. port, type and score are copied only when present, so
                // absent ones keep the AddrInf field's initial value.
                inf.ip = addr.ip.trim();
                if (null != addr.port) {
                    inf.port = addr.port;
                }
                if (null != addr.type) {
                    inf.type = addr.type;
                }
                if (null != addr.score) {
                    inf.score = addr.score;
                }
                // A blank acceleration ip counts as none.
                if (null != addr.acc_ip) {
                    inf.ipAcc = addr.acc_ip.trim();
                    if (inf.ipAcc.isEmpty()) {
                        inf.ipAcc = null;
                    }
                }
                // The acceleration port is checked only when an acceleration ip survived. An
                // out-of-range acc_port discards the acceleration ip too, so that pair is dropped
                // together. If acc_port is absent, ipAcc is kept and portAcc stays at its initial
                // value.
                if ((null != addr.acc_port) && (null != inf.ipAcc)) {
                    val = addr.acc_port;
                    if ((val >= 0) && (val <= 65535)) {
                        inf.portAcc = val;
                    } else {
                        inf.ipAcc = null;
                    }
                }

                setting.cfg.address[idx] = inf;
                idx++;
            }
        }

        // Each flash value becomes -1 when absent or outside its range: period 1 to 1000, count 1
        // to 100, holding 1 to 10000. For example, loop 0 gives count -1.
        if (null != sm.network_flash) {
            setting.cfg.flash = new Configuration.Flash();

            // The null check comes first, and && short-circuits, so val is assigned, and the
            // Integer unboxed, only when the field exists.
            if ((null != sm.network_flash.duration)
                    && ((val = sm.network_flash.duration) > 0) && (val <= 1000)) {
                setting.cfg.flash.period = val;
            } else {
                setting.cfg.flash.period = -1;
            }

            if ((null != sm.network_flash.loop)
                    && ((val = sm.network_flash.loop) > 0) && (val <= 100)) {
                setting.cfg.flash.count = val;
            } else {
                setting.cfg.flash.count = -1;
            }

            if ((null != sm.network_flash.conn_alive_time)
                    && ((val = sm.network_flash.conn_alive_time) > 0) && (val <= 10000)) {
                setting.cfg.flash.holding = val;
            } else {
                setting.cfg.flash.holding = -1;
            }
        }

        if (null != sm.misc) {
            setting.cfg.misc = new Configuration.Misc();

            // DEBUG to FATAL map to 0 to 4. An enum value not listed here leaves log unassigned.
            if (null != sm.misc.logger_level) {
                if (sm.misc.logger_level == LoggerLevelEnum.DEBUG) {
                    setting.cfg.misc.log = 0;
                } else if (sm.misc.logger_level == LoggerLevelEnum.INFO) {
                    setting.cfg.misc.log = 1;
                } else if (sm.misc.logger_level == LoggerLevelEnum.WARN) {
                    setting.cfg.misc.log = 2;
                } else if (sm.misc.logger_level == LoggerLevelEnum.ERROR) {
                    setting.cfg.misc.log = 3;
                } else if (sm.misc.logger_level == LoggerLevelEnum.FATAL) {
                    setting.cfg.misc.log = 4;
                }
            }

            // Compression is coded as 0 plain, 1 gzip and 2 LZ4. Other enum values leave compress
            // unassigned.
            if (null != sm.misc.compress_method) {
                if (sm.misc.compress_method == CompressMethodEnum.PLAIN) {
                    setting.cfg.misc.compress = 0;
                } else if (sm.misc.compress_method == CompressMethodEnum.GZIP) {
                    setting.cfg.misc.compress = 1;
                } else if (sm.misc.compress_method == CompressMethodEnum.LZ4) {
                    setting.cfg.misc.compress = 2;
                }
            }

            // A message cache time outside 1 to 300 is ignored, keeping pending's current value.
            if (null != sm.misc.amnet_message_cache_time) {
                val = sm.misc.amnet_message_cache_time;
                if ((val > 0) && (val <= 300)) {
                    setting.cfg.misc.pending = val;
                }
            }

            // Only 0 or 1 is accepted as the quick-reconnect switch; anything else leaves reset
            // unchanged.
            if (null != sm.misc.quick_reconnect_switch) {
                val = sm.misc.quick_reconnect_switch;
                if ((val == 0) || (val == 1)) {
                    setting.cfg.misc.reset = val;
                }
            }
        }

        if (null != sm.network_detection_setting) {
            setting.cfg.detect = new Configuration.Detect();

            if (null != sm.network_detection_setting.detec_switch) {
                setting.cfg.detect.on = sm.network_detection_setting.detec_switch;
            }

            // detection interval is at least 60
            if (null == sm.network_detection_setting.detection_intervalue) {
                // An absent interval or any value below 60 is raised to 60, so 30 gives 60 and 120
                // stays 120.
                setting.cfg.detect.sleep = 60;
            } else {
                val = sm.network_detection_setting.detection_intervalue;
                if (val < 60) {
                    setting.cfg.detect.sleep = 60;
                } else {
                    setting.cfg.detect.sleep = val;
                }
            }

            // An item is kept only if it has a non-blank domain or ip and, if a port is present, a
            // port from 0 to 65535. It also needs protocol 0 or 1, both send_request and
            // valid_response, rtt_timeout from 1 to 100, and detec_times from 0 to 100. Failing
            // any one of these checks drops just that item.
            if (null != sm.network_detection_setting.network_detec_item) {
                final LinkedList<NetWorkDetecItem> valid = new LinkedList<NetWorkDetecItem>();
                for (final NetWorkDetecItem item : sm.network_detection_setting.network_detec_item) {
                    if (null == item) {
                        continue;
                    }

                    final boolean hasDomain = (null != item.domain_name) && !item.domain_name.trim().isEmpty();
                    final boolean hasIp = (null != item.ip) && !item.ip.trim().isEmpty();
                    if (!hasDomain && !hasIp) {
                        continue;
                    }

                    if (null != item.port) {
                        val = item.port;
                        if ((val < 0) || (val > 65535)) {
                            continue;
                        }
                    }

                    if (null == item.protocol) {
                        continue;
                    }
                    val = item.protocol;
                    if ((val != 0) && (val != 1)) {
                        continue;
                    }

                    if ((null == item.send_request) || (null == item.valid_response)) {
                        continue;
                    }

                    if (null == item.rtt_timeout) {
                        continue;
                    }
                    val = item.rtt_timeout;
                    if ((val <= 0) || (val > 100)) {
                        continue;
                    }

                    if (null == item.detec_times) {
                        continue;
                    }
                    val = item.detec_times;
                    if ((val < 0) || (val > 100)) {
                        continue;
                    }

                    valid.add(item);
                }

                // When no item passes, inf is left unassigned rather than set to a zero-length
                // array. This differs from the reconnect and address arrays above.
                if (!valid.isEmpty()) {
                    setting.cfg.detect.inf = new Configuration.DetectInf[valid.size()];
                    int idx = 0;
                    for (final NetWorkDetecItem item : valid) {
                        final Configuration.DetectInf inf = new Configuration.DetectInf();

                        // A blank domain or ip becomes null. Validation guarantees that at least
                        // one of the two is non-null.
                        if (null != item.domain_name) {
                            inf.domain = item.domain_name.trim();
                            if (inf.domain.isEmpty()) {
                                inf.domain = null;
                            }
                        }
                        if (null != item.ip) {
                            inf.ip = item.ip.trim();
                            if (inf.ip.isEmpty()) {
                                inf.ip = null;
                            }
                        }
                        if (null != item.port) {
                            inf.port = item.port;
                        }
                        inf.protocol = item.protocol;
                        inf.request = item.send_request;
                        inf.response = item.valid_response;
                        inf.waiting = item.rtt_timeout;
                        inf.trying = item.detec_times;

                        setting.cfg.detect.inf[idx] = inf;
                        idx++;
                    }
                }
            }
        }

        // Each present per-network value goes through the resend filler, so only 1 to 45 creates
        // an entry, and the table may end up empty.
        if (null != sm.quick_reconnect_conf) {
            setting.cfg.resend = new TreeMap<>();
            if (null != sm.quick_reconnect_conf.tg2wap) {
                fill(setting.cfg.resend, 2, sm.quick_reconnect_conf.tg2wap);
            }
            if (null != sm.quick_reconnect_conf.tg2net) {
                fill(setting.cfg.resend, 3, sm.quick_reconnect_conf.tg2net);
            }
            if (null != sm.quick_reconnect_conf.tg3) {
                fill(setting.cfg.resend, 4, sm.quick_reconnect_conf.tg3);
            }
            if (null != sm.quick_reconnect_conf.tg4) {
                fill(setting.cfg.resend, 5, sm.quick_reconnect_conf.tg4);
            }
            if (null != sm.quick_reconnect_conf.twifi) {
                fill(setting.cfg.resend, 1, sm.quick_reconnect_conf.twifi);
            }
            if (null != sm.quick_reconnect_conf.tother) {
                fill(setting.cfg.resend, 0, sm.quick_reconnect_conf.tother);
            }
        }

        if (null != sm.setting_version) {
            val = sm.setting_version;
            // A negative setting_version is ignored, leaving version as the new Configuration set
            // it.
            if (val >= 0) {
                setting.cfg.version = val;
            }
        }

        return setting;
    }


    /**
     * Only SESSION_NEED_REACTIVE is mapped, to status 4. Every other action leaves the
     * constructor's -1.
     */
    public static ReqStatus decodeReqStatus(final byte[] msg) throws IOException {
        final Wire wire = new Wire();
        final STMessage st = wire.parseFrom(msg, STMessage.class);
        final ReqStatus status = new ReqStatus();

        if (st.action == Actions.SESSION_NEED_REACTIVE) {
            status.status = 4;
        }

        return status;
    }


    /**
     * Maps CLOSE to 0 and WAIT_CLOSE to 1; BACK_ALIVE and FORE_ALIVE both map to 2. Any other
     * action leaves -1, whereas decodeRspInit also maps RECONN_AFTER_TIME, to 3.
     */
    public static RspStatus decodeRspStatus(final byte[] msg) throws IOException {
        final Wire wire = new Wire();
        final STMessage st = wire.parseFrom(msg, STMessage.class);
        final RspStatus status = new RspStatus();

        if (st.action == Actions.CLOSE) {
            status.status = 0;
        } else if (st.action == Actions.WAIT_CLOSE) {
            status.status = 1;
        } else if (st.action == Actions.BACK_ALIVE) {
            status.status = 2;
        } else if (st.action == Actions.FORE_ALIVE) {
            status.status = 2;
        }
        // BEWARE
        // RECONN_AFTER_TIME is not mapped here

        return status;
    }

    /**
     * Builds a ReqCmd whose seq stays -1 when the message carries none.
     */
    public static ReqCmd decodeReqCmd(final byte[] msg) throws IOException {
        final Wire wire = new Wire();
        final CmdListMessage cl = wire.parseFrom(msg, CmdListMessage.class);
        final ReqCmd cmdReq = new ReqCmd();

        if (null != cl.seq) {
            cmdReq.seq = cl.seq;
        }

        final LinkedList<Linkage.Cmd> lst = new LinkedList<Linkage.Cmd>();
        if (null != cl.cmdList) {
            for (final CmdMessage cmd : cl.cmdList) {
                // Commands without a type are skipped, so lst can be shorter than cmdList. lst is
                // always a non-null list, possibly empty.
                if (null == cmd.cmdType) {
                    continue;
                }

                final Linkage.Cmd listedCmd = new Linkage.Cmd();

                listedCmd.type = cmd.cmdType.getValue();

                // Missing command data is kept as a null data field rather than an empty array.
                if (null == cmd.cmdData) {
                    listedCmd.data = null;
                } else {
                    listedCmd.data = cmd.cmdData.toByteArray();
                }

                lst.addLast(listedCmd);
            }
        }
        cmdReq.lst = lst;

        return cmdReq;
    }

    /**
     * Collects every parameter group into one InitMessage and serializes it. Null params, or
     * entries with a null key or map, contribute nothing. With no usable entries, the result is
     * the encoding of an empty InitMessage.
     */
    public static byte[] encodeReqInit(final Map<Byte, Map<String, String>> params) {
        final InitMessage initMsg = new InitMessage();

        if (null != params) {
            for (final Map.Entry<Byte, Map<String, String>> e : params.entrySet()) {
                final Byte key = e.getKey();
                final Map<String, String> val = e.getValue();

                if ((null == key) || (null == val)) {
                    continue;
                }

                fill(initMsg, key.byteValue(), val);
            }
        }

        return initMsg.toByteArray();
    }

    /**
     * Encodes a foreground or background notice as an STMessage carrying only the action.
     */
    public static byte[] encodeReqGroundStatus(final boolean fore) {
        final STMessage msg = new STMessage();

        if (fore) {
            msg.action = Actions.FOREGROUND;
        } else {
            msg.action = Actions.BACKGROUND;
        }

        return msg.toByteArray();
    }

    /**
     * Encodes a login or logout notice. userId and cacheSessionId are set exactly as passed, null
     * included.
     */
    public static byte[] encodeReqUserStatus(final boolean online,
                                             final String userId,
                                             final String cacheSessionId) {
        final STMessage msg = new STMessage();

        if (online) {
            msg.action = Actions.USERLOGIN;
        } else {
            msg.action = Actions.USERLOGOUT;
        }
        msg.user_id = userId;
        msg.cache_session_id = cacheSessionId;

        return msg.toByteArray();
    }

    /**
     * -1 means no sequence number, so the ack omits seq. This matches ReqCmd's default of -1, so
     * acknowledging a command list that lacked seq sends an ack without one.
     */
    public static byte[] encodeReqCmd(final int seq) {
        final CmdListMessageAck cmdAck = new CmdListMessageAck();

        if (seq != -1) {
            cmdAck.seq = seq;
        }

        return cmdAck.toByteArray();
    }


    /**
     * result_code arrives as text and is parsed to an int before being compared with the Actions
     * values. A null or non-numeric code throws inside the try and leaves status -1, and so does a
     * code matching none of the branches.
     */
    public static RspInit decodeRspInit(final byte[] message) throws IOException {
        final Wire wire = new Wire();
        final InitReturnMessage irm = wire.parseFrom(message, InitReturnMessage.class);
        final RspInit dec = new RspInit();

        try {
            final int code = Integer.parseInt(irm.result_code);

            if (code == Actions.CLOSE.getValue()) {
                dec.status = 0;
            } else if (code == Actions.WAIT_CLOSE.getValue()) {
                dec.status = 1;
            } else if (code == Actions.BACK_ALIVE.getValue()) {
                dec.status = 2;
            } else if (code == Actions.FORE_ALIVE.getValue()) {
                dec.status = 2;
            } else if (code == Actions.RECONN_AFTER_TIME.getValue()) {
                dec.status = 3;
            }
        } catch (Throwable t) {
        }
        // can_resend becomes 1 or 0; when it is absent, resend stays -1.
        if (null != irm.can_resend) {
            dec.resend = (irm.can_resend ? 1 : 0);
        }
        if (null != irm.over_limit_interval) {
            final int interval = irm.over_limit_interval;
            // Both bounds are exclusive, so only 2 to 89 replace the default 60. For example, 90
            // or 1 leaves reconn at 60.
            if ((interval > 1) && (interval < 90)) {
                dec.reconn = interval;
            }
        }

        // memo is passed through unchecked and may be null.
        dec.expand = irm.memo;

        return dec;
    }


    /**
     * Decoded command list: seq is -1 when absent, and lst holds commands in message order.
     */
    public static class ReqCmd {

        public int seq;                // sequence number
        public List<Linkage.Cmd> lst;  // list of commands

        public ReqCmd(){
            seq = -1;
            lst = null;
        }
    }

    /**
     * Wrapper for a decoded Configuration; cfg stays null until decodeReqSetting assigns it.
     */
    public static class ReqSetting {

        public Configuration cfg;

        public ReqSetting() {
            cfg = null;
        }
    }

    /**
     * Status decoded from a server request; -1 means no recognised action.
     */
    public static class ReqStatus {

        // AMNet application status per AMNet serves
        public int status;

        public ReqStatus() {
            status = -1;
        }
    }

    /**
     * Decoded init reply, with sentinels for anything the reply did not supply.
     */
    public static class RspInit {

        public int status;

        // resend on fail
        public int resend;

        // reconn interval
        public int reconn;

        // extension
        public String expand;


        /**
         * The defaults are status -1 (unmapped or unparseable code), resend -1 (not stated) and
         * reconn 60 (used unless the server sends 2 to 89).
         */
        public RspInit() {
            status = -1;
            resend = -1;
            reconn = 60;
            expand = null;
        }
    }

    /**
     * Status decoded from a server response: -1 for unmapped actions, otherwise 0 to 2 as set by
     * decodeRspStatus.
     */
    public static class RspStatus {

        // AMNet application status per AMNet serves
        public int status;

        public RspStatus() {
            status = -1;
        }
    }
}
