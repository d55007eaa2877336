/*
 * Keeps one long-lived connection alive for its AmnetObj owner. It chooses server addresses, opens
 * Link objects, makes one of them `current`, sends the init request and runs a fixed or
 * intelligent heartbeat. When a link fails it tears the link down and schedules the next attempt.
 * Server-pushed settings are merged per network type (indexes 0 to 5) into in-memory caches and
 * persisted through the owner, with defaults filled in lazily on first read. Links move between
 * the temporary, candidate and atrophied groups and `current` through append, remove and pick.
 * initialize must run before connecting, because it allocates the resend arrays and QoE models and
 * installs the reconnect table.
 */
package com.alipay.mobile.common.transportext.amnet;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.transport.utils.TcpInfoManager;
import com.alipay.mobile.common.transportext.amnet.AmnetObj.Data;
import com.alipay.mobile.common.transportext.amnet.AmnetUtil.QoeModel;
import com.alipay.mobile.common.transportext.amnet.Configuration.Address;
import com.alipay.mobile.common.transportext.amnet.Configuration.Flash;
import com.alipay.mobile.common.transportext.amnet.Configuration.FreqConn;
import com.alipay.mobile.common.transportext.amnet.Configuration.Heartbeat;
import com.alipay.mobile.common.transportext.amnet.Configuration.TimeOut;
import com.alipay.mobile.common.transportext.amnet.Linkage.Separating;
import com.alipay.mobile.common.transportext.amnet.Linkage.Touching;
import com.alipay.mobile.common.transportext.amnet.LongLink.Compensating;
import com.alipay.mobile.common.transportext.mnet.Client;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import com.alipay.mobile.common.transport.utils.NetworkAsyncTaskExecutor;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class AmnetLongLink {
    /**
     * Failure thresholds for zstd compression: the fifth counted link failure or the tenth counted
     * RPC failure calls downgradeCompression(4), and the matching counter starts again from zero.
     */
    private static final int             MAX_FAILED_LINK_ZSTD = 5;
    private static final int             MAX_FAILED_RPC_ZSTD = 10;
    /**
     * Values of actLink, which collect writes into the init header as {LINK-ACTION}. destroy sets
     * INIT, control(0) sets PASSIVE and most failure paths set ACTIVE. wake and fgWake leave a
     * pending retry timer alone while actLink is LIMIT.
     */
    private static final String          LNK_ACT_UNKNOWN = "0";
    private static final String          LNK_ACT_INIT = "1";
    private static final String          LNK_ACT_ACTIVE = "2";
    private static final String          LNK_ACT_PASSIVE = "3";
    private static final String          LNK_ACT_LIMIT = "4";
    /**
     * Base for the 2G and 3G default minimum intelligent-heartbeat interval in cfgIh: IH_MIN * 4
     * gives 80 seconds.
     */
    private static final int             IH_MIN = 20;

    private static final int             MAX_PULL_DICT_NUM = 1;
    private static final long            MOCK_BG = 5 * 60 * 1000000000L;

    /**
     * Alarm identifiers passed to owner.linkage.startAlarmTimer and cancelAlarmTimer. Link uses
     * the two heartbeat values as literals, so a change here must be made there as well.
     */
    private static final int             ALARM_RECONNECT = 20140225;
    private static final int             ALARM_HB_INTERVAL = 72224;
    private static final int             ALARM_HB_SILENCE = 77271;

    private static final int             FG_RECONN_INTERVAL = 1; // 前台重连间隔，单位秒

    /**
     * Key suffixes of a saved link report. repair appends them to /link or /link/<index> when
     * reading. Link.saveAll and saveTcp write the same strings as literals, so both sides must
     * keep identical spellings.
     */
    private static final String          KEY_NS_LIFE    = "/ns-life";
    private static final String          KEY_CNT_FG     = "/count-retrench";
    private static final String          KEY_MS_FIRST   = "/ms-first";
    private static final String          KEY_YES_SSL    = "/yes-ssl";
    private static final String          KEY_MS_SSL     = "/ms-ssl";
    private static final String          KEY_SSL_FAST   = "/ssl-fast";
    private static final String          KEY_SSL_TKT    = "/ssl-ticket";
    private static final String          KEY_SSL_STD    = "/ssl-standard";
    private static final String          KEY_ERR_CODE   = "/errCode";
    private static final String          KEY_ERR_INF    = "/errInf";
    private static final String          KEY_MTAG       = "/mtag";

    private static final String          KEY_GRP        = "/group";
    private static final String          KEY_LNK        = "/link";
    private static final String          KEY_CNT        = "/count";
    private static final String          KEY_YES_TCP    = "/yes-tcp";
    // link group
    private static final String          KEY_PROXY      = "/proxy";
    private static final String          KEY_NW         = "/network";
    private static final String          KEY_NN         = "/netname";

    private static final String          KEY_IP_LCL     = "/ip-local";
    private static final String          KEY_PORT_LCL   = "/port-local";
    private static final String          KEY_IP_RMT     = "/ip-remote";
    private static final String          KEY_PORT_RMT   = "/port-remote";
    private static final String          KEY_IP_SVR     = "/ip-server";
    private static final String          KEY_PORT_SVR   = "/port-server";

    private static final String          KEY_MS_DNS     = "/ms-dns";
    private static final String          KEY_MS_TCP     = "/ms-tcp";
    private static final String          KEY_MS_ATT     = "/ms-attempt";
    private static final String          KEY_CNT_ATT    = "/count-attempt";
    private static final String          KEY_CONN_ID    = "/cid";
    private static final String          KEY_CONN_REA   = "/conn-reason";

    private static final String          KEY_INCREMENT   = "/increment";
    private static final String          KEY_INIT_FIR    = "/init-fir";
    private static final String          KEY_INIT_SEC    = "/init-sec";

    private static final String          KEY_MMTP_DID       = "/mmtp-did";

    private static final String          KEY_FG              = "/foreground";
    private static final String          KEY_SFC             = "/sfc";

    /**
     * Outer object that supplies storage reads and writes, switches, network state, diagnostics
     * and the linkage target that every report and state change goes to.
     */
    AmnetObj                             owner;

    /**
     * Address list, fallback host and SSL mode read by load, safety and security; configuration()
     * hands out this same instance.
     */
    AmnetLinkCfg                         cfgLnk         = new AmnetLinkCfg();

    /**
     * Per-network-type caches indexed 0 to 5 (unknown, wifi, 2g-wap, 2g-net, 3g, 4g, as the put
     * methods map them). A slot stays null until its getter or a pushed configuration fills it
     * from storage and defaults.
     */
    private Configuration.TimeOut[]      tmLink         = new Configuration.TimeOut[6];
    private Heartbeat[]                  hbFore         = new Heartbeat[6];
    private Heartbeat[]                  hbBack         = new Heartbeat[6];
    // 聚合Qoe
    private AmnetUtil.QoeModel[]                   mdlQoe         = new AmnetUtil.QoeModel[6];

    /**
     * Reconnect waits in seconds, installed by getReconnectCfg. prepare reads tmWait[curWait], so
     * the table must exist before the first background reconnect is scheduled.
     */
    private int[]                        tmWait         = null;
    /**
     * Per-network-type resend settings, allocated in initialize with every slot -1, meaning not
     * read yet. getResendCfg and retry fill minCfm and maxCfm lazily; cfgRsnd overwrites a slot
     * when a value is pushed.
     */
    private int[]                        tmCfrm         = null;
    private int[]                        minCfm         = null;
    private int[]                        maxCfm         = null;

    /**
     * Flash-disconnect rules. holding is the time a new link must survive, count is the number of
     * short-lived links that makes murder react, and period is the delay load gives tmrPeriod.
     */
    private Configuration.Flash                   valBrk         = new Configuration.Flash();

    /**
     * Runtime intelligent-heartbeat state keyed by prefixIh, so foreground and background, each
     * network type and each network name are tuned separately. getIhCfg creates the entries.
     */
    private Map<String, AmnetLongLink$IntelligentHb>      cfgIh          = new TreeMap<String, AmnetLongLink$IntelligentHb>();
    // Configuration.IntelligentHb -- index is networktype
    private Configuration.IntelligentHb[] cIh = new Configuration.IntelligentHb[6];
    // Configuration.FreqConn 网络探测提频
    private        Configuration.FreqConn[][] freqConn = new Configuration.FreqConn[3][6];

    /**
     * initCur1 and initCur2 are rebuilt by collect() on every load and sent by postInitReq.
     * initBak1 and initBak2 hold the last sent copies; getInitBak restores them from secure
     * storage and they serve as the base of an incremental init request.
     */
    Map<Byte, Map<String, String>>       initCur1       = null;
    Map<Byte, Map<String, String>>       initBak1       = null;
    Map<Byte, byte[]>                    initCur2       = null;
    Map<Byte, byte[]>                    initBak2       = null;

    /**
     * Timers owned by this object, each holding a back reference; murder, cancel and unload end
     * the relevant ones when links go away.
     */
    AmnetLongLink$PeriodTmr                            tmrPeriod      =
                                                            new AmnetLongLink$PeriodTmr(this);
    AmnetLongLink$LinkTmr                              tmrLink        =
                                                            new AmnetLongLink$LinkTmr(this);
    AmnetLongLink$HoldingTmr                           tmrHolding     =
                                                            new AmnetLongLink$HoldingTmr(this);
    AmnetLongLink$RetryTmr                             tmrRetry       =
                                                            new AmnetLongLink$RetryTmr(this);
    AmnetLongLink$ResendInitTmr                        tmrResendInit  =
                                                            new AmnetLongLink$ResendInitTmr(this);

    AmnetLongLink$FreqConnTmr                          tmrFreqConn    = new AmnetLongLink$FreqConnTmr(this);    // 网络探测提频
    /**
     * Address of the first entry of the latest load, kept so fcLoad can open a probe link to the
     * same server.
     */
    private Address                      fcAddr         = new Address();

    /**
     * Link in use; null while the state is 0. flush, configure and control call into it without a
     * null check, so they require a current link.
     */
    Link                                 current        = null;
    /**
     * Link groups. temporary holds links still opening, pick() takes ready links from candidate,
     * and atrophied keeps links that murder parked with a life timer. append, remove and pick keep
     * the non-null entries packed at the front, which is why emptiness is tested with [0] == null.
     */
    Link[]                               atrophied      = new Link[1];
    Link[]                               candidate      = new Link[1];
    private Link[]                       temporary      = new Link[1];

    /**
     * Nanosecond stamps from Client.timestamp. alert measures silence from stampAct, and saveAll
     * derives a parked link's life from it. stampNew marks the start of a connect round and moves
     * only when renewed is set, so dominate's attempt time spans every retry of the round.
     */
    long                                 stampAct       = 0;
    long                                 stampNew       = 0;
    /**
     * Wall-clock milliseconds of the last pushed intelligent-heartbeat config, persisted as
     * /cfg-heartbeat; unstable() treats any state stamped earlier as stale. It is Long.MIN_VALUE
     * when nothing was ever pushed.
     */
    private long                         stampCfg       = 0;
    /**
     * Nanosecond stamp of the last foreground retrench report; shift allows one such report per
     * five minutes while a link stays up.
     */
    private long                         stampRpt       = 0;
    /**
     * Wall-clock milliseconds when compression was downgraded, persisted at /zip/dgTime; 0 means
     * no downgrade period is running.
     */
    private long                         stampDGC       = 0;

    /**
     * Number of links murdered while the holding timer still ran; reset once it reaches
     * valBrk.count.
     */
    int                                  cntFlash       = 0;
    /**
     * Load attempts since the last dominate; reported there as the attempt count and then cleared.
     */
    private int                          cntLoad        = 0;
    /**
     * Dictionary downloads outstanding across links. pullDictionary refuses to start another while
     * it is positive, and Link.stop subtracts the link's own share.
     */
    int                                  cntDownloadDict= 0;

    /**
     * Index into tmWait for the next background wait; -1 makes the next prepare connect
     * immediately.
     */
    int                                  curWait        = -1;
    /**
     * Version stamped on links by putVer. Every load stamps all its links with the same value and
     * then increments it; each probe link from fcLoad takes a value of its own.
     */
    private int                          curVer         = Integer.MIN_VALUE;

    /**
     * Round-robin state for load. curIndex/curIndexBg select the address and curNum/curNumBg count
     * tries on it, three per address. cntLnkFg/cntLnkBg count loads per ground to decide when
     * several addresses are opened at once. create and shiftNet reset all of them.
     */
    int                                  curIndex       = 0;
    int                                  curNum         = 0;
    int                                  curIndexBg     = 0;
    int                                  curNumBg       = 0;
    int                                  cntLnkFg       = 1;
    int                                  cntLnkBg       = 1;
    /**
     * Number of loads per ground that use a single address before load starts opening several
     * addresses in parallel.
     */
    private int                          cntSingle      = 1;

    /**
     * Set when flush starts and cleared by dominate; post and shift refuse to send data or status
     * while it is false.
     */
    boolean                              sendable       = false;
    /**
     * incremental allows a diff-based init request; it is loaded from /increment and cleared after
     * an init is sent. compensative makes postCompensateReq collect and send pending compensation
     * items.
     */
    boolean                              incremental    = false;
    boolean                              compensative   = false;

    boolean                              huawei         = false;
    /**
     * When true, flush encrypts the new link only if owner.necessary() holds. shiftSsl("instant")
     * clears it so every link is protected at once.
     */
    private boolean                      delayed        = true;
    /**
     * 0-RTT switch set by shiftRtt; security() and safety() use the fast negative SSL modes only
     * while it is set.
     */
    private boolean                      hasteful       = true;
    /**
     * When set, the next load restarts stampNew; dominate and destroy set it again.
     */
    private boolean                      renewed        = true;
    /**
     * The first shiftNet call only clears this flag, so the first network notification does not
     * start a reconnect.
     */
    private boolean                      probing        = true;
    /**
     * true selects the fixed heartbeat and false the intelligent one; shiftHb flips it and, with a
     * live link, swaps the running heartbeat.
     */
    boolean                              aptotic        = true;
    /**
     * Whether heartbeats may run. control(1) clears it after stopping the heartbeat and control(2)
     * sets it again; necessary() combines it with owner.idle().
     */
    boolean                              allowed        = true;
    /**
     * Set by shiftNet and consumed by the next load, which copies it into each new link through
     * setUseLink.
     */
    private boolean                      netChange      = false;
    /**
     * When set, the first background reconnect in prepare may use a random delay from
     * bgConnInterval instead of connecting at once.
     */
    private boolean                      scatter        = false;
    /**
     * When true, response-data and size events run on NetworkAsyncTaskExecutor instead of being
     * posted to owner.handler.
     */
    boolean                              enableMultiThread = false;

    /**
     * errSorry and infSorry hold the last error passed to sorry, and alert(long) replays it.
     * reason is the connect reason copied into each new link and saved with its report.
     */
    int                                  errSorry       = -1;
    String                               infSorry       = null;
    int                                  reason         = 0;

    /**
     * Resend bounds last used by getResendCfg, copied into every separation report; -1 until the
     * first call.
     */
    private int                          qoeMin         = -1;
    private int                          qoeMax         = -1;

    String                               actLink        = LNK_ACT_UNKNOWN;
    
    /**
     * Read from storage in initialize and sent as {MMTP-DID}. postInitReq builds an incremental
     * init only when this header is non-empty.
     */
    String                               didMmtp        = null;

    int                                  curZipType     = 4;   // 当前压缩等级
    private volatile int                 cntFailedRpcZstd    = 0;             // zstd rpc 失败次数，默认为0
    private int                          cntFailedLinkZstd   = 0;             // zstd link 失败次数，默认为0
    private String                       cfgDictId      = null;               // 压缩字典id
    /**
     * Dictionary id that pullDictionary asks for; nothing is requested while it is empty.
     */
    String                               serverDictId   = null;
    /**
     * Guards the single call to owner.cfgZstdDict that isDowngradePeriod makes once no downgrade
     * is in force.
     */
    private boolean                      hasReadCfgZstd = false;
    
    /**
     * Whether repair deletes each saved key after reading it; taken from switch am_rrk, default
     * true.
     */
    private boolean                      removeRepair   = true;
    
    /**
     * Only stores the owner. initialize must run before links are loaded, since it allocates the
     * resend arrays and QoE models and installs the reconnect table. The Boolean.FALSE branch
     * never executes.
     */
    public AmnetLongLink(AmnetObj pt) {
        if (Boolean.FALSE) ClassVerifier.class.toString();
        this.owner = pt;
    }

    /**
     * True only when switch am_hhg is on (default off) and am_hhb is on (default on). Link calls
     * this each time its hwhb mode is set, so the outer flag follows the switches.
     */
    final boolean allowHuawei() {
        boolean huawei = owner.swchmng.pullSwitch("am_hhg", false) && owner.swchmng.pullSwitch("am_hhb", true);
        owner.record(1, "AMNET-SW", "huawei switch is " + huawei);
        return huawei;
    }

    /**
     * Adds link to a group and returns the group, which the caller must store back because the
     * array may be replaced. If the last slot is free, the link takes the first null slot in
     * place. Otherwise an array one longer is built and every existing link is re-pointed at it
     * without restarting its life timer. Only a link appended to atrophied gets the 60-second life
     * timer. Example: [a, null] + b gives the same array [a, b]; [a, b] + c gives a new [a, b, c].
     */
    final Link[] append(Link[] links, Link link) {
        boolean atro = (links == atrophied);
        if (links[links.length - 1] == null) {
            for (int x = 0; x < links.length; x++) {
                if (links[x] != null) continue;
                link.putGroup(links, atro);
                links[x] = link;
                break;
            }
        } else {
            Link[] tmp = new Link[links.length + 1];
            for (int x = 0; x < links.length; x++) {
                Link lnk = links[x];
                links[x] = null;
                lnk.putGroup(tmp, false);
                tmp[x] = lnk;
            }
            link.putGroup(tmp, atro);
            tmp[links.length] = link;
            links = tmp;
        }
        return links;
    }

    /**
     * Starts the heartbeat on current. It uses the hwhb mode if the link has it, the intelligent
     * heartbeat when aptotic is false, and otherwise the fixed heartbeat with getHbCfg values.
     * Returns whether starting succeeded; current must be set.
     */
    final boolean beatHeart() {
        boolean ret = false;
        do {
            if (current.getHuawei()) {
                /* START DUMP: 华为启动心跳 */
                if (current.openHuawei()) {
                    ret = true;
                    break;
                }
                ret = false;
                break;
            }
            if (!aptotic) {
                /* START DUMP: 启动心跳 */
                if (current.openIntelligentHb()) {
                    ret = true;
                    break;
                }
                ret = false;
                break;
            }
            {
                /* START DUMP: 启动心跳 */
                Heartbeat evtHb = getHbCfg();
                if (current.openHeartbeat(evtHb.interval, evtHb.silence)) {
                    ret = true;
                    break;
                }
                ret = false;
                break;
            }
        } while (false);

        return ret;
    }

    /**
     * Random background delay in seconds, inclusive of both bounds, from a [min, max] pair of
     * strings. Example: ["10", "30"] gives 10 to 30, and ["30", "10"] is swapped to the same
     * range. A non-numeric entry or a negative minimum falls back to 5 to 20, as does a null or
     * one-element array.
     */
    public static int bgConnInterval(String[] paramArray) {
        int min = 5;
        int max = 20;
        if (paramArray != null && paramArray.length >= 2) {
            try
            {
                min = Integer.parseInt(paramArray[0]);
                max = Integer.parseInt(paramArray[1]);
            }
            catch(Throwable t)
            {
                min = 5;
                max = 20;
            }
        }

        if (min > max) {
            int temp=max;
            max=min;
            min=temp;
        }
        if (min < 0) {
            min = 5;
            max = 20;
        }
        // Math.random() * (max - min + 1) truncates to 0..max-min, so with 5 and 20 the result
        // spans 5 through 20.
        return ((int) (Math.random() * (max - min + 1)) + min);
    }

    /**
     * Removes link from its group and stops it. If that leaves no current link and nothing in
     * candidate or temporary, the connect timers end, the state returns to 0 and prepare schedules
     * the next attempt. The [0] checks are enough because remove keeps groups packed.
     */
    final void cancel(Link link) {
        do {
            remove(link);
            link.stop();
            if (current != null || candidate[0] != null || temporary[0] != null) break;
            /* START DUMP: candidate 和 temporary都没有link了，退到状态0，
             * 关掉定时器，重新准备连接
            */
            tmrLink.end();
            tmrFreqConn.end();
            tmrPeriod.end();
            change(0);
            prepare();
        } while (false);
    }

    /**
     * Builds a probe setting for one scheme and network type. The default interval is 3 for wifi
     * and 4g, 5 for 3g and 8 otherwise, the same in all three schemes. A stored value under
     * /freq-conn/<scheme><fcKey>/fcintvl then replaces it if it lies in 1..1000. An unknown scheme
     * keeps FreqConn's own initial interval. Example: "fast" with "/wifi" reads
     * /freq-conn/fast/wifi/fcintvl.
     */
    private FreqConn cfgFreqConn(String netWorkScheme, String fcKey, int netType) {
        if (netWorkScheme == null || fcKey == null) {
            return null;
        }
        FreqConn fc = new FreqConn();
        // 首先给个默认值
        if (netWorkScheme.equals("normal")) {
            switch (netType) {
                case 3:
                    fc.interval = 8;
                    break;
                case 2:
                    fc.interval = 8;
                    break;
                case 4:
                    fc.interval = 5;
                    break;
                case 5:
                    fc.interval = 3;
                    break;
                case 1:
                    fc.interval = 3;
                    break;
                default:
                    fc.interval = 8;
                    break;
            }

        } else if (netWorkScheme.equals("fast")) {
            switch (netType) {
                case 3:
                    fc.interval = 8;
                    break;
                case 2:
                    fc.interval = 8;
                    break;
                case 4:
                    fc.interval = 5;
                    break;
                case 5:
                    fc.interval = 3;
                    break;
                case 1:
                    fc.interval = 3;
                    break;
                default:
                    fc.interval = 8;
                    break;
            }
        } else if (netWorkScheme.equals("slow")) {
            switch (netType) {
                case 3:
                    fc.interval = 8;
                    break;
                case 2:
                    fc.interval = 8;
                    break;
                case 4:
                    fc.interval = 5;
                    break;
                case 5:
                    fc.interval = 3;
                    break;
                case 1:
                    fc.interval = 3;
                    break;
                default:
                    fc.interval = 8;
                    break;
            }
        }

        fcKey = "/freq-conn/" + netWorkScheme + fcKey;
        Integer k1 = owner.getInt(fcKey + "/fcintvl", true);

        if (k1 != null) {
            int i = k1;
            if (i > 0 && i <= 1000) {
                fc.interval = i;
            }
        }
        owner.record(1, "-AMNET-FC-GET", fcKey + " = " + fc.interval);
        return fc;
    }

    /**
     * Applies a pushed probe interval for one network type, where -1 means not pushed. The cache
     * slot is filled from storage first so it exists, then the pushed value is persisted and
     * copied in. A scheme that getSchemeindex does not know is ignored.
     */
    private void cfgFreqConn(Map<Integer, FreqConn> group, String netWorkScheme, String fcKey, int netType) {
        if (group == null || netWorkScheme == null || fcKey == null) {
            return;
        }
        int shcemeIndex = AmnetUtil.getSchemeindex(netWorkScheme);
        if (shcemeIndex < 0) {
            return;
        }

        FreqConn tem = group.get(netType);
        if (tem != null && tem.interval != -1 ) {
            if (freqConn[shcemeIndex][netType] == null) { // 当前内存中无值，从本地配置取
                freqConn[shcemeIndex][netType] = cfgFreqConn(netWorkScheme, fcKey, netType);
            }

            // The loader above is called with the bare fcKey because it adds this prefix itself;
            // only the write below uses the prefixed key.
            fcKey = "/freq-conn/" + netWorkScheme + fcKey;
            if (tem.interval != -1) {
                owner.putInt(fcKey + "/fcintvl", tem.interval, true, true);
                freqConn[shcemeIndex][netType].interval = tem.interval;
            }
            owner.record(1, "-AMNET-FC-PUT", fcKey + " = " + tem.interval);
        }
    }

    /**
     * Fans one scheme's pushed map out to the six network types; the integer keys of group are the
     * type indexes 0 to 5.
     */
    private void cfgFreqConnCfg(Map<Integer, FreqConn> group, String netWorkScheme) {
        if (group == null || netWorkScheme == null) {
            return;
        }
        cfgFreqConn(group, netWorkScheme, "/unknown", 0);
        cfgFreqConn(group, netWorkScheme, "/wifi", 1);
        cfgFreqConn(group, netWorkScheme, "/2g-wap", 2);
        cfgFreqConn(group, netWorkScheme, "/2g-net", 3);
        cfgFreqConn(group, netWorkScheme, "/3g", 4);
        cfgFreqConn(group, netWorkScheme, "/4g", 5);

    }

    /**
     * Fixed-heartbeat setting for one ground and network. interval defaults to 29 for every type;
     * silence defaults to 10 for wifi, 3g and 4g and 15 otherwise. Stored overrides under
     * <extra>/interval and <extra>/silence count only within 10..660 and 1..100. Example: a stored
     * interval of 5 is ignored and 29 kept.
     */
    private Heartbeat cfgHb(String extra, int netWorkType) {
        Heartbeat hb = new Heartbeat();
        switch  (netWorkType)
        {
        case 2:
        case 3:
            hb.interval = 29;
            hb.silence  = 15;
            break;
        case 4:
        case 5:
            hb.interval = 29;
            hb.silence  = 10;
            break;
        case 1:
            hb.interval = 29;
            hb.silence  = 10;
            break;
        default:
            hb.interval = 29;
            hb.silence  = 15;
            break;
        }

        Integer k1 = owner.getInt(extra + "/interval", true);
        Integer k2 = owner.getInt(extra + "/silence", true);

        if (k1 != null) {
            int i = k1;
            if (i >= 10 && i <= 660) {
                hb.interval = i;
            }
        }
        if (k2 != null) {
            int i = k2;
            if (i > 0 && i <= 100) {
                hb.silence = i;
            }
        }
        owner.record(1, "-AMNET-HB-GET", extra + " = { " + hb.interval + ", " + hb.silence + " }");

        return hb;
    }

    /**
     * Applies one network type's pushed heartbeat, where -1 in a field means leave it. The slot is
     * loaded first, so a push of only silence keeps the stored or default interval. Both writes
     * are committed together with putCommit.
     */
    private void cfgHb(Heartbeat[] array, Map<Integer, Heartbeat> hb,
                       String extra1, String extra2, int netWorkType) {
        Heartbeat th = hb.get(netWorkType);
        if (th != null) {
            if (th.interval != -1 || th.silence != -1) {
                extra1 = extra1 + extra2;
                if (array[netWorkType] == null) {
                    array[netWorkType] = cfgHb(extra1, netWorkType);
                }
                if (th.interval != -1) {
                    owner.putInt(extra1 + "/interval", th.interval, true, false);
                    array[netWorkType].interval = th.interval;
                }
                if (th.silence != -1) {
                    owner.putInt(extra1 + "/silence", th.silence, true, false);
                    array[netWorkType].silence = th.silence;
                }
                owner.storage.putCommit();
                owner.record(1, "-AMNET-HB-PUT",
                        extra1 + " = { " + array[netWorkType].interval + ", " + array[netWorkType].silence + " }");
            }
        }
    }

    /**
     * Builds the runtime intelligent-heartbeat state for a prefixIh key. The config comes from the
     * current network type and is cached in cIh, so both grounds share it. A stored using value is
     * accepted only within minHb..maxHb; the stored stamp is taken as is.
     */
    private AmnetLongLink$IntelligentHb cfgIh(String key) {
        AmnetLongLink$IntelligentHb cfgIhObj = new AmnetLongLink$IntelligentHb();
        Integer using = owner.getInt(key + "/using", true);

        Long stamp = owner.getBig(key + "/stamp", true);

        int type = owner.network.typeOfNet();

        Configuration.IntelligentHb cfg = cIh[type];

        if (cfg == null) {
            String s = "/ih" + AmnetUtil.networkCfgName(type);
            cfg = cfgIh(s, type);
            cIh[type] = cfg;
        }

        cfgIhObj.cfgHb = cfg;

        if (using != null) {
            int i = using;
            if (i >= cfgIhObj.cfgHb.minHb && i <= cfgIhObj.cfgHb.maxHb) {
                cfgIhObj.using = i;
            }
        }

        if (stamp != null) {
            cfgIhObj.stamp = stamp;
        }

        owner.record(1, "-AMNET-IH-GET",
                    key + " = { " + cfgIhObj.using + ", " + cfgIhObj.stamp + " }" +
                    ", upAptotic=" + cfgIhObj.cfgHb.upAptotic );

        return cfgIhObj;
    }

    /**
     * Defaults: maxHb 1200 s, step 60, nKeep and nFail 3, upAptotic off. minHb is 270 for unknown,
     * wifi and 4g and 80 for 2G and 3G; timeout is 10, except 15 for unknown and 2G. Stored keys
     * under k0 then override these through AmnetUtil.getInt.
     */
    private Configuration.IntelligentHb cfgIh(String k0, int type) {
        Configuration.IntelligentHb result = new Configuration.IntelligentHb();
        result.maxHb            = 20 * 60; // default max 20 mins
        result.step             = 60; // default step 60 secs each IH HB.
        result.nKeep            = 3;
        result.nFail            = 3;
        result.upAptotic        = false;

        switch (type) {
        case 1:
            result.minHb    = 270;
            result.timeout  = 10;
            break;

        case 2:
        case 3:
            result.minHb    = IH_MIN * 4;
            result.timeout  = 15;
            break;

        case 4:
            result.minHb    = IH_MIN * 4;
            result.timeout  = 10;
            break;

        case 5:
            result.minHb    = 270;
            result.timeout  = 10;
            break;

        default:
            result.minHb    = 270;
            result.timeout  = 15;
            break;
        }

        // 本地有配置才覆盖默认值
        Integer ihMax      = owner.getInt(k0 + "/ihmax", true);
        Integer ihMin      = owner.getInt(k0 + "/ihmin", true);
        Integer ihTimeout  = owner.getInt(k0 + "/ihto", true);
        Integer ihStep     = owner.getInt(k0 + "/ihstep", true);
        Integer ihKeep     = owner.getInt(k0 + "/ihkeep", true);
        Integer ihFail     = owner.getInt(k0 + "/ihfail", true);
        Integer ihInvalid  = owner.getInt(k0 + "/ihvalid", true);
        Integer upAptotic  = owner.getInt(k0 + "/upaptotic", true);

        result.maxHb       = AmnetUtil.getInt(ihMax, result.maxHb, true);
        result.minHb       = AmnetUtil.getInt(ihMin, result.minHb, true);
        result.timeout     = AmnetUtil.getInt(ihTimeout, result.timeout, true);
        result.step        = AmnetUtil.getInt(ihStep, result.step, true);
        result.nKeep       = AmnetUtil.getInt(ihKeep, result.nKeep, true);
        result.nFail       = AmnetUtil.getInt(ihFail, result.nFail, true);
        if( AmnetUtil.getInt(upAptotic,0, true) == 1){
            result.upAptotic = true;
        }else{
            result.upAptotic = false;
        }
        // 心跳配置配置失效时间
        result.timeInvalid = AmnetUtil.getInt(ihInvalid, 7, true);
        // /ihvalid is stored in days and held in milliseconds: the default 7 becomes 604800000.
        result.timeInvalid = result.timeInvalid * 24 * 3600 * 1000;

        owner.record(1, "-AMNET-IH-GET", k0 + " = { " + result.maxHb + ", " + result.minHb + ", " + result.timeout + ", " + result.step +
                ", " + result.nKeep + ", " + result.nFail + ", " + result.timeInvalid +
                ", " + result.upAptotic + " }");

        return result;
    }

    /**
     * Applies a pushed intelligent-heartbeat config for one network type. max, min, timeout, step
     * and validity are taken when positive, nKeep and nFail when non-negative, and upAptotic is
     * always written. Validity is persisted in days and converted to milliseconds in memory,
     * matching what cfgIh reads back.
     */
    private void cfgIh(Configuration.IntelligentHb[] arr, Map<Integer, Configuration.IntelligentHb> hb,
                       String reKey, String extra, int type) {
        Configuration.IntelligentHb valIh = hb.get(type);
        if (valIh != null) {
            String k0 = reKey + extra;
            if (arr[type] == null) {
                arr[type] = cfgIh(k0, type);
            }

            if (valIh.maxHb > 0) {
                owner.putInt(k0 + "/ihmax", valIh.maxHb, true, false);
                arr[type].maxHb = valIh.maxHb;
            }

            if (valIh.minHb > 0) {
                owner.putInt(k0 + "/ihmin", valIh.minHb, true, false);
                arr[type].minHb = valIh.minHb;
            }

            if (valIh.timeout > 0) {
                owner.putInt(k0 + "/ihto", valIh.timeout, true, false);
                arr[type].timeout = valIh.timeout;
            }

            if (valIh.step > 0) {
                owner.putInt(k0 + "/ihstep", valIh.step, true, false);
                arr[type].step = valIh.step;
            }

            if (valIh.nKeep >= 0) {
                owner.putInt(k0 + "/ihkeep", valIh.nKeep, true, false);
                arr[type].nKeep = valIh.nKeep;
            }

            if (valIh.nFail >= 0) {
                owner.putInt(k0 + "/ihfail", valIh.nFail, true, false);
                arr[type].nFail = valIh.nFail;
            }

            if (valIh.timeInvalid > 0){
                owner.putInt(k0 + "/ihvalid", (int) valIh.timeInvalid, true, false);
                arr[type].timeInvalid = valIh.timeInvalid * 24 * 3600 * 1000;
            }

            owner.putInt(k0 + "/upaptotic", valIh.upAptotic ? 1 : 0, true, false);
            arr[type].upAptotic = valIh.upAptotic;


            owner.storage.putCommit();
            owner.record(1, "-AMNET-IH-PUT", k0 + " = { " + arr[type].maxHb +
                ", " + arr[type].minHb
                + ", " + arr[type].timeout
                + ", " + arr[type].step
                + ", " + arr[type].nKeep
                + ", " + arr[type].nFail
                + ", " + arr[type].timeInvalid
                + ", " + arr[type].upAptotic + " }");
        }
    }

    /**
     * Rebuilds the reconnect table from /reconnect (the count) and /reconnect/<x>, keeping only
     * entries in 0..1000 and closing the gaps. Example: count 3 with values 2, 5000 and 4 gives
     * [2, 4]. A missing or negative count gives an empty table, which getReconnectCfg replaces
     * with its default.
     */
    private void cfgReconnect() {
        Integer lens = owner.getInt("/reconnect", true);
        int len = 0;

        if (lens != null) {
            len = lens;
            if(lens < 0) {
                len = 0;
            }
        }

        int[] arr = new int[len];
        int arrCnt = 0;
        for (int x = 0; x < arr.length; x++) {
            String key = "/reconnect/" + x;
            Integer sec = owner.getInt(key, true);
            
            if (sec != null && sec >= 0 && sec <= 1000) {
                arr[x] = sec;
                arrCnt++;
            } else {
                arr[x] = -1;
            }
        }

        int[] tmpArr = new int [arrCnt];

        for (int x = 0, y = 0; x < arr.length; ++x) {
            if (arr[x] != -1) {
                tmpArr[y++] = arr[x];
            }
        }

        getReconnectCfg(tmpArr);
    }

    /**
     * Stored resend setting for a network name, within 1..45 and defaulting to 10. The max and min
     * readers below use the same logic with defaults 20 and 5.
     */
    private int cfgResend(String key) {
        return cfgRsnd("/resending", key, "-AMNET-RSND-GET", 10);
    }

    private void cfgResend(Map<Integer, Integer> map, String k1, int k2) {
        cfgRsnd(map, tmCfrm, "/resending", k1, "-AMNET-RSND-PUT", k2);
    }

    /**
     * Reads key1 + key2 and returns it only if it lies in 1..45, otherwise defVal. Example: a
     * stored 60 under /resend-max/wifi is ignored and 20 is returned.
     */
    private int cfgRsnd(String key1, String key2, String msg, int defVal) {
        String key = key1 + key2;
        Integer val = owner.getInt(key, true);
        if (val != null) {
            int tmp = val;
            if (tmp > 0 && tmp <= 45) {
                defVal = tmp;
            }
        }
        owner.record(1, msg, key + "=" + defVal);

        return defVal;
    }

    /**
     * Persists a pushed value for network type k3 and copies it into arr[k3] with no range check;
     * the 1..45 range applies only when cfgRsnd reads it back. arr must already be allocated by
     * initialize.
     */
    private void cfgRsnd(Map<Integer, Integer> map, int[] arr, String k1, String k2, String msg, int k3) {
        Integer val = map.get(k3);
        if (val != null) {
            int tmp = val;
            String key = k1 + k2;
            owner.putInt(key, tmp, true, true);
            arr[k3] = tmp;
            owner.record(1, msg, key + "=" + tmp);
        }
    }

    private int cfgRsndMax(String key) {
        return cfgRsnd("/resend-max", key, "-AMNET-RSND-MAX-GET", 20);
    }

    private void cfgRsndMax(Map<Integer, Integer> map, String k1, int k2) {
        cfgRsnd(map, maxCfm, "/resend-max", k1, "-AMNET-RSND-MAX-PUT", k2);
    }

    private int cfgRsndMin(String key) {
        return cfgRsnd("/resend-min", key, "-AMNET-RSND-MIN-GET", 5);
    }

    private void cfgRsndMin(Map<Integer, Integer> map, String k1, int k2) {
        cfgRsnd(map, minCfm, "/resend-min", k1, "-AMNET-RSND-MIN-PUT", k2);
    }

    /**
     * Timeouts in seconds for one network type; callers convert them with sToMs. connect and
     * handshake default to 15 and 30 for unknown and 2G and to 5 and 10 otherwise, while init and
     * status vary by type. Stored overrides under /time-out<suffix>/... count only in 1..100.
     */
    private Configuration.TimeOut cfgTimeOut(String suffix, int type) {
        Configuration.TimeOut obj = new Configuration.TimeOut();

        switch (type)
        {
        case 2:
        case 3:
            obj.connect = 15;
            obj.handshake = 30;
            obj.init = 7;
            obj.status = 5;
            break;
        case 4:
            obj.connect = 5;
            obj.handshake = 10;
            obj.init = 5;
            obj.status = 4;
            break;
        case 5:
            obj.connect = 5;
            obj.handshake = 10;
            obj.init = 4;
            obj.status = 2;
            break;
        case 1:
            obj.connect = 5;
            obj.handshake = 10;
            obj.init = 4;
            obj.status = 3;
            break;
        default:
            obj.connect = 15;
            obj.handshake = 30;
            obj.init = 5;
            obj.status = 4;
            break;

        }

        String k0 = "/time-out" + suffix;
        Integer n1 = owner.getInt(k0 + "/connect", true);
        Integer n2 = owner.getInt(k0 + "/handshake", true);
        Integer n3 = owner.getInt(k0 + "/init", true);
        Integer n4 = owner.getInt(k0 + "/status", true);

        if (n1 != null) {
            int tmp = n1;
            if (tmp > 0 && tmp <= 100) {
                obj.connect = tmp;
            }
        }

        if (n2 != null) {
            int tmp = n2;
            if (tmp > 0 && tmp <= 100) {
                obj.handshake = tmp;
            }
        }

        if (n3 != null) {
            int tmp = n3;
            if (tmp > 0 && tmp <= 100) {
                obj.init = tmp;
            }
        }

        if (n4 != null) {
            int tmp = n4;
            if (tmp > 0 && tmp <= 100) {
                obj.status = tmp;
            }
        }

        owner.record(1, "AMNET-TO-GET", "timeout: " + suffix + " . conn=" + obj.connect + ", ssl=" + obj.handshake + ", init=" + obj.init + ", st=" + obj.status);
        return obj;
    }

    /**
     * Applies pushed timeouts for one network type. -1 leaves a field unchanged, and the slot is
     * loaded first so unchanged fields keep their stored or default values.
     */
    private void cfgTimeOut(Map<Integer, Configuration.TimeOut> map, String suffix, int type) {
        Configuration.TimeOut tm = map.get(type);
        if (tm != null) {
            if (tm.connect != -1 || tm.handshake != -1 || tm.init != -1 || tm.status != -1) {
                if (tmLink[type] == null) {
                    tmLink[type] = cfgTimeOut(suffix, type);
                }
                String k0 = "/time-out" + suffix;
                if (tm.connect != -1) {
                    owner.putInt(k0 + "/connect", tm.connect, true, false);
                    tmLink[type].connect = tm.connect;
                }
                if (tm.handshake != -1) {
                    owner.putInt(k0 + "/handshake", tm.handshake, true, false);
                    tmLink[type].handshake = tm.handshake;
                }
                if (tm.init != -1) {
                    owner.putInt(k0 + "/init", tm.init, true, false);
                    tmLink[type].init = tm.init;
                }
                if (tm.status != -1) {
                    owner.putInt(k0 + "/status", tm.status, true, false);
                    tmLink[type].status = tm.status;
                }

                owner.storage.putCommit();
                owner.record(1, "AMNET-TO-PUT", "timeout: " + suffix + " . conn=" + tmLink[type].connect + ", ssl=" + tmLink[type].handshake + ", init=" + tmLink[type].init + ", st=" + tmLink[type].status);
            }
        }
    }

    /**
     * Publishes the connection state to the owner and the linkage. Values used here: 0 with no
     * link, 1 while connecting or switching to a picked link, 2 after dominate, and 3 after
     * Link.protect completes a handshake.
     */
    final void change(int state) {
        owner.curState      = state;
        owner.linkage.change(state);
    }

    /**
     * Refreshes the owner's network from the first two entries that linkage.network() returns; a
     * null or shorter array leaves it unchanged.
     */
    final void checkNet() {
        String[] info = owner.linkage.network();
        if (info != null && info.length > 1) {
            owner.network.shift(info[0], info[1]);
        }
    }

    /**
     * Stops every link in chain from last to first and empties the slots. Unlike drop, it neither
     * detaches the links with putGroup nor sends life reports.
     */
    private static void clear(Link[] chain) {
        if (chain != null) {
            int index = chain.length;
            while (index-- != 0) {
                Link link = chain[index];
                if (link != null) {
                    chain[index] = null;
                    link.stop();
                }
            }
        }
    }

    /**
     * Collects pending compensation items into a list and logs them. The argument only labels the
     * diagnostic record, and postCompensateReq passes the link's cid. A non-empty message is
     * wrapped in braces before it is logged.
     */
    final List<Compensating> collect(long ms) {
        List<Compensating> list = new LinkedList<Compensating>();

        String msg = owner.collect(list);
        owner.record(1, "-AMNET-COMPENSATE", msg);

        if (!msg.isEmpty()) {
            msg = "{ " + msg + " }";
        }
        owner.diagnoseInit(String.valueOf(ms), null);
        owner.diagnoseUpdate(msg);
        owner.diagnoseFinal("amnet_compensate_req");

        return list;
    }

    /**
     * Starts a fresh init payload for the coming links, with channel maps from linkage.collect and
     * binary channels from linkage.gather. Channel 0 is created if absent, because collect(String,
     * long, Link) writes the link headers into it.
     */
    private void collect() {
        // call linkage.collect(Map<Byte, Map<String, String>>) and linkage.gather(Map<Byte, byte[]>)
        initCur1 = new TreeMap<Byte, Map<String,String>>();
        initCur2 = new TreeMap<Byte, byte[]>();
        owner.linkage.collect(initCur1);
        owner.linkage.gather(initCur2);

        // patch channel-0 in initialize1
        Map<String, String> head = initCur1.get((byte) 0);
        if (head == null) {
            head = new TreeMap<String, String>();
            initCur1.put((byte) 0, head);
        }
    }

    /**
     * Adds link-specific init headers to channel 0 and logs the whole payload. Requires collect()
     * to have run first, which load does before it picks any link.
     */
    final void collect(String linkMode, long linkID, Link link) {
        // add information into initialization-head
        Map<String, String> hd = initCur1.get((byte) 0);
        
        String msg = "added:" + owner.collect(hd, linkMode);

        hd.put("{LINK-ACTION}", actLink);
        msg += " link-action=" + actLink;
        
        String strId = String.valueOf(linkID);
        hd.put("{LINK-ID}", strId);
        msg += " link-ID=" + strId;

        if (didMmtp != null) {
            hd.put("{MMTP-DID}", didMmtp);
            msg += " MMTP-DID=\"" + didMmtp + "\"";
        }
        // 填充压缩字典id，如果有链接级字典优先级高，选用链接级字典，否则使用应用级字典
        String zstdDictId = null;
        Initialization.DictMsg dictMsg = owner.getLatestDictMsg();
        if (dictMsg != null) {  // 有链接级字典
            zstdDictId = dictMsg.dictId;
        } else {
            zstdDictId = getCfgZstdId();
        }
        // An absent or empty dictionary id sends no {ZSTD-DICT-ID} and leaves the link's init
        // dictionary unset, so setDictionary(msg, false) later accepts any dictionary on that
        // link.
        if (null == zstdDictId || zstdDictId.isEmpty()) {
            msg += " ZSTD-DICT-ID=\"\"";
        } else {
            if (link != null) {
                link.setInitDictId(zstdDictId);
            }
            hd.put("{ZSTD-DICT-ID}", zstdDictId);
            msg += " ZSTD-DICT-ID=\"" + zstdDictId + "\"";

        }

        show(msg, initCur1, initCur2, String.valueOf(linkID));
    }

    /**
     * Applies a pushed configuration section by section, skipping sections that are null. All
     * writes are committed once at the end. Needs a current link when heartbeat or misc sections
     * are present.
     */
    final void configure(Configuration config) {
        if (config.duration != null) {
            putTimeOutCfg(config.duration);
        }

        boolean apply = false;
        // apply becomes true when a pushed heartbeat section belongs to the ground the app is in
        // now.
        if (config.hbFore != null) {
            putHbCfg(hbFore, config.hbFore, "/foreground");
            apply = owner.foreground();
        }
        if (config.hbBack != null) {
            putHbCfg(hbBack, config.hbBack, "/background");
            apply = apply || !owner.foreground();
        }

        // Only a running fixed heartbeat is refreshed here, on a live link that is not in hwhb
        // mode; the intelligent and hwhb heartbeats are not restarted.
        if (apply) {
            if (allowed && !current.getHuawei()) {
                if (aptotic) {
                    Heartbeat evtHb = getHbCfg();
                    if (!current.openHeartbeat(evtHb.interval, evtHb.silence)) {
                        owner.record(2, "-AMNET-HB",
                                    "Can not refresh heartbeat. (interval=" + evtHb.interval + ", " + evtHb.silence + ")");
                    }
                }
            }
        }
        if (config.itHb != null) {
            // stampCfg moves forward before the new values are stored, so unstable() reports every
            // state stamped earlier as stale.
            stampCfg = System.currentTimeMillis();
            owner.putBig("/cfg-heartbeat", stampCfg, false, false);

            putIhCfg(cIh, config.itHb);
        }
        if (config.reconnect != null) {
            putReconnectCfg(config.reconnect);
        }
        if (config.flash != null) {
            putFlashCfg(config.flash);
        }
        // Compression settings are re-applied to the live link; -1 in misc means the field was not
        // pushed.
        if (config.misc != null) {
            owner.putMiscCfg(config.misc);
            if (config.misc.compress != -1) {
                current.changeCompressMethod(owner.curCompress);
            }
            if (config.misc.zip != -1) {
                current.changeCompressLimit(owner.curZip);
            }
        }
        if (config.detect != null) {
            owner.detect.configure(config.detect);
        }
        if (config.resend != null) {
            putResendCfg(config.resend);
        }
        if (config.resend_min != null) {
            putRsndMinCfg(config.resend_min);
        }
        if (config.resend_max != null) {
            putRsndMaxCfg(config.resend_max);
        }
        if (config.freqConn != null) {
            putFreqConnCfg(config.freqConn);          // 网络探测提频
        }
        if (config.linkCtrl != null) {
            owner.putLinkCtrlCfg(config.linkCtrl);
        }
        // A negative version means none was pushed, so the stored version stays as it was.
        if (config.version >= 0) {
            owner.record(1, "-AMNET-CFG",
                        "cfg.version=" + config.version);
            owner.putInt("/version", config.version, true, false);
        }

        owner.storage.putCommit();
    }

    /**
     * Handles link commands. 0 breaks the link without reconnecting. 1 stops whichever heartbeat
     * is active and clears allowed only if stopping succeeded. 2 re-enables and restarts the
     * heartbeat. Returns false only when stopping or restarting fails; other commands do nothing
     * and return true.
     */
    final boolean control(int cmd) {
        boolean result = true;
        do {
            if (cmd == 0) {
                /* TRIGGER: 中断连接 */
                owner.record(1, "-AMNET-CTL",
                            "I shall break the link at once.");
                actLink = LNK_ACT_PASSIVE; /* DUMP: 「killed」 */
                // reason 9 is copied into each link created afterwards and saved with its report.
                reason = 9;
                murder(false, false);
                result = true;
                break;
            }
            if (cmd == 1) {
                /* DUMP: 静音 */
                owner.record(1, "-AMNET-CTL",
                        "I shall keep silent.");

                if (allowed) {
                    if (current.getHuawei()) {
                        /* DUMP: 关闭华为心跳 */
                        result = current.closeHuawei();
                    }
                    else if (aptotic) {
                        result = current.closeHeartbeat();
                        /* DUMP: 关闭心跳 */
                    } else {
                        result = current.closeIntelligentHb();
                        /* DUMP: 关闭智能心跳 */
                    }
                    if (result) {
                        allowed = false;
                    }
                    else {
                        // A failed stop keeps allowed set, so heartbeats stay permitted and false
                        // is returned.
                        break;
                    }
                }
                result = true;
                break;
            }
            if (cmd == 2) {
                /* DUMP: 复活 */
                owner.record(1, "-AMNET-CTL",
                        "I shall keep alive.");

                if (!allowed) {
                    allowed = true;
                    if (!beatHeart()) {
                        result = false;
                        break;
                    }
                }
            }
        } while (false);
        return result;
    }

    /**
     * Promotes link to current. It gives the link a new cid and completes its touching report,
     * with attempt time measured from stampNew and the attempt count from cntLoad. It reports
     * that, saves the connect part under /link for repair, and starts the holding timer murder
     * uses to spot flash disconnects. Callers follow with flush.
     */
    final void dominate(Link link) {
        link.setCid(owner.createCid());
        long stamp = Client.timestamp();

        Touching rpt = link.getTouchingRpt();
        rpt.yesLnk = true;
        // Example: a stampNew 2,500,000,000 ns before this stamp gives msAttempt 2500, even when
        // several loads were tried in the round.
        rpt.msAttempt = AmnetUtil.nsToMs(stamp - stampNew);
        rpt.cntAttempt = cntLoad;
        rpt.freqConn = link.getFc();
        rpt.reason  = link.getReason();
        rpt.cid = link.getCid();
        owner.linkage.report("attempt duration", rpt.msAttempt);
        owner.linkage.report("attempt count", rpt.cntAttempt);
        owner.linkage.touch(rpt);

        owner.diagnoseInit(String.valueOf(link.getCid()), null);
        owner.diagnoseUpdate(String.valueOf(rpt.msDns));
        owner.diagnoseUpdate(String.valueOf(rpt.msTcp));
        owner.diagnoseUpdate(String.valueOf(rpt.proxy));
        owner.diagnoseUpdate(rpt.ipLocal + ":" + rpt.portLocal);
        owner.diagnoseUpdate(rpt.ipRemote + ":" + rpt.portRemote);
        owner.diagnoseUpdate(String.valueOf(rpt.cntAttempt));
        owner.diagnoseUpdate(String.valueOf(rpt.msAttempt));
        owner.diagnoseUpdate(String.valueOf(rpt.freqConn));
        owner.diagnoseUpdate(String.valueOf(rpt.reason));
        owner.diagnoseFinal("amnet_conn_ok");

        link.saveTcp(-1);

        // Allow the next foreground-switch report at once.
        stampRpt = stamp - 5 * 60 * 1000000000L;
        sendable = false;

        current = link;
        renewed = true;
        // The attempt counter starts over for the next round, and state 2 tells the linkage a link
        // is in use.
        cntLoad = 0;
        change(2);

        // zstd 开关打开且不在降档期
        if (owner.zstdSwEnable() && !isDowngradePeriod()) {
            Initialization.DictMsg dictMsg = owner.getLatestDictMsg();
            if (dictMsg != null) {
                current.setDictionary(dictMsg, false); // 设置当前连接消息字典id和路径
            }
        }

        current.putLnkStamp(stamp);
        // While this timer runs the link counts as young, and murder treats an end before it
        // expires as a flash.
        tmrHolding.begin(valBrk.holding, null);
    }

    // 降档
    final void downgradeCompression(int degradeType) {
        // Acts only when degradeType is non-zero and not above the current level. Any type above 1
        // drops the level to 1, and type 1 drops it to 0. Example: from 4, downgradeCompression(4)
        // gives 1; a second call with 4 is ignored because 4 > 1.
        if (degradeType <= curZipType && degradeType != 0) {
            if (degradeType > 1) {
                curZipType = 1;
            } else {
                curZipType = 0;
            }

            // Both failure counters restart from zero at the new level.
            zstdFailedLinkCnt(true);
            zstdFailedRpcCnt(true);

            // 记录本次降档时间戳
            stampDGC = System.currentTimeMillis();
            owner.putBig("/zip/dgTime", stampDGC, true, true);

            owner.record(2, "-AMNET-ZIP", "downgrade compression, zipType=" + degradeType + ", now is " + curZipType + ", time is " + stampDGC);
        }
    }

    /**
     * Reports and stops every atrophied link and clears the stored link count, so the next
     * initialize finds no indexed records to repair.
     */
    private void drop() {
        for (int x = 0; x < atrophied.length; x++) {
            Link link = atrophied[x];
            if (link != null) {
                atrophied[x] = null;
                link.putGroup(null, false);
                drop(link);
            }
        }

        owner.putInt(KEY_LNK + KEY_CNT, 0, false, true);
    }

    /**
     * A link that never became ready is stopped without a life report; stop still sends its
     * separation report.
     */
    private void drop(Link link) {
        if (link.getReady()) {
            Separating rpt = link.getSeparatingRpt();

            long stamp = Client.timestamp();
            rpt.msLife = AmnetUtil.nsToMs(stamp - link.getLnkStamp());
            owner.linkage.report("link life", rpt.msLife);

            owner.diagnoseInit(String.valueOf(link.getCid()), null);
            owner.diagnoseUpdate(String.valueOf(rpt.msLife));
            owner.diagnoseUpdate(String.valueOf(rpt.codeErr));
            owner.diagnoseUpdate(rpt.infErr);
            owner.diagnoseFinal("amnet_conn_close");
        }
        link.stop();
    }

    /**
     * Called when an atrophied link's life timer fires. After the removal each later link sits one
     * slot lower, so its saved record is rewritten at the new index and the stored count is set to
     * the new size. Example: erasing a from [a, b, c] saves b at 0 and c at 1 and stores count 2.
     */
    final void erase(Link link) {
        int index = pick(link);

        remove(link);

        // 后面的 link 前移后重新保存
        while (index < atrophied.length && atrophied[index] != null) {
            atrophied[index].saveAll(index);
            ++index;
        }

        owner.putInt(KEY_LNK + KEY_CNT, index, false, true);
        drop(link);
    }

    /**
     * Opens an extra probe link to fcAddr, only in the foreground and when switch isEnableSFC
     * allows it. The link gets a version of its own and is tracked in temporary with its own
     * timer. Returns true once the conditions hold, even if opening the socket fails.
     */
    final boolean fcLoad() {
        boolean res = false; // 默认返回失败
        boolean fg = owner.foreground();
        boolean sfc = owner.swchmng.isEnableSFC();      // 是否允许网络探测
        owner.record(1, "-AMNET-LINK", "fc load. " + fcAddr.ip + ":" + fcAddr.port
                + ". foreground=" + fg + ". sw=" + sfc);
        if (fg && sfc && fcAddr.ip != null && fcAddr.port > 0) { // 满足网络提频条件
            res = true;
            long stamp = System.nanoTime();
            Link link = new Link(this);
            link.setReason(reason);
            link.putFc();       // 标记为网络探测连接
            link.setStampLoad(stamp);
            if (link.start(fcAddr.ip, String.valueOf(fcAddr.port))) {
                link.putVer(curVer);
                curVer++;
                temporary = append(temporary, link);
                link.tmrFCLink.reset(false);
            }
        }

        return res;
    }

    /**
     * bg is the previous ground and fg the new one, in the order shift passes them. With no link
     * anywhere and a reason to connect, wake reconnects now. Otherwise, with switch am_cnl on and
     * the app just moved to the foreground, a retry whose delayTime() is 1 restarts at
     * FG_RECONN_INTERVAL unless actLink is LIMIT. noLinkWake then reconnects if no usable backup
     * link exists.
     */
    private void fgWake(Boolean bg, boolean fg) {
        boolean loaded = false;
        do {
            if (current == null && candidate[0] == null && temporary[0] == null
                    && (fg || necessary())) {
                wake();
                loaded = true;
            }

            if (owner.swchmng.pullSwitch("am_cnl", true) && !loaded) {
                if (fg && !bg && !tmrRetry.closed()
                        && tmrRetry.delayTime() == 1) {
                    if (actLink != LNK_ACT_LIMIT) {
                        tmrRetry.end();
                        tmrRetry.begin(AmnetUtil.sToMs(FG_RECONN_INTERVAL), null);
                    }
                }

                if (fg || necessary()) {
                    noLinkWake();
                }
            }

        } while (false);
    }

    /**
     * Turns the freshly dominated current link into a working one. Steps run in order: mark
     * sendable, apply compression, place a barrier and protect, send the init and compensation
     * requests, remove the barrier, start the heartbeat, then owner.flushBh. Encryption happens
     * here when delayed is false or owner.necessary() holds. Any false return makes the caller
     * murder the link.
     */
    final boolean flush() {
        owner.flushTh();

        sendable = true;
        current.changeCompressMethod(owner.curCompress);
        current.changeCompressLimit(owner.curZip);

        boolean lazy = delayed ? owner.necessary() : true;
        if (lazy) {
            /* START DUMP: 设置密钥 */
            if (!current.openBarrier() || !current.protect()) {
                return false;
            }
        }

        // Compensation goes out right after init and before the heartbeat starts; either failure
        // aborts the flush.
        if (!current.postInitReq() || !current.postCompensateReq()) {
            return false;
        }

        if (lazy && !current.closeBarrier()) {
            return false;
        }

        /* START DUMP: 启动心跳 */
        if (allowed && !beatHeart()) {
            return false;
        }

        return owner.flushBh();
    }

    /**
     * Probe setting for the current scheme and network type, loaded from storage on first use.
     */
    final FreqConn getFreqConnCfg() {
        int netType = owner.network.typeOfNet();
        FreqConn result = freqConn[owner.curScheme][netType];

        if (result == null) {
            result = cfgFreqConn(AmnetUtil.getSchemeName(owner.curScheme), AmnetUtil.networkCfgName(netType), netType);
            freqConn[owner.curScheme][netType] = result;
        }

        return result;
    }

    /**
     * Fixed-heartbeat setting for the current ground and network type. The key is
     * /heartbeat/<ground> plus networkCfgName(type), which must produce the same suffixes putHbCfg
     * uses, such as /wifi.
     */
    private Heartbeat getHbCfg() {
        int type    = owner.network.typeOfNet();
        Heartbeat[] array  = owner.foreground() ? hbFore : hbBack;
        Heartbeat result = array[type];
        if (result == null) {
            String extra = null;
            if (owner.foreground()) {
                extra = "/heartbeat" + "/foreground";
            }
            else {
                extra = "/heartbeat" + "/background";
            }
            extra += AmnetUtil.networkCfgName(type);
            result = cfgHb(extra, type);
            array[type] = result;
        }

        return result;
    }

    /**
     * Runtime intelligent-heartbeat state for the current ground, network type and name, loaded on
     * first use. A state with no valid stored interval (using -1) starts at minHb with the full
     * keep and fail budgets. Its stamp is set to -timeInvalid, which unstable() always reports as
     * expired.
     */
    final AmnetLongLink$IntelligentHb getIhCfg() {
        String k0       = prefixIh(owner.foreground());
        AmnetLongLink$IntelligentHb ih     = cfgIh.get(k0);

        if (ih == null) {
            ih = cfgIh(k0);
            cfgIh.put(k0, ih);
        }

        // 尚未使用时，将智能心跳状态设置为初始状态
        if (ih.using == -1) {
            ih.using = ih.cfgHb.minHb;
            ih.stamp = -ih.cfgHb.timeInvalid;
            ih.nKeep = ih.cfgHb.nKeep;
            ih.nFail = ih.cfgHb.nFail;
        }

        return ih;
    }

    /**
     * Installs a reconnect table, or the default 25-entry one when cfg is empty, and resets
     * curWait so the next prepare connects at once. The array is kept as given, not copied.
     */
    private void getReconnectCfg(int[] cfg) {
        curWait = -1;
        String head;
        if (cfg.length == 0) {
            head = "The " + "default";
            tmWait = new int[] { 2, 3, 5, 7, 11, 13, 17, 19, 23, 29, 31, 37, 41, 43, 47, 53, 59, 61, 67, 71, 73, 79, 83, 89, 97 };
        } else {
            head = "The " + "configurated";
            tmWait = cfg;
        }

        String msg = head + " reconnect-configuration count is " + tmWait.length + ":";
        for (int x = 0; x < tmWait.length; x++) {
            if (x != 0) {
                msg += ",";
            }
            msg += " " + tmWait[x];
        }
        msg += ".";
        owner.record(1, "-AMNET-RECONNECT", msg);
    }

    /**
     * Timeouts for the current network type, loaded on first use.
     */
    final TimeOut getTimeOutCfg() {
        int type = owner.network.typeOfNet();
        TimeOut tm = tmLink[type];
        if (tm == null) {
            tm = cfgTimeOut(AmnetUtil.networkCfgName(type), type);
            tmLink[type] = tm;
        }
        return tm;
    }

    /**
     * Tells whether a link is in use or can soon be used. With switch am_cnl on, it also tries to
     * promote a fresh candidate and kills it if flush fails. It then judges the pending temporary
     * links by age: if the last one is older than am_tvt seconds (default 3), it counts as
     * unusable. Example: a link loaded 4 s ago with the default returns false, so noLinkWake
     * reconnects.
     */
    private boolean hasBackupLink() {
        if (current != null) {
            return true;
        }

        if (candidate[0] == null && temporary[0] == null) {
            return false;
        }

        if (!owner.swchmng.pullSwitch("am_cnl", true)) {
            // 特性关闭返回true，对应原来流程
            return true;
        }

        // 能够连接直接设置已连接状态，返回true
        Link link = pick();
        if (link != null) {
            dominate(link);
            // A promoted candidate that cannot be flushed is killed without keeping, and the
            // pending links are checked next.
            if (flush()) {
                return true;
            }
            murder(false);
        }

        // link仍然不能使用时，判断ns，超过配置时间返回false
        if (temporary[0] != null) {
            long currentTime = System.nanoTime();
            int ns = temporary.length;
            // 获取超时时间 单位s
            int timeOut = owner.swchmng.pullSwitch("am_tvt", 3);
            // Only the most recently added pending link is judged; the loop returns at the first
            // non-null entry from the end.
            while (ns-- != 0) {
                link = temporary[ns];
                if (link != null) {
                    // 单位转换 s ---> ns，超时 晚于此时是无效的
                    if (currentTime - link.getStampLoad() >= timeOut * 1000L * 1000L * 1000L) {
                        return false;
                    }
                    return true;
                }
            }
            return true;
        }
        return false;
    }
    
    /**
     * Storage key of the saved session for the current link's protection mode; mode 1 is MTLS, as
     * in Link.protect.
     */
    final String keySession() {
        if (current.getSsl() == 1) {
            return "/mtls-session";
        } else {
            return "/std-session";
        }
    }

    /**
     * Opens a connect round. It picks the addresses, starts one link per address plus one through
     * the system proxy when present, files them in temporary and prepares the init payload. If no
     * link is current, it then promotes a ready candidate or arms the period and link timers to
     * wait for one. Returns whether any link started; callers fall back to prepare when it is
     * false.
     */
    final boolean load(boolean newOnly) {
        boolean change = netChange;
        // netChange is consumed here and copied into every new link, so only this round counts as
        // a network-change round.
        netChange = false;

        owner.diagnoseInit(null, null);
        owner.diagnoseUpdate("load");
        owner.diagnoseUpdate("netChange=" + change);
        owner.diagnoseFinal("amnet_event");

        setScatter(false);
        checkNet();
        // Gives up without scheduling anything when there is no network and no RPC is waiting; the
        // caller decides whether to prepare.
        if (!owner.network.active() && owner.rpcIdle()) {
            // network unavailable and only heartbeat alive. It'll do nothing.
            owner.record(2, "-AMNET-LINK", "The network is unavailable and idle, do not to connect.");

            owner.diagnoseInit(null, null);
            owner.diagnoseUpdate("no-net");
            owner.diagnoseFinal("amnet_give_up");

            return false;
        }

        owner.record(1, "-AMNET-LINK", "It's time to make some connection.");

        // 处理多链接请求
        Address[] addresses;
        if (cfgLnk.addr != null && cfgLnk.addr.length > 0) {
            int limit;
            int cntLnk;
            int index;
            int cntCur;
            boolean foreground = owner.foreground();

            // Each load bumps its ground's counter. The switches aslc and am_bslc (default
            // 1000000, in effect single-address mode) replace cntSingle whenever they are
            // positive.
            if (foreground) {
                limit = owner.swchmng.pullSwitch("aslc", 1000000);
                cntLnk = cntLnkFg++;
            } else {
                limit = owner.swchmng.pullSwitch("am_bslc", 1000000);
                cntLnk = cntLnkBg++;
            }

            if (limit > 0) {
                cntSingle = limit;
            }

            // index 1 means single-address round robin. After cntSingle loads, index grows by one
            // per load and that many addresses are opened together. Example with cntSingle 1 and
            // three addresses: load 2 opens addr[0..1], load 3 opens addr[0..2], and load 4 adds
            // the host as well.
            if (cntLnk <= cntSingle) {
                /*normal*/
                index = 1;

            } else {
                /*new*/
                index = cntLnk - cntSingle + 1;
            }

            if (index == 1) {
                int lnkIndex = 0;
                int skipLen = 0;

                //首先轮询地址
                if (foreground) {
                    // Each address gets three consecutive loads. Example with two addresses: loads
                    // 1 to 3 use addr[0], 4 to 6 use addr[1], and load 7 uses addr[0] plus the
                    // host. Loads 8 and 9 stay on addr[0] because curIndex was reset while curNum
                    // kept counting.
                    curNum++;
                    if (curNum > 3) {
                        curIndex++;
                        curNum = 1;
                    }
                    lnkIndex = curIndex;

                } else {
                    curNumBg++;
                    if (curNumBg > 3) {
                        curIndexBg++;
                        curNumBg = 1;
                    }
                    lnkIndex = curIndexBg;
                }

                //其次如果没有轮询完，跳过末尾地址，否则尝试末尾地址
                if (lnkIndex < cfgLnk.addr.length) {
                    newOnly = false;
                    skipLen = 1;

                } else {
                    lnkIndex = lnkIndex % (cfgLnk.addr.length + 1);
                    if (lnkIndex == cfgLnk.addr.length) {
                        skipLen = 2;
                        //一轮轮询完
                        lnkIndex = 0;

                        if (foreground) {
                            curIndex = 0;
                        } else {
                            curIndexBg = 0;
                        }
                    } else {
                        skipLen = 1;
                    }
                }

                // A last slot left null here is filled with the host below.
                addresses = new Address[skipLen];
                cntCur = index;
                if (lnkIndex != cfgLnk.addr.length) {
                    Address temp = cfgLnk.addr[lnkIndex];

                    Address temp0 = new Address();
                    temp0.ip = temp.ip;
                    temp0.port = temp.port;

                    addresses[0] = temp0;
                }
            } else {
                // More addresses are wanted than configured, so all of them are opened and one
                // extra slot is kept for the host.
                if (index > cfgLnk.addr.length) {
                    //多留一个位置给 host 地址
                    cntCur = cfgLnk.addr.length + 1;
                    index = cfgLnk.addr.length;

                } else {
                    newOnly = false;
                    cntCur = index;
                }
                addresses = new Address[cntCur];
                int n=0;
                while (n < index) {
                    Address temp = cfgLnk.addr[n];
                    Address temp1 = new Address();
                    temp1.ip = temp.ip;
                    temp1.port = temp.port;

                    addresses[n] = temp1;
                    n++;
                }
            }
            String msg2 = "single-link-count=" + cntSingle + "; current-link-count=" + cntCur +
                        "; all-address=" + AmnetObj.format(cfgLnk.addr);
            owner.record(1, "-AMNET-LINK", msg2);
        } else {
            // With no address list only the host is tried.
            addresses = new Address[1];
        }

        //apcfg中加上hosts地址
        final int lastEle = addresses.length-1;
        // A list whose last slot is still empty gets a copy of cfgLnk.host there, so the host is
        // tried alongside the chosen addresses.
        if (addresses[lastEle] == null) {
            Address addr = cfgLnk.host;
            Address temp = new Address();
            temp.ip = addr.ip;
            temp.port = addr.port;
            addresses[lastEle] = temp;
        }
        String seq="";
        // A port of -1 takes the default port for the SSL setting. seq joins all targets with "_"
        // and is stored in every link's report as its group.
        boolean secure = cfgLnk.ssl != -1;

        for (int i = 0; i < addresses.length; i++) {
            if (addresses[i].port == -1) {
                addresses[i].port = AmnetUtil.defaultPort(secure);
            }
            if(i != 0){
                seq +="_";
            }
            seq += addresses[i].ip+":"+addresses[i].port;
        }

        Address proxy = AmnetUtil.sysProxy(cfgLnk.host, secure);

        // owner.detect runs only on a reconnect after an earlier attempt (curWait set), and only
        // when newOnly survived the address choice; the round-robin and partial branches clear it.
        if (newOnly && curWait != -1) {
            owner.detect.execute(proxy);
        }

        ++cntLoad;

        if (renewed) {
            renewed = false;
            stampNew = Client.timestamp();
        }

        owner.diagnoseInit(null, null);
        owner.diagnoseUpdate(owner.network.nameForLink());
        owner.diagnoseUpdate((owner.network.nameOfNet() == null ? "" : owner.network.nameOfNet()));

        int succes = 0;
        String msg = "{ ";
        // All links of this round share one load stamp; useNewLink compares it with current's
        // stamp to tell rounds apart.
        long stamp = System.nanoTime();
        for (int x=0; x<addresses.length; x++) {
            Address addr = addresses[x];
            Link link   = new Link(this);
            // 设置连接原因
            link.setReason(reason);
            String itemPort = String.valueOf(addr.port);
            msg += (x != 0 ? ", " : "") + addr.ip + ":" + itemPort;

        // 默认link: 填充探测服务器ip 和 port
            if (x == 0) { // 默认AP
                fcAddr.ip = addr.ip;
                fcAddr.port = addr.port;
                // The probe target follows the first address of the latest round, and its timer
                // restarts with it.
                tmrFreqConn.reset(); // 重置探测timer
            }

            // A link that fails to open is not filed; Link.start has already reported the error
            // through panic.
            if (link.start(addr.ip, itemPort)) {
                link.setStampLoad(stamp);
                link.setUseLink(change);
                link.putVer(curVer);

                Touching rpt = link.getTouchingRpt();
                rpt.group    = seq;
                temporary = append(temporary, link);
                succes++;
            }

            // A system proxy doubles the round. A second link goes to the proxy and records the
            // real target with putPeer, so its report shows both addresses.
            if (proxy != null) {
                itemPort = String.valueOf(proxy.port);
                // 通过系统代理再连一次
                msg	+= ", (" + proxy.ip + ":" + itemPort + ")";

                link = new Link(this);
                // 设置连接原因
                link.setReason(reason);
                link.setStampLoad(stamp);
                link.setUseLink(change);
                link.putPeer(addr);

                if (link.start(proxy.ip, itemPort)) {
                    link.putVer(curVer);

                    Touching rpt = link.getTouchingRpt();
                    rpt.group    = seq;
                    temporary = append(temporary, link);
                    succes++;
                }
            }
        }
        msg += " }";

        owner.diagnoseUpdate(msg);
        owner.diagnoseFinal("amnet_connecting");

        // The init payload is built after the links are started but before any of them can be
        // flushed.
        collect();

        // Promotes ready candidates one at a time until a flush succeeds, murdering each failed
        // one without keeping it. When none is left, the period timer is armed for valBrk.period
        // seconds if it is not already running, and the link timer waits for a temporary link.
        if (current == null) {
            do {
                Link link = pick();
                change(1);

                if (link != null) {
                    dominate(link);
                    if (flush()) {
                        break;
                    } else {
                        murder(false);
                    }
                } else {
                    if (tmrPeriod.closed()) {
                        tmrPeriod.begin(AmnetUtil.sToMs(valBrk.period), null);
                    }
                    tmrLink.reset(false);
                    break;
                }
            } while (true);
        }

        // One version per round: every link started above carries the value from before this
        // increment.
        curVer++;

        return succes != 0;
    }

    /**
     * Ends the current link. If the holding timer was still running the link died young, and
     * without keep that counts a flash. On reaching valBrk.count flashes, the period timer stops,
     * the owner is triggered, and in the background curWait jumps to the longest wait. With keep
     * the link is parked in atrophied and saved under its index; otherwise it is reported and
     * stopped, and its yes-tcp flag is cleared.
     */
    private void murder(boolean keep) {
        Link link = current;

        if (!tmrHolding.closed()) {
            tmrHolding.end();
            if (!keep) {
                owner.record(2, "-AMNET-FLASH",
                        "It's too short to keep the connection.");

                ++cntFlash;
                if (cntFlash >= valBrk.count) {
                    owner.diagnoseInit(null, null);
                    owner.diagnoseUpdate("too many flash");
                    owner.diagnoseFinal("amnet_event");

                    tmrPeriod.end();
                    if (owner.trigger(3, false)) {
                        owner.useShort();
                    }
                    cntFlash = 0;
                    if (!owner.foreground()) {
                        curWait = tmWait.length - 1;
                    }
                }
            }
        }

        tmrResendInit.end();
        tmrLink.end();
        tmrFreqConn.end();
        change(0);
        current = null;

        if (keep) {
            // Example: with atrophied empty the link lands at index 0, is saved under /link/0 and
            // the stored count becomes 1.
            atrophied = append(atrophied, link);
            int stock = pick(link);
            link.saveAll(stock);
            owner.putInt(KEY_LNK + KEY_CNT, ++stock, false, true);
        } else {
            drop(link);
            // reset the yes-tcp flag once the link is destroyed
            owner.putInt(KEY_LNK + KEY_YES_TCP, 0, false, true);
        }
    }

    /**
     * Kills current the way murder(keep) does. When load is true it then promotes the next ready
     * candidate or, failing that, prepares a reconnect. State 1 is set before prepare only if
     * temporary still holds a link that is opening.
     */
    final void murder(boolean load, boolean keep) {
        murder(keep);
        if (!load) {
            return;
        }
        do {
            Link link = pick();
            if (link != null) {
                change(1);
                dominate(link);
                if (flush()) {
                    break;
                } else {
                    murder(false);
                }
            } else {
                if (temporary[0] != null) {
                    change(1);
                }
                prepare();
                break;
            }
        } while (true);
    }

    /**
     * False only when heartbeats are disabled and the owner is idle, which lets callers skip
     * reconnecting in that case.
     */
    final boolean necessary() {
        if (!allowed && owner.idle()) {
            return false;
        }
        return true;
    }

    /**
     * Network name for reports, with "..." when the owner reports none.
     */
    final String network() {
        String type = owner.network.nameForLink();
        if (type == null) {
            type = "...";
        }
        return type;
    }

    /**
     * Marks the link's separation report as failed with code and phrase, then tells the linkage
     * through sorry. A non-empty mtag is appended: "A heartbeat is lost." with mtag m1 becomes "A
     * heartbeat is lost._m1".
     */
    final void panic(Link link, int code, String phrase) {
        String mtag = link.getMtag();
        if (!TextUtils.isEmpty(mtag)) {
            phrase = phrase + "_" + mtag;
        }

        Separating rpt = link.getSeparatingRpt();
        rpt.yesErr = true;
        rpt.codeErr = code;
        rpt.infErr = phrase;
        sorry(code, phrase);
    }

    /**
     * Splits a "first,second" description at the first comma into two trimmed parts, with empty
     * parts as null. Examples: "u, s" gives [u, s]; "u" gives [u, null]; ",s" gives [null, s];
     * null gives [null, null].
     */
    private static String[] parse(String desc) {
        String[] result = new String[2];

        do {
            if (desc == null) {
                break;
            }

            int at = desc.indexOf(',');
            if (at == -1) {
                result[0] = desc.trim();
            } else {
                result[0] = desc.substring(0, at).trim();
                result[1] = desc.substring(at + 1).trim();
            }

            if (result[0].length() == 0) {
                result[0] = null;
            }
            if (result[1] != null && result[1].length() == 0) {
                result[1] = null;
            }
        } while (false);

        return result;
    }

    /**
     * Position of link in atrophied, or -1 when it is not there.
     */
    final int pick(Link link) {
        int result = -1;
        for (int i = 0; i < atrophied.length; i++) {
            if (atrophied[i] == link) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Takes ready links out of candidate, last first, detaching each one. The first link whose
     * link stamp is within 30 s is returned, and older ones are dropped along the way. Scanning
     * from the end keeps the remaining entries packed at the front.
     */
    private Link pick() {
        Link result = null;
        if (candidate[0] != null) {
            int ms = candidate.length;
            while (ms-- != 0) {
                Link link = candidate[ms];
                if (link != null) {
                    link.putGroup(null, false);
                    candidate[ms] = null;
    
                    long stamp = Client.timestamp() - link.getLnkStamp();
                    do {
                        if (stamp > 30 * 1000000000L) break;
                        result = link;
                        break;
                    } while (false);
    
                    if (result != null) {
                        owner.record(1, "-AMNET-PICK", "A ready link is picked.");
                        return result;
                    } else {
                        drop(link);
                    }
                }
            }
            if (result == null) {
                owner.record(1, "-AMNET-PICK", "There is no suitable link.");
            }
        } else {
            owner.record(1, "-AMNET-PICK", "There is no ready link.");
        }
        return result;
    }

    /**
     * Key for intelligent-heartbeat state: /ih, then the ground, then the networkCfgName suffix,
     * then /<network name>, or /unknown when the name is empty.
     */
    final String prefixIh(boolean foreground) {
        String netname = owner.network.nameOfNet();
        String k0 = "/ih" + (foreground ? "/foreground" : "/background")
                + AmnetUtil.networkCfgName(owner.network.typeOfNet())
                + ((netname != null && !netname.isEmpty()) ? "/" + netname : "/unknown");
        return k0;
    }
    // 判断是否为降档期
    boolean isDowngradePeriod() {
        boolean downgrading = stampDGC > 0;
        boolean inPeriod = false;

        if (downgrading) {
            long nowTime = System.currentTimeMillis();
            long downgradePeriod = owner.swchmng.downgradePeriod();
            inPeriod = (nowTime - stampDGC)/1000 < downgradePeriod;
        }
        if (! inPeriod) {
            curZipType = 4;
            if (downgrading) {  // 降级期已结束
                stampDGC = 0;
                owner.putBig("/zip/dgTime", stampDGC, true, true);
            }
            if (!getHasReadCfgZstd()) {
                setHasReadCfgZstd(true);
                owner.cfgZstdDict();
            }
        }
        return inPeriod;
    }

    /**
     * Schedules the next connect. The wait is 0 when curWait is -1 (which then becomes 0) and
     * FG_RECONN_INTERVAL in the foreground. It is 12 minutes with no network and no RPC waiting,
     * and otherwise tmWait[curWait], with curWait advancing up to the last entry. Example,
     * background with the default table: 0, 2, 3, 5, ... 97, 97. A failed immediate load or a
     * timer that cannot start loops to the next choice.
     */
    final void prepare() {
        do {
            int interval;
            if (curWait < 0) {
                curWait = 0;
                interval = 0;
            } else if (owner.foreground()) {
                interval = FG_RECONN_INTERVAL;
            } else if (!owner.network.active() && owner.rpcIdle()) {
                interval = 12 * 60;
            } else {
                interval = tmWait[curWait];
                if (curWait < tmWait.length -1) {
                    ++curWait;
                }
            }

            boolean bgrdScatter = false;

            // Only the first background attempt, while curWait is still 0, can be spread out, and
            // only while idle with a network; switch am_bci supplies the random range.
            if (!owner.foreground() && curWait <= 0 && getScatter()) {
                if (owner.idle() && owner.network.active()) {
                    interval = bgConnInterval(owner.swchmng.pullSwitch("am_bci", new String[2]));
                    bgrdScatter = true;
                }
            }

            owner.diagnoseInit(null, null);
            if (interval == 0) {
                owner.diagnoseUpdate("connect immediately");
                owner.diagnoseFinal("amnet_event");

                if (load(true)) {
                    break;
                }
            } else {
                long msec = AmnetUtil.sToMs(interval);
                owner.diagnoseUpdate("connect after " + msec + "ms" + ", bgConnInt=" + bgrdScatter);
                owner.diagnoseFinal("amnet_event");

                // The retry timer is paired with an alarm of the same delay; wake, clog and unload
                // cancel both together.
                if (tmrRetry.begin(msec, null)) {
                    owner.linkage.startAlarmTimer(ALARM_RECONNECT, msec);
                    break;
                }
                if (load(true)) {
                    break;
                }
            }
        } while (true);
    }

    /**
     * Requests the server's dictionary over the current link only when every gate passes. An id
     * must be known, a link must exist, and the app must be in the background. The dictionary must
     * be missing locally, the network up and the link on wifi (nettype 1). No download may be
     * outstanding anywhere or already sent on this link. zstd must be enabled outside a downgrade,
     * the id must differ from the configured one, and the init-resend timer must be closed.
     */
    final void pullDictionary() {
        if (TextUtils.isEmpty(serverDictId)) {
            return;
        }

        if (current == null) {
            return;
        }

        // 前台不拉取
        if (owner.foreground()) {
            return;
        }

        // 已有此字典，不拉取
        if (owner.hasDictMsg(serverDictId)) {
            return;
        }

        // 当前网络可用
        if (!owner.network.active()) {
            return;
        }

        if (current.nettype != 1) {
            return;
        }

        if (cntDownloadDict > 0 || current.getHasSentDictReq()) {
            owner.record(2, "-AMNET-ZIP", "cnt more than 1, do not pull dict.");
            return;
        }

        // 降级期不下发
        // 总开关过滤
        if (!owner.zstdSwEnable() || isDowngradePeriod()) {
            return;
        }
        // 初始化包里已有此字典id，不用下
        if (!TextUtils.isEmpty(getCfgZstdId()) && getCfgZstdId().equals(serverDictId)) {
            owner.record(2, "-AMNET-ZIP", "equal cfg dict id, do not pull dict");
            return;
        }

        // 只在初始化包下发后，拉取字典
        if (!tmrResendInit.closed()) {
            owner.record(2, "-AMNET-ZIP", "in init restrict, do not pull dict");
            return;
        }

        Initialization.DictMsg dm = new Initialization.DictMsg();
        dm.zipType = 4;
        dm.dictId = serverDictId;

        // 发送压缩字典请求
        if (current.requestDict(dm) == 0) { // 成功
            // 记录正在拉取的字典id
            current.setPullDictId(dm.dictId);
            ++cntDownloadDict;
            ++current.cntReqDict;
            current.setHasSentDictReq();
            owner.record(1, "-AMNET-ZIP", "pull dictionary: " + serverDictId);
        }
    }


    /**
     * Stores pushed flash settings, where -1 means not pushed. Values are taken as given here;
     * initialize applies ranges when reading them back (holding 1..10000, count 1..100, period
     * 1..1000).
     */
    private void putFlashCfg(Flash flash) {
        if (flash.period != -1) {
            valBrk.period = flash.period;
            owner.putInt("/flash/period", flash.period, true, false);
        }
        if (flash.count != -1) {
            valBrk.count = flash.count;
            owner.putInt("/flash/count", flash.count, true, false);
        }
        if (flash.holding != -1) {
            valBrk.holding = flash.holding;
            owner.putInt("/flash/holding", flash.holding, true, false);
        }

        owner.storage.putCommit();
        owner.record(1, "-AMNET-CFG",
                        "flash cfg. period=" + valBrk.period + ", count=" + valBrk.count + ", holding=" + valBrk.holding);
    }

    /**
     * Pushed probe settings keyed by scheme index: 0 normal, 1 fast, 2 slow, the same indexes
     * shiftScene sets.
     */
    private void putFreqConnCfg(Map<Integer, Map<Integer, FreqConn>> freqConnCfgRoot) {
        if (freqConnCfgRoot != null) {
            Map<Integer, FreqConn> schemeCfg = freqConnCfgRoot.get(0);
            if (schemeCfg != null) {
                cfgFreqConnCfg(schemeCfg, "normal");
            }

            schemeCfg = freqConnCfgRoot.get(1);
            if (schemeCfg != null) {
                cfgFreqConnCfg(schemeCfg, "fast");
            }

            schemeCfg = freqConnCfgRoot.get(2);
            if (schemeCfg != null) {
                cfgFreqConnCfg(schemeCfg, "slow");
            }
        }
    }

    /**
     * k is /foreground or /background, giving keys such as /heartbeat/foreground/wifi.
     */
    private void putHbCfg(Heartbeat[] arr, Map<Integer, Heartbeat> hb, String k) {
        String reKey = "/heartbeat" + k;
        cfgHb(arr, hb, reKey, "/unknown", 0);
        cfgHb(arr, hb, reKey, "/wifi"   , 1);
        cfgHb(arr, hb, reKey, "/2g-wap" , 2);
        cfgHb(arr, hb, reKey, "/2g-net" , 3);
        cfgHb(arr, hb, reKey, "/3g"     , 4);
        cfgHb(arr, hb, reKey, "/4g"     , 5);
    }

    /**
     * Persists the tuned interval under k0/using and, when putStamp is set, the stamp that
     * unstable() compares against; committed immediately.
     */
    final void putIhCfg(String k0, AmnetLongLink$IntelligentHb ih, boolean putStamp) {
        owner.putInt(k0 + "/using", ih.using, true, false);
        if (putStamp) {
            owner.putBig(k0 + "/stamp", ih.stamp, true, false);
            owner.record(1, "-AMNET-IH-PUT", k0 + " = { " + ih.using + ", " + ih.stamp + " }");
        } else {
            owner.record(1, "-AMNET-IH-PUT", k0 + "/using = " + ih.using);
        }
        owner.storage.putCommit();
    }

    /**
     * Pushed intelligent-heartbeat configs are stored under /ih/<network> with no ground, matching
     * how cIh is shared by both grounds.
     */
    private void putIhCfg(Configuration.IntelligentHb[] cIh, Map<Integer, Configuration.IntelligentHb> ih) {
        String reKey = "/ih";
        cfgIh(cIh, ih, reKey, "/unknown", 0);
        cfgIh(cIh, ih, reKey, "/wifi",    1);
        cfgIh(cIh, ih, reKey, "/2g-wap",  2);
        cfgIh(cIh, ih, reKey, "/2g-net",  3);
        cfgIh(cIh, ih, reKey, "/3g",      4);
        cfgIh(cIh, ih, reKey, "/4g",      5);
    }

    /**
     * Stores a pushed reconnect table and installs it at once, resetting curWait. The 0..1000
     * filter of cfgReconnect applies only when the table is read back.
     */
    private void putReconnectCfg(int[] cfg) {
        for (int x = 0; x < cfg.length; x++) {
            String key = "/reconnect/" + x;
            owner.putInt(key, cfg[x], true, false);
        }
        owner.putInt("/reconnect", cfg.length, true, false);
        owner.storage.putCommit();
        getReconnectCfg(cfg);
    }

    /**
     * Resend settings per network type, from a pushed map keyed 0 to 5.
     */
    private void putResendCfg(Map<Integer, Integer> map) {
        cfgResend(map, "/unknown", 0);
        cfgResend(map, "/wifi"   , 1);
        cfgResend(map, "/2g-wap" , 2);
        cfgResend(map, "/2g-net" , 3);
        cfgResend(map, "/3g"     , 4);
        cfgResend(map, "/4g"     , 5);
    }

    /**
     * Maximum resend time per network type, feeding maxCfm, which getResendCfg and retry read.
     */
    private void putRsndMaxCfg(Map<Integer, Integer> map) {
        cfgRsndMax(map, "/unknown", 0);
        cfgRsndMax(map, "/wifi"   , 1);
        cfgRsndMax(map, "/2g-wap" , 2);
        cfgRsndMax(map, "/2g-net" , 3);
        cfgRsndMax(map, "/3g"     , 4);
        cfgRsndMax(map, "/4g"     , 5);
    }

    /**
     * Minimum resend time per network type, feeding minCfm, which getResendCfg reads.
     */
    private void putRsndMinCfg(Map<Integer, Integer> map) {
        cfgRsndMin(map, "/unknown", 0);
        cfgRsndMin(map, "/wifi"   , 1);
        cfgRsndMin(map, "/2g-wap" , 2);
        cfgRsndMin(map, "/2g-net" , 3);
        cfgRsndMin(map, "/3g"     , 4);
        cfgRsndMin(map, "/4g"     , 5);
    }

    /**
     * Timeouts per network type, from a pushed map keyed 0 to 5.
     */
    private void putTimeOutCfg(Map<Integer, TimeOut> map) {
        cfgTimeOut(map, "/unknown", 0);
        cfgTimeOut(map, "/wifi"   , 1);
        cfgTimeOut(map, "/2g-wap" , 2);
        cfgTimeOut(map, "/2g-net" , 3);
        cfgTimeOut(map, "/3g"     , 4);
        cfgTimeOut(map, "/4g"     , 5);
    }

    /**
     * Removes link from its group and shifts the later entries down one slot. Scanning from the
     * end, ms ends as the count of occupied slots. Example: removing b from [a, b, c, null] gives
     * [a, c, null, null]. A link with no group or not found in it is left alone; a found link is
     * detached.
     */
    static void remove(Link link) {
        Link[] ls = link.getGroup();
        if (ls != null) {
            int ms = ls.length;
            int index = ms;
            while (index-- != 0) {
                Link mine = ls[index];
                if (mine != link) {
                    if (mine == null) {
                        ms = index;
                    } else {
                        continue;
                    }
                } else {
                    link.putGroup(null, false);
                    
                    do {
                        if (index >= ms-1) break;
                        ls[index] = ls[index+1];
                        ++index;
                    } while (true);
                    
                    ls[index] = null;
                    break;
                }
            }
        }
    }

    /**
     * Rebuilds the report of a link saved in storage and sends it as a separation with an error.
     * at >= 0 reads /link/<at>, written by saveAll for parked links; -1 reads /link, whose connect
     * part dominate writes through saveTcp. Only a record with yes-tcp set is used, and a missing
     * mandatory key abandons it. yes-tcp is always cleared at the end, so each record is sent
     * once.
     */
    private void repair(int at) {
        String head = "";
        do {
            if (at >= 0) {
                head = KEY_LNK + "/" + at;
            } else {
                head = KEY_LNK;
            }

            Touching rpt = new Touching();
            Integer v1 = owner.getInt(head + KEY_YES_TCP, false);
            if (v1 == null || v1 == 0) {
                rpt.yesLnk = false;
            } else {
                rpt.yesLnk = true;
            }
            if (!rpt.yesLnk) {
                break;
            }

            v1 = owner.getInt(head + KEY_FG, false);
            if (v1 == null) {
                rpt.yesLnk = false;
                break;
            }
            rpt.foreground = v1 == 0 ? false : true;
            if (removeRepair) {
                owner.storage.removeCommon(head + KEY_FG);
            }

            v1 = owner.getInt(head + KEY_PROXY, false);
            if (v1 == null) {
                rpt.yesLnk = false;
                break;
            }
            rpt.proxy = v1 == 0 ? false : true;
            if (removeRepair) {
                owner.storage.removeCommon(head + KEY_PROXY);
            }

            // An empty string means no name was known, since saveTcp stores "" for null. It is not
            // copied, and its key is left in place.
            String v2 = owner.getStr(head + KEY_NW, false);
            if (v2 == null) {
                rpt.yesLnk = false;
                break;
            }
            do {
                if (v2.isEmpty()) break;
                rpt.network = v2;
                if (removeRepair) {
                    owner.storage.removeCommon(head + KEY_NW);
                }
            } while (false);

            v2 = owner.getStr(head + KEY_NN, false);
            if (v2 == null) {
                rpt.yesLnk = false;
                break;
            }
            do {
                if (v2.isEmpty()) break;
                rpt.netname = v2;
                if (removeRepair) {
                    owner.storage.removeCommon(head + KEY_NN);
                }
            } while (false);

            v2 = owner.getStr(head + KEY_GRP, false);
            if (v2 == null) {
                rpt.yesLnk = false;
                break;
            }
            do {
                if (v2.isEmpty()) break;
                rpt.group = v2;
                if (removeRepair) {
                    owner.storage.removeCommon(head + KEY_GRP);
                }
            } while (false);

            v2 = owner.getStr(head + KEY_IP_LCL, false);
            if (v2 == null) {
                rpt.yesLnk = false;
                break;
            }
            rpt.ipLocal = v2;
            if (removeRepair) {
                owner.storage.removeCommon(head + KEY_IP_LCL);
            }

            v2 = owner.getStr(head + KEY_IP_RMT, false);
            if (v2 == null) {
                rpt.yesLnk = false;
                break;
            }
            rpt.ipRemote = v2;
            if(removeRepair){
                owner.storage.removeCommon(head + KEY_IP_RMT);
            }

            v2 = owner.getStr(head + KEY_IP_SVR, false);
            if(v2 == null){
                rpt.yesLnk = false;
                break;
            }
            rpt.ipServer = v2;
            if(removeRepair){
                owner.storage.removeCommon(head + KEY_IP_SVR);
            }

            v2 = owner.getStr(head + KEY_PORT_LCL, false);
            if(v2 == null){
                rpt.yesLnk = false;
                break;
            }
            rpt.portLocal = v2;
            if(removeRepair){
                owner.storage.removeCommon(head + KEY_PORT_LCL);
            }

            v2 = owner.getStr(head + KEY_PORT_RMT, false);
            if(v2 == null){
                rpt.yesLnk = false;
                break;
            }
            rpt.portRemote = v2;
            if(removeRepair){
                owner.storage.removeCommon(head + KEY_PORT_RMT);
            }

            v2 = owner.getStr(head + KEY_PORT_SVR, false);
            if(v2 == null){
                rpt.yesLnk = false;
                break;
            }
            rpt.portServer = v2;
            if(removeRepair){
                owner.storage.removeCommon(head + KEY_PORT_SVR);
            }

            // DNS
            v2 = owner.getStr(head + KEY_MS_DNS, false);
            if(v2 == null){
                rpt.yesLnk = false;
                break;
            }
            // A value that does not parse as a number invalidates the whole record.
            do{
                try{
                    rpt.msDns = Double.parseDouble(v2);
                    if(removeRepair){
                        owner.storage.removeCommon(head + KEY_MS_DNS);
                    }
                }catch(Throwable ignore){
                    rpt.yesLnk = false;
                }
            }while(false);
            if(!rpt.yesLnk){
                break;
            }

            // TCP
            v2 = owner.getStr(head + KEY_MS_TCP, false);
            if(v2 == null){
                rpt.yesLnk = false;
                break;
            }
            do{
                try{
                    rpt.msTcp = Double.parseDouble(v2);
                    if(removeRepair){
                        owner.storage.removeCommon(head + KEY_MS_TCP);
                    }
                }catch(Throwable ignore){
                    rpt.yesLnk = false;
                }
            }while(false);
            if(!rpt.yesLnk){
                break;
            }

            // Attempt Time
            v2 = owner.getStr(head + KEY_MS_ATT, false);
            if(v2 == null){
                rpt.yesLnk = false;
                break;
            }
            do{
                try{
                    rpt.msAttempt = Double.parseDouble(v2);
                    if(removeRepair){
                        owner.storage.removeCommon(head + KEY_MS_ATT);
                    }
                }catch(Throwable ignore){
                    rpt.yesLnk = false;
                }
            }while(false);
            if(!rpt.yesLnk){
                break;
            }

            v1 = owner.getInt(head + KEY_CNT_ATT, false);
            if(v1 == null){
                rpt.yesLnk = false;
                break;
            }
            rpt.cntAttempt = v1;
            if(removeRepair){
                owner.storage.removeCommon(head + KEY_CNT_ATT);
            }

            Long v3 = owner.getBig(head + KEY_CONN_ID, false);
            if(v3 == null){
                rpt.yesLnk = false;
                break;
            }
            rpt.cid = v3;
            if(removeRepair){
                owner.storage.removeCommon(head + KEY_CONN_ID);
            }

            v1 = owner.getInt(head + KEY_CONN_REA, false);
            if(v1 == null){
                rpt.yesLnk = false;
                break;
            }
            rpt.reason = v1;
            if(removeRepair){
                owner.storage.removeCommon(head + KEY_CONN_REA);
            }

            Separating prt = new Separating();

            v3 = owner.getBig(head + KEY_NS_LIFE, false);
            if(v3 == null){
                rpt.yesLnk = false;
                break;
            }
            prt.msLife = AmnetUtil.nsToMs(v3);
            if(removeRepair){
                owner.storage.removeCommon(head + KEY_NS_LIFE);
            }

            v1 = owner.getInt(head + KEY_CNT_FG, false);
            if(v1 == null){
                rpt.yesLnk = false;
                break;
            }
            prt.cntRetrench = v1;
            if(removeRepair){
                owner.storage.removeCommon(head + KEY_CNT_FG);
            }

            v2 = owner.getStr(head + KEY_MS_FIRST, false);
            if(v2 == null){
                rpt.yesLnk = false;
                break;
            }
            do{
                try{
                    prt.msFirst = Double.parseDouble(v2);
                    if(removeRepair){
                        owner.storage.removeCommon(head + KEY_MS_FIRST);
                    }
                }catch(Throwable ignore){
                    rpt.yesLnk = false;
                }
            }while(false);
            if(!rpt.yesLnk){
                break;
            }

            // yes-ssl is optional; the SSL detail keys below are required only when it is present
            // and set.
            v1 = owner.getInt(head + KEY_YES_SSL, false);
            do{
                if(v1 == null){
                    break;
                }
                prt.yesSsl = v1 == 0 ? false : true;
                if(removeRepair){
                    owner.storage.removeCommon(head + KEY_YES_SSL);
                }
            }while(false);

         // freqconn
            v1 = owner.getInt(head + KEY_SFC, false);
            // The probe flag is optional; without it the Touching default stays.
            if (v1 != null) {
                rpt.freqConn = v1 == 0 ? false : true;
                if (removeRepair) {
                    owner.storage.removeCommon(head + KEY_SFC);
                }
            }

            do{
                if(!rpt.yesLnk || !prt.yesSsl){
                    break;
                }
                v2 = owner.getStr(head + KEY_MS_SSL, false);
                if(v2 == null){
                    rpt.yesLnk = false;
                    break;
                }
                do{
                    try{
                        prt.msSsl = Double.parseDouble(v2);
                        if(removeRepair){
                            owner.storage.removeCommon(head + KEY_MS_SSL);
                        }
                    }catch(Throwable ignore){
                        rpt.yesLnk = false;
                    }
                }while(false);
                if(!rpt.yesLnk){
                    break;
                }
    
                v1 = owner.getInt(head + KEY_SSL_FAST, false);
                if(v1 == null){
                    rpt.yesLnk = false;
                    break;
                }
                prt.fast = v1 == 0 ? false : true;
                if(removeRepair){
                    owner.storage.removeCommon(head + KEY_SSL_FAST);
                }
    
                v1 = owner.getInt(head + KEY_SSL_TKT, false);
                if(v1 == null){
                    rpt.yesLnk = false;
                    break;
                }
                prt.ticket = v1 == 0 ? false : true;
                if(removeRepair){
                    owner.storage.removeCommon(head + KEY_SSL_TKT);
                }
    
                v1 = owner.getInt(head + KEY_SSL_STD, false);
                if(v1 == null){
                    rpt.yesLnk = false;
                    break;
                }
                prt.standard = v1 == 0 ? false : true;
                if(removeRepair){
                    owner.storage.removeCommon(head + KEY_SSL_STD);
                }
            }while(false);
            if(!rpt.yesLnk){
                break;
            }
            // Error details are optional, and an error phrase saved without a code is discarded.
            do{
                String v = owner.getStr(head + KEY_ERR_INF, false);
                if(TextUtils.isEmpty(v)){
                    break;
                }
                prt.infErr = v;
                owner.storage.removeCommon(head + KEY_ERR_INF);
                v1 = owner.getInt(head + KEY_ERR_CODE, false);
                if(v1 == null){
                    prt.infErr = null;
                    break;
                }
                prt.codeErr = v1;
                if(removeRepair){
                    owner.storage.removeCommon(head + KEY_ERR_CODE);
                }
            }while(false);

            do{
                String v = owner.getStr(head + KEY_MTAG, false);
                if(TextUtils.isEmpty(v)){
                    break;
                }
                prt.mtag = v;
                if(removeRepair){
                    owner.storage.removeCommon(head + KEY_MTAG);
                }
            }while(false);


            // Every recovered record counts as a failure. Without saved details it gets code 4 and
            // a phrase saying the process was killed.
            if(rpt.yesLnk){
                prt.yesErr = true;
                if(TextUtils.isEmpty(prt.infErr)){
                    prt.codeErr = 4;
                    prt.infErr = "The process is used to be killed.";
                }
                report(rpt,prt);

                owner.diagnoseInit(String.valueOf(rpt.cid),null);
                owner.diagnoseUpdate(String.valueOf(prt.yesErr));
                owner.diagnoseUpdate(String.valueOf(prt.codeErr));
                owner.diagnoseUpdate(prt.infErr);
                owner.diagnoseUpdate(rpt.ipLocal+":"+rpt.portLocal);
                owner.diagnoseUpdate(rpt.ipRemote+":"+rpt.portRemote);
                owner.diagnoseUpdate(String.valueOf(prt.msLife));
                owner.diagnoseFinal("amnet_supplement");
            }
        } while (false);

        owner.putInt(head + KEY_YES_TCP, 0, false, true);
    }

    /**
     * Logs a link's touch and separation reports and hands both to linkage.separate. Connection
     * details are logged only when yesLnk is set and error details only when yesErr is set. The
     * QoE bounds are always copied into prt first.
     */
    final void report(Touching rpt, Separating prt) {
        String msg = "linkage report:";

        do {
            if (!rpt.yesLnk) {
                break;
            }
            msg += " local=" + rpt.ipLocal + ":" + rpt.portLocal;
            msg += ", remote=" + rpt.ipRemote + ":" + rpt.portRemote;

            if(rpt.proxy){
                msg += ", server=" + rpt.ipServer + ":" + rpt.portServer;
            }

            msg += ", ground=" + (rpt.foreground ? "fore" : "back");

            String v = rpt.network;
            if (v != null && v.length() != 0) {
                msg += ", net-type=" + "\"" + v + "\"";
            }
            v = rpt.netname;
            if (v != null && v.length() != 0) {
                msg += ", net-name=" + "\"" + v + "\"";
            }
            v = rpt.group;
            if (v != null && v.length() != 0) {
                msg += ", group=" + "\"" + v + "\"";
            }

            msg += ", DNS-time=" + rpt.msDns + "ms";
            msg += ", TCP-time=" + rpt.msTcp + "ms";
            msg += ", Attempt-time=" + rpt.msAttempt + "ms";
            msg += ", Attempt-count=" + rpt.cntAttempt;
            msg += ", TCP-life=" + prt.msLife + "ms";

            if(prt.yesSsl){
                msg += ", SSL-time=" + prt.msSsl + "ms";
                msg += ", SSL-RTT=" + (prt.fast ? "zero" : "normal");
                msg += ", SSL-ticket=" + (prt.ticket ? "yes" : "no");
                msg += ", SSL-type=" + (prt.standard ? "standard" : "MTLS");
            }

            msg += ", first-frame-time=" + prt.msFirst + "ms";

            msg += ", switch-to-foreground-count=" + prt.cntRetrench;
        } while (false);

        // 输出 qoeMin 和 qoeMax
        prt.qoeMax = qoeMax;
        prt.qoeMin = qoeMin;
        msg += ", qoeMin=" + qoeMin + ", qoeMax=" + qoeMax;

        // 链接提频
        msg += ", sfc=" + rpt.freqConn;

        do {
            if (!prt.yesErr) {
                break;
            }

            msg += rpt.yesLnk ? "," : "";

            String v = prt.infErr;
            msg += " error-code=" + prt.codeErr;

            if (v != null && v.length() != 0) {
                msg += ", error-phrase=" + "\"" + v + "\"";
            }
        } while (false);

        owner.record(1, "-AMNET-LINK", msg);
        owner.linkage.separate(rpt, prt);
    }

    /**
     * Tracks one ground-status response as event "st" tagged with cid l. A negative msRsp is
     * replaced by the time elapsed since tmRes.
     */
    final void reportStRspMsg(long l, AmnetLongLink$StatusRspMsg statusRsp) {
        if (statusRsp.msRsp < 0) {
            statusRsp.msRsp = System.currentTimeMillis() - statusRsp.tmRes;
        }

        Map<String, String> map = new TreeMap<String, String>();
        map.put("CONSUME_TIME", String.valueOf(statusRsp.msRsp));
        map.put("CFG_TIME", String.valueOf(statusRsp.msCfg));
        map.put("TIMEOUT", statusRsp.timeout ? "T" : "F");
        map.put("CID", String.valueOf(l));
        owner.linkage.eventTracking("st", "1.0", map);
    }

    /**
     * Moves a fast SSL mode (below -1) to its next value while 0-RTT is on. -2 becomes -4, -3
     * becomes -5, lower even values become -3 and lower odd values become -2. Other modes, or
     * 0-RTT off, leave cfgLnk.ssl unchanged.
     */
    final void safety() {
        int setting = cfgLnk.ssl;
        if (setting < -1 && hasteful) {
            int result = -3;
            int half = (-1 - setting - 1) / 2 + 1;
            if (half < 2) {
                result = setting - 2;
            } else if (setting + (half - 1) * 2 == -3) {
                result = -2;
            }
            cfgLnk.ssl = result;
        }
    }

    /**
     * Protection mode for the next handshake. -1 (no SSL) is returned as is, and with 0-RTT off
     * every other mode becomes 0. With it on, values of 0 and above are kept, while lower values
     * map to 0 when even and 1 when odd. Example: -4 gives 0 and -5 gives 1.
     */
    final int security() {
        int result = cfgLnk.ssl;
        if (result != -1) {
            do {
                if (!hasteful) {
                    result = 0;
                    break;
                }
                if (result >= -1) break;
                result += ((-2 - result) / 2) * 2;
                if (result == -2) {
                    result = 0;
                } else if (result == -3) {
                    result = 1;
                }

            } while (false);
        }
        return result;
    }

    /**
     * Reacts to a ground change from lastGrd to newGrd. Without a link, a move to the foreground
     * is reported and fgWake decides whether to reconnect. With a link, a move to the foreground
     * is reported at most every five minutes and the count persisted. A ground-status request is
     * then posted once the link is sendable and no init resend is pending, and a move to the
     * background may also pull the dictionary. Returns false when a required step fails.
     */
    private boolean shift(boolean lastGrd, boolean newGrd) {
        if (newGrd != lastGrd) {
            owner.record(1, "-AMNET-ALT", "The application is switched to " + (newGrd ? "foreground" : "background") + ".");
            // A live link with heartbeats allowed restarts its heartbeat on a ground change, since
            // getHbCfg and openHeartbeat choose values by ground.
            if (current != null && allowed && !current.getHuawei()) {
                if (!beatHeart()) {
                    return false;
                }
            }
        }

        if (current == null) {
            if (newGrd && !lastGrd) {
                owner.linkage.retrench(null);
            }
            fgWake(lastGrd, newGrd);
        } else {
            if (newGrd && !lastGrd) {
                long stamp = Client.timestamp();
                // At most one retrench report every five minutes while a link stays up; the count
                // is persisted so repair can report it.
                if (stamp - stampRpt >= 5 * 60 *1000000000L) {

                    Separating separate = current.getSeparatingRpt();
                    Touching touch = current.getTouchingRpt();

                    owner.linkage.retrench(touch);
                    
                    do {
                        ++separate.cntRetrench;
                        owner.putInt(KEY_LNK + KEY_CNT_FG, separate.cntRetrench, false, true);
                    } while(false);
                    stampRpt = stamp;
                }
            }
            do {
                if (!sendable) break;
                if (newGrd == lastGrd) break;
                if (!tmrResendInit.closed()) {//重传init时不发送groundstatus信息
                    owner.record(0, "-AMNET-CONSTRAIN",
                            "The application-ground-switch is ignored.");
                } else {
                    boolean posted = current.postGroundStatusReq(newGrd);
                    if(!isDowngradePeriod() && !newGrd){
                        pullDictionary();
                    }
                    return posted;
                }
            } while (false);
        }

        return true;
    }

    // false 智能心跳 true 固定心跳
    private void shiftHbFun(boolean mode) {
        // Failing to stop the old heartbeat or start the new one kills the link without keeping it
        // and reconnects with reason 99.
        if (mode) {

            Heartbeat evtHb = getHbCfg();
            if (!current.closeIntelligentHb() || !current.openHeartbeat(evtHb.interval, evtHb.silence)) {
                actLink = LNK_ACT_ACTIVE;
                reason = 99;

                murder(true, false);
            }

        } else {
            if (!current.closeHeartbeat() || !current.openIntelligentHb()) {
                actLink = LNK_ACT_ACTIVE;
                reason = 99;

                murder(true, false);
            }
        }
    }

    /**
     * Writes msg and every non-null channel entry of both init maps into one diagnostic record
     * labelled by info. Byte channels are turned into text with the platform default charset; a
     * null byte map is shown as null.
     */
    final void show(String msg, Map<Byte, Map<String, String>> cur1byte, Map<Byte, byte[]> cur2byte,
                String info){
        for(Map.Entry<Byte,Map<String,String>> e :cur1byte.entrySet()){
            Byte ch = e.getKey();
            Map<String,String> map = e.getValue();
            if(ch == null || map == null){
                continue;
            }
            boolean yesKv = false;          //value-flag，刚刚开始时为false，输出｛，遇到了entry值时改为true，下次输出，。
            msg += (" channel["+ch+"] = {");
            for(Map.Entry<String,String> entry:map.entrySet()){
                String k = entry.getKey();
                String v = entry.getValue();
                if(k == null || v == null){
                    continue;
                }

                if(yesKv){
                    msg += ",";
                }else{
                    yesKv = true;
                }
                msg += (" \"" + k + "\"=\"" + v + "\"");
            }
            msg += (" }");
        }

        String msgByte = "";
        if (cur2byte != null) {
            Iterator<Map.Entry<Byte, byte[]>> itr = cur2byte.entrySet().iterator();
            while (itr.hasNext()) {
                Map.Entry<Byte, byte[]> entry = itr.next();
                Byte key = entry.getKey();
                byte[] value = entry.getValue();
                if (key == null || value == null) {
                    continue;
                }
                msgByte += " ,byte[]: channel[" + String.valueOf(key) + "] = {";
                msgByte += new String(value);
                msgByte += "}";
            }
        } else {
            msgByte = " ,byte[]:null.";
        }

        msg = msg + msgByte;
        owner.diagnoseInit(info, null);
        owner.diagnoseUpdate(msg);
        owner.diagnoseFinal("amnet_init_req");
    }

    /**
     * Reports the error to the linkage and keeps it for alert(long); a null phrase is kept as
     * "unknown".
     */
    final void sorry(int code, String phrase) {
        owner.linkage.panic(code, phrase);
        errSorry = code;
        infSorry = (phrase == null) ? "unknown" : phrase;
    }

    /**
     * Stops reconnecting and kills the current link without loading a new one. With clean, every
     * parked, ready and opening link is also stopped and the connect timers ended.
     */
    private void unload(boolean clean) {
        owner.diagnoseInit(null, null);
        owner.diagnoseUpdate("unload");
        owner.diagnoseFinal("amnet_event");

        owner.linkage.cancelAlarmTimer(ALARM_RECONNECT);
        tmrRetry.end();

        if (current != null) {
            murder(false, false);
        }

        if (clean) {
            drop();
            clear(candidate);
            clear(temporary);
            tmrLink.end();
            tmrFreqConn.end();
        }
    }

    /**
     * Returns true when the tuned state is stale, meaning it was stamped before the last pushed
     * config or at least timeInvalid ago. Example: with timeInvalid of 7 days, a stamp 8 days old
     * gives true.
     */
    final boolean unstable(AmnetLongLink$IntelligentHb ih, long now) {
        boolean stable  = false;
        do {
            // 中断时间在 更新配置完成时间之前，直接返回true，重置为初始状态
            if (ih.stamp < stampCfg) {
                stable = true;
                break;
            }

            // 超过心跳配置时间上限
            if (now - ih.stamp >= ih.cfgHb.timeInvalid) {
                stable = true;
                break;
            }

            stable = false;
            break;
        } while (false);
        return stable;
    }

    // 是否使用新链路
    final boolean useNewLink(Link newLink) {

        // 当前链路为null 或 新链路 为 null 直接返回true
        do {
            if (current == null || newLink == null) {
                return true;
            }

            // A new link wins only when it came from a network-change round (reason 2 with useLink
            // set) other than current's round, and switch am_ncl (default on) allows it. Every
            // other case keeps current.
            if (newLink.reason == 2 && newLink.getUseLink()) {
                // 请求原因为网络切换，且与当前链路不是同一次加载
                if (newLink.getStampLoad() == current.getStampLoad()) {
                    break;
                }
            } else {
                break;
            }

            boolean ret = owner.swchmng.pullSwitch("am_ncl", true);
            owner.record(1, "-AMNET-LINK", "netChange, use new link " + ret);
            if (ret) {
                return true;
            }

        } while (false);
        return false;
    }

    /**
     * Brings the next connect forward. A pending retry is cancelled unless actLink is LIMIT, in
     * which case nothing happens. curWait then drops to 0 and load runs now; if it starts nothing,
     * prepare schedules from tmWait[0].
     */
    private void wake() {
        boolean waked = tmrRetry.closed();

        if (!waked && actLink != LNK_ACT_LIMIT) {
            owner.linkage.cancelAlarmTimer(ALARM_RECONNECT);
            tmrRetry.end();
            waked = true;
        }

        if (waked) {
            curWait = 0;
        }

        if (waked) {
            if (!load(true)) {
                prepare();
            }
        }
    }

    //<!-- *****************************************************************************
    //  Link Event
    public void alert() {
        /* DUMP: 间隔长超时，显式保持激活 */
        if (owner.trigger(2, false)) {
            owner.useShort();
        }

        // When current has been quiet for at least the fixed-heartbeat silence of the current
        // ground and network, its TCP info is reported and it is killed with reason 6, parked in
        // atrophied, and replaced by a new load.
        do {
            if (current != null && (Client
                    .timestamp() - stampAct) / 1000000000L >= getHbCfg().silence) {
                reportTcpInfo(current);

                reason = 6;
                owner.record(2, "-AMNET-ACTIVITY",
                        "It's too long to wait for some network data.");
                panic(current, 0, "It's too long to wait for some network data.");
                actLink = LNK_ACT_ACTIVE;
                murder(true, true);
            }
        } while (false);
    }

    /**
     * Replays the last error recorded by sorry to the linkage, with "nothing" when none was
     * recorded.
     */
    public void alert(long ms) {
        /* TRIGGER: 保持激活引起的告警 */
        owner.linkage.sorry(ms, errSorry, infSorry == null ? "nothing" : infSorry);
    }

    /**
     * Stops every parked link and clears the stored count, without sending life reports.
     */
    public void clean() {
        clear(atrophied);
        owner.putInt(KEY_LNK + KEY_CNT, 0, false, true);
    }

    /**
     * In the background with no link, heartbeats allowed and the owner idle, pushes the next
     * reconnect out to 30 minutes. If that timer cannot start, prepare schedules normally.
     */
    public void clog() {
        do {
            if (owner.foreground()) break;
            if (current != null) break;
            if (!allowed) break;
            if (!owner.idle()) {
                break;
            }
            owner.linkage.cancelAlarmTimer(ALARM_RECONNECT);
            tmrRetry.end();
            long delay = AmnetUtil.sToMs(30 * 60 /*半个小时*/);
            if (!tmrRetry.begin(delay, null)) {
                prepare();
            } else {
                owner.linkage.startAlarmTimer(ALARM_RECONNECT, delay);
            }
        } while (false);
    }

    /**
     * Returns the live configuration object itself, so changes by the caller affect the next load.
     */
    public AmnetLinkCfg configuration() {
        return cfgLnk;
    }

    /**
     * Starts connecting from scratch when heartbeats are allowed: address rotation restarts and
     * reason becomes 1. With scatter, prepare decides the delay, which may be random in the
     * background. Otherwise load runs now and prepare follows only if it starts nothing.
     */
    public void create(boolean scatter) {
        if (allowed) {
            cntLnkFg = 1;
            cntLnkBg = 1;
            curIndex = 0;
            curIndexBg = 0;
            curNum = 0;
            curNumBg = 0;
            reason = 1;
            do {
                /* TRIGGER: 加载链接 */
                if (scatter) {
                    setScatter(true);
                    prepare();
                    break;
                }
                if (!load(false)) {
                    prepare();
                    break;
                }
            } while (false);
        }
    }

    /**
     * Deletes a dictionary no longer in use (useCnt 0) from the current link. The app-level copy
     * is removed only if the link deletion returned 0.
     */
    public void delCLevelDict(Initialization.DictMsg dictMsg) {
        if (current != null && dictMsg != null && !TextUtils.isEmpty(dictMsg.dictId)) {
            if (dictMsg.useCnt > 0) {   // 字典仍在使用中，不能删
                return;
            }
            // 删除链接级字典
            int ret = current.delZstdDict(dictMsg.dictId);
            if (ret == 0) {
                // 跟随连接一起删除应用级Dict
                owner.removeZstdDictMsg( dictMsg.dictId);
            }
        }
    }

    /**
     * Full teardown. actLink becomes INIT for the next init header and every link is stopped. The
     * heartbeat permission, the renewal flag and the zstd counters are reset.
     */
    public void destroy() {
        setScatter(false);

        actLink = LNK_ACT_INIT;
        unload(true);
        allowed         = true;
        renewed         = true;
        cntDownloadDict = 0;
        cntFailedRpcZstd = 0;
        cntFailedLinkZstd = 0;
    }

    String getCfgZstdId() {
        return cfgDictId;
    }

    boolean getHasReadCfgZstd() {
        return hasReadCfgZstd;
    }

    /**
     * Loads whether the next init may be incremental (stored /increment equal to 1) and the last
     * sent init payloads. A failure while deserializing discards both backups, leaving no base for
     * an incremental init.
     */
    public void getInitBak() {
        /**
         * 应用参数增量配置选择标记：默认否
         * 本地配置标记为1时启用增量配置
         */
        incremental = false;
        Integer incre = owner.getInt(KEY_INCREMENT, false);
        if (incre != null && incre == 1) {
            incremental = true;
        }
        /**
         * 获取多通道备份内容
         */
        try {
            byte[] sKey = owner.storage.getSecure(KEY_INIT_FIR);
            if (sKey != null && sKey.length > 0) {
                Object ret = AmnetUtil.unSerialize(sKey);
                if (ret != null) {
                    initBak1 = (Map<Byte, Map<String, String>>) ret;
                }
            }
            sKey = owner.storage.getSecure(KEY_INIT_SEC);
            if (sKey != null && sKey.length > 0) {
                Object ret = AmnetUtil.unSerialize(sKey);
                if (ret != null) {
                    initBak2 = (Map<Byte, byte[]>) ret;
                }
            }
        } catch(Throwable t) {
            initBak1 = null;
            initBak2 = null;
        }
    }

    /**
     * Resend timeout for the link's network type: the QoE estimate rtt_o divided by 1000 and
     * truncated, then clamped to the stored min and max. adult[0] receives the unclamped value.
     * Example: rtt_o 3500 gives 3, which the default min raises to 5.
     */
    public int getResendCfg(Object linkage, int[] adult) {
        int type = ((Link)linkage).getNettype();
        String scheme    = AmnetUtil.networkCfgName(type);
        int minCfg = minCfm[type];
        if(minCfg == -1){
            minCfg = cfgRsndMin(scheme);
            minCfm[type] = minCfg;
        }
        int maxCfg = maxCfm[type];
        if(maxCfg == -1){
            maxCfg = cfgRsndMax(scheme);
            maxCfm[type] = maxCfg;
        }
        int resend = (int)(mdlQoe[type].rtt_o / 1000.0);

        qoeMax = maxCfg;
        qoeMin = minCfg;

        if(adult != null){
            adult[0] = resend;
        }
        
        String message = "QoE: min=" + minCfg + ", cur=" + resend + ", max=" + maxCfg;
        owner.record(1, "-AMNET-DATA", message);

        if(resend > maxCfg){
            return maxCfg;
        }
        if(resend < minCfg){
            return minCfg;
        }
        return resend;
    }

    public boolean getScatter() {
        return this.scatter;
    }

    /**
     * Restores persisted state and must run before connecting. It loads the MMTP id, the init
     * backups, the config stamp and the flash limits (each accepted only in range), then the
     * reconnect table. It allocates the resend arrays with -1 slots and the QoE models. Finally it
     * reports every link record left in storage: /link/0 to /link/<count-1> and then /link.
     */
    public void initialize() {
        didMmtp = owner.getStr(KEY_MMTP_DID, false);
        getInitBak();
        /**
         * 初始化更新心跳配置失效时间戳
         */
        Long stamp = owner.getBig("/cfg-heartbeat", false);
        if (stamp == null) {
            stampCfg = Long.MIN_VALUE;
        } else {
            stampCfg = stamp;
        }
        owner.record(1, "-AMNET-CFG", "stampCfg initialize. stampCfg=" + stampCfg);
        /**
         * 初始化刷新断连参数
         */
        do {
            Integer holding = owner.getInt("/flash/holding", true);
            if (holding != null) {
                int value = holding;
                if (value > 0 && value <= 10000) {
                    valBrk.holding = value;
                }
            }
            Integer count = owner.getInt("/flash/count", true);
            if (count != null) {
                int value = count;
                if (value > 0 && value <= 100) {
                    valBrk.count = value;
                }
            }
            Integer period = owner.getInt("/flash/period", true);
            if (period != null) {
                int value = period;
                if (value > 0 && value <= 1000) {
                    valBrk.period = value;
                }
            }
        } while (false);
        owner.record(1, "-AMNET-CFG", "flash cfg initialize. period=" + valBrk.period + ", count=" + valBrk.count + ", holding=" + valBrk.holding);
        /**
         * 初始化重连配置
         */
        cfgReconnect();
        /**
         * 初始化重传配置
         */
        stampAct    = Client.timestamp();
        // Each slot starts at -1 so getResendCfg and retry know to read the stored value on first
        // use.
        tmCfrm      = new int[6];
        minCfm      = new int[6];
        maxCfm      = new int[6];

        for (int x = 0; x < tmCfrm.length; x++) {
            tmCfrm[x] = -1;
            minCfm[x] = -1;
            maxCfm[x] = -1;
        }
        //初始化质量模型变量
        for (int y = 0; y < mdlQoe.length; y++) {
            mdlQoe[y] = new AmnetUtil.QoeModel();
        }

        // Read before repair runs, since repair consults it for every key.
        removeRepair = owner.swchmng.pullSwitch("am_rrk", true);
        Integer n1 = owner.getInt(KEY_LNK + KEY_CNT, false);
        if (n1 != null) {
            if (n1 > 0) {
                owner.record(1, "-AMNET-CFG", "link-count=" + n1);
                int index = 0;
                do {
                    repair(index);
                    if (++index >= n1) break;
                } while (true);
            }
            owner.putInt(KEY_LNK + KEY_CNT, 0, false, true);
        }
        repair(-1);
    }

    /**
     * Reconnects only when hasBackupLink finds neither a live link nor a usable pending one.
     */
    void noLinkWake() {
        // 没有后备链路 直接创建
        if (!hasBackupLink()) {
            wake();
        }
    }

    /**
     * Installs a dictionary delivered by init on the current link, only with zstd enabled and
     * outside a downgrade. requireInitDict makes setDictionary insist that the link announced an
     * init dictionary.
     */
    void notifyCfgZstd(Initialization.DictMsg msg) {
        if (current != null) {
            if (!owner.zstdSwEnable()) {
                return;
            }
            // 加一层降级过滤
            if (isDowngradePeriod()) {
                return;
            }
            // 设置当前链接初始化据下来的字典
            current.setDictionary(msg, true);
        }
    }

    /**
     * Sends one data package over the current link and returns that link as a handle, or null.
     * Without a sendable link it may start a reconnect and returns null. sequence -1 returns null
     * without sending. A failed protect or send kills the link, parks it and reconnects.
     */
    public Object post(long confirm, long sequence, boolean needBarrier,
                       boolean trafficStatistics, boolean compress, byte channel,
                       String domain, String rpcID, Map<String,String> headers,
                       byte[] data) {
        do {
            if (current == null || !sendable) {
                noLinkWake();
                break;
            }
            if (sequence == -1) break;
            if (needBarrier) {
                if (!current.protect()) {
                    actLink = LNK_ACT_ACTIVE;
                    murder(true, false);
                    break;
                }
            }
            if (!current.postDataReq(confirm, sequence, trafficStatistics, compress, channel, domain, rpcID, headers, data)) {
                actLink = LNK_ACT_ACTIVE;
                murder(true, false);
                break;
            }
            return current;
        } while (false);
        return null;
    }

    /**
     * Sends a prepared Data package without the sendable or null checks of the other post, so the
     * caller must ensure current is set. A failure returns null without killing the link.
     */
    public Object post(Data data) {
        do {
            if (data.secret) {
                if (!current.protect()) {
                    break;
                }
            }
            if (!current.postDataReq(data.receipt, data.sequence, data.nearing, data.supportZstd, data.channel, data.fwdip, data.traceid, data.header, data.body)) {
                break;
            }
            return current;
        } while (false);
        return null;
    }

    /**
     * Sends a report message. Without a sendable link it reconnects only when no link is open or
     * pending anywhere. A failure returns null without killing the link.
     */
    public Object postReportMsg(Data data) {
        do {
            if (null == current || !sendable) {
                if (current == null && candidate[0] == null && temporary[0] == null) {
                    wake();
                }
                break;
            }
            if ((!data.secret || current.protect())
                    && current.postReportMsgReq(data.nearing, data.channel, data.body)) {
                return current;
            }

        } while (false);
        return null;
    }

    //质量感知算法
    public void qoeEstimate(double rtt, QoeModel mdl, String network) {
        String msg = (network == null) ? "" : "network=" + network + "; ";
        mdl.estimate(rtt);
        msg += "input: rtt=" + rtt;
        msg += "; output: rtt_o=" + mdl.rtt_o;
        msg += ", rtt_s=" + mdl.rtt_s;
        msg += ", rtt_d=" + mdl.rtt_d;

        owner.record(1, "-AMNET-QOE", msg);
    }

    /**
     * Converts a nanosecond sample to milliseconds and updates the model of the link's network
     * type.
     */
    public void qoeEstimate(long nanosOvertime, Object linkage) {
        Link link = (Link)linkage;
        qoeEstimate(AmnetUtil.nsToMs(nanosOvertime), mdlQoe[link.getNettype()], link.getNetname());
    }

    /**
     * Reports socket-level TCP information for a link with an open descriptor (fd above 0) and a
     * touching report; otherwise it does nothing.
     */
    public void reportTcpInfo(Link link){
        do{
            if(link == null || link.getFd() <=0){
                break;
            }
            Touching rpt = link.getTouchingRpt();
            if(rpt == null){
                break;
            }
            TcpInfoManager.reportTcpInfoAsync(
                link.getFd(),
                rpt.ipRemote, rpt.portRemote,
                rpt.ipLocal, rpt.portLocal,
                rpt.network, rpt.netname, null
            );
        }while(false);
    }

    /**
     * A data package went unconfirmed. The link's TCP info is reported and the maximum resend
     * time, in milliseconds, is fed to the QoE model as an RTT sample. The link is then killed
     * with reason 6, parked and replaced.
     */
    public void retry() {
        if (owner.trigger(4, false)) {
            owner.useShort();
        }

        /* TRIGGER: 重试超时告警 */
        do {
            if (current != null) {
                int type = current.getNettype();
                reportTcpInfo(current);
                int maxCfg = maxCfm[type];
                if (maxCfg == -1) {
                    maxCfg = cfgRsndMax(AmnetUtil.networkCfgName(type));
                    maxCfm[type] = maxCfg;
                }
                qoeEstimate(AmnetUtil.sToMs(maxCfg), mdlQoe[type],current.getNetname());

                actLink = LNK_ACT_ACTIVE;
                reason  = 6;

                Separating rpt = current.getSeparatingRpt();
                rpt.codeErr = 0;
                rpt.infErr  = "A data-package can not be confirmed in time.";
                murder(true, true);
            }
        } while (false);
    }

    /**
     * Applies a ground switch from now to then; if a required step fails, the link is killed and
     * reloaded with reason 99.
     */
    public void shiftGnd(boolean now, boolean then) {
        if (!shift(now, then)) {
            actLink = LNK_ACT_ACTIVE;
            reason = 99;

            murder(true, false);
        }
    }

    /**
     * Accepts "static" (fixed) or "dynamic" (intelligent) heartbeat, ignoring case; other words
     * and unchanged modes are ignored. A live, sendable link with heartbeats allowed and not in
     * hwhb mode switches immediately.
     */
    public void shiftHb(String hbMode) {
        do {
            boolean apt = false;
            boolean ans = false;
            if(hbMode.compareToIgnoreCase("static") == 0){
                apt = true;
                ans = true;
            }else if(hbMode.compareToIgnoreCase("dynamic") == 0){
                apt = false;
                ans = true;
            }
            if (!ans) break;
            if (apt == aptotic) break;
            owner.record(1, "-AMNET-ALT-HEARTBEAT",
                        "The heartbeat should be " + (apt ? "static" : "dynamic") + ".");
            aptotic = apt;

            if (current != null && sendable && allowed && !current.getHuawei()) {
                shiftHbFun(apt);
            }

        } while (false);
    }

    /**
     * "on" and "off", ignoring case, set the flag and any other value leaves it; Link setup later
     * overwrites it from the switches.
     */
    public void shiftHuawei(String hbMode){
        if(hbMode.compareToIgnoreCase("on") == 0){
            huawei = true;
        }else if(hbMode.compareToIgnoreCase("off") == 0){
            huawei = false;
        }
    }

    /**
     * The network changed, so address rotation restarts. The first call only clears probing. Later
     * calls with an active network open a new round at once with reason 2 and netChange set. The
     * current link stays in place, and the new links are marked so useNewLink can prefer them.
     */
    public void shiftNet() {
        curIndex = 0;
        curIndexBg = 0;
        curNum = 0;
        curNumBg = 0;
        if (probing) {
            probing = false;
        } else {
            do {
                if (!owner.network.active()) {
                    break;
                }
                renewed = true;
                actLink = LNK_ACT_ACTIVE;
                reason = 2;
                netChange = true;
                if (!load(true)) {
                    prepare();
                }
            } while (false);
        }
    }

    /**
     * Makes sure the current link is encrypted. If protect fails, the link is killed and reloaded
     * with reason 8 and false is returned; with no link the result is true.
     */
    public boolean shiftProc() {
        do {
            if (current == null) break;
            if (current.protect()) break;
            actLink = LNK_ACT_ACTIVE;
            reason = 8;
            murder(true, false);
            return false;
        } while (false);
        return true;
    }

    /**
     * "normal" disables and "fast" enables 0-RTT, ignoring case; the next protect sees the change
     * through security().
     */
    public void shiftRtt(String sslMode) {
        do {
            boolean rtt = false;
            boolean ans = false;
            if(sslMode.compareToIgnoreCase("normal") == 0){
                rtt = false;
                ans = true;
            }else if(sslMode.compareToIgnoreCase("fast") == 0){
                rtt = true;
                ans = true;
            }
            if (!ans) break;
            // 记录新的设置
            hasteful = rtt;
            owner.record(1, "-AMNET-ALT-RTT", "The 0-RTT is " + (hasteful ? "enabled." : "disabled."));
        } while (false);
    }

    /**
     * flag "true" (ignoring case) selects scheme 1 and anything else scheme 0; these are the
     * indexes putFreqConnCfg maps to fast and normal, and getFreqConnCfg reads them.
     */
    public void shiftScene(String scene, String flag) {
        if (flag.equalsIgnoreCase("true")) {
            owner.curScheme = 1;
        } else {
            owner.curScheme = 0;
        }
        owner.record(1, "-AMNET-ALT", "The Scheme is change to " + owner.curScheme);
    }

    /**
     * Sets the single-address load limit from a positive integer string; anything else is logged
     * and ignored. load replaces cntSingle with the aslc or am_bslc switch whenever that switch is
     * positive.
     */
    public void shiftSingle(String count) {
        do {
            try {
                int number = Integer.parseInt(count);
                if (number > 0) {
                    cntSingle = number;
                }
            } catch (Exception ex) {
                owner.record(2, "-AMNET-ALT", "The \""
                        + count + "\" is not a valid integer. ("
                        + ex.toString() + ")");
            }
        } while (false);
    }

    /**
     * "instant" protects every link at once and kills the current one if that fails; "delayed"
     * protects only when flush finds it necessary. Other words are ignored.
     */
    public void shiftSsl(String sslMode) {
        do {
            /* DUMP: 设置密钥 */
            if (sslMode.compareToIgnoreCase("instant") == 0) {
                owner.record(1, "-AMNET-ALT-SSL",
                            "The whole link should be protected.");
                delayed = false;

                do {
                    if (current == null) break;
                    if (current.protect()) break;
                    /* DUMP: 假死的链接必须要被杀掉 */
                    actLink = LNK_ACT_ACTIVE;
                    reason = 8;
                    murder(true, false);
                } while (false);
                break;
            }
            if (sslMode.compareToIgnoreCase("delayed") == 0) {
                owner.record(1, "-AMNET-ALT-SSL",
                            "The link should be protected when it is needed.");
                delayed = true;
                break;
            }
        } while (false);
    }

    /**
     * Posts a login or logout with user and session parsed from "user,session". It is ignored
     * without a link or while the init-resend timer runs, and a failed post kills and reloads the
     * link with reason 99.
     */
    public void shiftUser(String strAct, String strDes) {
        do {
            if (current == null) break;
            boolean res = false;
            boolean act = false;
            if (strAct.compareToIgnoreCase("login") == 0) {
                res = true;
                act = true;
            } else if (strAct.compareToIgnoreCase("logout") == 0) {
                act = false;
                res = true;
            }
            if (!res) break;

            owner.record(1, "-AMNET-ALT-USER", "The user acts "
                        + (act ? "login" : "logout") + ".");
            String[] strs = parse(strDes);
            if (!tmrResendInit.closed()) {
                owner.record(0, "-AMNET-CONSTRAIN",
                            "The user action is ignored.");
            } else {
                if (!current.postUserStatusReq(act, strs[0], strs[1])) {
                    actLink = LNK_ACT_ACTIVE;
                    reason = 99;

                    murder(true, false);
                }
            }
        } while (false);
    }

    public void setEnableMultiThread(boolean enableMultiThread) {
        this.enableMultiThread = enableMultiThread;
    }

    void setHasReadCfgZstd(boolean hasRead) {
        hasReadCfgZstd = hasRead;
    }

    void setCfgZstdId(String dictId) {
        cfgDictId = dictId;
    }

    void setStampDGC(long stamp) {
        stampDGC = stamp;
    }


    public void setScatter(boolean scatter) {
        this.scatter = scatter;
    }
    // zstd 连接失败计数，reset 为 true 时清零
    void zstdFailedLinkCnt(boolean reset) {
        // Failures during a downgrade period are not counted. Example: the fifth counted failure
        // calls downgradeCompression(4), which also resets both counters.
        if (reset || isDowngradePeriod()) {
            cntFailedLinkZstd = 0;
            return;
        }
        
        ++cntFailedLinkZstd;
        owner.record(2, "-AMNET-ZIP", "zstd fail link: " + cntFailedLinkZstd);
        if (cntFailedLinkZstd >= MAX_FAILED_LINK_ZSTD) {
            // 重置计数器
            cntFailedLinkZstd = 0;
            owner.record(2, "-AMNET-ZIP", "The drop-link num is overflow("+MAX_FAILED_LINK_ZSTD+"), I should consider downgrade.");
            // 降档操作
            downgradeCompression(4);
        }
    }
    // zstd rpc 失败计数，reset 为 true 时清零
    void zstdFailedRpcCnt(boolean reset) {
        // RPC failures follow the same rule: the tenth counted one triggers
        // downgradeCompression(4).
        if (reset || isDowngradePeriod()) {
            cntFailedRpcZstd = 0;
            return;
        }

        ++cntFailedRpcZstd;
        owner.record(2, "-AMNET-ZIP", "zstd fail rpc: " + cntFailedRpcZstd);
        if (cntFailedRpcZstd >= MAX_FAILED_RPC_ZSTD) {
            // 重置计数器
            cntFailedRpcZstd = 0;
            owner.record(2, "-AMNET-ZIP", "The rpc failed num is overflow("+MAX_FAILED_RPC_ZSTD+"), I should consider downgrade.");
            // 降档操作
            downgradeCompression(4);
        }
    }

    /**
     * Wraps one native LongLink with the state this class keeps for it: connect and separation
     * reports, heartbeat timers, and protection and compression flags. Its async callbacks become
     * events on owner.handler, or on NetworkAsyncTaskExecutor for data and size events when
     * enableMultiThread is set.
     */
    static class Link extends LongLink {
       final AmnetLongLink longLink;
       /**
        * cid is assigned in dominate and labels this link's reports and diagnostics.
        */
       private long cid;
       private String mtag;
       private String clientIp;
       private String netname;
       /**
        * nettype is captured in start and selects the per-network resend and QoE slots.
        */
       int nettype;
       /**
        * Stays -1 until protect runs, then holds security()'s mode, where 1 means MTLS.
        */
       private int protection;
       /**
        * Real target when this link goes through the system proxy.
        */
       private Configuration.Address peer = null;
       private int version;
       private Linkage.Separating rptSeparate;
       private Linkage.Touching rptTouch = new Linkage.Touching();
       /**
        * Set by putReady. drop writes a life report only for ready links, and saveAll sets yes-tcp
        * only for them.
        */
       private boolean init;
       /**
        * sent means a heartbeat was posted and its reply is awaited. mark means the next heartbeat
        * came due while waiting and is sent when the reply arrives.
        */
       private boolean sent;
       private boolean mark;
       private boolean hwhb;
       /**
        * Becomes true once protect succeeded or no SSL was needed, so later protect calls return
        * at once.
        */
       private boolean safe;
       /**
        * Marks a probe link from fcLoad, which uses tmrFCLink instead of the outer link timer.
        */
       private boolean isFc;
       // dictionary requests this link sent that are not answered yet
       int cntReqDict = 0;
       private AmnetLongLink$Link$HbIntervalTmr tmrHbInterval;
       private AmnetLongLink$Link$HbSilenceTmr tmrHbSilence;
       private AmnetLongLink$Link$IhIntervalTmr tmrIhInterval;
       private AmnetLongLink$Link$IhSilenceTmr tmrIhSilence;
       private AmnetLongLink$Link$LifeTmr tmrLife;
       AmnetLongLink$Link$FCLinkTmr tmrFCLink;
       AmnetLongLink$Link$InitRspTmr tmrInitRsp;
       /**
        * Pending ground-status timers, oldest first; stop ends them and reports those answered or
        * timed out.
        */
       LinkedList<AmnetLongLink$Link$StatusRspTmr> tmrStRspList;
       private long stampTcp = 0L;
       private long stampLnk = 0L;
       private long stampSsl = 0L;
       private long stampHb = 0L;
       private long stampIh = 0L;
       private long stampLoad = 0L;
       private long stampLastAct = 0L;
       /**
        * Wall-clock milliseconds of the last zstd use; stop uses it to decide whether the close
        * counts as a zstd failure.
        */
       private volatile long stampLastZstd = 0L;
       /**
        * The group array holding this link, or null; putGroup keeps it in step.
        */
       private Link[] group = null;
       /**
        * interval is the delay of the last intelligent heartbeat scheduled; sWant and sReal are
        * the wanted and measured seconds of that wait.
        */
       private int interval;
       private int sWant;
       private int sReal;
       int reason;
       private int fd;
       /**
        * Dictionary ids: spannerDictId from noticeSpannerDictId, initDictId announced in this
        * link's init, pullDictId being downloaded, and dictId the one installed.
        */
       private String spannerDictId;
       private String initDictId;
       private String pullDictId;
       int cntPullDict;
       private boolean useThisLink;
       private String dictId;
       private boolean hasSentDictReq;
       /**
        * Last values sent to the native side for zstd_sw and zstd_support, so only changes are
        * sent.
        */
       private boolean cZstdSwitch;
       private boolean clientSuppZstd;
       /**
        * Zip type per package id, filled by acknowledge and taken back by fetchZipType. It is a
        * ConcurrentHashMap, and data events may run on executor threads.
        */
       private Map<Long, Integer> monopolization;

       /**
        * Creates the link's timers bound to it; no socket is opened until start.
        */
       Link(AmnetLongLink link) {
          this.longLink = link;
          this.rptSeparate = new Linkage.Separating();
          this.tmrHbInterval = new AmnetLongLink$Link$HbIntervalTmr(this);
          this.tmrHbSilence = new AmnetLongLink$Link$HbSilenceTmr(this);
          this.tmrIhInterval = new AmnetLongLink$Link$IhIntervalTmr(this);
          this.tmrIhSilence = new AmnetLongLink$Link$IhSilenceTmr(this);
          this.tmrLife = new AmnetLongLink$Link$LifeTmr(this);
          this.tmrFCLink = new AmnetLongLink$Link$FCLinkTmr(this);
          this.tmrInitRsp = new AmnetLongLink$Link$InitRspTmr(this);
          this.tmrStRspList = new LinkedList<>();
          this.safe = false;
          this.sent = false;
          this.mark = false;
          this.hwhb = false;
          this.init = false;
          this.isFc = false;
          this.protection = -1;
          this.nettype = 0;
          this.sWant = -1;
          this.sReal = -1;
          this.cid = 0L;
          this.mtag = "";
          this.clientIp = "";
          this.reason = 0;
          this.useThisLink = false;
          this.fd = -1;
          this.dictId = "";
          this.spannerDictId = null;
          this.initDictId = null;
          this.pullDictId = null;
          this.cntPullDict = 0;
          this.hasSentDictReq = false;
          this.cZstdSwitch = false;
          this.clientSuppZstd = false;
          this.monopolization = new ConcurrentHashMap<>();
          if (Boolean.FALSE) {
             ClassVerifier.class.toString();
          }
       }

       public void putReady() {
          this.init = true;
       }

       public boolean getReady() {
          return this.init;
       }

       /**
        * The link may use the hwhb mode only when the switches allow it, and the outer flag is
        * refreshed from the switches on every call.
        */
       public void putHuawei(boolean hwhb) {
          this.longLink.huawei = this.longLink.allowHuawei();
          if (this.longLink.huawei) {
             this.hwhb = hwhb;
          } else {
             this.hwhb = false;
          }

       }

       public boolean getHuawei() {
          return this.hwhb;
       }

       public boolean getFc() {
          return this.isFc;
       }

       public Link[] getGroup() {
          return this.group;
       }

       /**
        * withLife starts a 60-second life timer whose expiry calls treatLife, which erases the
        * link from atrophied.
        */
       public void putGroup(Link[] group, boolean withLife) {
          this.group = group;
          if (withLife) {
             this.tmrLife.begin(AmnetUtil.sToMs(60), this);
          }
       }

       public void putFc() {
          this.isFc = true;
       }

       public void putVer(int version) {
          this.version = version;
       }

       public int getVer() {
          return this.version;
       }

       public void putLnkStamp(long stampLnk) {
          this.stampLnk = stampLnk;
       }

       public long getLnkStamp() {
          return this.stampLnk;
       }

       public int getSsl() {
          return this.protection;
       }

       public long getSslStamp() {
          return this.stampSsl;
       }

       public long getTcpStamp() {
          return this.stampTcp;
       }

       public void setStampLoad(long stampLoad) {
          this.stampLoad = stampLoad;
       }

       public long getStampLoad() {
          return this.stampLoad;
       }

       public void setStampLastAct(long stampLastAct) {
          this.stampLastAct = stampLastAct;
       }

       public long getStampLastAct() {
          return this.stampLastAct;
       }

       void setStampLastZstd() {
          this.stampLastZstd = System.currentTimeMillis();
       }

       public void putPeer(Configuration.Address peer) {
          this.peer = peer;
       }

       public Configuration.Address getPeer() {
          return this.peer;
       }

       public Linkage.Separating getSeparatingRpt() {
          return this.rptSeparate;
       }

       public Linkage.Touching getTouchingRpt() {
          return this.rptTouch;
       }

       public void setCid(long cid) {
          this.cid = cid;
       }

       public long getCid() {
          return this.cid;
       }

       public void setMtag(String mtag) {
          this.mtag = mtag;
       }

       public String getMtag() {
          return this.mtag;
       }

       public void setClientIp(String clientIp) {
          this.clientIp = clientIp;
       }

       public String getClientIp() {
          return this.clientIp;
       }

       public void setReason(int reason) {
          this.reason = reason;
       }

       public int getReason() {
          return this.reason;
       }

       public void setUseLink(boolean useThisLink) {
          this.useThisLink = useThisLink;
       }

       public boolean getUseLink() {
          return this.useThisLink;
       }

       public int getNettype() {
          return this.nettype;
       }

       public void putNettype() {
          this.nettype = this.longLink.owner.network.typeOfNet();
       }

       public String getNetname() {
          return this.netname;
       }

       public void putNetname() {
          this.netname = this.longLink.owner.network.nameForInit();
       }

       public void setFd(int fd) {
          this.fd = fd;
       }

       public int getFd() {
          return this.fd;
       }

       /**
        * Installs a dictionary on this link at most once. It requires that none is installed and
        * that the link announced no init dictionary or the same id. If requireInitDict is set, the
        * link must also have announced one. On success the use count rises, the Java copy of the
        * bytes is released when msg carried them, and the zstd switch is re-evaluated.
        */
       public void setDictionary(Initialization.DictMsg msg, boolean requireInitDict) {
          if ((TextUtils.isEmpty(this.dictId)) && (TextUtils.isEmpty(this.initDictId) || this.initDictId.equals(msg.dictId)) && (!requireInitDict || !TextUtils.isEmpty(this.initDictId))) {
             boolean hasDictionary = false;
             if (msg.dictionary != null && msg.dictionary.length > 0) {
                hasDictionary = true;
             }

             boolean dictSet = this.judge(this.setZstdDict(msg.dictId, msg.dictionary), "send setZstdDict through");
             if (dictSet) {
                this.dictId = msg.dictId;
                this.longLink.owner.addUseDictCnt(this.dictId);
                if (hasDictionary) {
                   this.longLink.owner.removeZstdDictJavaCache(this.dictId);
                }

                this.canUseZstd();
             }
          }

       }

       /**
        * Records the id given for the peer and enables zstd if it matches the installed
        * dictionary.
        */
       public void noticeSpannerDictId(String spannerDictId) {
          if (!TextUtils.isEmpty(spannerDictId)) {
             this.spannerDictId = spannerDictId;
             boolean spannerOk = this.checkSpannerZstdOk();
             if (spannerOk) {
                this.canUseZstd();
             }
          }

       }

       /**
        * True only when both ids are non-empty and equal.
        */
       public boolean checkSpannerZstdOk() {
          boolean same;
          if (!TextUtils.isEmpty(this.dictId) && !TextUtils.isEmpty(this.spannerDictId)) {
             same = this.dictId.equals(this.spannerDictId);
          } else {
             same = false;
          }

          return same;
       }

       /**
        * Decides zstd for this link and pushes the result to the native side. It is off when the
        * client side cannot use it and on when the peer dictionary matches. Otherwise it is on
        * unless needCheckSpannerZstd requires a match.
        */
       private boolean canUseZstd() {
          if (!this.clientSupportZstd()) {
             this.setZstdSwToCCode(false);
             return false;
          } else if (this.checkSpannerZstdOk()) {
             this.setZstdSwToCCode(true);
             return true;
          } else {
             boolean needCheck = this.longLink.owner.swchmng.needCheckSpannerZstd();
             if (needCheck) {
                this.setZstdSwToCCode(false);
                return false;
             } else {
                this.setZstdSwToCCode(true);
                return true;
             }
          }
       }

       /**
        * Client-side support requires an installed dictionary, no downgrade period and the zstd
        * switch on; the result is also sent as zstd_support.
        */
       private boolean clientSupportZstd() {
          if (TextUtils.isEmpty(this.dictId)) {
             this.longLink.owner.record(2, "-AMNET-ZIP", "no dict, can not use zstd");
             this.setClientSupportZstdSw(false);
             return false;
          } else {
             boolean downgrading = this.longLink.isDowngradePeriod();
             if (downgrading) {
                this.longLink.owner.record(2, "-AMNET-ZIP", "in zip downgrade period");
                this.setClientSupportZstdSw(false);
                return false;
             } else {
                boolean enabled = this.longLink.owner.zstdSwEnable();
                if (enabled) {
                   this.setClientSupportZstdSw(true);
                } else {
                   this.setClientSupportZstdSw(false);
                }

                return enabled;
             }
          }
       }

       /**
        * isDowngradePeriod is called for its side effect of restoring curZipType after a period;
        * the requested method is then capped at curZipType. Example: method 4 while curZipType is
        * 1 becomes 1.
        */
       public boolean changeCompressMethod(int method) {
          this.longLink.isDowngradePeriod();
          if (method > this.longLink.curZipType) {
             method = this.longLink.curZipType;
          }

          return this.judge(this.changeBodyCode(method), "change compress-method on " + method);
       }

       public boolean changeCompressLimit(int limit) {
          return this.judge(this.changeZipLimit(limit), "change compress-limit on");
       }

       public boolean openBarrier() {
          return this.judge(this.barrier(true), "place barrier");
       }

       public boolean useProxy(String address) {
          return this.judge(this.proxy(address), "operate proxy on");
       }

       public boolean closeBarrier() {
          return this.judge(this.barrier(false), "remove barrier");
       }

       public boolean openHuawei() {
          return this.judge(this.startHuawei(), "start huawei-bastet");
       }

       public boolean closeHuawei() {
          return this.judge(this.stopHuawei(), "stop huawei-bastet");
       }

       // Maps a non-zero native result code to a panic and logs the failed action.
       private boolean judge(int code, String action) {
          // Native code 3 becomes panic code 5, 4 becomes 6, and any other non-zero code becomes
          // 4; the log line carries only the action.
          if (code == 0) {
             return true;
          }

          String message = "Can not " + action + " long-connection.";
          this.longLink.owner.record(3, "-AMNET-LINK", action);
          if (code == 3) {
             this.longLink.panic(this, 5, message);
          } else if (code == 4) {
             this.longLink.panic(this, 6, message);
          } else {
             this.longLink.panic(this, 4, message);
          }

          return false;
       }

       /**
        * Fills the touching report (ground, network, target and proxy peer) before opening, so the
        * report is complete even when opening fails. nettype and netname are captured now. Result
        * 3 maps to panic code 5 and other failures to 4.
        */
       public boolean start(String ipRemote, String portRemote) {
          boolean started = true;
          this.stampTcp = Client.timestamp();
          this.rptTouch.foreground = this.longLink.owner.foreground();
          this.rptTouch.network = this.longLink.network();
          this.rptTouch.netname = this.longLink.owner.network.nameOfNet();
          this.rptTouch.ipRemote = ipRemote;
          this.rptTouch.portRemote = portRemote;
          if (this.peer != null) {
             this.rptTouch.proxy = true;
             this.rptTouch.ipServer = this.peer.ip;
             this.rptTouch.portServer = String.valueOf(this.peer.port);
          }

          this.putNettype();
          this.putNetname();
          int result = this.open(ipRemote, portRemote);
          int panicCode;
          if (result != 0) {
             this.longLink.owner.record(3, "-AMNET-LINK", "Can not open the long-connection.");
             AmnetLongLink link = this.longLink;
             if (result == 3) {
                panicCode = 5;
             } else {
                panicCode = 4;
             }

             link.panic(this, panicCode, "Can not open the long-connection.");
             started = false;
          }

          return started;
       }

       /**
        * Tears the link down. It ends its timers, forgets package zip types and reports pending
        * ground-status timers that were answered or timed out. It stops both heartbeats and
        * releases its dictionary, deleting it when no other user remains. It returns its share of
        * dictionary downloads, classifies a zstd failure, closes the socket and sends the final
        * report.
        */
       public void stop() {
          this.tmrLife.end();
          this.tmrFCLink.end();
          this.tmrInitRsp.end();
          this.monopolization.clear();

          while(!this.tmrStRspList.isEmpty()) {
             AmnetLongLink$Link$StatusRspTmr tmr = this.tmrStRspList.removeFirst();
             if (tmr != null) {
                tmr.end();
                if (tmr.stRspMsg.msRsp > 0L || tmr.stRspMsg.timeout) {
                   this.longLink.reportStRspMsg(this.cid, tmr.stRspMsg);
                }
             }
          }

          this.closeIntelligentHb();
          this.closeHeartbeat();
          boolean unused = this.longLink.owner.subUseDictCnt(this.dictId);
          if (unused) {
             this.delZstdDict(this.dictId);
          }

          if (this.cntPullDict > 0) {
             this.longLink.cntDownloadDict = this.longLink.cntDownloadDict - this.cntPullDict;
             if (this.longLink.cntDownloadDict < 0) {
                this.longLink.cntDownloadDict = 0;
             }
          }

          this.cntPullDict = 0;
          // A close within 5 s of the last zstd use, with the network still up, counts toward the
          // zstd link-failure threshold; a longer gap resets the counter.
          if (this.stampLastZstd > 0L) {
             long elapsed = System.currentTimeMillis() - this.stampLastZstd;
             if (elapsed < 5000L) {
                this.longLink.checkNet();
                boolean active = this.longLink.owner.network.active();
                if (active) {
                   this.longLink.zstdFailedLinkCnt(false);
                }
             } else {
                this.longLink.zstdFailedLinkCnt(true);
             }

             this.stampLastZstd = 0L;
          }

          boolean otherError = false;
          boolean severeError = false;

          // Retry closing up to 100 times; the counter ends negative only when every attempt failed.
          int attempts;
          for(attempts = 100; attempts-- != 0; ) {
             int result = this.close();
             if (result == 0) {
                break;
             }

             if (result == 3) {
                severeError = true;
             } else {
                otherError = true;
             }
          }

          // Both panic codes can be reported when the attempts failed in different ways.
          if (attempts < 0) {
             this.longLink.owner.record(3, "-AMNET-LINK", "Can not close the long-connection.");
             if (severeError) {
                this.longLink.panic(this, 5, "Can not close the long-connection.");
             }

             if (otherError) {
                this.longLink.panic(this, 4, "Can not close the long-connection.");
             }
          }

          this.longLink.report(this.rptTouch, this.rptSeparate);
       }

       /**
        * Encrypts the link once; a -1 mode needs no SSL. Otherwise the saved session ticket, plus
        * the cache for MTLS, is loaded and its presence reported. The handshake then runs with the
        * configured CA and certificate. On success the link timer (or probe timer) is reset, state
        * becomes 3 and later calls return true immediately.
        */
       public boolean protect() {
          if (this.safe) {
             return true;
          } else {
             this.stampSsl = Client.timestamp();
             this.protection = this.longLink.security();
             if (this.protection == -1) {
                this.safe = true;
                return true;
             } else {
                this.rptSeparate.yesSsl = true;
                this.rptSeparate.standard = this.protection != 1;
                this.longLink.owner.putInt("/link/ssl-standard", this.rptSeparate.standard ? 1 : 0, false, false);
                byte[] session = this.longLink.owner.storage.getSecure(this.rptSeparate.standard ? "/std-session" : "/mtls-session");
                byte[] mtlsCache = null;
                if (!this.rptSeparate.standard) {
                   mtlsCache = this.longLink.owner.storage.getCommon("/mtls-cache");
                }

                if (session == null) {
                   this.rptSeparate.ticket = false;
                   this.longLink.owner.putInt("/link/ssl-ticket", 0, false, false);
                   this.longLink.owner.linkage.report("ticket", 0.0D);
                   this.longLink.owner.record(2, "-AMNET-SSL", "Can not fetch saved session ticket.");
                } else {
                   this.rptSeparate.ticket = true;
                   this.longLink.owner.putInt("/link/ssl-ticket", 1, false, false);
                   this.longLink.owner.linkage.report("ticket", 1.0D);
                   this.longLink.owner.record(1, "-AMNET-SSL", "The saved session ticket is fetched.");
                }

                this.longLink.owner.storage.putCommit();
                if (!this.rptSeparate.standard) {
                   if (mtlsCache == null) {
                      this.longLink.owner.record(2, "-AMNET-SSL", "Can not fetch saved MTLS cache.");
                   } else {
                      this.longLink.owner.record(1, "-AMNET-SSL", "The saved MTLS cache is fetched.");
                   }
                }

                this.longLink.owner.diagnoseInit(String.valueOf(this.cid), (String)null);
                this.longLink.owner.diagnoseUpdate(String.valueOf(this.rptSeparate.ticket));
                this.longLink.owner.diagnoseUpdate(String.valueOf(this.rptSeparate.standard));
                this.longLink.owner.diagnoseFinal("amnet_ssl_start");
                boolean handshaked = this.judge(this.handshake(this.protection, this.longLink.cfgLnk.ca, this.longLink.cfgLnk.cert, session, mtlsCache), "open SSL of the");
                if (handshaked) {
                   if (this.getFc()) {
                      this.tmrFCLink.reset(true);
                   } else {
                      this.longLink.tmrLink.reset(true);
                   }

                   this.longLink.change(3);
                   this.safe = true;
                   return true;
                } else {
                   return false;
                }
             }
          }
       }

       /**
        * Posts a login or logout and logs user and session to diagnostics first.
        */
       public boolean postUserStatusReq(boolean login, String user, String session) {
          this.longLink.owner.diagnoseInit(String.valueOf(this.cid), (String)null);
          this.longLink.owner.diagnoseUpdate("postUserStatusReq");
          this.longLink.owner.diagnoseUpdate(user);
          this.longLink.owner.diagnoseUpdate(session);
          this.longLink.owner.diagnoseFinal("amnet_event");
          return this.judge(this.requestUserStatus(login, user, session), "send user-status-request through");
       }

       /**
        * Posts the ground status. For a successful foreground post, a timer of timeout.status
        * seconds is queued to measure the reply.
        */
       public boolean postGroundStatusReq(boolean foreground) {
          this.longLink.owner.diagnoseInit(String.valueOf(this.cid), (String)null);
          this.longLink.owner.diagnoseUpdate("postGroundStatusReq");
          this.longLink.owner.diagnoseUpdate(String.valueOf(foreground));
          this.longLink.owner.diagnoseFinal("amnet_event");
          boolean posted = this.judge(this.requestGroundStatus(foreground), "send ground-status-request through");
          if (foreground && posted) {
             Configuration.TimeOut timeOut = this.longLink.getTimeOutCfg();
             AmnetLongLink$StatusRspMsg msg = new AmnetLongLink$StatusRspMsg();
             msg.tmRes = System.currentTimeMillis();
             msg.msCfg = AmnetUtil.sToMs(timeOut.status);
             AmnetLongLink$Link$StatusRspTmr tmr = new AmnetLongLink$Link$StatusRspTmr(this, msg);
             tmr.begin(msg.msCfg, this);
             this.tmrStRspList.addLast(tmr);
          }

          return posted;
       }

       /**
        * Sends pending compensation when compensative is set and items exist, encrypting first;
        * nothing to send counts as success.
        */
       public boolean postCompensateReq() {
          if (this.longLink.compensative) {
             List list = this.longLink.collect(this.cid);
             if (!list.isEmpty()) {
                if (this.protect()) {
                   return this.judge(this.requestCompensate(list), "send compensate-request through");
                }

                return false;
             }
          }

          return true;
       }

       /**
        * Sends the init request. Headers are added to initCur1 and missing identity values
        * reported. An incremental request against the last backup is used only when MMTP-DID is
        * set, incremental is on and isEnableInitMergeSync allows it. After a successful send,
        * incremental is cleared, both payloads are stored and kept as separate copies through a
        * serialize round trip, and the init-response timer starts.
        */
       public boolean postInitReq() {
          TreeMap reqInit = new TreeMap();
          long linkCid = this.cid;
          this.longLink.collect(this.getNetname(), linkCid, this);
          boolean mmtpDidEmpty = Initialization.initValEmpty("{MMTP-DID}", this.longLink.initCur1);
          this.checkInitMsg();
          boolean initMergeSync = this.longLink.owner.swchmng.isEnableInitMergeSync();
          boolean useBackup = !mmtpDidEmpty && this.longLink.incremental && initMergeSync;
          Map firstBackup = null;
          if (useBackup) {
             firstBackup = this.longLink.initBak1;
          }

          Initialization.reduceReqInit(firstBackup, this.longLink.initCur1, reqInit);
          String title = "Increment=" + this.longLink.incremental + ", mmtpdidNull=" + mmtpDidEmpty + ", initMergeSync=" + initMergeSync + ". The final init-request:";
          Map secondBackup = null;
          if (useBackup) {
             secondBackup = this.longLink.initBak2;
          }

          Map reqSecond = Initialization.reduceReqInit(secondBackup, this.longLink.initCur2);
          this.longLink.show(title, reqInit, reqSecond, String.valueOf(this.cid));
          boolean posted = this.judge(this.requestInit(reqInit, reqSecond), "send init-request through");
          if (posted) {
             this.longLink.incremental = false;
             this.longLink.owner.putInt("/increment", this.longLink.incremental ? 1 : 0, false, true);
          } else {
             return false;
          }

          byte[] firstBytes = AmnetUtil.serialize(this.longLink.initCur1);
          this.longLink.owner.putByte("/init-fir", firstBytes, false, true);
          Object firstCopy = AmnetUtil.unSerialize(firstBytes);
          if (firstCopy != null) {
             this.longLink.initBak1 = (Map)firstCopy;
          } else {
             this.longLink.initBak1 = null;
          }

          byte[] secondBytes = AmnetUtil.serialize(this.longLink.initCur2);
          this.longLink.owner.putByte("/init-sec", secondBytes, false, true);
          this.longLink.initBak2 = null;
          if (secondBytes != null && secondBytes.length > 0) {
             Object secondCopy = AmnetUtil.unSerialize(secondBytes);
             if (secondCopy != null) {
                this.longLink.initBak2 = (Map)secondCopy;
             }
          }

          Configuration.TimeOut timeOut = this.longLink.getTimeOutCfg();
          this.tmrInitRsp.begin(AmnetUtil.sToMs(timeOut.init), this);
          return true;
       }

       /**
        * Reports code 67 when utdid, productID or productVersion is empty in the init headers.
        * Example: only productID empty gives "[-|productID|-] is empty".
        */
       private void checkInitMsg() {
          boolean utdidEmpty = Initialization.initValEmpty("utdid", this.longLink.initCur1);
          boolean productIdEmpty = Initialization.initValEmpty("productID", this.longLink.initCur1);
          boolean productVersionEmpty = Initialization.initValEmpty("productVersion", this.longLink.initCur1);
          if (utdidEmpty || productIdEmpty || productVersionEmpty) {
             String head = utdidEmpty ? "[" + "utdid" : "[" + "-";
             String withFirstBar = head + "|";
             String withProduct = productIdEmpty ? withFirstBar + "productID" : withFirstBar + "-";
             String withSecondBar = withProduct + "|";
             String withVersion = productVersionEmpty ? withSecondBar + "productVersion" : withSecondBar + "-";
             String message = withVersion + "] is empty";
             this.longLink.owner.linkage.panic(67, message);
          }

       }

       /**
        * Sends a data package. With compress, zstd (zip type 4) is used when canUseZstd allows,
        * and the echo header is set. Otherwise the header is removed and zip type stays -1,
        * meaning no zstd. A null headers map is replaced by a new one when the header must be
        * added.
        */
       public boolean postDataReq(long id, long stamp, boolean urgent, boolean compress, byte channel, String name, String traceId, Map<String, String> headers, byte[] body) {
          int zipType = -1;
          if (compress) {
             boolean zstd = this.canUseZstd();
             if (zstd) {
                zipType = 4;
                if (headers == null) {
                   headers = new HashMap<>();
                }

                headers.put("mmtp-ext-echo-c", "z");
             } else if (headers != null) {
                headers.remove("mmtp-ext-echo-c");
             }
          }

          this.longLink.owner.diagnoseInit(String.valueOf(this.cid), traceId);
          this.longLink.owner.diagnoseUpdate(String.valueOf(id));
          this.longLink.owner.diagnoseUpdate(String.valueOf(stamp));
          this.longLink.owner.diagnoseUpdate(String.valueOf(urgent));
          this.longLink.owner.diagnoseUpdate(String.valueOf(channel));
          this.longLink.owner.diagnoseUpdate(name);
          AmnetObj owner = this.longLink.owner;
          int headerCount;
          if (headers == null) {
             headerCount = 0;
          } else {
             headerCount = headers.size();
          }

          owner.diagnoseUpdate(String.valueOf(headerCount));
          owner = this.longLink.owner;
          int bodyLength;
          if (body == null) {
             bodyLength = 0;
          } else {
             bodyLength = body.length;
          }

          owner.diagnoseUpdate(String.valueOf(bodyLength));
          this.longLink.owner.diagnoseUpdate(String.valueOf(zipType));
          this.longLink.owner.diagnoseFinal("amnet_data_up");
          return this.judge(this.requestData(id, stamp, urgent, channel, name, headers, body, zipType), "send data-request through");
       }

       /**
        * Posts a heartbeat and logs the time since the previous one.
        */
       public boolean postHeartbeatReq() {
          long now = Client.timestamp();
          this.longLink.owner.diagnoseInit(String.valueOf(this.cid), (String)null);
          this.longLink.owner.diagnoseUpdate(String.valueOf(this.longLink.aptotic));
          this.longLink.owner.diagnoseUpdate(String.valueOf(AmnetUtil.nsToMs(now - this.stampHb)));
          this.longLink.owner.diagnoseFinal("amnet_hb_req");
          this.stampHb = now;
          return this.judge(this.requestHeartbeat(), "send heartbeat-request through");
       }

       public boolean postCmdRsp(int cmd) {
          return this.judge(this.responseCmd(cmd), "send command-response through");
       }

       /**
        * Sends a report message unless switch am_rms is off, in which case it reports success
        * without sending.
        */
       public boolean postReportMsgReq(boolean important, byte type, byte[] data) {
          boolean enabled = this.longLink.owner.swchmng.pullSwitch("am_rms", true);
          this.longLink.owner.diagnoseInit(String.valueOf(this.cid), (String)null);
          this.longLink.owner.diagnoseUpdate(String.valueOf(important));
          this.longLink.owner.diagnoseUpdate(String.valueOf(type));
          AmnetObj owner = this.longLink.owner;
          int dataLength;
          if (data == null) {
             dataLength = 0;
          } else {
             dataLength = data.length;
          }

          owner.diagnoseUpdate(String.valueOf(dataLength));
          this.longLink.owner.diagnoseUpdate("sw=" + enabled);
          this.longLink.owner.diagnoseFinal("amnet_report_up");
          return !enabled ? true : this.judge(this.requestReport(important, type, data), "send report-request through");
       }

       /**
        * Remembers the zip type used for a package id; negative ids are ignored.
        */
       void acknowledge(long id, int zipType) {
          if (id >= 0L) {
             this.monopolization.put(id, zipType);
          }

       }

       /**
        * Returns and forgets the zip type for id, so each id answers once; negative, unknown or
        * failed lookups give -1.
        */
       int fetchZipType(long id) {
          if (id >= 0L) {
             try {
                Integer zipType = this.monopolization.remove(Long.valueOf(id));
                if (zipType == null) {
                   return -1;
                }

                return zipType;
             } catch (Throwable e) {
                this.longLink.owner.record(2, "-AMNET-DATA", "fetchZipType error: " + e.toString());
                return -1;
             }
          } else {
             return -1;
          }
       }

       /**
        * Saves the full report for a parked link under /link/<index>, or /link for -1, for repair
        * to send later. Its lifetime is stampAct - stampLnk. yes-tcp is set only for ready links,
        * which decides whether repair reports the record.
        */
       public void saveAll(int index) {
          String prefix = this.keyPrefix(index);
          this.saveTcp(index);
          if (this.init) {
             this.longLink.owner.putInt(prefix + "/yes-tcp", 1, false, false);
          }

          this.longLink.owner.putInt(prefix + "/yes-ssl", this.rptSeparate.yesSsl ? 1 : 0, false, false);
          this.longLink.owner.putInt(prefix + "/ssl-fast", this.rptSeparate.fast ? 1 : 0, false, false);
          this.longLink.owner.putInt(prefix + "/ssl-ticket", this.rptSeparate.ticket ? 1 : 0, false, false);
          this.longLink.owner.putInt(prefix + "/ssl-standard", this.rptSeparate.standard ? 1 : 0, false, false);
          this.longLink.owner.putStr(prefix + "/ms-ssl", String.valueOf(this.rptSeparate.msSsl), false, false);
          long life = this.longLink.stampAct - this.stampLnk;
          this.longLink.owner.putBig(prefix + "/ns-life", life, false, false);
          this.longLink.owner.putStr(prefix + "/ms-first", String.valueOf(this.rptSeparate.msFirst), false, false);
          this.longLink.owner.putInt(prefix + "/count-retrench", this.rptSeparate.cntRetrench, false, false);
          this.longLink.owner.putInt(prefix + "/errCode", this.rptSeparate.codeErr, false, false);
          this.longLink.owner.putStr(prefix + "/errInf", this.rptSeparate.infErr, false, false);
          this.longLink.owner.putStr(prefix + "/mtag", this.rptSeparate.mtag, false, false);
          this.longLink.owner.storage.putCommit();
       }

       /** The prefix that saveAll and saveTcp put their keys under (see saveAll). */
       private String keyPrefix(int index) {
          if (index >= 0) {
             return "/link" + "/" + index;
          } else {
             return "/link";
          }
       }

       /**
        * Saves the connect part of the report. ns-life is reset to 0 and null names are stored as
        * empty strings, which repair skips.
        */
       public void saveTcp(int index) {
          String prefix = this.keyPrefix(index);
          String network = this.rptTouch.network;
          String netname = this.rptTouch.netname;
          String group = this.rptTouch.group;
          this.longLink.owner.putBig(prefix + "/ns-life", 0L, false, false);
          this.longLink.owner.putInt(prefix + "/count-attempt", this.rptTouch.cntAttempt, false, false);
          this.longLink.owner.putStr(prefix + "/ms-attempt", String.valueOf(this.rptTouch.msAttempt), false, false);
          this.longLink.owner.putStr(prefix + "/ms-tcp", String.valueOf(this.rptTouch.msTcp), false, false);
          this.longLink.owner.putStr(prefix + "/ms-dns", String.valueOf(this.rptTouch.msDns), false, false);
          this.longLink.owner.putStr(prefix + "/port-server", this.rptTouch.portServer, false, false);
          this.longLink.owner.putStr(prefix + "/port-remote", this.rptTouch.portRemote, false, false);
          this.longLink.owner.putStr(prefix + "/port-local", this.rptTouch.portLocal, false, false);
          this.longLink.owner.putStr(prefix + "/ip-server", this.rptTouch.ipServer, false, false);
          this.longLink.owner.putStr(prefix + "/ip-remote", this.rptTouch.ipRemote, false, false);
          this.longLink.owner.putStr(prefix + "/ip-local", this.rptTouch.ipLocal, false, false);
          this.longLink.owner.putStr(prefix + "/network", network == null ? "" : network, false, false);
          this.longLink.owner.putStr(prefix + "/netname", netname == null ? "" : netname, false, false);
          this.longLink.owner.putStr(prefix + "/group", group == null ? "" : group, false, false);
          this.longLink.owner.putInt(prefix + "/proxy", this.rptTouch.proxy ? 1 : 0, false, false);
          this.longLink.owner.putInt(prefix + "/foreground", this.rptTouch.foreground ? 1 : 0, false, false);
          this.longLink.owner.putBig(prefix + "/cid", this.rptTouch.cid, false, false);
          this.longLink.owner.putInt(prefix + "/sfc", this.rptTouch.freqConn ? 1 : 0, false, false);
          this.longLink.owner.putInt(prefix + "/conn-reason", this.rptTouch.reason, false, false);
          this.longLink.owner.storage.putCommit();
       }

       void setInitDictId(String initDictId) {
          this.initDictId = initDictId;
       }

       String getInitDictId() {
          return this.initDictId;
       }

       void setPullDictId(String pullDictId) {
          this.pullDictId = pullDictId;
       }

       String getPullDictId() {
          return this.pullDictId;
       }

       public void setHasSentDictReq() {
          this.hasSentDictReq = true;
       }

       public boolean getHasSentDictReq() {
          return this.hasSentDictReq;
       }

       public String getDictId() {
          return this.dictId;
       }

       /**
        * Sends zstd_sw to the native side only when the value changes.
        */
       private void setZstdSwToCCode(boolean enable) {
          if (enable) {
             if (!this.cZstdSwitch) {
                this.setKeyValue("zstd_sw", "true");
             }

             this.cZstdSwitch = true;
          } else {
             if (this.cZstdSwitch) {
                this.setKeyValue("zstd_sw", "false");
             }

             this.cZstdSwitch = false;
          }

       }

       private void setClientSupportZstdSw(boolean clientSuppZstd) {
          if (clientSuppZstd != this.clientSuppZstd) {
             this.clientSuppZstd = clientSuppZstd;
             if (!this.clientSuppZstd) {
                this.setKeyValue("zstd_support", "false");
             } else {
                this.setKeyValue("zstd_support", "true");
             }
          }

       }

       /**
        * Re-arms each running fixed-heartbeat timer through on(), returning false as soon as one
        * fails.
        */
       public boolean delayHeartbeat() {
          boolean initial = true;
          boolean delayed = initial;
          if (!this.tmrHbSilence.closed()) {
             delayed = initial;
             if (!this.tmrHbSilence.on()) {
                delayed = false;
             }
          }

          if (delayed && !this.tmrHbInterval.closed()) {
             delayed = this.tmrHbInterval.on("delayed");
          }

          return delayed;
       }

       /**
        * Starts the fixed heartbeat; in the foreground the interval is forced to 20 seconds. The
        * silence timer is stopped and set to hbTimeout, and the first heartbeat goes out when the
        * interval timer fires.
        */
       public boolean openHeartbeat(int hbInterval, int hbTimeout) {
          if (this.longLink.owner.foreground()) {
             hbInterval = 20;
          }

          this.tmrHbSilence.off();
          this.tmrHbSilence.update(hbTimeout);
          this.tmrHbInterval.update(hbInterval);
          return this.tmrHbInterval.on("first");
       }

       public boolean closeHeartbeat() {
          this.tmrHbSilence.off();
          this.tmrHbInterval.off();
          this.mark = false;
          this.sent = false;
          return true;
       }

       /**
        * While a heartbeat is outstanding: if the next one came due meanwhile (mark) it is sent
        * now; otherwise the silence timer stops.
        */
       public boolean keepHeartbeat() {
          boolean kept = true;
          if (this.sent) {
             if (this.mark) {
                this.mark = false;
                kept = this.pulse();
             } else {
                this.tmrHbSilence.off();
             }
          }

          return kept;
       }

       /**
        * Posts a heartbeat, re-arms the interval timer, marks it outstanding and starts the
        * silence timer, returning false at the first step that fails.
        */
       private boolean pulse() {
          boolean ok = this.postHeartbeatReq();
          if (ok) {
             ok = this.tmrHbInterval.on("next");
             if (ok) {
                this.sent = true;
                ok = this.tmrHbSilence.on();
                if (ok) {
                   return true;
                }
             }
          }

          return ok;
       }

       /**
        * Ignores stale timer ids. While a reply is still awaited, the next heartbeat is deferred
        * by setting mark; otherwise it is sent now, and a failed send kills the link.
        */
       public void treatHbInterval(long id) {
          if (id == this.tmrHbInterval.identification()) {
             this.longLink.owner.record(1, "-AMNET-TMR-HB", "I'm the timer for sending heartbeat.");
             if (!this.tmrHbSilence.closed()) {
                this.tmrHbInterval.off();
                this.mark = true;
             } else {
                boolean pulsed = this.pulse();
                if (!pulsed) {
                   this.reset(false);
                }
             }
          }

       }

       /**
        * No reply within the silence time: the loss is reported with code 11, the owner is
        * triggered, and the link is killed and kept for reporting.
        */
       public void treatHbSilence(long id) {
          if (id == this.tmrHbSilence.identification()) {
             this.longLink.owner.record(2, "-AMNET-TMR-HB", "I'm the timer for receiving heartbeat.");
             this.longLink.panic(this, 11, "A heartbeat is lost.");
             boolean triggered = this.longLink.owner.trigger(1, false);
             if (triggered) {
                this.longLink.owner.useShort();
             }

             this.reset(true);
          }

       }

       /**
        * Acts only on the current link: reports its TCP info and kills it with reason 5,
        * reloading. heartbeatLost also decides whether it is parked.
        */
       private void reset(boolean heartbeatLost) {
          if (this == this.longLink.current) {
             this.longLink.reportTcpInfo(this.longLink.current);
             this.longLink.reason = 5;
             this.longLink.actLink = "2";
             this.longLink.murder(true, heartbeatLost);
          }

       }

       /**
        * Starts the intelligent heartbeat. The keep budget is unlimited in the foreground and the
        * configured nKeep in the background; while it lasts, heartbeats go every 20 s. trying
        * starts at using, and any unsent heartbeat records are flushed to the linkage first.
        */
       public boolean openIntelligentHb() {
          AmnetLongLink$IntelligentHb hb = this.longLink.getIhCfg();
          hb.nKeep = this.countIhKeep(hb);
          hb.trying = hb.using;
          if (this.rptSeparate.infHb == null) {
             this.rptSeparate.infHb = new Linkage.Keeping[10];
             this.rptSeparate.cntHb = 0;
          } else if (this.rptSeparate.cntHb != 0) {
             this.longLink.owner.linkage.keep(this.rptTouch, this.rptSeparate.infHb, this.rptSeparate.cntHb);
             this.rptSeparate.cntHb = 0;
          }

          int seconds;
          if (hb.nKeep > 0) {
             seconds = 20;
          } else {
             seconds = hb.using;
          }

          return this.hibernate(seconds, "first");
       }

       /**
        * Stops both intelligent-heartbeat timers and their alarms, clears the pending flags and
        * flushes recorded heartbeats to the linkage.
        */
       public boolean closeIntelligentHb() {
          this.longLink.owner.linkage.cancelAlarmTimer(77271);
          this.tmrIhSilence.end();
          this.longLink.owner.linkage.cancelAlarmTimer(72224);
          this.tmrIhInterval.end();
          this.mark = false;
          this.sent = false;
          if (this.rptSeparate.infHb != null) {
             if (this.rptSeparate.cntHb != 0) {
                this.longLink.owner.linkage.keep(this.rptTouch, this.rptSeparate.infHb, this.rptSeparate.cntHb);
                this.rptSeparate.cntHb = 0;
             }

             this.rptSeparate.infHb = null;
          }

          return true;
       }

       /**
        * Pushes the intelligent heartbeat back. A running silence timer restarts with the
        * configured timeout. A running interval timer then restarts at 20 s while probing, at
        * using when no reply is awaited, and at trying otherwise.
        */
       public boolean delayIntelligentHb() {
          boolean initial = true;
          boolean delayed = initial;
          if (!this.tmrIhSilence.closed()) {
             long timeoutMs = AmnetUtil.sToMs(this.longLink.getIhCfg().cfgHb.timeout);
             delayed = this.tmrIhSilence.begin(timeoutMs, this);
             if (delayed) {
                this.longLink.owner.linkage.startAlarmTimer(77271, timeoutMs);
             }
          }

          if (delayed && !this.tmrIhInterval.closed()) {
             AmnetLongLink$IntelligentHb hb = this.longLink.getIhCfg();
             int seconds;
             if (hb.nKeep > 0) {
                seconds = 20;
             } else if (this.tmrIhSilence.closed()) {
                seconds = hb.using;
             } else {
                seconds = hb.trying;
             }

             delayed = this.hibernate(seconds, "delayed");
          }

          return delayed;
       }

       /**
        * A failed heartbeat while one is outstanding lowers the tuned interval through reduce.
        */
       public boolean downIntelligentHb() {
          if (this.sent) {
             this.reduce();
          }

          return true;
       }

       /**
        * Records a heartbeat reply. Its RTT goes into the current record, which is kept if its
        * interval exceeded 20 s or upAptotic is set; a full batch of 10 is flushed. Outside the
        * probe phase, the tuning advances through update. A deferred heartbeat is then sent, or
        * else the silence timer stops.
        */
       public boolean upIntelligentHb(double rtt) {
          boolean healthy = true;
          if (this.sent) {
             AmnetLongLink$IntelligentHb hb = this.longLink.getIhCfg();
             Linkage.Keeping keeping = this.rptSeparate.infHb[this.rptSeparate.cntHb];
             if (keeping != null) {
                keeping.rtt = rtt;
                if (keeping.interval > 20 || hb.cfgHb.upAptotic) {
                   Linkage.Separating separating = this.rptSeparate;
                   separating.cntHb++;
                   if (this.rptSeparate.cntHb == this.rptSeparate.infHb.length) {
                      this.longLink.owner.linkage.keep(this.rptTouch, this.rptSeparate.infHb, this.rptSeparate.cntHb);
                      this.rptSeparate.cntHb = 0;
                   }
                }
             }

             this.longLink.owner.record(1, "-AMNET-IH", "The heart is healthy.");
             if (hb.nKeep <= 0) {
                this.update(hb);
             }

             if (this.mark) {
                this.mark = false;
                healthy = this.pulse(hb);
             } else {
                this.longLink.owner.linkage.cancelAlarmTimer(77271);
                this.tmrIhSilence.end();
             }
          }

          return healthy;
       }

       /**
        * Handles a lost heartbeat; during probing it only logs. Otherwise it spends one failure,
        * and when none are left: in the foreground, using drops by step to no less than 20 and is
        * stored, with a new stamp if stale. In the background, a stale state drops by step to no
        * less than minHb and is stored with a stamp, while a fresh one resets to minHb and marks
        * itself expired. Example: background using 600, step 60, stale: 540.
        */
       private void reduce() {
          AmnetLongLink$IntelligentHb hb = this.longLink.getIhCfg();
          if (hb.nKeep >= 0 && (hb.nKeep != 0 || hb.cfgHb.nKeep > 0)) {
             this.longLink.owner.record(2, "-AMNET-IH", "The No." + (this.countIhKeep(hb) - hb.nKeep) + " short heartbeat is lost.");
          } else {
             if (hb.nFail > 0) {
                --hb.nFail;
             }

             this.longLink.owner.record(2, "-AMNET-IH", hb.nFail + " heartbeat-failure is left.");
             if (hb.nFail == 0) {
                long now = System.currentTimeMillis();
                boolean foreground = this.longLink.owner.foreground();
                if (foreground) {
                   hb.using -= hb.cfgHb.step;
                   if (hb.using < 20) {
                      hb.using = 20;
                   }

                   String prefix = this.longLink.prefixIh(true);
                   boolean unstable = this.longLink.unstable(hb, now);
                   if (!unstable) {
                      this.longLink.putIhCfg(prefix, hb, false);
                   } else {
                      hb.stamp = now;
                      this.longLink.putIhCfg(prefix, hb, true);
                   }
                } else if (this.longLink.unstable(hb, now)) {
                   hb.using -= hb.cfgHb.step;
                   if (hb.using < hb.cfgHb.minHb) {
                      hb.using = hb.cfgHb.minHb;
                   }

                   hb.stamp = now;
                   this.longLink.putIhCfg(this.longLink.prefixIh(false), hb, true);
                } else {
                   hb.using = hb.cfgHb.minHb;
                   hb.stamp = -hb.cfgHb.timeInvalid;
                }

             }
          }
       }

       /**
        * Keep budget: unlimited in the foreground, the configured nKeep in the background.
        */
       private int countIhKeep(AmnetLongLink$IntelligentHb hb) {
          return this.longLink.owner.foreground() ? Integer.MAX_VALUE : hb.cfgHb.nKeep;
       }

       /**
        * Schedules the next intelligent heartbeat after the given seconds, backed by an alarm, and
        * records the wanted delay and start time for treatIhInterval.
        */
       private boolean hibernate(int seconds, String which) {
          this.interval = seconds;
          AmnetObj owner = this.longLink.owner;
          StringBuilder builder = (new StringBuilder("The ")).append(which).append(" heartbeat will be sent after ").append(seconds);
          String unit;
          if (seconds > 1) {
             unit = " seconds.";
          } else {
             unit = " second.";
          }

          owner.record(1, "-AMNET-IH", builder.append(unit).toString());
          long delayMs = AmnetUtil.sToMs(seconds);
          boolean begun = this.tmrIhInterval.begin(delayMs, this);
          if (begun) {
             this.sWant = seconds;
             this.stampIh = Client.timestamp();
             this.longLink.owner.linkage.startAlarmTimer(72224, delayMs);
             return true;
          } else {
             return false;
          }
       }

       /**
        * Measures the real wait in whole seconds, then sends or defers the heartbeat the same way
        * treatHbInterval does.
        */
       public void treatIhInterval(long id) {
          if (id == this.tmrIhInterval.identification()) {
             this.sReal = (int)((Client.timestamp() - this.stampIh) / 1000000000L);
             this.longLink.owner.record(1, "-AMNET-TMR-IH", "I'm the timer for sending heartbeat. (want=" + this.sWant + ", real=" + this.sReal + ")");
             if (!this.tmrIhSilence.closed()) {
                this.longLink.owner.linkage.cancelAlarmTimer(72224);
                this.tmrIhInterval.end();
                this.mark = true;
             } else {
                AmnetLongLink$IntelligentHb hb = this.longLink.getIhCfg();
                boolean pulsed = this.pulse(hb);
                if (!pulsed) {
                   this.reset(false);
                }
             }
          }

       }

       /**
        * A lost intelligent heartbeat also lowers the tuned interval before the link is killed.
        */
       public void treatIhSilence(long id) {
          if (id == this.tmrIhSilence.identification()) {
             this.longLink.owner.record(2, "-AMNET-TMR-IH", "I'm the timer for receiving heartbeat.");
             this.longLink.panic(this, 11, "An intelligent heartbeat is lost.");
             this.reduce();
             boolean triggered = this.longLink.owner.trigger(1, false);
             if (triggered) {
                this.longLink.owner.useShort();
             }

             this.reset(true);
          }

       }

       /**
        * Tunes the interval after a successful reply. If the wait ran longer than asked (sReal >
        * sWant), the real gap counts and trying rises to it, capped at maxHb. nKeep 0 becomes -2
        * (stable) or -1 (testing). At -1, a confirmed trying value is stored with a stamp and the
        * state becomes -2. Otherwise using, or the overrun gap, is stored and using moves to
        * trying. While unstable, trying climbs by step toward minHb in the foreground and maxHb in
        * the background.
        */
       private void update(AmnetLongLink$IntelligentHb hb) {
          long now = System.currentTimeMillis();
          boolean unstable = this.longLink.unstable(hb, now);
          boolean foreground = this.longLink.owner.foreground();
          int realInterval = -1;
          if (this.sReal > this.sWant) {
             realInterval = this.sReal;
             if (this.sReal > hb.trying) {
                hb.trying = this.sReal;
                if (hb.trying > hb.cfgHb.maxHb) {
                   hb.trying = hb.cfgHb.maxHb;
                }

                realInterval = hb.trying;
             }
          }

          if (hb.nKeep == 0) {
             int keepState = -2;
             if (unstable) {
                keepState = -1;
             }

             hb.nKeep = keepState;
             if (hb.nFail == 0) {
                hb.nFail = hb.cfgHb.nFail;
             }
          } else {
             hb.nFail = hb.cfgHb.nFail;
             if (hb.nKeep == -1) {
                String prefix = this.longLink.prefixIh(foreground);
                if (hb.using == hb.trying) {
                   hb.stamp = now;
                   this.longLink.putIhCfg(prefix, hb, true);
                   hb.nKeep = -2;
                   unstable = false;
                } else {
                   if (realInterval < 0) {
                      this.longLink.putIhCfg(prefix, hb, false);
                      hb.using = hb.trying;
                   } else {
                      hb.using = realInterval;
                      this.longLink.putIhCfg(prefix, hb, false);
                      hb.using = hb.trying;
                   }

                   unstable = true;
                }
             } else if (unstable) {
                hb.nKeep = -1;
             }
          }

          if (unstable) {
             if (foreground) {
                if (hb.trying < hb.cfgHb.minHb) {
                   hb.trying += hb.cfgHb.step;
                   if (hb.trying > hb.cfgHb.minHb) {
                      hb.trying = hb.cfgHb.minHb;
                   }
                }
             } else if (hb.trying < hb.cfgHb.maxHb) {
                // Example: trying 1170 with step 60 and maxHb 1200 becomes 1200, not 1230.
                hb.trying += hb.cfgHb.step;
                if (hb.trying > hb.cfgHb.maxHb) {
                   hb.trying = hb.cfgHb.maxHb;
                }
             }
          }

       }

       /**
        * Sends an intelligent heartbeat and records it in the current slot, spending one probe. It
        * schedules the next one (20 s while probing, else trying) and starts the silence timer and
        * its alarm.
        */
       private boolean pulse(AmnetLongLink$IntelligentHb hb) {
          long now = System.currentTimeMillis();
          boolean posted = this.postHeartbeatReq();
          if (!posted) {
             return false;
          } else {
             Linkage.Keeping keeping = new Linkage.Keeping();
             keeping.stamp = now;
             keeping.interval = this.interval;
             keeping.rtt = Double.NaN;
             keeping.sReal = this.sReal;
             this.rptSeparate.infHb[this.rptSeparate.cntHb] = keeping;
             if (hb.nKeep > 0) {
                --hb.nKeep;
             }

             int seconds;
             if (hb.nKeep > 0) {
                seconds = 20;
             } else {
                seconds = hb.trying;
             }

             if (!this.hibernate(seconds, "next")) {
                return false;
             }

             long timeoutMs = AmnetUtil.sToMs(hb.cfgHb.timeout);
             this.sent = true;
             if (!this.tmrIhSilence.begin(timeoutMs, this)) {
                return false;
             }

             this.longLink.owner.linkage.startAlarmTimer(77271, timeoutMs);
             return true;
          }
       }

       /**
        * Life timer expiry for a parked link removes it from atrophied and reports it.
        */
       public void treatLife(long id) {
          if (id == this.tmrLife.identification()) {
             this.longLink.erase(this);
          }

       }

       /**
        * Each native callback is wrapped in an event carrying this link and its id, then posted to
        * owner.handler, so handling runs there rather than inside the callback.
        */
       @Override
       protected void asyncNoticeLinked(long id, long cid, String localIp, String localPort, String remoteIp, String remotePort, int socket) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeLinkedEvent(this.longLink, this, id, cid, localIp, localPort, remoteIp, remotePort, socket));
       }

       @Override
       protected void asyncNoticeHandshaked(long id, long elapsed, boolean fast, byte[] session, byte[] cache) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeHandshakedEvent(this.longLink, this, id, elapsed, fast, session, cache));
       }

       @Override
       protected void asyncNoticeDictId(long id, byte[] dict) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeDictIdEvent(this.longLink, this, id, dict));
       }

       @Override
       protected void asyncNoticeResponseInit(long id, Initialization$RspInit rspInit) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeResponseInitEvent(this.longLink, this, id, rspInit));
       }

       @Override
       protected void asyncNoticeResponseDict(long id, Initialization.DictMsg msg) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeResponseDictEvent(this.longLink, this, id, msg));
       }

       @Override
       protected void asyncNoticeResponseStatus(long id, int status, boolean foreground) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeResponseStatusEvent(this.longLink, this, id, status, foreground));
       }

       @Override
       protected void asyncNoticeAck(long id, long pkgId, long stamp) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeAckEvent(this.longLink, this, id, pkgId, stamp));
       }

       @Override
       protected void asyncNoticeResponseData(long id, byte channel, Map<String, String> headers, byte[] body, long pkgId, int zipType, int size, long stamp, int flags) {
          // With enableMultiThread, data events run on NetworkAsyncTaskExecutor; the final flag
          // tells the event which path was taken.
          if (this.longLink.enableMultiThread) {
             NetworkAsyncTaskExecutor.execute(new AmnetLongLink$NoticeResponseDataEvent(this.longLink, this, id, channel, headers, body, pkgId, zipType, size, stamp, flags, true));
          } else {
             this.longLink.owner.handler.post(new AmnetLongLink$NoticeResponseDataEvent(this.longLink, this, id, channel, headers, body, pkgId, zipType, size, stamp, flags, false));
          }

       }

       @Override
       protected void asyncNoticeData(long id, byte[] data) {
       }

       @Override
       protected void asyncNoticeSize(long id, long pkgId, byte channel, long bodySize, long zipSize, int zipType, int headerCount, int flags, long startStamp, long sendStamp, long ackStamp, long endStamp) {
          if (this.longLink.enableMultiThread) {
             NetworkAsyncTaskExecutor.execute(new AmnetLongLink$NoticeSizeEvent(this.longLink, this, id, pkgId, channel, bodySize, zipSize, zipType, headerCount, flags, startStamp, sendStamp, ackStamp, endStamp, true));
          } else {
             this.longLink.owner.handler.post(new AmnetLongLink$NoticeSizeEvent(this.longLink, this, id, pkgId, channel, bodySize, zipSize, zipType, headerCount, flags, startStamp, sendStamp, ackStamp, endStamp, false));
          }

       }

       @Override
       protected void asyncNoticeActivity(long id) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeActivityEvent(this.longLink, this, id));
       }

       @Override
       protected void asyncNoticeProxy(long id) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeProxyEvent(this.longLink, this, id));
       }

       @Override
       protected void asyncNoticeBroken(long id) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeBrokenEvent(this.longLink, this, id));
       }

       @Override
       protected void asyncNoticeShutdown(long id) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeShutdownEvent(this.longLink, this, id));
       }

       @Override
       protected void asyncNoticeSecret(long id) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeSecretEvent(this.longLink, this, id));
       }

       @Override
       protected void asyncNoticeHuaweiOn(long id) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeHuaweiOnEvent(this.longLink, this, id));
       }

       @Override
       protected void asyncNoticeHuaweiOff(long id) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeHuaweiOffEvent(this.longLink, this, id));
       }

       @Override
       protected void asyncNoticePosted(long id, int size) {
       }

       @Override
       protected void asyncNoticeSent(long id, int size) {
       }

       @Override
       protected void asyncErrorIo(long id, String info) {
          this.longLink.owner.handler.post(new AmnetLongLink$ErrorIoEvent(this.longLink, this, id, info));
       }

       @Override
       protected void asyncErrorMemory(long id, String info) {
          this.longLink.owner.handler.post(new AmnetLongLink$ErrorMemoryEvent(this.longLink, this, id, info));
       }

       @Override
       protected void asyncErrorSystem(long id, int code, String info) {
          this.longLink.owner.handler.post(new AmnetLongLink$ErrorSystemEvent(this.longLink, this, id, code, info));
       }

       @Override
       protected void asyncErrorMmtp(long id, String info) {
          this.longLink.owner.handler.post(new AmnetLongLink$ErrorMmtpEvent(this.longLink, this, id, info));
       }

       @Override
       protected void asyncErrorShutdown(long id, String info) {
          this.longLink.owner.handler.post(new AmnetLongLink$ErrorShutdownEvent(this.longLink, this, id, info));
       }

       @Override
       protected void asyncErrorSend(long id, int code, String info) {
          this.longLink.owner.handler.post(new AmnetLongLink$ErrorSendEvent(this.longLink, this, id, code, info));
       }

       @Override
       protected void asyncErrorReceive(long id, int code, String info) {
          this.longLink.owner.handler.post(new AmnetLongLink$ErrorReceiveEvent(this.longLink, this, id, code, info));
       }

       @Override
       protected void asyncErrorLink(long id, int code, String info) {
          this.longLink.owner.handler.post(new AmnetLongLink$ErrorLinkEvent(this.longLink, this, id, code, info));
       }

       @Override
       protected void asyncErrorHeartbeat(long id) {
          this.longLink.owner.handler.post(new AmnetLongLink$ErrorHeartbeatEvent(this.longLink, this, id));
       }

       @Override
       protected void asyncErrorHandshake(long id, String code, String info) {
          this.longLink.owner.handler.post(new AmnetLongLink$ErrorHandshakeEvent(this.longLink, this, id, code, info));
       }

       @Override
       protected void asyncErrorCompression(long id, int zipType, int code, String info, boolean fatal) {
          this.longLink.owner.handler.post(new AmnetLongLink$ErrorCompressionEvent(this.longLink, this, id, zipType, code, info, fatal));
       }

       @Override
       protected void asyncErrorProxy(long id) {
          this.longLink.owner.handler.post(new AmnetLongLink$ErrorProxyEvent(this.longLink, this, id));
       }

       @Override
       protected void asyncErrorAddress(long id, int code, String info) {
          this.longLink.owner.handler.post(new AmnetLongLink$ErrorAddressEvent(this.longLink, this, id, code, info));
       }

       @Override
       protected void asyncNoticeRequestReconnect(long id, boolean immediate) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeRequestReconnectEvent(this.longLink, this, id, immediate));
       }

       @Override
       protected void asyncNoticeRequestStatus(long id, int status, boolean foreground, boolean login, long stamp) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeRequestStatusEvent(this.longLink, this, id, status, foreground, login, stamp));
       }

       @Override
       protected void asyncNoticeRequestSleep(long id, int seconds, String reason) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeRequestSleepEvent(this.longLink, this, id, seconds, reason));
       }

       @Override
       protected void asyncNoticeRequestSetting(long id, Configuration configuration) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeRequestSettingEvent(this.longLink, this, id, configuration));
       }

       @Override
       protected void asyncNoticeRequestMissile(long id, long stamp, boolean retry, Configuration$Missile missile) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeRequestMissileEvent(this.longLink, this, id, stamp, retry, missile));
       }

       @Override
       protected void asyncNoticeRequestCmd(long id, int count, List<Linkage.Cmd> cmds) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeRequestCmdEvent(this.longLink, this, id, count, cmds));
       }

       @Override
       protected void asyncNoticeAddr(long id, long cid, String ip, String port) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeAddrEvent(this.longLink, this, id, cid, ip, port));
       }

       @Override
       protected void asyncNoticeRtt(long id, long rtt) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeRttEvent(this.longLink, this, id, rtt));
       }

       @Override
       protected void asyncNoticeMmtpAlert(long id, int code, long pkgId, int level) {
          this.longLink.owner.handler.post(new AmnetLongLink$NoticeMmtpAlertEvent(this.longLink, this, id, code, pkgId, level));
       }
    }
    /**
     * Event tied to one link; whose() returns the link that raised it.
     */
    static class Event extends AmnetObj.Event {
        private AmnetLongLink.Link connection;

        public Event(AmnetLongLink.Link connection, long identification) {
            super(identification);
            this.connection = connection;
        }

        public final AmnetLongLink.Link whose() {
            return this.connection;
        }
    }

    /**
     * Timer bound to the outer object. begin and end add logging, and a failed begin for a given
     * link panics that link with code 5 for memory errors and 4 otherwise, instead of only
     * logging.
     */
    static abstract class Timer extends AmnetObj.Timer {
        final AmnetLongLink outer;

        public Timer(AmnetLongLink link, String name) {
            super(name);
            this.outer = link;
        }

        public boolean begin(long delayMs, AmnetLongLink.Link link) {
            boolean opened = false;
            boolean result;
            String message;
            String suffix;
            if(!this.doBegin(delayMs)) {
                result = opened;
                message = "Can not open the " + this.self + "-timer.";
                if(link == null) {
                    StringBuilder builder = (new StringBuilder()).append(message);
                    if(this.errMem) {
                        suffix = " (memory)";
                    } else {
                        suffix = " (system)";
                    }

                    message = builder.append(suffix).toString();
                    this.outer.owner.record(3, "-AMNET-TMR", message);
                } else {
                    byte errorCode = 4;
                    if(this.errMem) {
                        errorCode = 5;
                    }

                    this.outer.panic(link, errorCode, message);
                }
            } else {
                AmnetObj owner = this.outer.owner;
                message = "The " + this.self + "-timer is started. (" + delayMs + "ms)";
                owner.record(0, "-AMNET-TMR", message);
                result = true;
            }

            return result;
        }

        /**
         * A failed stop is only logged, with the memory or system cause when one is flagged.
         */
        public void end() {
            String message;
            if(this.doEnd()) {
                this.outer.owner.record(0, "-AMNET-TMR", "The " + this.self + "-timer is stopped.");
            } else {
                message = "Can not close the " + this.self + "-timer.";
                if(this.errMem) {
                    message = message + " (memory)";
                }

                if(this.errSys) {
                    message = message + " (system)";
                }

                this.outer.owner.record(2, "-AMNET-TMR", message);
            }

        }
    }
}
