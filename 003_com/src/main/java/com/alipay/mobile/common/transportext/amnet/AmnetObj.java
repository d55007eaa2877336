/*
 * Drives the sending side of the amnet transport. It owns the long and short links, five lists of
 * outgoing Data packages, a per-receipt Stamp map (account), stored settings and a cache of zstd
 * dictionaries. post() numbers a message, records its Stamp and tries the long link at once.
 * Refused packages wait in pending on a timer, while sent ones that need acknowledgement wait in
 * importance or commoner, and in confirming until accept(). The flush methods, acknowledge, alert
 * and erase move packages between these lists or retire them. activate() configures and creates
 * both links; inactivate() destroys them and empties the lists and account.
 */
package com.alipay.mobile.common.transportext.amnet;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.amnetcore.AmnetSwitchManager;
import com.alipay.mobile.common.transportext.mnet.Client;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import com.alipay.mobile.common.transportext.mnet.Plan;

public class AmnetObj {
    /**
     * Scene indexes passed to trigger(); each one picks an entry of the am_sltl switch array that
     * decides whether the short link is used in that situation.
     */
    static final int SLTL_DATA_ACCEPT = 0;
    static final int SLTL_HB_TIMEOUT = 1;
    static final int SLTL_NOTIFY_TIMEOUT = 2;
    static final int SLTL_FREQUENCY_FLASH = 3;
    static final int SLTL_CONFIRMED_TIMEOUT = 4;
    static final int SLTL_CONN_TIMEOUT = 5;
    static final int SLTL_PENDING_RESEND = 6;
    /**
     * Host that configure() falls back to when no gateway host is given and now is false.
     */
    static final String LOOPBACK = "127.0.0.1";
    AmnetFlood missile;
    /**
     * Channels keyed by channel byte; they are looked up to recycle a dropped package's header and
     * body and to be told of acknowledgements.
     */
    Map<Byte, Channel> service;
    StorageManager storage;
    Linkage linkage;
    AmnetNetType network;
    AmnetDetect detect;
    AmnetSwitchManager swchmng;
    int curState;
    Mercury handler;
    /**
     * Cached zstd dictionaries. getLatestDictMsg only looks at the head, elder entries are
     * inserted at the front and new ones appended, and null entries are pruned by whichever method
     * scans the list next.
     */
    private LinkedList<Initialization.DictMsg> zstdDictMsgs;

    /**
     * Stamp per receipt, created by post() for receipts >= 0 and removed by alert(long).
     * alert(long) and collect(List) also lock this object around it.
     */
    Map<Long, AmnetObj.Stamp> account;

    int curScheme;
    private boolean zstdEnableBySetting;
    int curZip;

    /**
     * When 1, alert() also calls lnkLong.alert(); only 0 or 1 is accepted from storage.
     */
    int curReset;
    /**
     * Minimum level that record() prints, 0 to 4.
     */
    int curLevel;
    /**
     * Seconds a queued package waits before its timer fires; values loaded from storage must be 1
     * to 300.
     */
    int curPending;
    int curCompress;

    AmnetLongLink lnkLong;
    private AmnetShortLink lnkShort;
    /**
     * Packages not yet handed to the long link, each timed for curPending seconds.
     */
    LinkedList<AmnetObj.Data> pending;
    /**
     * Sent important packages waiting for acknowledgement.
     */
    private LinkedList<AmnetObj.Data> importance;
    /**
     * Sent non-important packages that carry a receipt, waiting for acknowledgement.
     */
    LinkedList<AmnetObj.Data> commoner;
    /**
     * Report messages the long link refused; flushBh retries them.
     */
    private LinkedList<AmnetObj.Data> peculiar;
    /**
     * Sent packages tracked while confirmed is false; initialize(long, boolean) renumbers and
     * requeues the ones the remote side covers.
     */
    private LinkedList<AmnetObj.Data> confirming;
    private boolean confirmed;
    /**
     * False until the first activate(); later activations pass true to configure() so absent
     * arguments keep the current settings.
     */
    private boolean ripe;
    /**
     * disable, background and missing must all be false for foreground() to be true.
     */
    private boolean disable;
    private boolean background;
    private boolean missing;
    /**
     * While false, post() gives confirmable packages sequence -1, and collect() asks for a
     * sequence reset.
     */
    private boolean resendable;
    /**
     * Last sequence handed out, stored in secure storage under KEY_CFG_SEQ.
     */
    private long curSeq;
    /**
     * Local counter copied into Data.number; erase() matches on it when receipt is false.
     */
    private long curNo;
    /**
     * post() writes curSeq to storage only on every 10th increment, so up to 9 increments can be
     * unwritten; initSeq adds seqIncreamentNum (100) to a restored value, which is more than that.
     */
    private final long writeSeqTotal = 10;
    private long curWriteSeqNum = 0;
    private final long seqIncreamentNum = 100;
    /**
     * Shared by every instance and only changed under the class lock in increaseId().
     */
    private static long cid = 0;
    /**
     * Offset added to increaseId() by createCid(); set in initialize() from wall time XOR
     * Client.timestamp().
     */
    long baseLinkId;
    /**
     * Diagnostic trace built by diagnoseInit and diagnoseUpdate and sent by diagnoseFinal.
     */
    private String curLog;
    private String curEnv;
    Notepad notepad = new AmnetObj$DftNotepad();

    static final String AMNET_ALT = "amnet_alter";
    static final String AMNET_CONNECTING = "amnet_connecting";
    static final String AMNET_CONN_OK = "amnet_conn_ok";
    static final String AMNET_CONN_FAILED = "amnet_conn_failed";
    static final String AMNET_CONN_CLOSE = "amnet_conn_close";
    static final String AMNET_DNS = "amnet_dns";
    static final String AMNET_DNS_FAILED = "amnet_dns_failed";
    static final String AMNET_SSL_START = "amnet_ssl_start";
    static final String AMNET_SSL_FAILED = "amnet_ssl_failed";
    static final String AMNET_SSL_SUCCESS = "amnet_ssl_success";
    static final String AMNET_DATA_AC = "amnet_data_accept";
    static final String AMNET_DATA_UP = "amnet_data_up";
    static final String AMNET_DATA_DOWN = "amnet_data_down";
    static final String AMNET_HB_REQ = "amnet_hb_req";
    static final String AMNET_HB_RSP = "amnet_hb_rsp";
    static final String AMNET_COMPENSATE_REQ = "amnet_compensate_req";
    static final String AMNET_SUPPLEMENT = "amnet_supplement";
    static final String AMNET_GIVE_UP = "amnet_give_up";
    static final String AMNET_REPORT_UP = "amnet_report_up";
    static final String AMNET_LINK_ERROR = "amnet_link_error";
    static final String AMNET_INIT_REQ = "amnet_init_req";
    static final String AMNET_INIT_RSP = "amnet_init_rsp";
    static final String SHORTCUT_EVENT = "amnet_shortcut_event";
    static final String SHORTCUT_CONN_FAIL = "amnet_shortcut_conn_failed";
    static final String SHORTCUT_CONN_CLOSE = "amnet_shortcut_conn_close";
    static final String SHORTCUT_DATA_UP = "amnet_shortcut_data_up";
    static final String SHORTCUT_DATA_DOWN = "amnet_shortcut_data_down";
    static final String SHORTCUT_DATA_AC = "amnet_shortcut_data_accept";
    static final String AMNET_START = "amnet_start";
    static final String AMNET_STOP = "amnet_stop";
    static final String AMNET_EVENT = "amnet_event";

    static final String TAG_IH = "-AMNET-IH";
    static final String TAG_IH_PUT = "-AMNET-IH-PUT";
    static final String TAG_SSL = "-AMNET-SSL";
    static final String TAG_LINK = "-AMNET-LINK";
    static final String TAG_CTL = "-AMNET-CTL";
    static final String TAG_HB = "-AMNET-HB";
    static final String TAG_DATA = "-AMNET-DATA";
    static final String TAG_TMR_LNK = "-AMNET-TMR-LINK";
    static final String TAG_TMR_DAT = "-AMNET-TMR-DATA";
    static final String TAG_TMR = "-AMNET-TMR";
    static final String TAG_CFG = "-AMNET-CFG";
    static final String TAG_PICK = "-AMNET-PICK";
    static final String TAG_SHORT = "-AMNET-SHORT";
    static final String TAG_DETECT = "-AMNET-DETECT";
    static final String TAG_ADDR_LS = "-AMNET-ADDR-LIST";
    static final String TAG_ALT = "-AMNET-ALT";
    static final String TAG_ALT_GND = "-AMNET-ALT-GROUND";
    static final String TAG_ALT_NET = "-AMNET-ALT-NET";
    static final String TAG_ALT_SSL = "-AMNET-ALT-SSL";
    static final String TAG_ALT_PRC = "-AMNET-ALT-PROCESS";
    static final String TAG_ALT_SCR = "-AMNET-ALT-SCREEN";
    static final String TAG_FLOOD = "-AMNET-FLOOD";
    static final String TAG_ZIP = "-AMNET-ZIP";

    static final String KEY_IH_STAMP = "/stamp";
    static final String KEY_IH_USING = "/using";
    static final String KEY_CFG_HB = "/cfg-heartbeat";
    /**
     * curSeq as 8 bytes in secure storage; -1 means no usable stored sequence.
     */
    static final String KEY_CFG_SEQ = "/cfg-sequence";
    /**
     * curEnv from the previous activation, compared by initSeq.
     */
    static final String KEY_ENV = "/environment";
    private static final String AMNET_LOG_SPLIT = ";";

    static final int MMTP_ALT_NOERROR = 0;
    static final int MMTP_ALT_UNCOMPRESS_FAILED = 1;
    static final int MMTP_ALT_UNKNOWN_COMPRESS = 2;
    static final int MMTP_ALT_UNKNOWN_COMPRESS_DICT = 3;

    static final String KEY_STD_SESSION = "/std-session";
    static final String KEY_MTLS_CACHE = "/mtls-cache";
    static final String KEY_MTLS_SESSION = "/mtls-session";

    /**
     * The dictionary id is kept as a secure string and the serialized dictionary as big data.
     */
    private static final String ZSTD_DATA_ID = "zstd_dict_id";
    private static final String ZSTD_DATA_KEY = "zstd_dict_data";

    /**
     * Installs the fallback linkage, switch manager and handler, plus defaults: pending wait 30
     * seconds, log level 0, compress 1, reset 1, zip 256. disable, background and missing start
     * true, so foreground() stays false until activate() sets them.
     */
    @SuppressWarnings("ConstantConditions")
    public AmnetObj() {
        this.linkage = new AmnetObj$DftLinkage(this);
        this.swchmng = new AmnetObj$DftAmnetSwitchManager(this);
        this.handler = new AmnetObj$DftMercury(this);
        this.storage = new StorageManager();
        this.service = new TreeMap<>();
        this.network = new AmnetNetType(this);
        this.missile = new AmnetFlood(this);
        this.detect = new AmnetDetect(this);
        this.curPending = 30;
        this.curLevel = 0;
        this.curCompress = 1;
        this.curReset = 1;
        this.curState = 0;
        this.curZip = 256;
        this.curScheme = 0;
        this.baseLinkId = 0;
        this.lnkLong = new AmnetLongLink(this);
        this.lnkShort = new AmnetShortLink(this);
        this.pending = new LinkedList<>();
        this.importance = new LinkedList<>();
        this.confirming = new LinkedList<>();
        this.commoner = new LinkedList<>();
        this.peculiar = new LinkedList<>();
        this.account = new ConcurrentHashMap<>();
        this.zstdDictMsgs = new LinkedList<>();
        this.disable = true;
        this.background = true;
        this.missing = true;
        this.ripe = false;
        this.resendable = true;
        this.confirmed = false;
        this.zstdEnableBySetting = true;
        this.curSeq = 0;
        this.curNo = 0;
        this.curEnv = null;
        this.curLog = null;
        // Never runs; only references the verifier class.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Retires packages from the head of one list while their sequence is <= r and stops at the
     * first larger one, so the walk relies on the list being in ascending sequence order. For
     * example, with 5, 6, 9 and r 7, the first two are ended and removed and 9 is put back.
     * Confirmation time and the QoE estimate are updated only for packages sent on the same link
     * object obj; the others are just ended and dropped.
     */
    private void acknowledge(long r, Object obj, long msNow, LinkedList<AmnetObj.Data> collect) {
        while (!collect.isEmpty()) {
            AmnetObj.Data d = collect.removeFirst();
            if (d.sequence <= r) {
                d.end();
                if (d.obj == obj) {
                    long msPass = msNow - d.stamp;
                    if (d.receipt >= 0) {
                        AmnetObj.Stamp stamp = account.get(d.receipt);
                        if (stamp != null) {
                            stamp.msCnfm = AmnetUtil.nsToMs(msPass);
                        }
                    }
                    lnkLong.qoeEstimate(msPass, obj);
                    record(1, TAG_DATA, "No." + d.sequence + " is acknowledged.");
                }
            } else {
                // removeFirst already took it off, so it goes back to the head before stopping.
                collect.addFirst(d);
                break;
            }
        }
    }

    /**
     * Applies the short-link limits stored by putLinkCtrlCfg; an absent or non-positive value
     * keeps the link's current limit.
     */
    private void cfgLinkCtrl() {
        Integer mxnm = getInt("/link-ctrl/slcmax", true);
        if (mxnm != null) {
            if (mxnm > 0) {
                lnkShort.changeMaxNum(mxnm);
            }
        }

        Integer rpcmxnm = getInt("/link-ctrl/slcrpcmax", true);
        if (rpcmxnm != null) {
            if (rpcmxnm > 0) {
                lnkShort.changeMaxRpcSendNum(rpcmxnm);
            }
        }
    }

    /**
     * Receives the stored dictionary loaded by cfgZstdDict(). The configured id on the long link
     * is cleared first. The value is used only under the dictionary key: it is deserialized,
     * validated including the sha256 check, skipped if that id is already cached, and otherwise
     * appended at the tail and announced to the long link. Empty, undeserializable, invalid or
     * throwing input goes to delCfgDict, which deletes storage only when the cache is empty.
     */
    final void cfgZstdDict(String key, byte[] value) {
        record(1, TAG_ZIP, "zstd dict callback process");
        lnkLong.setCfgZstdId(null);
        if (TextUtils.isEmpty(key) || !ZSTD_DATA_KEY.equals(key)) {
            return;
        }

        try {
            if (value == null || value.length <= 0) {
                delCfgDict("no files", false);
                return;
            }
            Object obj = AmnetUtil.unSerialize(value);
            if (obj == null) {
                delCfgDict("obj null", false);
                return;
            }

            Initialization.DictMsg dictMsg = (Initialization.DictMsg)obj;
            if (!isDictMsgValid(dictMsg, true)) {
                delCfgDict("not valid", false);
                return;
            }
            if (hasDictMsg(dictMsg.dictId)) {
                record(2, TAG_ZIP, "The same dict in cfgZstd, do not append");
                return;
            }
            appendZstdDictMsg(dictMsg, false, false, false);
            lnkLong.notifyCfgZstd(dictMsg);
        } catch (Throwable e) {
            record(2, TAG_ZIP, "cfgZstdDict error, " + e.toString());
            delCfgDict("has exception", false);
        }
    }

    /**
     * Ends every queued package's timer and empties the lists. Pending packages also return their
     * header and body to their channel, while peculiar and confirming are only cleared. confirmed
     * goes back to false so later sends are tracked in confirming again. account is left as it is.
     */
    private void clear() {
        peculiar.clear();
        confirming.clear();
        confirmed = false;
        while(!importance.isEmpty()) {
            importance.removeFirst().end();
        }
        while (!pending.isEmpty()) {
            AmnetObj.Data d = pending.removeFirst();
            Channel ch = service.get(d.channel);
            d.end();
            if (ch != null) {
                ch.recycle(d.header, d.body);
            }
        }
        while (!commoner.isEmpty()) {
            commoner.removeFirst().end();
        }
        lnkLong.clean();
    }

    private static void configure(String gwHost, Map<String, String> resume, boolean now, AmnetLinkCfg cfg) {
        if (gwHost == null && !now) {
            gwHost = AmnetObj.LOOPBACK;
        }

        if (resume == null) {
            if (!now) {
                cfg.ssl = -1;
                cfg.cert = null;
                cfg.ca = null;
                cfg.addr = null;
            }
        } else {
            cfg.ssl = AmnetUtil.security(resume.get("security"));
            cfg.cert = AmnetUtil.safety(resume.get("certificate-name"));
            cfg.ca = AmnetUtil.safety(resume.get("top-CA"));
            String r = resume.get("server-address");
            cfg.addr = AmnetUtil.shortcut(r, cfg.ssl != -1);
        }

        if (cfg.addr == null) {
            cfg.addr = new Configuration.Address[0];
        }

        if (gwHost != null) {
            cfg.host = AmnetUtil.parse(gwHost, cfg.ssl != -1);
        }
    }

    /**
     * Deletes the stored dictionary and its id only when the cache is empty or force is true. The
     * id entry is removed from common storage and also overwritten with an empty string in secure
     * storage.
     */
    private void delCfgDict(String reason, boolean force) {
        if (!zstdDictMsgs.isEmpty() && !force) {
            return;
        }
        record(2, TAG_ZIP, "del zstd, because: " + reason);
        storage.removeBigData(ZSTD_DATA_KEY);
        storage.removeCommon(ZSTD_DATA_ID);
        putStr(ZSTD_DATA_ID, "", false, true);
    }

    /**
     * Removes at most the first package whose receipt (or local number when receipt is false)
     * equals x, ending its timer if still open.
     */
    private static void erase(List<AmnetObj.Data> container, long x, boolean receipt) {
        Iterator<AmnetObj.Data> iter = container.iterator();
        while (iter.hasNext()) {
            AmnetObj.Data data = iter.next();
            long count = receipt ? data.receipt : data.number;
            if (count == x) {
                if (!data.closed()) {
                    data.end();
                }

                iter.remove();
                break;
            }
        }
    }

    /**
     * Returns the smallest positive sequence among pending packages not yet retried, or -1 if
     * none; e.g. 12 (retried), 15 and 14 give 14.
     */
    private long findPendingSeq() {
        long seq = Long.MAX_VALUE;
        boolean found = false;
        for (AmnetObj.Data d : pending) {
            if (!d.retried && d.sequence > 0) {
                found = true;
                if (d.sequence < seq) {
                    seq = d.sequence;
                }
            }
        }
        return found ? seq : -1;
    }

    /**
     * Sends one package taken from pending. A null result from lnkLong.post means refused: false
     * is returned and the package is left as it was, so the caller can put it back. On success the
     * pending timer is ended. A package that is important or has a receipt is re-timed for the
     * link's resend wait and moved to importance or commoner, and also to confirming while
     * confirmed is false; any other package is just dropped after sending.
     */
    private boolean flush(AmnetObj.Data d) {
        long msNow = Client.timestamp();
        AmnetObj.Stamp stamp = null;
        if (d.receipt >= 0) {
            stamp = account.get(d.receipt);
            if (stamp != null) {
                // tmSend is updated before the attempt, so it changes even when the long link
                // refuses.
                stamp.tmSend = msNow;
            }
        }

        // The short-link copy is posted whenever the resend scene is on, whatever the long link
        // then does.
        if (d.shortcut && trigger(SLTL_PENDING_RESEND, false)) {
            lnkShort.post(d);
        }

        Object obj = lnkLong.post(d);
        if (obj != null) {
            d.end();
            if (d.important || d.receipt >= 0) {
                d.stamp = msNow;
                d.cfrm = true;
                d.obj = obj;
                if (!confirmed) {
                    confirming.addLast(d);
                }

                int[] phi = { 0 };
                int wait = lnkLong.getResendCfg(obj, phi);
                // Unlike post() and DataTmrEvent, qoeCur is only overwritten here when phi[0] is
                // positive.
                if (stamp != null && phi[0] > 0) {
                    stamp.qoeCur = phi[0];
                }
                if (d.important) {
                    importance.addLast(d);
                } else {
                    commoner.addLast(d);
                }

                record(1, TAG_DATA, "No." + d.sequence + " is sent, and will wait " + wait + "-second.");
                d.begin(AmnetUtil.sToMs(wait));
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the one-line description used in logs and diagnostics; forward_ip, trace_id,
     * head_count and body_length are left out when their value is null.
     */
    static String format(long receipt, boolean important, boolean secret, boolean nearing, boolean shortcut, boolean nolong,
            boolean bSupportZstd,byte channel, String fwdip, String traceid, Map<String, String> header, byte[] body) {
        String fmt = "(receipt=" + receipt + ", important=" + important + ", secret=" + secret + ", nearing=" + nearing + ", shortcut=" + shortcut + ", nolong=" + nolong + ", supportZstd=" + bSupportZstd + ", channel=" + channel;
        if (fwdip != null) {
            fmt += ", forward_ip=\"" + fwdip + "\"";
        }
        if (traceid != null) {
            fmt += ", trace_id=\"" + traceid + "\"";
        }
        if (header != null) {
            fmt += ", head_count=" + header.size();
        }
        if (body != null) {
            fmt += ", body_length=" + body.length;
        }
        fmt += ")";
        return fmt;
    }

    /**
     * Addresses a with port 80 and b with port -1 give "{ a:80, b }"; null or empty gives "{}".
     */
    static String format(Configuration.Address[] addr) {
        String s = "{}";
        if (addr != null && addr.length > 0) {
            s = "{ ";
            for (int i = 0; i < addr.length; i++) {
                if (i != 0) {
                    s += ", ";
                }

                s += addr[i].ip;
                if (addr[i].port != -1) {
                    s += ":" + addr[i].port;
                }
            }
            s += " }";
        }
        return s;
    }

    /**
     * The class lock keeps ids unique across every instance in the process.
     */
    private static long increaseId() {
        synchronized (AmnetObj.class) {
            cid++;
            return cid;
        }
    }

    /**
     * Picks the starting sequence. If no environment is stored or it differs from curEnv, curEnv
     * is stored, the stored sequence is reset to -1, numbering starts at 0 and resendable becomes
     * false. With the same environment, a stored value other than -1 is resumed plus 100 and
     * resendable becomes true, e.g. stored 250 becomes 350. A missing stored value is reset to -1.
     */
    private void initSeq(String nowEnv) {
        boolean needinit = true;
        // curEnv must be set before this runs; activate() sets it just before calling.
        if (nowEnv == null || nowEnv.compareTo(curEnv) != 0) {
            putStr(KEY_ENV, curEnv, false, true);
            putBig(KEY_CFG_SEQ, -1, false, true);
        } else {
            Long value = getBig(KEY_CFG_SEQ, false);
            if (value == null) {
                putBig(KEY_CFG_SEQ, -1, false, true);
            } else {
                curSeq = value;
                if (curSeq != -1) {
                    needinit = false;
                    resendable = true;
                    record(1, TAG_DATA, "Stored No." + curSeq + " is got, and it will increase to " + (curSeq + seqIncreamentNum));
                    curSeq += seqIncreamentNum;
                    putBig(KEY_CFG_SEQ, curSeq, false, true);
                }
            }
        }

        if (needinit) {
            curSeq = 0;
            resendable = false;
        }
    }

    /**
     * Runs once, on the first activate(). It restores the downgrade time, seeds baseLinkId,
     * initializes the detector and both links, and loads stored settings from common storage. Each
     * setting is taken only inside its accepted range (zip > 0, reset 0 or 1, pending 1 to 300,
     * log 0 to 4, compress 0 to 2); otherwise the constructor default stays. A stored zstd_sw of 0
     * turns zstd off and any other value turns it on. The short-link mode is applied only when the
     * stored value is >= 0.
     */
    private void initialize() {
        Long totalDgTime = getBig("/zip/dgTime", true);
        totalDgTime = (totalDgTime != null && totalDgTime > 0) ? totalDgTime : 0L;
        lnkLong.setStampDGC(totalDgTime);
        record(1, TAG_ZIP, "downgrade time is " + totalDgTime);
        if (lnkLong.isDowngradePeriod()) {
            record(1, TAG_ZIP, "in downgrade, not to load zstd dict");
        }

        baseLinkId = System.currentTimeMillis();
        baseLinkId ^= Client.timestamp();
        detect.initialize();
        lnkLong.initialize();
        lnkShort.initialize();
        int shortcut = 0;
        Integer sc = getInt("/misc/shortcut", true);
        if (sc != null && sc >= 0) {
            shortcut = sc;
            lnkShort.change(shortcut);
        }

        Integer i = getInt("/misc/zip", true);
        if (i != null && i > 0 ) {
            curZip = i;
        }
        i = getInt("/misc/reset", true);
        if (i != null) {
            if (i == 0 || i == 1) {
                curReset = i;
            }
        }
        i = getInt("/misc/pending", true);
        if (i != null) {
            if (i > 0 && i <= 300) {
                curPending = i;
            }
        }
        i = getInt("/misc/log", true);
        if (i != null) {
            if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4) {
                curLevel = i;
            }
        }
        i = getInt("/misc/compress", true);
        if (i != null) {
            if (i == 0 || i == 1 || i == 2) {
                curCompress = i;
            }
        }

        Integer zstdSwInt = getInt("/misc/zstd_sw", true);
        if (zstdSwInt != null) {
            if (zstdSwInt.intValue() == 0)
                zstdEnableBySetting = false;
            else
                zstdEnableBySetting = true;
        }
        record(1, TAG_CFG, "misc cfg initialize. compress=" + curCompress + ", log=" + curLevel + ", pending=" + curPending + ", reset=" + curReset + ", zip=" + curZip + ", shortcut=" + shortcut + ", enable_zstd=" + zstdEnableBySetting);

        cfgLinkCtrl();
    }

    /**
     * Replaces the address list of the long link, the short link or both, according to scope,
     * parsing gwAddr with each link's own ssl setting; an unrecognized scope changes nothing. A
     * null scope would throw in compareToIgnoreCase, but alter() only calls this with both
     * arguments non-null.
     */
    @SuppressWarnings("ConstantConditions")
    private void shift(String scope, String gwAddr) {
        boolean lt = false;
        boolean st = false;
        if (scope.compareToIgnoreCase("short-link") == 0) {
            st = true;
        } else if(scope.compareToIgnoreCase("long-link") == 0) {
            lt = true;
        } else if (scope.compareToIgnoreCase("all-link") == 0) {
            st = true;
            lt = true;
        }

        if (lt) {
            AmnetLinkCfg cfg = lnkLong.configuration();
            Configuration.Address[] pick = AmnetUtil.shortcut(gwAddr, cfg.ssl != -1);
            cfg.addr = pick;
            record(1, TAG_ADDR_LS, "The long-link-address is updated.");
        }
        if (st) {
            AmnetLinkCfg cfg = lnkShort.configuration();
            Configuration.Address[] pick = AmnetUtil.shortcut(gwAddr, cfg.ssl != -1);
            cfg.addr = pick;
            record(1, TAG_ADDR_LS, "The short-link-address is updated.");
        }
    }

    /**
     * foreground() is captured before and after the change and both values go to lnkLong.shiftGnd,
     * which is told even when cate is null or unknown. Foreground also clears missing.
     */
    private void shiftGround(String cate) {
        boolean fore = foreground();
        if (cate != null) {
            if (cate.compareToIgnoreCase("background") == 0) {
                record(1, TAG_ALT_GND, "I'm in background.");
                background = true;
            } else if (cate.compareToIgnoreCase("foreground") == 0) {
                record(1, TAG_ALT_GND, "I'm in foreground.");
                background = false;
                missing = false;
            }
        }
        lnkLong.shiftGnd(fore, foreground());
    }

    /**
     * "dead" sets missing and background. "live" clears missing, and if lnkLong.shiftProc returns
     * false the long link is not told of the ground change.
     */
    private void shiftProcess(String cate) {
        boolean tellLong = true;
        boolean fore = foreground();
        if (cate != null) {
            if (cate.compareToIgnoreCase("dead") == 0) {
                record(1, TAG_ALT_PRC, "The process is dead.");
                missing = true;
                background = true;
            } else if (cate.compareToIgnoreCase("live") == 0) {
                record(1, TAG_ALT_PRC, "The process is live.");
                missing = false;
                if (!lnkLong.shiftProc()) {
                    tellLong = false;
                }
            }
        }
        if (tellLong) {
            lnkLong.shiftGnd(fore, foreground());
        }
    }

    /**
     * Screen lock sets disable and unlock clears it; the long link is always told the before and
     * after foreground state.
     */
    private void shiftScreen(String cate) {
        boolean fore = foreground();
        if (cate != null) {
            if (cate.compareToIgnoreCase("disable") == 0) {
                record(1, TAG_ALT_SCR, "The screen is locked.");
                disable = true;
            } else if (cate.compareToIgnoreCase("enable") == 0) {
                record(1, TAG_ALT_SCR, "The screen is unlocked.");
                disable = false;
            }
        }
        lnkLong.shiftGnd(fore, foreground());
    }

    /**
     * Probes a gateway using a fresh config, without touching this instance's links. A null
     * address reports failure through link.indicate(false). Otherwise the config is built with now
     * true, so there is no loopback fallback or reset, and ssl values -3 and -2 become 1 and 0
     * before AmnetExplorer runs.
     */
    public static void taste(Mercury handler, Tasting link, String gwAddr, Map<String, String> resume) {
        if (gwAddr == null) {
            link.indicate(false);
        } else {
            AmnetLinkCfg cfg = new AmnetLinkCfg();
            configure(gwAddr, resume, true, cfg);
            if (cfg.ssl == -3) {
                cfg.ssl = 1;
            } else if (cfg.ssl == -2) {
                cfg.ssl = 0;
            }

            AmnetExplorer.execute(handler, link, cfg);
        }
    }

    /**
     * Gives a package the next sequence, writes it to storage at once and copies it to the
     * receipt's stamp.
     */
    private void update(AmnetObj.Data data) {
        curSeq++;
        data.sequence = curSeq;
        putBig(KEY_CFG_SEQ, curSeq, false, true);
        if (data.receipt >= 0) {
            AmnetObj.Stamp stamp = account.get(data.receipt);
            if (stamp != null) {
                stamp.sequence = data.sequence;
            }
        }
    }

    /**
     * After this, new sends skip confirming until clear() or flushTh() resets confirmed.
     */
    void accept() {
        confirmed = true;
        confirming.clear();
    }

    /**
     * Copies the timing details onto the receipt's stamp if it is still in account, and reports
     * msSend to linkage. The channel is told the status even without a stamp. The stamp stays in
     * account; alert() removes it.
     */
    void acknowledge(long receipt, byte id, double msPass, double msSend, int status, int code, int zipType, long tmJTN, long tmBSend, long msDetailIO, long msDetailCode) {
        if (receipt >= 0) {
            AmnetObj.Stamp stamp = account.get(receipt);
            if (stamp != null) {
                stamp.zipType = zipType;
                stamp.msPass = msPass;
                stamp.msSend = msSend;
                stamp.tmJTN = tmJTN;
                stamp.tmBSend = tmBSend;
                stamp.msIO = AmnetUtil.nsToMs(msDetailIO);
                stamp.msCode = AmnetUtil.nsToMs(msDetailCode);
                linkage.report("native data send", msSend);
            }
        }

        Channel ch = service.get(id);
        if (ch != null) {
            ch.tell(receipt, status, code);
        }
    }

    /**
     * Cumulative: every package up to sequence in importance and commoner is retired.
     */
    void acknowledge(long sequence, long msNow, Object obj) {
        if (!importance.isEmpty()) {
            acknowledge(sequence, obj, msNow, importance);
        }
        if (!commoner.isEmpty()) {
            acknowledge(sequence, obj, msNow, commoner);
        }
    }

    /**
     * Starts or restarts the service. The first call runs initialize() and sets ripe; later calls
     * pass true to configure() so missing arguments keep the current settings. Both links are
     * destroyed before reconfiguring and created again at the end, short first. curEnv joins both
     * hosts as ip:port, so changing either host resets the sequence in initSeq. The lists are
     * cleared after the sequence is chosen. Always returns true.
     */
    public boolean activate(String gwAddr, String gwAddrFb, Map<String, String> resume, Map<String, String> resumeFb, String majorDns, String minorDns, boolean fore, boolean enable, boolean alive) {
        boolean again = ripe;
        if (ripe) {
            record(1, TAG_LINK, "The story continues.");
        } else {
            record(1, TAG_LINK, "The story begins.");
            ripe = true;
            initialize();
        }
        lnkLong.destroy();
        lnkShort.destroy();
        AmnetLinkCfg cfg = lnkLong.configuration();
        AmnetLinkCfg cfgFb = lnkShort.configuration();
        configure(gwAddr, resume, again, cfg);
        configure(gwAddrFb, resumeFb, again, cfgFb);
        String nowEnv = getStr(KEY_ENV, false);
        curEnv = cfg.host.ip + ":" + cfg.host.port + "," + cfgFb.host.ip + ":" + cfgFb.host.port;
        diagnoseInit(null, null);
        diagnoseUpdate(curEnv);
        diagnoseUpdate(String.valueOf(cfg.ssl));
        diagnoseUpdate(format(cfg.addr));
        diagnoseUpdate(format(cfgFb.addr));
        diagnoseFinal(AMNET_START);
        initSeq(nowEnv);
        clear();
        disable = !enable;
        background = !fore;
        missing = !alive;
        // Blank DNS names become null before network.shift.
        if (majorDns != null) {
            majorDns = majorDns.trim();
            if (majorDns.isEmpty()) {
                majorDns = null;
            }
        }
        if (minorDns != null) {
            minorDns = minorDns.trim();
            if (minorDns.isEmpty()) {
                minorDns = null;
            }
        }
        network.shift(majorDns, minorDns);

        lnkShort.create();
        lnkLong.create(again);
        return true;
    }

    /**
     * Increments the use count of the first cached dictionary with this id; an unknown or empty id
     * changes nothing.
     */
    void addUseDictCnt(String dictId){
        if (dictId == null || dictId.isEmpty()) {
            return;
        }
        for (Iterator<Initialization.DictMsg> iter = zstdDictMsgs.iterator(); iter.hasNext(); ) {
            Initialization.DictMsg dictMsg = iter.next();
            if (dictMsg == null) {
                iter.remove();
                continue;
            }
            if (dictId.equals(dictMsg.dictId)) {
                dictMsg.useCnt++;
                return;
            }
        }
    }

    AmnetObj.Stamp alert(long receipt) {
        synchronized (this) {
            return account.remove(receipt);
        }
    }

    /**
     * Finishes a receipt; a negative receipt does nothing. The stamp always leaves account, and
     * when sequence >= 0 the matching package is erased from the lists. With a stamp, zipType 4
     * reports a zstd failure to the long link, curReset 1 also calls lnkLong.alert(), and
     * lnkLong.alert(receipt) follows. Without a stamp, linkage.sorry reports the receipt as
     * absent.
     */
    public void alert(long receipt, long sequence) {
        if (receipt >= 0) {
            AmnetObj.Stamp stamp = alert(receipt);
            record(1, TAG_DATA, "The No." + receipt + " receipt will be erased. The dur=" + sequence + ", curReset=" + curReset + ", seq=" + (stamp == null ? "null" : stamp.sequence));

            if (sequence >= 0) {
                erase(receipt, true);
                if (stamp != null) {
                    if (4 == stamp.zipType) {
                        lnkLong.zstdFailedRpcCnt(false);
                    }
                    if (curReset == 1) {
                        lnkLong.alert();
                    }
                    lnkLong.alert(receipt);
                } else {
                    linkage.sorry(receipt, -1, "absent");
                }
            }
        }
    }

    /**
     * Dispatches an environment change by category. The diagnostic trace keeps the raw causes,
     * while dispatch uses trimmed ones with blanks turned into null, so categories that need a
     * cause ignore blank input. Category 0 notifies the long link only when network.shift reports
     * a change, and unknown categories are only logged.
     */
    @SuppressWarnings("ConstantConditions")
    public void alter(int category, String obviousCause, String nativeCause) {
        diagnoseInit(null, null);
        diagnoseUpdate(String.valueOf(category));
        diagnoseUpdate(obviousCause);
        diagnoseUpdate(nativeCause);
        diagnoseFinal(AMNET_ALT);
        if (obviousCause != null) {
            obviousCause = obviousCause.trim();
            if (obviousCause.isEmpty()) {
                obviousCause = null;
            }
        }
        if (nativeCause != null) {
            nativeCause = nativeCause.trim();
            if (nativeCause.isEmpty()) {
                nativeCause = null;
            }
        }

        String report = "Something changes. (type=" + category;
        if (obviousCause != null) {
            report += ", major=\"" + obviousCause + "\"";
        }
        if (nativeCause != null) {
            report += ", minor=\"" + nativeCause + "\"";
        }
        record(1, TAG_ALT, report + ")");

        switch (category) {
            case 0: // DNS
                if (network.shift(obviousCause, nativeCause)) {
                    lnkLong.shiftNet();
                }
                break;
            case 1: // Background-Foreground
                shiftGround(obviousCause);
                break;
            case 2: // Screen disabled or enabled.
                shiftScreen(obviousCause);
                break;
            case 3: // Process alive or dead.
                shiftProcess(obviousCause);
                break;
            case 4:
                if (obviousCause != null) {
                    lnkLong.shiftUser(obviousCause, nativeCause);
                }
                break;
            case 5:
                if (obviousCause != null) {
                    lnkLong.shiftHb(obviousCause);
                }
                break;
            case 6:
                if (obviousCause != null) {
                    lnkLong.shiftSsl(obviousCause);
                }
                break;
            case 7:
                if (obviousCause != null) {
                    lnkLong.shiftRtt(obviousCause);
                }
                break;
            case 8:
                if (obviousCause != null && nativeCause != null) {
                    shift(obviousCause, nativeCause);
                }
                break;
            case 9:
                if (obviousCause != null) {
                    lnkLong.shiftSingle(obviousCause);
                }
                break;
            case 10:
                if (obviousCause != null) {
                    lnkLong.shiftHuawei(obviousCause);
                }
                break;
            case 11:
                if (obviousCause != null && nativeCause != null) {
                    lnkLong.shiftScene(obviousCause, nativeCause);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds a dictionary at the front (isElder) or the back, after full validation when
     * needValidCheck is true. Interactive additions are also stored: the id as a secure string and
     * the serialized message as big data, skipped when serialization yields nothing. Duplicates
     * are not checked here; cfgZstdDict(key, value) checks hasDictMsg first.
     */
    void appendZstdDictMsg(Initialization.DictMsg dictMsg, boolean isInteractive, boolean needValidCheck, boolean isElder) {
        if (!needValidCheck || isDictMsgValid(dictMsg, true)) {
            if (isElder) {
                zstdDictMsgs.addFirst(dictMsg);
            } else {
                zstdDictMsgs.addLast(dictMsg);
            }
            record(1, TAG_ZIP, "append zstd dict ok.");
            if (isInteractive) {
                byte[] cfgZstdDictFiles = AmnetUtil.serialize(dictMsg);
                if (cfgZstdDictFiles != null && cfgZstdDictFiles.length > 0) {
                    putStr(ZSTD_DATA_ID, dictMsg.dictId, false, true);
                    storage.putBigDataAsync(ZSTD_DATA_KEY, cfgZstdDictFiles, false);
                }
            }
        }
    }

    /**
     * Starts loading the stored dictionary, but only when zstd is on both in settings and in the
     * switch manager. The stored id is given to the long link. If the id is non-empty, the big
     * data is read asynchronously and the result is re-posted through handler, where
     * cfgZstdDict(key, value) handles it.
     */
    void cfgZstdDict() {
        if (!zstdSwEnable()) {
            record(2, TAG_ZIP, "zstd sw off, do not get.");
            return;
        }
        String dictId = getStr(ZSTD_DATA_ID, false);
        lnkLong.setCfgZstdId(dictId);
        record(2, TAG_ZIP, "zstd-dict-id:" + dictId);
        if (!TextUtils.isEmpty(dictId)) {
            storage.getBigDataAsync(ZSTD_DATA_KEY, false, 5, new Storage.Result() {
                @Override
                public void callbackData(final String key, final byte[] value) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            cfgZstdDict(key, value);
                        }
                    });
                }
            });
        }
    }

    void clog() {
        lnkLong.clog();
    }

    /**
     * Adds one Compensating entry per stamp in account and returns them as text like "(7, 120),
     * (9, 121)". Holding the lock keeps alert(long) from removing entries during the walk; map
     * order is not sorted.
     */
    String collect(List<LongLink.Compensating> container) {
        String summary = "";
        synchronized (this) {
            for (Iterator<Map.Entry<Long, AmnetObj.Stamp>> iter = account.entrySet().iterator(); iter.hasNext(); ) {
                Map.Entry<Long, AmnetObj.Stamp> node = iter.next();
                Long receipt = node.getKey();
                AmnetObj.Stamp stamp = node.getValue();
                LongLink.Compensating com = new LongLink.Compensating();
                com.receipt = receipt;
                com.sequence = stamp.sequence;
                container.add(com);
                if (!summary.isEmpty()) {
                    summary += ", ";
                }
                summary += "(" + com.receipt + ", " + com.sequence + ")";
            }
        }
        return summary;
    }

    /**
     * Fills the placeholder entries of plain and returns the same values as a log suffix. Setting
     * version and network are removed when absent, and ground is 1 in foreground, else 2. When
     * resendable, client-sequence is one less than findPendingSeq(), e.g. pending 41 and 42 give
     * 40; with nothing pending, curSeq is incremented, stored and sent. When not resendable,
     * reset-sequence is sent instead.
     */
    String collect(Map<String, String> plain, String nowDns) {
        String more = "";
        Integer version = getInt("/version", true);
        if (version != null && version >= 0) {
            String s = String.valueOf(version);
            plain.put("{SETTING-VERSION}", s);
            more += " setting-version=" + s;
        } else {
            plain.remove("{SETTING-VERSION}");
        }

        if (nowDns != null) {
            plain.put("{NETWORK}", nowDns);
            more += " network=\"" + nowDns + "\"";
        } else {
            plain.remove("{NETWORK}");
        }

        String rollerState = foreground() ? "1" : "2";
        plain.put("{GROUND}", rollerState);
        more += " ground=" + rollerState;

        if (resendable) {
            long pendingSeq = findPendingSeq();
            boolean pendingGet = pendingSeq > 0;
            String script;
            if (pendingGet) {
                script = String.valueOf(pendingSeq - 1);
            } else {
                ++curSeq;
                putBig(KEY_CFG_SEQ, curSeq, false, true);
                script = String.valueOf(curSeq);
            }

            plain.remove("{RESET-SEQUENCE}");
            plain.put("{CLIENT-SEQUENCE}", script);
            more += " client-sequence=" + script;
        } else {
            plain.put("{RESET-SEQUENCE}", "yes");
            more += " reset-sequence";
        }

        return more;
    }

    public long createCid() {
        return increaseId() + baseLinkId;
    }

    void diagnoseFinal(String tracer) {
        Map<String, String> stuff = new TreeMap<>();
        stuff.put(tracer, curLog);
        linkage.eventTracking("amnetDiagnose", "0.1", stuff);
    }

    /**
     * A null argument is concatenated as the text null: diagnoseInit(null, null) then
     * diagnoseUpdate("x") gives "null;null;x;".
     */
    void diagnoseInit(String id, String info) {
        curLog = id + AMNET_LOG_SPLIT + info + AMNET_LOG_SPLIT;
    }

    void diagnoseUpdate(String info) {
        curLog = curLog + info + AMNET_LOG_SPLIT;
    }

    /**
     * Each of the four lists loses at most one matching package; peculiar is not searched.
     */
    void erase(long x, boolean receipt) {
        erase(confirming, x, receipt);
        erase(importance, x, receipt);
        erase(pending, x, receipt);
        erase(commoner, x, receipt);
    }

    AmnetObj.Stamp fetch(long receipt) {
        return account.get(receipt);
    }

    /**
     * Sends pending packages in order and stops at the first refusal, with that package back at
     * the head; returns true only when pending is empty.
     */
    boolean flush() {
        while (!pending.isEmpty()) {
            AmnetObj.Data d = pending.removeFirst();
            if (!flush(d)) {
                pending.addFirst(d);
                return false;
            }
        }

        return true;
    }

    /**
     * Like flush(), but packages still without a sequence (-1) are held back in temp. If every
     * other package is sent, pending becomes the held-back list, and report messages in peculiar
     * are retried until one is refused; the result is true. If a send is refused, the held-back
     * packages go back to the front of pending in their own order and the result is false.
     */
    boolean flushBh() {
        LinkedList<AmnetObj.Data> temp = new LinkedList<>();
        while (!pending.isEmpty()) {
            AmnetObj.Data d = pending.removeFirst();
            if (d.sequence == -1) {
                temp.addLast(d);
            } else {
                if (!flush(d)) {
                    pending.addFirst(d);
                    break;
                }
            }
        }

        if (pending.isEmpty()) {
            pending = temp;

            while (!peculiar.isEmpty()) {
                AmnetObj.Data d = peculiar.removeFirst();
                if (d != null && lnkLong.postReportMsg(d) == null) {
                    peculiar.addFirst(d);
                    break;
                }
            }

            return true;
        } else {
            while (!temp.isEmpty()) {
                AmnetObj.Data d = temp.removeLast();
                pending.addFirst(d);
            }
            return false;
        }
    }

    /**
     * Requeues sent important packages and drops sent commoner ones. Each important package has
     * its timer restarted for curPending seconds, loses cfrm, is marked retried (also on its
     * stamp) and moves to the front of pending. Taking from the tail and adding at the front keeps
     * their order: a, b, c stay a, b, c. Confirmation tracking starts over.
     */
    void flushTh() {
        confirming.clear();
        confirmed = false;
        while (!importance.isEmpty()) {
            AmnetObj.Data d = importance.removeLast();
            d.end();

            AmnetObj.Stamp stamp = account.get(d.receipt);
            if (stamp != null) {
                stamp.retried = true;
            }

            d.cfrm = false;
            d.begin(AmnetUtil.sToMs(curPending));
            d.retried = true;
            pending.addFirst(d);
        }
        while (!commoner.isEmpty()) {
            commoner.removeFirst().end();
        }
    }

    boolean foreground() {
        return !(disable || background || missing);
    }

    /**
     * Reads 8 big-endian bytes from common (def true) or secure storage; a missing value or any
     * other length gives null.
     */
    Long getBig(String key, boolean def) {
        byte[] value = def ? storage.getCommon(key) :  storage.getSecure(key);
        if (value == null || value.length != 8) {
            return null;
        }
        long b1 = value[0] & 0xFF;
        long b2 = value[1] & 0xFF;
        long b3 = value[2] & 0xFF;
        long b4 = value[3] & 0xFF;
        long b5 = value[4] & 0xFF;
        long b6 = value[5] & 0xFF;
        long b7 = value[6] & 0xFF;
        long b8 = value[7] & 0xFF;

        long ret = ((((((((b1 << 8) | b2) << 8) | b3) << 8) | b4) << 8) | b5);
        ret = ((((((ret << 8) | b6) << 8) | b7) << 8) | b8);
        return ret;
    }

    /**
     * Big-endian, so bytes 0, 0, 1, 44 give 300; only exactly 4 bytes are accepted.
     */
    Integer getInt(String key, boolean def) {
        byte[] value = def ? storage.getCommon(key) :  storage.getSecure(key);
        if (value == null || value.length != 4) {
            return null;
        }
        int b1 = value[0] & 0xFF;
        int b2 = value[1] & 0xFF;
        int b3 = value[2] & 0xFF;
        int b4 = value[3] & 0xFF;

        int ret = (((b1 << 8) | b2) << 8) | b3;
        return (ret << 8) | b4;
    }

    /**
     * Only the head of the cache is considered, and it is checked without the sha256 test. If it
     * fails and is not in use (useCnt <= 0), the long link is also asked to delete it, and null is
     * returned.
     */
    Initialization.DictMsg getLatestDictMsg() {
        if (zstdDictMsgs.size() <= 0) {
            return null;
        }

        Initialization.DictMsg dictMsg = zstdDictMsgs.getFirst();
        if (isDictMsgValid(dictMsg, false)) {
            return dictMsg;
        }

        if (dictMsg != null && dictMsg.useCnt <= 0) {
            lnkLong.delCLevelDict(dictMsg);
        }
        return null;
    }

    /**
     * Converts stored bytes to text; def picks common or secure storage.
     */
    String getStr(String key, boolean def) {
        byte[] value = def ? storage.getCommon(key) :  storage.getSecure(key);
        if (value == null) {
            return null;
        }

        return AmnetUtil.convert(value);
    }

    boolean hasDictMsg(String dictId) {
        if (dictId == null || dictId.isEmpty()) {
            return false;
        }

        for (Iterator<Initialization.DictMsg> iter = zstdDictMsgs.iterator(); iter.hasNext(); ) {
            Initialization.DictMsg dictMsg = iter.next();
            if (dictMsg == null) {
                iter.remove();
                continue;
            }
            if (dictId.equals(dictMsg.dictId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * commoner is not part of this check.
     */
    boolean idle() {
        return pending.isEmpty() && importance.isEmpty() && peculiar.isEmpty();
    }

    public void inactivate() {
        lnkLong.destroy();
        lnkShort.destroy();
        clear();
        account.clear();
        record(1, TAG_LINK, "The story ends.");
        diagnoseInit(null, null);
        diagnoseFinal(AMNET_STOP);
    }

    /**
     * Syncs the sequence with the remote value and renumbers queued packages. When resendable,
     * curSeq only moves forward; otherwise it takes remoteSeq and resendable turns on. After any
     * change, (Client.timestamp() mod 100) + 1 is added, e.g. remote 500 with a timestamp ending
     * in 37 gives 538. confirmed becomes true.
     */
    void initialize(long remoteSeq, boolean accept) {
        boolean set = false;
        if (resendable) {
            if (curSeq < remoteSeq) {
                curSeq = remoteSeq;
                putBig(KEY_CFG_SEQ, curSeq, false, true);
                set = true;
            }
        } else {
            curSeq = remoteSeq;
            putBig(KEY_CFG_SEQ, curSeq, false, true);
            resendable = true;
            set = true;
        }

        if (set) {
            long m = Client.timestamp();
            if (m < 0) {
                m = -m;
            }

            long n = m % 100 + 1;
            record(1, TAG_DATA, "New No." + curSeq + "+" + n + " is set.");
            curSeq += n;
            putBig(KEY_CFG_SEQ, curSeq, false, true);
        } else {
            record(1, TAG_DATA, "New No." + remoteSeq + " is ignored. (current=" + curSeq + ")");
        }


        LinkedList<AmnetObj.Data> rebirth = new LinkedList<>();
        confirmed = true;
        // With accept, confirmed packages at or below remoteSeq leave importance or commoner, are
        // renumbered and queued to be sent again ahead of pending. Those above it leave confirming
        // only and stay in their list.
        if (accept) {
            while (!confirming.isEmpty()) {
                AmnetObj.Data d = confirming.removeFirst();
                if (d.sequence <= remoteSeq) {
                    if (d.important) {
                        importance.remove(d);
                        d.end();
                    } else {
                        commoner.remove(d);
                        d.end();
                    }
                    update(d);
                    d.cfrm = false;
                    d.begin(AmnetUtil.sToMs(curPending));
                    rebirth.addLast(d);
                }
            }
        } else {
            confirming.clear();
        }

        // Unnumbered pending packages get sequences here, after the requeued ones.
        while (!pending.isEmpty()) {
            AmnetObj.Data d = pending.removeFirst();
            if (d.sequence == -1) {
                update(d);
            }
            rebirth.addLast(d);
        }
        pending = rebirth;
    }

    /**
     * Rejects a missing id or times, and a dictionary whose window expireTime - serverTime is
     * shorter than the seconds since clientTime; e.g. server 1000 and expire 4600 give 3600, so
     * one received 3700 seconds ago fails. With isCheckSha256Dict, the digest of the dictionary
     * must equal the base64-decoded sha256, and dictId must equal AmnetUtil.base64(digest, 0, 6).
     * Any exception, such as non-numeric times, gives false.
     */
    boolean isDictMsgValid(Initialization.DictMsg dictMsg, boolean isCheckSha256Dict) {
        try {
            if (dictMsg == null
                    || TextUtils.isEmpty(dictMsg.dictId)) {
                return false;
            }
            if (TextUtils.isEmpty(dictMsg.serverTime)
                    || TextUtils.isEmpty(dictMsg.expireTime)
                    || dictMsg.clientTime <= 0) {
                return false;
            }
            long serverTime = Long.parseLong(dictMsg.serverTime);
            long expireTime = Long.parseLong(dictMsg.expireTime);
            long now = System.currentTimeMillis();
            long cost = (now - dictMsg.clientTime) / 1000;
            if (serverTime <= 0
                    || expireTime <= 0
                    || expireTime < serverTime
                    || (expireTime - serverTime) < cost) {
                record(2, TAG_ZIP, "time expire, sT:" + serverTime
                        + ", eT:" + expireTime + ", now:" + now + ", cT:" + dictMsg.clientTime);
                return false;
            }

            if (isCheckSha256Dict) {
                if (dictMsg.dictionary == null || dictMsg.dictionary.length <= 0) {
                    record(2, TAG_ZIP, "dictionary null");
                    return false;
                }
                byte[] digest = AmnetUtil.sha256(dictMsg.dictionary);
                if (digest == null || digest.length <= 0) {
                    record(2, TAG_ZIP, "sha256 null");
                    return false;
                }
                byte[] sha256Digest = AmnetUtil.decodeBase64(dictMsg.sha256);
                if (sha256Digest == null || sha256Digest.length <= 0 || !Arrays.equals(sha256Digest, digest)) {
                    record(2, TAG_ZIP, "sha256Digest error");
                    return false;
                }
                String did = AmnetUtil.base64(digest,0,6);
                if (TextUtils.isEmpty(did) || !did.equals(dictMsg.dictId)) {
                    record(2, TAG_ZIP, "did error");
                    return false;
                }
            }

            return true;
        } catch (Throwable e) {
            record(2, TAG_ZIP, e.toString());
            return false;
        }
    }

    /**
     * Detection runs against the long link's host after AmnetUtil.sysProxy.
     */
    public void launch(NetTest test) {
        AmnetLinkCfg cfg = lnkLong.configuration();
        Configuration.Address host = AmnetUtil.sysProxy(cfg.host, cfg.ssl != -1);
        detect.execute(host, test);
    }

    boolean necessary() {
        return !missing;
    }

    /**
     * Entry point for one outgoing message. Report messages (inside holds report_msg_data) skip
     * sequencing and go to peculiar if the long link refuses them. Other messages get the next
     * curSeq when important or carrying a receipt and resendable, -1 in that case when not
     * resendable, and 0 otherwise. The short link may get a copy. The long link is then tried, and
     * a refused package is queued in pending, while a sent one is tracked only if important or
     * carrying a receipt.
     */
    public void post(long tmCall, long receipt, boolean important, boolean secret, boolean nearing, boolean shortcut, boolean nolong,
            byte channel, String fwdip, String traceid, Map<String, String> header, byte[] body, Map<String, String> inside, long tmQuene, long tmAmnet) {
        boolean supportZstd = false;
        if (header != null) {
            // Zstd support is set only when this header is exactly "z".
            String c = header.get("mmtp-ext-echo-c");
            if (!TextUtils.isEmpty(c)) {
                supportZstd = "z".equals(c);
            }
        }

        String fmt = format(receipt, important, secret, nearing, shortcut, nolong, supportZstd, channel, fwdip, traceid, header, body);
        record(1, TAG_DATA, "Something to be sent. " + fmt);
        diagnoseInit(null, traceid);
        diagnoseUpdate(fmt);
        diagnoseFinal(AMNET_DATA_AC);

        if (inside != null && inside.containsKey("report_msg_data")) {
            AmnetObj.Data d = new AmnetObj.Data(this);
            d.secret = secret;
            d.channel = channel;
            d.nearing = nearing;
            d.body = body;
            Object obj = lnkLong.postReportMsg(d);
            if (obj == null) {
                peculiar.addLast(d);
            }
            return;
        }

        long sequence = -1, storageTime =0;
        if (receipt >= 0 || important) {
            if (resendable) {
                ++curSeq;
                sequence = curSeq;
                curWriteSeqNum++;
                // Storage is written on every 10th numbered message; storageTime records how long
                // that took and is 0 on the others.
                if (curWriteSeqNum >= writeSeqTotal) {
                    curWriteSeqNum = 0;
                    long start = System.currentTimeMillis();
                    putBig(KEY_CFG_SEQ, curSeq, false, true);
                    storageTime = System.currentTimeMillis() - start;
                    record(1, TAG_DATA, "End to write storage, usingTime=" + storageTime + ".");
                }
            }
        } else {
            sequence = 0;
        }

        long msSend = Client.timestamp();
        // The stamp exists before any send, so acknowledge() and alert() can find it whatever the
        // outcome.
        if (receipt >= 0) {
            AmnetObj.Stamp stamp = new AmnetObj.Stamp();
            stamp.tmCall = tmCall;
            stamp.tmPost = System.nanoTime();
            stamp.tmSend = msSend;
            stamp.sequence = sequence;
            stamp.traceid = traceid;
            stamp.tmQuene = tmQuene;
            stamp.tmStorage = storageTime;
            stamp.tmAmnet = tmAmnet;
            stamp.tmBPost = msSend;
            account.put(receipt, stamp);
        }

        ++curNo;
        if (shortcut && trigger(SLTL_DATA_ACCEPT, false)) {
            lnkShort.post(fmt, curNo, receipt, sequence, important, secret, nearing, nolong, channel, fwdip, traceid, header, body);
        }
        // With shortcut and nolong, the long link is skipped and no Data is kept here, so nothing
        // is queued or resent on this side.
        if (shortcut && nolong) {
            // Concentrate on short link.
            record(1, TAG_DATA, "The data is nolong, just short.");
            return;
        }

        Object obj = lnkLong.post(receipt, sequence, secret, nearing, supportZstd, channel, fwdip, traceid, header, body);
        // Refused by the long link: queued for curPending seconds, and the long link is woken.
        if (obj == null) {
            AmnetObj.Data data = new AmnetObj.Data(this);
            data.receipt = receipt;
            data.sequence = sequence;
            data.secret = secret;
            data.nearing = nearing;
            data.channel = channel;
            data.fwdip = fwdip;
            data.traceid = traceid;
            data.header = header;
            data.body = body;
            data.number = curNo;
            data.important = important;
            data.cfrm = false;
            data.shortcut = shortcut;
            data.nolong = nolong;
            data.supportZstd = supportZstd;
            data.begin(AmnetUtil.sToMs(curPending));
            pending.addLast(data);

            lnkLong.noLinkWake();
        } else {
            // Messages with neither flag are not tracked once sent.
            if (important || receipt >= 0) {
                AmnetObj.Data data = new AmnetObj.Data(this);
                data.receipt = receipt;
                data.sequence = sequence;
                data.secret = secret;
                data.nearing = nearing;
                data.channel = channel;
                data.fwdip = fwdip;
                data.traceid = traceid;
                data.header = header;
                data.body = body;
                data.stamp = msSend;
                data.number = curNo;
                data.important = important;
                data.cfrm = true;
                data.shortcut = shortcut;
                data.nolong = nolong;
                data.supportZstd = supportZstd;
                data.obj = obj;
                if (!confirmed) {
                    confirming.addLast(data);
                }

                int[] phi = { 0 };
                int wait = lnkLong.getResendCfg(obj, phi);
                AmnetObj.Stamp stamp = account.get(data.receipt);
                if (stamp != null) {
                    stamp.qoeCur = phi[0];
                }

                if (important) {
                    importance.addLast(data);
                } else {
                    commoner.addLast(data);
                }

                record(1, TAG_DATA, "No." + sequence + " is sent at once, and will wait " + wait + "-second.");
                data.begin(AmnetUtil.sToMs(wait));
            }
        }
        // The multithread switch is read again on every post.
        boolean multiThread = swchmng.pullSwitch("am_mt", false);
        lnkLong.setEnableMultiThread(multiThread);
    }

    /**
     * Big-endian, so 300 is stored as 0, 0, 0, 0, 0, 0, 1, 44.
     */
    void putBig(String key, long value, boolean def, boolean exp) {
        int b1 = (byte) (value >> 56);
        int b2 = (byte) (value >> 48);
        int b3 = (byte) (value >> 40);
        int b4 = (byte) (value >> 32);
        int b5 = (byte) (value >> 24);
        int b6 = (byte) (value >> 16);
        int b7 = (byte) (value >> 8);
        int b8 = (byte) value;

        byte[] body = { (byte) b1, (byte) b2, (byte) b3, (byte) b4, (byte) b5, (byte) b6, (byte) b7, (byte) b8 };
        putByte(key, body, def, exp);
    }

    /**
     * def picks common or secure storage, and exp picks the async put or the transmit put; the
     * config writers that pass exp false call storage.putCommit afterwards.
     */
    void putByte(String key, byte[] value, boolean def, boolean exp) {
        if (def) {
            if (exp) {
                storage.putCommonAsync(key, value);
            } else {
                storage.putCommonTransmit(key, value);
            }
        } else {
            if (exp) {
                storage.putSecureAsync(key, value);
            } else {
                storage.putSecureTransmit(key, value);
            }
        }
    }

    void putInt(String key, int value, boolean def, boolean exp) {
        int b1 = (byte) (value >> 24);
        int b2 = (byte) (value >> 16);
        int b3 = (byte) (value >> 8);
        int b4 = (byte) value;

        byte[] body = { (byte) b1, (byte) b2, (byte) b3, (byte) b4 };
        putByte(key, body, def, exp);
    }

    /**
     * Only positive limits are stored and applied, and storage is committed only if one was
     * written.
     */
    void putLinkCtrlCfg(Configuration.LinkCtrl linkCtrl) {
        if (linkCtrl == null) {
            record(2, TAG_CFG, "linkCrl src is null.");
            return;
        }

        boolean commit = false;
        if (linkCtrl.shortLinkMaxNum > 0) {
            putInt("/link-ctrl/slcmax", linkCtrl.shortLinkMaxNum, true, false);
            lnkShort.changeMaxNum(linkCtrl.shortLinkMaxNum);
            commit = true;
        }
        if (linkCtrl.shortLinkRpcMaxSendNum > 0) {
            putInt("/link-ctrl/slcrpcmax", linkCtrl.shortLinkRpcMaxSendNum, true, false);
            lnkShort.changeMaxRpcSendNum(linkCtrl.shortLinkRpcMaxSendNum);
            commit = true;
        }

        if (commit){
            storage.putCommit();
        }
        record(1, TAG_CFG, "linkctrl cfg. shortMax=" + linkCtrl.shortLinkMaxNum + ", shortRpcSndMax=" + linkCtrl.shortLinkRpcMaxSendNum );
    }

    /**
     * A field of -1 leaves that setting unchanged, and other values are taken as given. Shortcut
     * mode and zstd enablement are always applied and stored, and one commit follows all writes.
     */
    void putMiscCfg(Configuration.Misc misc) {
        if (misc.compress != -1) {
            curCompress = misc.compress;
            putInt("/misc/compress", misc.compress, true, false);
        }
        if (misc.log != -1) {
            curLevel = misc.log;
            putInt("/misc/log", misc.log, true, false);
        }
        if (misc.pending != -1) {
            curPending = misc.pending;
            putInt("/misc/pending", misc.pending, true, false);
        }
        if (misc.reset != -1) {
            curReset = misc.reset;
            putInt("/misc/reset", misc.reset, true, false);
        }
        if (misc.zip != -1) {
            curZip = misc.zip;
            putInt("/misc/zip", misc.zip, true, false);
        }

        lnkShort.change(misc.shortcut);
        putInt("/misc/shortcut", misc.shortcut, true, false);
        // set enable_zstd
        zstdEnableBySetting = misc.enableZstd;
        putInt("/misc/zstd_sw", zstdEnableBySetting ? 1 : 0, true, false);
        // commit
        storage.putCommit();
        record(1, TAG_CFG, "misc cfg. compress=" + curCompress + ", log=" + curLevel + ", pending=" + curPending + ", reset=" + curReset + ", zip=" + curZip + ", shortcut=" + misc.shortcut + ", enable_zstd=" + zstdEnableBySetting);
    }

    void putStr(String key, String value, boolean def, boolean exp) {
        putByte(key, AmnetUtil.convert(value), def, exp);
    }

    public int query() {
        return curState;
    }

    /**
     * Prints only when level >= curLevel, e.g. with curLevel 2, INFO (1) is dropped and WARN (2)
     * printed; levels above 3 print as FATAL.
     */
    void record(int level, String category, String obviousCause) {
        if (level >= curLevel) {
            String level_name = null;
            switch (level) {
                case 0:
                    level_name = "DEBUG";
                    break;
                case 1:
                    level_name = "INFO";
                    break;
                case 2:
                    level_name = "WARN";
                    break;
                case 3:
                    level_name = "ERROR";
                    break;
                default:
                    level_name = "FATAL";
                    break;
            }
            notepad.print(level_name, category, obviousCause);
        }
    }

    /**
     * A later registration with the same byte replaces the earlier channel.
     */
    public void register(byte category, Channel obj) {
        service.put(category, obj);
    }

    public void register(AmnetSwitchManager manager) {
        this.swchmng = manager;
    }

    public void register(Linkage callback) {
        this.linkage = callback;
    }

    public void register(Mercury daemon) {
        this.handler = daemon;
    }

    public void register(Notepad logger) {
        this.notepad = logger;
    }

    public void register(Storage storage) {
        this.storage.register(storage);
    }

    /**
     * Drops only the dictionary bytes of the first entry with this id, and only while it is in use
     * (useCnt > 0); the entry itself stays cached.
     */
    void removeZstdDictJavaCache(String dictId) {
        if (TextUtils.isEmpty(dictId)) {
            return;
        }

        for (Iterator<Initialization.DictMsg> iter = zstdDictMsgs.iterator(); iter.hasNext(); ) {
            Initialization.DictMsg dictMsg = iter.next();
            if (dictMsg == null) {
                iter.remove();
                continue;
            }
            if (dictId.equals(dictMsg.dictId) && dictMsg.useCnt > 0) {
                dictMsg.dictionary = null;
                return;
            }
        }
    }

    /**
     * Removes the first entry with this id only when it is unused (useCnt <= 0).
     */
    void removeZstdDictMsg(String dictId) {
        if (TextUtils.isEmpty(dictId)) {
            return;
        }

        for (Iterator<Initialization.DictMsg> iter = zstdDictMsgs.iterator(); iter.hasNext(); ) {
            Initialization.DictMsg dictMsg = iter.next();

            if (dictMsg == null) {
                iter.remove();
                continue;
            }
            if (dictId.equals(dictMsg.dictId) && dictMsg.useCnt <= 0) {
                iter.remove();
                return;
            }
        }
    }

    /**
     * True when idle(), or when no important or pending package carries a receipt; e.g. a
     * non-empty peculiar alone still gives true.
     */
    boolean rpcIdle() {
        if (idle()) {
            return true;
        }

        for (AmnetObj.Data d : importance) {
            if (d != null && d.receipt >= 0) {
                return false;
            }
        }

        for (AmnetObj.Data d : pending) {
            if (d != null && d.receipt >= 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * After this, post() gives confirmable packages sequence -1 and collect() asks for a reset,
     * until initialize(long, boolean) sets a sequence.
     */
    void rstSeq() {
        this.resendable = false;
    }

    /**
     * Decrements the use count of the first entry with this id, never below 0. An entry reaching 0
     * is removed unless it is the head, and true is returned only on that removal; e.g. a head
     * entry going from 1 to 0 stays and gives false.
     */
    boolean subUseDictCnt(String dictId) {
        if (dictId == null || dictId.isEmpty()) {
            return false;
        }

        Initialization.DictMsg dictMsgRst = null;
        for (Iterator<Initialization.DictMsg> iter = zstdDictMsgs.iterator(); iter.hasNext(); ) {
            Initialization.DictMsg dictMsg = iter.next();
            if (dictMsg == null) {
                iter.remove();
                continue;
            }
            if (dictId.equals(dictMsg.dictId)) {
                dictMsg.useCnt--;
                dictMsgRst = dictMsg;
                if (dictMsg.useCnt < 0) {
                    dictMsg.useCnt = 0;
                }
                break;
            }
        }

        if (dictMsgRst != null) {
            int newCnt = dictMsgRst.useCnt;
            int index =  zstdDictMsgs.indexOf(dictMsgRst);
            // clear
            if (newCnt == 0 && index != 0) {
                zstdDictMsgs.remove(dictMsgRst);
                return true;
            }
        }

        return false;
    }

    /**
     * Reads the am_sltl switch as a string array and returns whether the entry at index state is
     * exactly "1". A negative state, a short array, or a null or blank entry gives def. The
     * default passed has state + 1 null slots, so the fallback switch manager always leads to def.
     */
    boolean trigger(int state, boolean def) {
        record(1, "AMNET-SW", "shortcut's scene=" + state);
        if (state >= 0) {
            String[] adp = new String[state + 1];
            adp = swchmng.pullSwitch("am_sltl", adp);
            if (adp != null && adp.length > state) {
                String temp = adp[state];
                if (temp != null && !temp.trim().isEmpty()) {
                    return  temp.equals("1");
                }
            }
        }
        return def;
    }

    public void unregister(byte category) {
        service.remove(category);
    }

    /**
     * Launches the short link and posts every shortcut-flagged package from importance and
     * pending; commoner is not included.
     */
    void useShort() {
        lnkShort.launch();
        for (AmnetObj.Data data : importance) {
            if (data.shortcut) {
                lnkShort.post(data);
            }
        }
        for (AmnetObj.Data data : pending) {
            if (data.shortcut) {
                lnkShort.post(data);
            }
        }
    }

    boolean zstdSwEnable() {
        return zstdEnableBySetting && swchmng.isEnableZstd();
    }

    /**
     * One outgoing package plus its timer. receipt < 0 means no caller receipt, sequence -1 means
     * not yet numbered, and number is the local curNo. obj is the link object that carried the
     * package, and cfrm marks it as sent and awaiting acknowledgement.
     */
    public static class Data extends AmnetObj.Timer {
        public long receipt;
        public long sequence;
        public long number;

        public long stamp;

        public byte channel;
        public String traceid;
        public String fwdip;
        public Map<String, String> header;
        public byte[] body;

        public Object obj;

        public boolean important;
        public boolean cfrm;

        public boolean secret;
        public boolean nearing;
        public boolean shortcut = false;
        public boolean nolong;
        public boolean retried;
        public boolean supportZstd;

        final AmnetObj owner;

        @SuppressWarnings("ConstantConditions")
        public Data(AmnetObj owner) {
            super("data-package");
            this.owner = owner;

            this.nolong = false;
            this.retried = false;
            this.supportZstd = false;
            // Never runs; only references the verifier class.
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        /**
         * The stamp becomes the event's epoch, and DataTmrEvent acts only if it still equals
         * identification().
         */
        @Override
        protected void asyncTimeOut(long stamp) {
            owner.handler.post(new AmnetObj$DataTmrEvent(owner, stamp, this));
        }

        /**
         * A failed start is logged as a warning, tagged memory or system from the flags doBegin
         * set.
         */
        public void begin(long delay) {
            if (doBegin(delay)) {
                owner.record(0, AmnetObj.TAG_TMR, "The " + self + "-timer is started. (" + delay + "ms)");
            } else {
                String msg = "Can not open the " + self + "-timer. ";
                if (errMem) {
                    msg += " (memory)";
                } else {
                    msg += " (system)";
                }

                owner.record(2, AmnetObj.TAG_TMR, msg);
            }
        }

        public void end() {
            if (doEnd()) {
                owner.record(0, AmnetObj.TAG_TMR, "The " + self + "-timer is stopped.");
            } else {
                String msg = "Can not close the " + self + "-timer.";
                if (errMem) {
                    msg += " (memory)";
                }
                if (errSys) {
                    msg += " (system)";
                }

                owner.record(2, AmnetObj.TAG_TMR, msg);
            }
        }
    }

    /**
     * Timing record for one receipt, kept in account. The duration fields stay NaN until measured,
     * and qoeCur is -1 until a resend config sets it.
     */
    static class Stamp {
        public long tmCall;
        public long sequence;
        public long tmSend;
        public long tmPost;

        public double msPass;
        public double msSend;
        public double msCnfm;
        public double msIO;
        public double msCode;

        public long tmQuene;
        public long tmStorage;
        public long tmAmnet;
        public long tmBPost;

        public long tmJTN;
        public long tmBSend;

        public boolean retried = false;

        public boolean useShort = false;
        public int shortCnt = 0;
        public int zipType = 0;
        public String traceid = null;
        public String targetHostShort = "";
        public int qoeCur = -1;

        @SuppressWarnings("ConstantConditions")
        Stamp() {
            this.msPass = Double.NaN;
            this.msSend = Double.NaN;
            this.msCnfm = Double.NaN;
            this.msIO = Double.NaN;
            this.msCode = Double.NaN;
            // Never runs; only references the verifier class.
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    public static abstract class Timer extends Plan {
        protected String self;

        protected boolean errMem;
        protected boolean errSys;

        @SuppressWarnings("ConstantConditions")
        protected Timer(String self) {
            this.self = self;
            // Never runs; only references the verifier class.
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        /**
         * open() returns 0 on success. A result of 3 sets errMem and any other nonzero result sets
         * errSys; both flags are reset on each call.
         */
        protected boolean doBegin(long delay) {
            int val = open(delay, false);
            this.errMem = false;
            this.errSys = false;

            if (val == 0) {
                return true;
            }

            if (3 == val) {
                this.errMem = true;
            } else {
                this.errSys = true;
            }
            return false;
        }

        /**
         * Retries close() up to 100 times. Flags set by any failed attempt stay set, so both can
         * be true when false is returned.
         */
        protected boolean doEnd() {
            int count = 100;
            errMem = false;
            errSys = false;

            // Up to 100 attempts to close the timer.
            while (--count >= 0) {
                int val = close();
                if (val == 0) {
                    return true;
                }

                if (val == 3) {
                    this.errMem = true;
                } else {
                    this.errSys = true;
                }
            }

            return false;
        }
    }
    /**
     * Holds the epoch given at creation; DataTmrEvent compares it with the package's
     * identification().
     */
    static class Event {
        private long handle;

        public Event(long handle) {
            this.handle = handle;
        }

        public final long identification() {
            return this.handle;
        }
    }
}
