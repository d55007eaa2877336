/*
 * Coordinates a client's long and short network links: post accepts outgoing data, hands it to the
 * long link (and, when a switch allows, to the short link), and queues whatever cannot go out yet
 * in pending. Sent data that needs confirmation moves to importance or commoner with a timer. The
 * acknowledge methods remove it by sequence, and flushTh pushes unconfirmed important data back to
 * pending for resending. Sequence numbers come from curSeq, which is restored from storage and
 * written back so a restart in the same environment can continue. activate must run first, because
 * it loads settings and creates the links. The class also keeps per-receipt timing Stamps, zstd
 * dictionary messages, persisted settings and diagnostic logging.
 */
package com.alipay.mobile.common.transportext.amnet;

import android.text.TextUtils;

import com.alipay.mobile.common.amnetcore.AmnetSwitchManager;
import com.alipay.mobile.common.amnetcore.DftAmnetSwitchManager;
import com.alipay.mobile.common.transportext.mnet.Client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import com.alipay.mobile.common.transportext.mnet.Plan;

public class AmnetObj
{
    /**
     * Diagnostic event names; diagnoseFinal uses the same strings as keys of the amnetDiagnose
     * tracking map, for example amnet_start in activate and amnet_stop in inactivate.
     */
    static final String AMNET_ALT = "amnet_alter";
    static final String AMNET_COMPENSATE_REQ = "amnet_compensate_req";
    static final String AMNET_CONNECTING = "amnet_connecting";
    static final String AMNET_CONN_CLOSE = "amnet_conn_close";
    static final String AMNET_CONN_FAILED = "amnet_conn_failed";
    static final String AMNET_CONN_OK = "amnet_conn_ok";
    static final String AMNET_DATA_AC = "amnet_data_accept";
    static final String AMNET_DATA_DOWN = "amnet_data_down";
    static final String AMNET_DATA_UP = "amnet_data_up";
    static final String AMNET_DNS = "amnet_dns";
    static final String AMNET_DNS_FAILED = "amnet_dns_failed";
    static final String AMNET_EVENT = "amnet_event";
    static final String AMNET_GIVE_UP = "amnet_give_up";
    static final String AMNET_HB_REQ = "amnet_hb_req";
    static final String AMNET_HB_RSP = "amnet_hb_rsp";
    static final String AMNET_INIT_REQ = "amnet_init_req";
    static final String AMNET_INIT_RSP = "amnet_init_rsp";
    static final String AMNET_LINK_ERROR = "amnet_link_error";
    private static final String AMNET_LOG_SPLIT = ";";
    static final String AMNET_REPORT_UP = "amnet_report_up";
    static final String AMNET_SSL_FAILED = "amnet_ssl_failed";
    static final String AMNET_SSL_START = "amnet_ssl_start";
    static final String AMNET_SSL_SUCCESS = "amnet_ssl_success";
    static final String AMNET_START = "amnet_start";
    static final String AMNET_STOP = "amnet_stop";
    static final String AMNET_SUPPLEMENT = "amnet_supplement";
    /**
     * Storage keys; /cfg-sequence holds curSeq as eight big-endian bytes written by putBig, and
     * /environment holds the host string that initSeq compares against curEnv.
     */
    static final String KEY_CFG_HB = "/cfg-heartbeat";
    static final String KEY_CFG_SEQ = "/cfg-sequence";
    static final String KEY_ENV = "/environment";
    static final String KEY_IH_STAMP = "/stamp";
    static final String KEY_IH_USING = "/using";
    static final String KEY_MTLS_CACHE = "/mtls-cache";
    static final String KEY_MTLS_SESSION = "/mtls-session";
    static final String KEY_STD_SESSION = "/std-session";
    static final String LOOPBACK = "127.0.0.1";
    static final int MMTP_ALT_HPACK_ERROR = 4;
    static final int MMTP_ALT_NOERROR = 0;
    static final int MMTP_ALT_UNCOMPRESS_FAILED = 1;
    static final int MMTP_ALT_UNKNOWN_COMPRESS = 2;
    static final int MMTP_ALT_UNKNOWN_COMPRESS_DICT = 3;
    static final String SHORTCUT_CONN_CLOSE = "amnet_shortcut_conn_close";
    static final String SHORTCUT_CONN_FAIL = "amnet_shortcut_conn_failed";
    static final String SHORTCUT_DATA_AC = "amnet_shortcut_data_accept";
    static final String SHORTCUT_DATA_DOWN = "amnet_shortcut_data_down";
    static final String SHORTCUT_DATA_UP = "amnet_shortcut_data_up";
    static final String SHORTCUT_EVENT = "amnet_shortcut_event";
    /**
     * Scene indexes into the am_sltl switch array read by trigger; post asks scene 0
     * (SLTL_DATA_ACCEPT) and flush(Data) asks scene 6 (SLTL_PENDING_RESEND).
     */
    static final int SLTL_CONFIRMED_TIMEOUT = 4;
    static final int SLTL_CONN_TIMEOUT = 5;
    static final int SLTL_DATA_ACCEPT = 0;
    static final int SLTL_FREQUENCY_FLASH = 3;
    static final int SLTL_HB_TIMEOUT = 1;
    static final int SLTL_NOTIFY_TIMEOUT = 2;
    static final int SLTL_PENDING_RESEND = 6;
    /**
     * Log tags passed to record, which prints them through the registered Notepad.
     */
    static final String TAG_ADDR_LS = "-AMNET-ADDR-LIST";
    static final String TAG_ALT = "-AMNET-ALT";
    static final String TAG_ALT_GND = "-AMNET-ALT-GROUND";
    static final String TAG_ALT_NET = "-AMNET-ALT-NET";
    static final String TAG_ALT_PRC = "-AMNET-ALT-PROCESS";
    static final String TAG_ALT_SCR = "-AMNET-ALT-SCREEN";
    static final String TAG_ALT_SSL = "-AMNET-ALT-SSL";
    static final String TAG_CFG = "-AMNET-CFG";
    static final String TAG_CTL = "-AMNET-CTL";
    static final String TAG_DATA = "-AMNET-DATA";
    static final String TAG_DETECT = "-AMNET-DETECT";
    static final String TAG_FLOOD = "-AMNET-FLOOD";
    static final String TAG_HB = "-AMNET-HB";
    static final String TAG_IH = "-AMNET-IH";
    static final String TAG_IH_PUT = "-AMNET-IH-PUT";
    static final String TAG_LINK = "-AMNET-LINK";
    static final String TAG_PICK = "-AMNET-PICK";
    static final String TAG_SHORT = "-AMNET-SHORT";
    static final String TAG_SSL = "-AMNET-SSL";
    static final String TAG_TMR = "-AMNET-TMR";
    static final String TAG_TMR_DAT = "-AMNET-TMR-DATA";
    static final String TAG_TMR_LNK = "-AMNET-TMR-LINK";
    static final String TAG_ZIP = "-AMNET-ZIP";
    private static final String ZSTD_DATA_ID = "zstd_dict_id";
    private static final String ZSTD_DATA_KEY = "zstd_dict_data";
    /**
     * Process-wide counter behind createCid; increaseId increments it under the class lock, so
     * each call yields a new value.
     */
    private static long cid;
    /**
     * Per-receipt timing and sequence records. post adds them, flush and the acknowledge methods
     * fill them in, and alert(long) removes them. The map is a ConcurrentHashMap, and alert and
     * collect also synchronize on this object.
     */
    Map<Long, Stamp> account;
    private boolean background;
    long baseLinkId;
    /**
     * Sent, non-important data with a receipt that is waiting for acknowledgement; flushTh ends
     * and drops these instead of resending them.
     */
    LinkedList<Data> commoner;
    private boolean confirmed;
    /**
     * Data sent while the link is not yet confirmed; initialize(long, boolean) may renumber and
     * requeue these entries, and accept or flushTh empties the list.
     */
    private LinkedList<Data> confirming;
    /**
     * curCompress, curLevel, curPending, curReset and curZip are settings that initialize() loads
     * and putMiscCfg replaces. curPending is the pending timeout in seconds (default 30; stored
     * values from 1 to 300 are accepted), and curLevel is the lowest level that record prints.
     */
    int curCompress;
    private String curEnv;
    int curLevel;
    private String curLog;
    /**
     * Counter for the number field of each posted Data; erase can match entries by this number.
     */
    private long curNo;
    int curPending;
    /**
     * Last sequence number handed out. It is persisted under /cfg-sequence and, while resendable
     * is false, a reset is requested instead of continuing from it.
     */
    private long curSeq;
    int curReset;
    int curScheme;
    int curState;
    /**
     * Counts sequence allocations in post since the last storage write; it goes back to zero at
     * each write.
     */
    private long curWriteSeqNum;
    int curZip;
    AmnetDetect detect;
    private boolean disable;
    Mercury handler;
    /**
     * Sent important data waiting for acknowledgement, in sending order; acknowledge depends on
     * that order because it stops at the first higher sequence.
     */
    private LinkedList<Data> importance;
    Linkage linkage;
    AmnetLongLink lnkLong;
    private AmnetShortLink lnkShort;
    AmnetFlood missile;
    private boolean missing;
    AmnetNetType network;
    Notepad notepad;
    /**
     * Data the long link could not take yet, kept in order; flush and flushBh drain it from the
     * front.
     */
    LinkedList<Data> pending;
    /**
     * Report messages (posted with report_msg_data in params) that postReportMsg refused; flushBh
     * retries them once pending is empty.
     */
    private LinkedList<Data> peculiar;
    /**
     * When false, collect asks for a sequence reset, and initialize(long, boolean) adopts the
     * server's number without comparing it to curSeq.
     */
    private boolean resendable;
    /**
     * Set by the first activate, which is the only call that runs initialize(); later activations
     * keep existing link settings wherever no new value is given.
     */
    private boolean ripe;
    /**
     * Gap that initSeq adds to a stored sequence, so numbers issued after a restart exceed any of
     * the up to nine numbers post handed out without persisting them.
     */
    private final long seqIncreamentNum;
    Map<Byte, Channel> service;
    StorageManager storage;
    AmnetSwitchManager swchmng;
    /**
     * Matches the threshold of ten that post applies to curWriteSeqNum.
     */
    private final long writeSeqTotal;
    /**
     * Known zstd dictionary messages; getLatestDictMsg takes the head as the latest, and
     * subUseDictCnt never removes the head.
     */
    private LinkedList<Initialization.DictMsg> zstdDictMsgs;
    private boolean zstdEnableBySetting;

    static {
        AmnetObj.cid = 0;
    }

    /**
     * The defaults leave the object not in foreground (disable, background and missing are all
     * true) and not ripe, so activate must run before data is sent. Each helper and link receives
     * this object as its owner.
     */
    public AmnetObj() {
        super();
        this.notepad = new DftNotepad();
        this.storage = new StorageManager();
        this.linkage = new DftLinkage();
        this.swchmng = new DftAmnetSwitchManager();
        this.handler = new DftMercury();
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
        this.writeSeqTotal = 10;
        this.curWriteSeqNum = 0;
        this.seqIncreamentNum = 100;
        this.curEnv = null;
        this.curLog = null;
    }

    /**
     * Removes from the front of list every entry whose sequence is at or below the acknowledged
     * one, and stops its timer. Only entries sent through obj get a confirm time in their Stamp
     * and feed qoeEstimate. For sequence 5 and a list holding 3, 5 and 7, entries 3 and 5 are
     * removed and 7 goes back to the head.
     */
    private void acknowledge(final long sequence, final Object obj, final long nowTime, final LinkedList<Data> list) {
        while (!list.isEmpty()) {
            final Data data = list.removeFirst();
            if (data.sequence > sequence) {
                list.addFirst(data);
                break;
            }
            data.end();
            if (data.obj != obj) {
                continue;
            }
            // pass is the time since the entry was sent, measured on the Client.timestamp clock;
            // nsToMs converts it for msCnfm.
            final long pass = nowTime - data.stamp;
            if (data.receipt >= 0L) {
                final Stamp stamp = this.account.get(data.receipt);
                if (stamp != null) {
                    stamp.msCnfm = AmnetUtil.nsToMs(pass);
                }
            }
            this.lnkLong.qoeEstimate(pass, obj);
            this.record(1, "-AMNET-DATA", "No." + data.sequence + " is acknowledged.");
        }
    }

    /**
     * Applies the short-link limits that putLinkCtrlCfg persisted; absent or non-positive values
     * leave the short link's own settings unchanged.
     */
    private void cfgLinkCtrl() {
        final Integer maxNum = this.getInt("/link-ctrl/slcmax", true);
        if (maxNum != null && maxNum > 0) {
            this.lnkShort.changeMaxNum(maxNum);
        }
        final Integer maxRpcSendNum = this.getInt("/link-ctrl/slcrpcmax", true);
        if (maxRpcSendNum != null && maxRpcSendNum > 0) {
            this.lnkShort.changeMaxRpcSendNum(maxRpcSendNum);
        }
    }

    /**
     * Storage callback for the persisted dictionary. The config dictionary id is cleared first, so
     * it stays unset on every failure path. A null, empty or unreadable payload, or one that fails
     * full validation including the digest, calls delCfgDict; that deletes the stored copy only
     * when no dictionary is held in memory. A valid new dictionary is appended at the tail, is not
     * persisted again, and is reported to the long link.
     */
    final void cfgZstdDict(final String key, final byte[] data) {
        this.record(1, "-AMNET-ZIP", "zstd dict callback process");
        this.lnkLong.setCfgZstdId(null);
        if (TextUtils.isEmpty(key) || !"zstd_dict_data".equals(key)) {
            return;
        }
        try {
            if (data == null || data.length <= 0) {
                this.delCfgDict("no files", false);
                return;
            }
            final Object obj = AmnetUtil.unSerialize(data);
            if (obj == null) {
                this.delCfgDict("obj null", false);
                return;
            }
            final Initialization.DictMsg dictMsg = (Initialization.DictMsg) obj;
            if (!this.isDictMsgValid(dictMsg, true)) {
                this.delCfgDict("not valid", false);
                return;
            }
            // A dictionary with the same id is already held, so the stored one is skipped rather
            // than duplicated.
            if (this.hasDictMsg(dictMsg.dictId)) {
                this.record(2, "-AMNET-ZIP", "The same dict in cfgZstd, do not append");
                return;
            }
            this.appendZstdDictMsg(dictMsg, false, false, false);
            this.lnkLong.notifyCfgZstd(dictMsg);
        }
        catch (Throwable t) {
            this.record(2, "-AMNET-ZIP", "cfgZstdDict error, " + t.toString());
            this.delCfgDict("has exception", false);
        }
    }

    /**
     * Drops every queued item. Timers of important, pending and common data are ended, and pending
     * data also returns its header and body to its channel's recycle. confirming and peculiar are
     * emptied without ending timers. It also resets the confirmation state and cleans the long
     * link.
     */
    private void clear() {
        this.peculiar.clear();
        this.confirming.clear();
        this.confirmed = false;
        while (!this.importance.isEmpty()) {
            this.importance.remove(0).end();
        }
        while (!this.pending.isEmpty()) {
            final Data data = this.pending.remove(0);
            final Channel channel = this.service.get(data.channel);
            data.end();
            if (channel != null) {
                channel.recycle(data.header, data.body);
            }
        }
        while (!this.commoner.isEmpty()) {
            this.commoner.remove(0).end();
        }
        this.lnkLong.clean();
    }

    /**
     * Fills a link config from a host string and a settings map. With keep false, a null host
     * becomes the loopback address and a null map clears ssl, cert, ca and addr; with keep true
     * those values stay as they are. addr is never left null, and any ssl value other than -1
     * makes shortcut and parse treat the link as secure.
     */
    private static void configure(final String host, final Map map, final boolean keep, final AmnetLinkCfg amnetLinkCfg) {
        String s = host;
        if (s == null && !keep) {
            s = "127.0.0.1";
        }
        if (map != null) {
            amnetLinkCfg.ssl = AmnetUtil.security((String) map.get("security"));
            amnetLinkCfg.cert = AmnetUtil.safety((String) map.get("certificate-name"));
            amnetLinkCfg.ca = AmnetUtil.safety((String) map.get("top-CA"));
            amnetLinkCfg.addr = AmnetUtil.shortcut((String) map.get("server-address"), amnetLinkCfg.ssl != -1);
        }
        else if (!keep) {
            amnetLinkCfg.ssl = -1;
            amnetLinkCfg.cert = null;
            amnetLinkCfg.ca = null;
            amnetLinkCfg.addr = null;
        }
        if (amnetLinkCfg.addr == null) {
            amnetLinkCfg.addr = new Configuration.Address[0];
        }
        if (s != null) {
            amnetLinkCfg.host = AmnetUtil.parse(s, amnetLinkCfg.ssl != -1);
        }
    }

    /**
     * Deletes the persisted dictionary and its id only when no dictionary is held in memory or
     * force is set; while a dictionary is loaded, the stored copy is kept.
     */
    private void delCfgDict(final String reason, final boolean force) {
        if (this.zstdDictMsgs.isEmpty() || force) {
            this.record(2, "-AMNET-ZIP", "del zstd, because: " + reason);
            this.storage.removeBigData("zstd_dict_data");
            this.storage.removeCommon("zstd_dict_id");
        }
    }

    /**
     * Removes the first entry whose receipt (when byReceipt is set) or number matches id, ending
     * its timer if it is still open; any later duplicates stay in the list.
     */
    private static void erase(final List<Data> list, final long id, final boolean byReceipt) {
        final Iterator<Data> iterator = list.iterator();
        while (iterator.hasNext()) {
            final Data data = iterator.next();
            if ((byReceipt ? data.receipt : data.number) == id) {
                if (!data.closed()) {
                    data.end();
                }
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Returns the lowest positive sequence among pending entries that have not been retried, or -1
     * if there is none; entries with sequence 0 or -1 are ignored. For pending sequences 12 and 9
     * plus a retried 4, the result is 9.
     */
    private long findPendingSeq() {
        long min = Long.MAX_VALUE;
        boolean found = false;
        final Iterator<Data> iterator = this.pending.iterator();
        while (iterator.hasNext()) {
            final Data data = iterator.next();
            if (data.retried) {
                continue;
            }
            if (data.sequence <= 0L) {
                continue;
            }
            found = true;
            if (data.sequence >= min) {
                continue;
            }
            min = data.sequence;
        }
        if (!found) {
            min = -1;
        }
        return min;
    }

    /**
     * Sends one queued item on the long link, and first on the short link when the item is a
     * shortcut and switch scene 6 is on. Returns false only if the long link refuses it. Once the
     * item is accepted, its pending timer is ended. Important items and items with a receipt then
     * wait for acknowledgement in importance or commoner with a new timer set to the link's resend
     * seconds; all other items are dropped.
     */
    private boolean flush(final Data data) {
        boolean sent = false;
        final Stamp stamp;
        int resendCfg = 0;
        final long currentTimeMillis = Client.timestamp();
        // The Stamp's send time is refreshed on every attempt, so it shows the latest resend.
        if (data.receipt >= 0L) {
            if ((stamp = this.account.get(data.receipt)) != null) {
                stamp.tmSend = currentTimeMillis;
            }
        }
        else {
            stamp = null;
        }
        if (data.shortcut && this.trigger(6, false)) {
            this.lnkShort.post(data);
        }
        final Object post = this.lnkLong.post(data);
        if (post != null) {
            data.end();
            if (data.important || data.receipt >= 0) {
                data.stamp = currentTimeMillis;
                data.cfrm = true;
                data.obj = post;
                if (!this.confirmed) {
                    this.confirming.addLast(data);
                }
                // getResendCfg returns the wait in seconds and writes a quality value into the
                // array's first slot; that value is copied to the Stamp only when it is positive.
                final int[] array = {0};
                resendCfg = this.lnkLong.getResendCfg(post, array);
                if (stamp != null && array[0] > 0) {
                    stamp.qoeCur = array[0];
                }
                if (data.important) {
                    this.importance.addLast(data);
                }
                else {
                    this.commoner.addLast(data);
                }
                this.record(1, "-AMNET-DATA", "No." + data.sequence + " is sent, and will wait " + resendCfg + "-second.");
                data.begin(AmnetUtil.sToMs(resendCfg));
            }
            sent = true;
        }
        return sent;
    }

    /**
     * Builds the log and diagnostic text for a post. Strings are quoted, and header, body and
     * params appear only by size or length, for example ", head_count=2, body_length=120)".
     */
    static String format(final long receipt, final boolean important, final boolean secret, final boolean nearing, final boolean shortcut, final boolean nolong, final boolean supportZstd, final byte channel, final String fwdip, final String traceid, final Map header, final byte[] body, final Map params) {
        String string = "(receipt=" + receipt + ", important=" + important + ", secret=" + secret + ", nearing=" + nearing + ", shortcut=" + shortcut + ", nolong=" + nolong + ", supportZstd=" + supportZstd + ", channel=" + channel;
        if (fwdip != null) {
            string = string + ", forward_ip=\"" + fwdip + "\"";
        }
        if (traceid != null) {
            string = string + ", trace_id=\"" + traceid + "\"";
        }
        if (header != null) {
            string = string + ", head_count=" + header.size();
        }
        if (body != null) {
            string = string + ", body_length=" + body.length;
        }
        if (params != null) {
            string = string + ", params_count=" + params.size();
        }
        return string + ")";
    }

    /**
     * Renders addresses as "{ ip, ip:port }", leaving out the port when it is -1; a null or empty
     * array gives {}.
     */
    static String format(final Configuration.Address[] array) {
        String s = "{}";
        if (array != null && array.length > 0) {
            String text = "{ ";
            for (int i = 0; i < array.length; ++i) {
                if (i != 0) {
                    text += ", ";
                }
                text += array[i].ip;
                if (array[i].port != -1) {
                    text = text + ":" + array[i].port;
                }
            }
            s = text + " }";
        }
        return s;
    }

    private static long increaseId() {
        synchronized (AmnetObj.class) {
            return ++AmnetObj.cid;
        }
    }

    /**
     * Restores curSeq for the current environment. When the stored environment string equals
     * curEnv and a stored sequence other than -1 exists, numbering resumes at the stored value
     * plus 100, which is written back; a stored 500 becomes 600. Otherwise curSeq becomes 0 and
     * resendable false: a missing sequence, a -1 value, or a different or absent environment all
     * lead there. curEnv must already be set, as activate ensures.
     */
    private void initSeq(String str) {
        boolean reset = false;
        if (str != null && str.compareTo(this.curEnv) == 0) {
            final Long big;
            if ((big = this.getBig("/cfg-sequence", false)) != null) {
                if ((this.curSeq = big) != -1) {
                    this.resendable = true;
                    this.record(1, "-AMNET-DATA", "Stored No." + this.curSeq + " is got, and it will increase to " + (this.curSeq + this.seqIncreamentNum));
                    this.curSeq += this.seqIncreamentNum;
                    this.putBig("/cfg-sequence", this.curSeq, false, true);
                }
                else {
                    reset = true;
                }
            }
            else {
                // -1 marks the stored sequence as unusable, so a later start also resets.
                this.putBig("/cfg-sequence", -1, false, true);
                reset = true;
            }
        }
        else {
            // a different environment starts the sequence over
            reset = true;
            // The new environment is recorded and its sequence is marked unusable.
            this.putStr("/environment", this.curEnv, false, true);
            this.putBig("/cfg-sequence", -1, false, true);
        }
        if (reset) {
            this.curSeq = 0;
            this.resendable = false;
        }
    }

    /**
     * One-time setup run from activate. It loads the zstd downgrade time, seeds baseLinkId,
     * initializes the helpers and links, and then loads the persisted misc settings. Each stored
     * value is used only when it is in its accepted range (pending 1 to 300, log 0 to 4, compress
     * 0 to 2, reset 0 or 1, zip above 0, shortcut 0 or more); otherwise the constructor default
     * stays. A stored zstd_sw of 0 disables zstd, and any other value enables it.
     */
    private void initialize() {
        Long big = this.getBig("/zip/dgTime", true);
        if (big == null || big <= 0L) {
            big = 0L;
        }
        this.lnkLong.setStampDGC(big);
        this.record(1, "-AMNET-ZIP", "downgrade time is " + big);
        if (this.lnkLong.isDowngradePeriod()) {
            this.record(1, "-AMNET-ZIP", "in downgrade, not to load zstd dict");
        }
        // Seeds the ids from createCid with the current wall-clock time XORed with
        // Client.timestamp.
        this.baseLinkId = System.currentTimeMillis();
        this.baseLinkId ^= Client.timestamp();
        this.detect.initialize();
        this.lnkLong.initialize();
        this.lnkShort.initialize();
        int shortcut = 0;
        final Integer storedShortcut = this.getInt("/misc/shortcut", true);
        if (storedShortcut != null && storedShortcut >= 0) {
            shortcut = storedShortcut;
            this.lnkShort.change(shortcut);
        }
        final Integer storedZip = this.getInt("/misc/zip", true);
        if (storedZip != null && storedZip > 0) {
            this.curZip = storedZip;
        }
        final Integer storedReset = this.getInt("/misc/reset", true);
        if (storedReset != null && (storedReset == 0 || storedReset == 1)) {
            this.curReset = storedReset;
        }
        final Integer storedPending = this.getInt("/misc/pending", true);
        if (storedPending != null && storedPending > 0 && storedPending <= 300) {
            this.curPending = storedPending;
        }
        final Integer storedLog = this.getInt("/misc/log", true);
        if (storedLog != null && (storedLog == 0 || storedLog == 1 || storedLog == 2 || storedLog == 3 || storedLog == 4)) {
            this.curLevel = storedLog;
        }
        final Integer storedCompress = this.getInt("/misc/compress", true);
        if (storedCompress != null && (storedCompress == 0 || storedCompress == 1 || storedCompress == 2)) {
            this.curCompress = storedCompress;
        }
        final Integer storedZstdSw = this.getInt("/misc/zstd_sw", true);
        if (storedZstdSw != null) {
            if (storedZstdSw == 0) {
                this.zstdEnableBySetting = false;
            }
            else {
                this.zstdEnableBySetting = true;
            }
        }
        this.record(1, "-AMNET-CFG", "misc cfg initialize. compress=" + this.curCompress + ", log=" + this.curLevel + ", pending=" + this.curPending + ", reset=" + this.curReset + ", zip=" + this.curZip + ", shortcut=" + shortcut + ", enable_zstd=" + this.zstdEnableBySetting);
        this.cfgLinkCtrl();
    }

    /**
     * Replaces the address list of the link or links named by target (short-link, long-link or
     * all-link, compared case-insensitively); any other target changes nothing. Each link parses
     * the addresses with its own ssl setting and treats them as secure when ssl is not -1.
     */
    private void shift(final String target, final String addresses) {
        boolean ssl = false;
        boolean toShort;
        boolean toLong;
        if (target.compareToIgnoreCase("short-link") == 0) {
            toShort = true;
            toLong = false;
        }
        else if (target.compareToIgnoreCase("long-link") == 0) {
            toShort = false;
            toLong = true;
        }
        else if (target.compareToIgnoreCase("all-link") == 0) {
            toShort = true;
            toLong = true;
        }
        else {
            toShort = (toLong = false);
        }
        if (toLong) {
            final AmnetLinkCfg configuration;
            final AmnetLinkCfg configuration2 = configuration = this.lnkLong.configuration();
            boolean ssl2 = false;
            if (configuration.ssl != -1) {
                ssl2 = true;
            }
            configuration2.addr = AmnetUtil.shortcut(addresses, ssl2);
            this.record(1, "-AMNET-ADDR-LIST", "The long-link-address is updated.");
        }
        if (toShort) {
            final AmnetLinkCfg configuration3 = this.lnkShort.configuration();
            if (configuration3.ssl != -1) {
                ssl = true;
            }
            configuration3.addr = AmnetUtil.shortcut(addresses, ssl);
            this.record(1, "-AMNET-ADDR-LIST", "The short-link-address is updated.");
        }
    }

    /**
     * Each shift method captures foreground() before changing a flag and passes the old and new
     * values to shiftGnd, so the long link sees the transition. Moving to foreground also clears
     * missing. A null or unknown value changes no flag but still notifies the long link.
     */
    private void shiftGround(final String s) {
        final boolean foreground = this.foreground();
        if (s != null) {
            if (s.compareToIgnoreCase("background") == 0) {
                this.record(1, "-AMNET-ALT-GROUND", "I'm in background.");
                this.background = true;
            }
            else if (s.compareToIgnoreCase("foreground") == 0) {
                this.record(1, "-AMNET-ALT-GROUND", "I'm in foreground.");
                this.missing = (this.background = false);
            }
        }
        this.lnkLong.shiftGnd(foreground, this.foreground());
    }

    /**
     * dead sets both background and missing. live clears only missing and lets the return value of
     * lnkLong.shiftProc decide whether the ground transition is reported.
     */
    private void shiftProcess(final String s) {
        boolean shiftProc = true;
        final boolean foreground = this.foreground();
        if (s != null) {
            if (s.compareToIgnoreCase("dead") == 0) {
                this.record(1, "-AMNET-ALT-PROCESS", "The process is dead.");
                this.background = (this.missing = true);
            }
            else if (s.compareToIgnoreCase("live") == 0) {
                this.record(1, "-AMNET-ALT-PROCESS", "The process is live.");
                this.missing = false;
                shiftProc = this.lnkLong.shiftProc();
            }
        }
        if (shiftProc) {
            this.lnkLong.shiftGnd(foreground, this.foreground());
        }
    }

    /**
     * disable and enable track the screen lock, and foreground() requires disable to be false.
     */
    private void shiftScreen(final String s) {
        final boolean foreground = this.foreground();
        if (s != null) {
            if (s.compareToIgnoreCase("disable") == 0) {
                this.record(1, "-AMNET-ALT-SCREEN", "The screen is locked.");
                this.disable = true;
            }
            else if (s.compareToIgnoreCase("enable") == 0) {
                this.record(1, "-AMNET-ALT-SCREEN", "The screen is unlocked.");
                this.disable = false;
            }
        }
        this.lnkLong.shiftGnd(foreground, this.foreground());
    }

    /**
     * Runs a one-off probe with a fresh config built with keep true, so a null map leaves the new
     * config's defaults in place. A null host reports false to tasting at once. ssl values -3 and
     * -2 are changed to 1 and 0 before AmnetExplorer runs.
     */
    public static void taste(final Mercury mercury, final Tasting tasting, final String s, final Map map) {
        if (s == null) {
            tasting.indicate(false);
        }
        else {
            final AmnetLinkCfg amnetLinkCfg = new AmnetLinkCfg();
            configure(s, map, true, amnetLinkCfg);
            if (amnetLinkCfg.ssl == -3) {
                amnetLinkCfg.ssl = 1;
            }
            else if (amnetLinkCfg.ssl == -2) {
                amnetLinkCfg.ssl = 0;
            }
            AmnetExplorer.execute(mercury, tasting, amnetLinkCfg);
        }
    }

    /**
     * Assigns the next sequence and persists it at once (post, by contrast, writes only every
     * tenth one), then copies it into the receipt's Stamp.
     */
    private void update(final Data data) {
        data.sequence = ++this.curSeq;
        this.putBig("/cfg-sequence", this.curSeq, false, true);
        if (data.receipt >= 0L) {
            final Stamp stamp = this.account.get(data.receipt);
            if (stamp != null) {
                stamp.sequence = data.sequence;
            }
        }
    }

    /**
     * Marks the link as confirmed; from then on, flush and post stop adding entries to confirming.
     */
    void accept() {
        this.confirmed = true;
        this.confirming.clear();
    }

    /**
     * Native send report for one receipt. When a Stamp exists, it is filled with timing and
     * compression results, and msSend is reported to the linkage. The channel, if registered, is
     * then told the result whether or not a Stamp was found.
     */
    void acknowledge(final long receipt, final byte channelId, final double msPass, final double msSend, final int result, final int errCode, final int zipType, final long tmJTN, final long tmBSend, final long nsIO, final long nsCode) {
        if (receipt >= 0L) {
            final Stamp stamp = this.account.get(receipt);
            if (stamp != null) {
                stamp.zipType = zipType;
                stamp.msPass = msPass;
                stamp.msSend = msSend;
                stamp.tmJTN = tmJTN;
                stamp.tmBSend = tmBSend;
                stamp.msIO = AmnetUtil.nsToMs(nsIO);
                stamp.msCode = AmnetUtil.nsToMs(nsCode);
                this.linkage.report("native data send", msSend);
            }
        }
        final Channel channel = this.service.get(channelId);
        if (channel != null) {
            channel.tell(receipt, result, errCode);
        }
    }

    /**
     * Acknowledges every important and common item up to sequence; the private overload holds the
     * per-item rules.
     */
    void acknowledge(final long sequence, final long nowTime, final Object obj) {
        if (!this.importance.isEmpty()) {
            this.acknowledge(sequence, obj, nowTime, this.importance);
        }
        if (!this.commoner.isEmpty()) {
            this.acknowledge(sequence, obj, nowTime, this.commoner);
        }
    }

    /**
     * Starts or restarts both links. The old ripe value is kept in a local, so the first call
     * configures from scratch (keep false) and runs initialize(), while later calls keep earlier
     * settings where none are given. Links are destroyed before reconfiguring. curEnv is built as
     * the long host's ip:port, a comma, then the short host's ip:port, before initSeq compares it,
     * and clear runs after initSeq. Blank major or minor network strings become null. Always
     * returns true.
     */
    public boolean activate(final String longHost, final String shortHost, final Map longCfg, final Map shortCfg, final String major, final String minor, final boolean foreground, final boolean screenOn, final boolean alive) {
        final boolean ripe = this.ripe;
        if (this.ripe) {
            this.record(1, "-AMNET-LINK", "The story continues.");
        }
        else {
            this.record(1, "-AMNET-LINK", "The story begins.");
            this.ripe = true;
            this.initialize();
        }
        this.lnkLong.destroy();
        this.lnkShort.destroy();
        final AmnetLinkCfg longLinkCfg = this.lnkLong.configuration();
        final AmnetLinkCfg shortLinkCfg = this.lnkShort.configuration();
        configure(longHost, longCfg, ripe, longLinkCfg);
        configure(shortHost, shortCfg, ripe, shortLinkCfg);
        final String str = this.getStr("/environment", false);
        this.curEnv = longLinkCfg.host.ip + ":" + longLinkCfg.host.port + "," + shortLinkCfg.host.ip + ":" + shortLinkCfg.host.port;
        this.diagnoseInit(null, null);
        this.diagnoseUpdate(this.curEnv);
        this.diagnoseUpdate(String.valueOf(longLinkCfg.ssl));
        this.diagnoseUpdate(format(longLinkCfg.addr));
        this.diagnoseUpdate(format(shortLinkCfg.addr));
        this.diagnoseFinal("amnet_start");
        this.initSeq(str);
        this.clear();
        this.disable = !screenOn;
        this.background = !foreground;
        this.missing = !alive;
        String majorValue = major;
        String minorValue = minor;
        if (majorValue != null) {
            majorValue = majorValue.trim();
            if (majorValue.isEmpty()) {
                majorValue = null;
            }
        }
        if (minorValue != null) {
            minorValue = minorValue.trim();
            if (minorValue.isEmpty()) {
                minorValue = null;
            }
        }
        this.network.shift(majorValue, minorValue);
        this.lnkShort.create();
        this.lnkLong.create(ripe);
        return true;
    }

    /**
     * Increments the use count of the first dictionary with this id, pruning any null entries it
     * passes; an unknown id changes nothing.
     */
    void addUseDictCnt(final String dictId) {
        if (dictId == null || dictId.isEmpty()) {
            return;
        }
        final Iterator<Initialization.DictMsg> iterator = this.zstdDictMsgs.iterator();
        while (iterator.hasNext()) {
            final Initialization.DictMsg dictMsg = iterator.next();
            if (dictMsg == null) {
                iterator.remove();
            }
            else {
                if (!dictId.equals(dictMsg.dictId)) {
                    continue;
                }
                ++dictMsg.useCnt;
                return;
            }
        }
    }

    /**
     * Removes and returns the receipt's Stamp under this object's lock, the same lock that collect
     * holds while iterating account.
     */
    Stamp alert(final long receipt) {
        synchronized (this) {
            return this.account.remove(receipt);
        }
    }

    /**
     * Ends tracking of a receipt; negative receipts are ignored. The Stamp is always removed, but
     * queued data is erased only when dur is 0 or more. Without a Stamp, the linkage gets sorry
     * with reason absent and an old_lib marker. With a Stamp, a zipType of 4 counts as a zstd
     * failure, curReset 1 also triggers the long link's general alert, and the receipt-specific
     * alert follows.
     */
    public void alert(final long receipt, final long dur) {
        if (receipt >= 0L) {
            final Stamp alert = this.alert(receipt);
            this.record(1, "-AMNET-DATA", "The No." + receipt + " receipt will be erased. The dur=" + dur + ", curReset=" + this.curReset + ", seq=" + ((alert == null) ? "null" : Long.valueOf(alert.sequence)));
            if (dur >= 0L) {
                this.erase(receipt, true);
                if (alert == null) {
                    final HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("amnet_lib_version", "old_lib");
                    this.linkage.sorry(receipt, 0, "absent", hashMap);
                }
                else {
                    if (4 == alert.zipType) {
                        this.lnkLong.zstdFailedRpcCnt(false);
                    }
                    if (this.curReset == 1) {
                        this.lnkLong.alert();
                    }
                    this.lnkLong.alert(receipt);
                }
            }
        }
    }

    /**
     * Applies one environment change by type after logging it: 0 is network, 1 ground, 2 screen, 3
     * process and 8 the address lists; the other handled types go to the long link. Blank major
     * and minor values become null. Types 4 to 11 do nothing when a value they need is null, and
     * unlisted types only log.
     */
    public void alter(final int type, final String major, final String minor, final Map map) {
        this.diagnoseInit(null, null);
        this.diagnoseUpdate(String.valueOf(type));
        this.diagnoseUpdate(major);
        this.diagnoseUpdate(minor);
        this.diagnoseFinal("amnet_alter");
        String trim = major;
        String trimMinor = minor;
        if (trim != null) {
            trim = trim.trim();
            if (trim.isEmpty()) {
                trim = null;
            }
        }
        if (trimMinor != null) {
            trimMinor = trimMinor.trim();
            if (trimMinor.isEmpty()) {
                trimMinor = null;
            }
        }
        String text = "Something changes. (type=" + type;
        if (trim != null) {
            text = text + ", major=\"" + trim + "\"";
        }
        if (trimMinor != null) {
            text = text + ", minor=\"" + trimMinor + "\"";
        }
        this.record(1, "-AMNET-ALT", text + ")");
        if (type == 0) {
            // shiftNet runs only when the network type reports an actual change.
            if (this.network.shift(trim, trimMinor)) {
                this.lnkLong.shiftNet();
            }
        }
        else if (type == 1) {
            this.shiftGround(trim);
        }
        else if (type == 2) {
            this.shiftScreen(trim);
        }
        else if (type == 3) {
            this.shiftProcess(trim);
        }
        else if (type == 4) {
            if (trim != null) {
                this.lnkLong.shiftUser(trim, trimMinor, map);
            }
        }
        else if (type == 5) {
            if (trim != null) {
                this.lnkLong.shiftHb(trim);
            }
        }
        else if (type == 6) {
            if (trim != null) {
                this.lnkLong.shiftSsl(trim);
            }
        }
        else if (type == 7) {
            if (trim != null) {
                this.lnkLong.shiftRtt(trim);
            }
        }
        else if (type == 8) {
            if (trim != null && trimMinor != null) {
                this.shift(trim, trimMinor);
            }
        }
        else if (type == 9) {
            if (trim != null) {
                this.lnkLong.shiftSingle(trim);
            }
        }
        else if (type == 10) {
            if (trim != null) {
                this.lnkLong.shiftHuawei(trim);
            }
        }
        else if (type == 11) {
            if (trim != null && trimMinor != null) {
                this.lnkLong.shiftScene(trim, trimMinor);
            }
        }
        else if (type == 14) {
            this.lnkLong.alterResendInit();
        }
        else if (type == 15) {
            this.lnkLong.shiftSessionid(trim, trimMinor);
        }
    }

    /**
     * Adds a dictionary at the head (first, which is then taken as the latest) or at the tail,
     * optionally after full validation; an invalid dictionary is dropped without notice. With
     * persist, the id goes to the secure store and the serialized message is saved asynchronously,
     * unless serialization yields nothing.
     */
    void appendZstdDictMsg(final Initialization.DictMsg dictMsg, final boolean persist, final boolean validate, final boolean first) {
        boolean valid = true;
        if (validate) {
            valid = this.isDictMsgValid(dictMsg, true);
        }
        if (!valid) {
            return;
        }
        if (first) {
            this.zstdDictMsgs.addFirst(dictMsg);
        }
        else {
            this.zstdDictMsgs.addLast(dictMsg);
        }
        this.record(1, "-AMNET-ZIP", "append zstd dict ok.");
        if (persist) {
            final byte[] serialize = AmnetUtil.serialize(dictMsg);
            if (serialize != null && serialize.length > 0) {
                this.putStr("zstd_dict_id", dictMsg.dictId, false, true);
                this.storage.putBigDataAsync("zstd_dict_data", serialize, false);
            }
        }
    }

    /**
     * Loads the persisted dictionary when both the setting and the switch allow zstd. The stored
     * id is passed to the long link at once; the payload arrives later through the storage
     * callback, which clears that id again. When no id is stored, nothing is loaded.
     */
    void cfgZstdDict() {
        if (!this.zstdSwEnable()) {
            this.record(2, "-AMNET-ZIP", "zstd sw off, do not get.");
        }
        else {
            final String str = this.getStr("zstd_dict_id", false);
            this.lnkLong.setCfgZstdId(str);
            this.record(2, "-AMNET-ZIP", "zstd-dict-id:" + str);
            if (!TextUtils.isEmpty(str)) {
                this.storage.getBigDataAsync("zstd_dict_data", false, 5, new StorageCallback() {
                    @Override
                    public void onReceived(final String key, final byte[] data) {
                        AmnetObj.this.cfgZstdDict(key, data);
                    }
                });
            }
        }
    }

    void clog() {
        this.lnkLong.clog();
    }

    /**
     * Adds one Compensating entry (receipt, sequence) to list for each tracked Stamp, and returns
     * the entries as text such as "(7, 12), (9, 13)". Holding the lock keeps alert from removing
     * entries during the walk.
     */
    String collect(final List list) {
        String s = "";
        synchronized (this) {
            for (final Map.Entry<Long, Stamp> entry : this.account.entrySet()) {
                final Long key = entry.getKey();
                final Stamp stamp = entry.getValue();
                final LongLink.Compensating compensating = new LongLink.Compensating();
                compensating.receipt = key;
                compensating.sequence = stamp.sequence;
                list.add(compensating);
                if (!s.isEmpty()) {
                    s += ", ";
                }
                s = s + "(" + compensating.receipt + ", " + compensating.sequence + ")";
            }
        }
        return s;
    }

    /**
     * Fills placeholder values in map for a request and returns them as log text. Setting version
     * and network are removed when absent, and ground is 1 in foreground and 2 otherwise. When
     * resendable, CLIENT-SEQUENCE is one below the lowest pending sequence (pending 9 gives 8);
     * with nothing pending, it is a freshly taken and stored curSeq. When not resendable,
     * RESET-SEQUENCE is set to yes instead.
     */
    String collect(final Map map, final String network) {
        String text = "";
        final Integer version = this.getInt("/version", true);
        if (version != null && version >= 0) {
            final String settingVersion = String.valueOf(version);
            map.put("{SETTING-VERSION}", settingVersion);
            text = text + " setting-version=" + settingVersion;
        }
        else {
            map.remove("{SETTING-VERSION}");
        }
        if (network == null) {
            map.remove("{NETWORK}");
        }
        else {
            map.put("{NETWORK}", network);
            text = text + " network=\"" + network + "\"";
        }
        final String ground = this.foreground() ? "1" : "2";
        map.put("{GROUND}", ground);
        text = text + " ground=" + ground;
        if (this.resendable) {
            final long pendingSeq = this.findPendingSeq();
            final String clientSeq;
            if (pendingSeq > 0L) {
                clientSeq = String.valueOf(pendingSeq - 1L);
            }
            else {
                this.curSeq = this.curSeq + 1L;
                clientSeq = String.valueOf(this.curSeq);
                this.putBig("/cfg-sequence", this.curSeq, false, true);
            }
            map.remove("{RESET-SEQUENCE}");
            map.put("{CLIENT-SEQUENCE}", clientSeq);
            text = text + " client-sequence=" + clientSeq;
        }
        else {
            map.put("{RESET-SEQUENCE}", "yes");
            text = text + " reset-sequence";
        }
        return text;
    }

    /**
     * Returns baseLinkId plus a process-wide counter value; baseLinkId is 0 until initialize()
     * runs.
     */
    public long createCid() {
        return increaseId() + this.baseLinkId;
    }

    /**
     * Sends the text built by diagnoseInit and diagnoseUpdate as one amnetDiagnose event keyed by
     * s. A null argument to diagnoseInit is concatenated as the text null, so diagnoseInit(null,
     * "t1") followed by diagnoseUpdate("x") gives "null;t1;x;".
     */
    void diagnoseFinal(final String s) {
        final TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put(s, this.curLog);
        this.linkage.eventTracking("amnetDiagnose", "0.1", treeMap);
    }

    void diagnoseInit(final String str, final String traceid) {
        this.curLog = str + ";" + traceid + ";";
    }

    void diagnoseUpdate(final String str) {
        this.curLog = this.curLog + str + ";";
    }

    /**
     * Erases at most one matching item from each of the four queues; peculiar is not searched.
     */
    void erase(final long id, final boolean byReceipt) {
        erase(this.confirming, id, byReceipt);
        erase(this.importance, id, byReceipt);
        erase(this.pending, id, byReceipt);
        erase(this.commoner, id, byReceipt);
    }

    Stamp fetch(final long receipt) {
        return this.account.get(receipt);
    }

    /**
     * Sends pending items in order until the long link refuses one, which goes back to the head,
     * so the order is never changed. Returns true only when pending ends up empty.
     */
    boolean flush() {
        boolean flush;
        while (true) {
            if (this.pending.isEmpty()) {
                flush = true;
                break;
            }
            final Data data = this.pending.remove(0);
            if (this.flush(data)) {
                continue;
            }
            this.pending.add(0, data);
            flush = false;
            break;
        }
        return flush;
    }

    /**
     * Like flush, but items with sequence -1 are set aside unsent, because they receive a sequence
     * only in initialize(long, boolean). If every other item goes out, pending becomes just the
     * set-aside items, and queued report messages are sent until one is refused. Returns false if
     * a sequenced item was refused.
     */
    boolean flushBh() {
        final LinkedList<Data> list = new LinkedList<>();
        while (!this.pending.isEmpty()) {
            final Data data = this.pending.removeFirst();
            if (data.sequence == -1) {
                list.addLast(data);
            }
            else if (!this.flush(data)) {
                this.pending.addFirst(data);
                break;
            }
        }
        if (this.pending.isEmpty()) {
            this.pending = list;
            while (!this.peculiar.isEmpty()) {
                final Data report = this.peculiar.removeFirst();
                if (report != null && this.lnkLong.postReportMsg(report) == null) {
                    this.peculiar.addFirst(report);
                    break;
                }
            }
            return true;
        }
        // data without a sequence goes back in front of what could not be sent
        while (!list.isEmpty()) {
            this.pending.addFirst(list.removeLast());
        }
        return false;
    }

    /**
     * Unconfirmed important items move back to the front of pending in their original order (taken
     * from the tail and added at the head), marked retried and given a fresh pending timer. Common
     * items are ended and dropped, and the confirmation state is reset.
     */
    void flushTh() {
        this.confirming.clear();
        this.confirmed = false;
        while (!this.importance.isEmpty()) {
            final Data data = this.importance.removeLast();
            data.end();
            final Stamp stamp = this.account.get(data.receipt);
            if (stamp != null) {
                stamp.retried = true;
            }
            data.cfrm = false;
            data.begin(AmnetUtil.sToMs(this.curPending));
            data.retried = true;
            this.pending.addFirst(data);
        }
        while (!this.commoner.isEmpty()) {
            this.commoner.removeFirst().end();
        }
    }

    /**
     * True only when the screen is on, the app is not in background and the process is not marked
     * missing.
     */
    boolean foreground() {
        return !this.disable && !this.background && !this.missing;
    }

    /**
     * Reads an 8-byte big-endian long from the common or secure store; any other length, or no
     * value, gives null. The bytes 00 00 00 00 00 00 01 00 read as 256.
     */
    Long getBig(final String key, final boolean common) {
        byte[] array;
        if (common) {
            array = this.storage.getCommon(key);
        }
        else {
            array = this.storage.getSecure(key);
        }
        Long value = null;
        if (array != null) {
            if (array.length == 8) {
                value = ((((((((long) array[0] << 8 | array[1] & 0xFFL) << 8 | array[2] & 0xFFL) << 8 | array[3] & 0xFFL) << 8 | array[4] & 0xFFL) << 8 | array[5] & 0xFFL) << 8 | array[6] & 0xFFL) << 8 | array[7] & 0xFFL);
            }
        }
        return value;
    }

    /**
     * Reads a 4-byte big-endian int. The first byte keeps its sign, so FF FF FF FF reads as -1;
     * any other length gives null.
     */
    Integer getInt(final String key, final boolean common) {
        byte[] array;
        if (common) {
            array = this.storage.getCommon(key);
        }
        else {
            array = this.storage.getSecure(key);
        }
        Integer value = null;
        if (array != null) {
            if (array.length == 4) {
                value = ((array[0] << 8 | (array[1] & 0xFF)) << 8 | (array[2] & 0xFF)) << 8 | (array[3] & 0xFF);
            }
        }
        return value;
    }

    /**
     * Returns the head dictionary if it passes the time checks; the dictionary bytes are not
     * checked here. An expired head gives null and, if unused, is passed to delCLevelDict while
     * staying in the list.
     */
    Initialization.DictMsg getLatestDictMsg() {
        Initialization.DictMsg dictMsg = null;
        if (this.zstdDictMsgs.size() <= 0) {
            dictMsg = null;
        }
        else {
            dictMsg = this.zstdDictMsgs.getFirst();
            if (!this.isDictMsgValid(dictMsg, false)) {
                if (dictMsg != null && dictMsg.useCnt <= 0) {
                    this.lnkLong.delCLevelDict(dictMsg);
                }
                dictMsg = null;
            }
        }
        return dictMsg;
    }

    String getStr(final String key, final boolean common) {
        byte[] array;
        if (common) {
            array = this.storage.getCommon(key);
        }
        else {
            array = this.storage.getSecure(key);
        }
        String string = null;
        if (array != null) {
            string = AmnetUtil.convert(array);
        }
        return string;
    }

    /**
     * Reports whether a dictionary with dictId is held, pruning any null entries met before it.
     */
    boolean hasDictMsg(final String dictId) {
        if (dictId == null || dictId.isEmpty()) {
            return false;
        }
        final Iterator<Initialization.DictMsg> iterator = this.zstdDictMsgs.iterator();
        while (iterator.hasNext()) {
            final Initialization.DictMsg dictMsg = iterator.next();
            if (dictMsg == null) {
                iterator.remove();
            }
            else if (dictId.equals(dictMsg.dictId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Idle means nothing pending, no important data waiting for confirmation and no report message
     * waiting; commoner is not considered.
     */
    boolean idle() {
        return this.pending.isEmpty() && this.importance.isEmpty() && this.peculiar.isEmpty();
    }

    /**
     * Stops both links, drops all queues and receipt Stamps, then posts the amnet_stop diagnostic
     * with an empty log.
     */
    public void inactivate() {
        this.lnkLong.destroy();
        this.lnkShort.destroy();
        this.clear();
        this.account.clear();
        this.record(1, "-AMNET-LINK", "The story ends.");
        this.diagnoseInit(null, null);
        this.diagnoseFinal("amnet_stop");
    }

    /**
     * Adopts a server sequence. When resendable, curSeq rises to it only if it is higher;
     * otherwise it is taken as given and resendable is set. After a change, a step of 1 to 100
     * derived from the timestamp is added and stored: curSeq 40, server 50 and timestamp 1234 give
     * 50 + 35 = 85. Then, with reconfirm, confirming items numbered up to the server's sequence
     * are pulled from their wait lists, renumbered and queued ahead of pending. Pending items with
     * sequence -1 are numbered too.
     */
    void initialize(final long sequence, final boolean reconfirm) {
        boolean changed;
        if (this.resendable) {
            if (this.curSeq < sequence) {
                changed = true;
                this.putBig("/cfg-sequence", this.curSeq = sequence, false, true);
            }
            else {
                changed = false;
            }
        }
        else {
            this.putBig("/cfg-sequence", this.curSeq = sequence, false, true);
            this.resendable = true;
            changed = true;
        }
        if (changed) {
            long timestamp = Client.timestamp();
            if (timestamp < 0L) {
                timestamp = -timestamp;
            }
            final long step = timestamp % 100L + 1L;
            this.record(1, "-AMNET-DATA", "New No." + this.curSeq + "+" + step + " is set.");
            this.putBig("/cfg-sequence", this.curSeq = step + this.curSeq, false, true);
        }
        else {
            this.record(1, "-AMNET-DATA", "New No." + sequence + " is ignored. (current=" + this.curSeq + ")");
        }
        final LinkedList<Data> list = new LinkedList<Data>();
        this.confirmed = true;
        if (reconfirm) {
            while (!this.confirming.isEmpty()) {
                final Data data = this.confirming.removeFirst();
                // Items above the server's sequence are dropped from confirming but stay in their
                // wait list.
                if (data.sequence <= sequence) {
                    if (data.important) {
                        this.importance.remove(data);
                        data.end();
                    }
                    else {
                        this.commoner.remove(data);
                        data.end();
                    }
                    this.update(data);
                    data.cfrm = false;
                    data.begin(AmnetUtil.sToMs(this.curPending));
                    list.addLast(data);
                }
            }
        }
        else {
            this.confirming.clear();
        }
        while (!this.pending.isEmpty()) {
            final Data pendingData = this.pending.removeFirst();
            if (pendingData.sequence == -1) {
                this.update(pendingData);
            }
            list.addLast(pendingData);
        }
        this.pending = list;
    }

    /**
     * Checks the id, the times and, optionally, the dictionary. Times pass when both are positive,
     * expireTime is not before serverTime, and the lifetime (expireTime minus serverTime) is at
     * least the whole seconds elapsed since clientTime; a lifetime of 3600 fails once 3601 seconds
     * have passed. With checkDictionary, the bytes must be present, their SHA-256 must equal the
     * Base64-decoded sha256 field, and dictId must equal AmnetUtil.base64 of the digest with 0 and
     * 6. Times that cannot be parsed give false.
     */
    boolean isDictMsgValid(final Initialization.DictMsg dictMsg, final boolean checkDictionary) {
        boolean valid = true;
        if (dictMsg == null || TextUtils.isEmpty(dictMsg.dictId)) {
            valid = false;
        }
        else if (TextUtils.isEmpty(dictMsg.serverTime) || TextUtils.isEmpty(dictMsg.expireTime) || dictMsg.clientTime <= 0L) {
            valid = false;
        }
        else {
            try {
                final long serverTime = Long.parseLong(dictMsg.serverTime);
                final long expireTime = Long.parseLong(dictMsg.expireTime);
                final long currentTimeMillis = System.currentTimeMillis();
                final long elapsed = (currentTimeMillis - dictMsg.clientTime) / 1000L;
                if (serverTime <= 0L || expireTime <= 0L || expireTime < serverTime || expireTime - serverTime < elapsed) {
                    this.record(2, "-AMNET-ZIP", "time expire, sT:" + serverTime + ", eT:" + expireTime + ", now:" + currentTimeMillis + ", cT:" + dictMsg.clientTime);
                    valid = false;
                }
                else if (checkDictionary) {
                    if (dictMsg.dictionary == null || dictMsg.dictionary.length <= 0) {
                        this.record(2, "-AMNET-ZIP", "dictionary null");
                        valid = false;
                    }
                    else {
                        final byte[] sha256 = AmnetUtil.sha256(dictMsg.dictionary);
                        if (sha256 == null || sha256.length <= 0) {
                            this.record(2, "-AMNET-ZIP", "sha256 null");
                            valid = false;
                        }
                        else {
                            final byte[] decodeBase64 = AmnetUtil.decodeBase64(dictMsg.sha256);
                            if (decodeBase64 == null || decodeBase64.length <= 0 || !Arrays.equals(decodeBase64, sha256)) {
                                this.record(2, "-AMNET-ZIP", "sha256Digest error");
                                valid = false;
                            }
                            else {
                                final String base64 = AmnetUtil.base64(sha256, 0, 6);
                                if (TextUtils.isEmpty(base64) || !base64.equals(dictMsg.dictId)) {
                                    this.record(2, "-AMNET-ZIP", "did error");
                                    valid = false;
                                }
                            }
                        }
                    }
                }
            }
            catch (Throwable t) {
                this.record(2, "-AMNET-ZIP", t.toString());
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Runs a network test against the long link's host as adjusted by sysProxy, treating it as
     * secure when ssl is not -1.
     */
    public void launch(final NetTest netTest) {
        final AmnetLinkCfg configuration = this.lnkLong.configuration();
        final boolean ssl = configuration.ssl != -1;
        this.detect.execute(AmnetUtil.sysProxy(configuration.host, ssl), netTest);
    }

    /**
     * True while the process is not marked missing.
     */
    boolean necessary() {
        return !this.missing;
    }

    /**
     * Entry point for outgoing data. Report messages (params containing report_msg_data) skip
     * sequencing and go to peculiar if refused. Other data gets a sequence: 0 when it has no
     * receipt and is not important, the next curSeq when resendable, and otherwise -1, which
     * initialize(long, boolean) fills in later. A receipt gets a Stamp. Shortcut data goes to the
     * short link when switch scene 0 is on, and nolong shortcut data stops there. Everything else
     * goes to the long link and, if refused, into pending.
     */
    public void post(final long tmCall, final long receipt, final boolean important, final boolean secret, final boolean nearing, final boolean shortcut, final boolean nolong, final byte channel, final String fwdip, final String traceid, final Map header, final byte[] body, final Map params, final long tmQuene, final long tmAmnet) {
        boolean supportZstd = false;
        // zstd support is signalled by the header mmtp-ext-echo-c having the value z.
        if (header != null && "z".equals(header.get("mmtp-ext-echo-c"))) {
            supportZstd = true;
        }
        final String format = format(receipt, important, secret, nearing, shortcut, nolong, supportZstd, channel, fwdip, traceid, header, body, params);
        this.record(1, "-AMNET-DATA", "Something to be sent. " + format);
        this.diagnoseInit(null, traceid);
        this.diagnoseUpdate(format);
        this.diagnoseFinal("amnet_data_accept");
        if (params != null && params.containsKey("report_msg_data")) {
            final Data data = new Data(this);
            data.secret = secret;
            data.channel = channel;
            data.nearing = nearing;
            data.body = body;
            if (this.lnkLong.postReportMsg(data) == null) {
                this.peculiar.addLast(data);
            }
            return;
        }
        long clientSeq = -1;
        long storageTime = 0L;
        if (receipt < 0L && !important) {
            clientSeq = 0L;
        }
        else if (this.resendable) {
            clientSeq = ++this.curSeq;
            ++this.curWriteSeqNum;
            // the sequence is written to storage only every tenth time
            if (this.curWriteSeqNum >= 10L) {
                this.curWriteSeqNum = 0L;
                final long startTime = System.currentTimeMillis();
                this.putBig("/cfg-sequence", this.curSeq, false, true);
                storageTime = System.currentTimeMillis() - startTime;
                this.record(1, "-AMNET-DATA",  "End to write storage, usingTime=" + storageTime + ".");
            }
        }
        final long currentTimeMillis = Client.timestamp();
        if (receipt >= 0L) {
            final Stamp stamp = new Stamp();
            stamp.tmCall = tmCall;
            stamp.tmPost = System.nanoTime();
            stamp.tmSend = currentTimeMillis;
            stamp.sequence = clientSeq;
            stamp.traceid = traceid;
            stamp.tmQuene = tmQuene;
            stamp.tmStorage = storageTime;
            stamp.tmAmnet = tmAmnet;
            stamp.tmBPost = currentTimeMillis;
            this.account.put(receipt, stamp);
        }
        // number is unique per post and is what erase matches when byReceipt is false.
        final long number = this.curNo + 1L;
        this.curNo = number;
        if (shortcut && this.trigger(0, false)) {
            this.lnkShort.post(format, number, receipt, clientSeq, important, secret, nearing, nolong, channel, fwdip, traceid, header, body, params);
        }
        if (shortcut && nolong) {
            this.record(1, "-AMNET-DATA",  "The data is nolong, just short.");
        }
        else {
            final Object sent = this.lnkLong.post(receipt, clientSeq, secret, nearing, supportZstd, channel, fwdip, traceid, header, body, params);
            if (sent == null) {
                final Data waiting = new Data(this);
                waiting.receipt = receipt;
                waiting.sequence = clientSeq;
                waiting.secret = secret;
                waiting.nearing = nearing;
                waiting.channel = channel;
                waiting.fwdip = fwdip;
                waiting.traceid = traceid;
                waiting.header = header;
                waiting.body = body;
                waiting.params = params;
                waiting.number = number;
                waiting.important = important;
                waiting.cfrm = false;
                waiting.shortcut = shortcut;
                waiting.nolong = nolong;
                waiting.supportZstd = supportZstd;
                waiting.begin(AmnetUtil.sToMs(this.curPending));
                this.pending.addLast(waiting);
                // The item waits under a timer of curPending seconds, and noLinkWake is called on
                // the long link.
                this.lnkLong.noLinkWake();
            }
            else if (important || receipt >= 0L) {
                final Data confirmingData = new Data(this);
                confirmingData.receipt = receipt;
                confirmingData.sequence = clientSeq;
                confirmingData.secret = secret;
                confirmingData.nearing = nearing;
                confirmingData.channel = channel;
                confirmingData.fwdip = fwdip;
                confirmingData.traceid = traceid;
                confirmingData.header = header;
                confirmingData.body = body;
                confirmingData.params = params;
                confirmingData.stamp = currentTimeMillis;
                confirmingData.number = number;
                confirmingData.important = important;
                confirmingData.cfrm = true;
                confirmingData.shortcut = shortcut;
                confirmingData.nolong = nolong;
                confirmingData.supportZstd = supportZstd;
                confirmingData.obj = sent;
                if (!this.confirmed) {
                    this.confirming.addLast(confirmingData);
                }
                final int[] array = { 0 };
                final int resendCfg = this.lnkLong.getResendCfg(sent, array);
                final Stamp stamp = this.account.get(confirmingData.receipt);
                if (stamp != null) {
                    stamp.qoeCur = array[0];
                }
                if (important) {
                    this.importance.addLast(confirmingData);
                }
                else {
                    this.commoner.addLast(confirmingData);
                }
                this.record(1, "-AMNET-DATA", "No." + clientSeq + " is sent at once, and will wait " + resendCfg + "-second.");
                confirmingData.begin(AmnetUtil.sToMs(resendCfg));
            }
            // The am_mt switch, false by default, sets the long link's multi-thread mode after
            // each long-link post.
            final boolean booleanValue = (Boolean) this.swchmng.pullSwitch("am_mt", false);
            this.lnkLong.setEnableMultiThread(booleanValue);
        }
    }

    /**
     * Stores value as 8 big-endian bytes, the layout getBig reads back; 256 becomes 00 00 00 00 00
     * 00 01 00.
     */
    void putBig(final String key, final long value, final boolean common, final boolean async) {
        final byte[] dat = new byte[8];
        dat[0] = (byte)(value >> 56);
        dat[1] = (byte)(value >> 48);
        dat[2] = (byte)(value >> 40);
        dat[3] = (byte)(value >> 32);
        dat[4] = (byte)(value >> 24);
        dat[5] = (byte)(value >> 16);
        dat[6] = (byte)(value >> 8);
        dat[7] = (byte)value;
        this.putByte(key, dat, common, async);
    }

    /**
     * common chooses the common or the secure store, and async chooses the asynchronous put or the
     * Transmit variant.
     */
    void putByte(final String key, final byte[] array, final boolean common, final boolean async) {
        if (common) {
            if (async) {
                this.storage.putCommonAsync(key, array);
            }
            else {
                this.storage.putCommonTransmit(key, array);
            }
        }
        else if (async) {
            this.storage.putSecureAsync(key, array);
        }
        else {
            this.storage.putSecureTransmit(key, array);
        }
    }

    /**
     * Stores 4 big-endian bytes, the layout getInt reads back.
     */
    void putInt(final String key, final int value, final boolean common, final boolean async) {
        final byte[] dat = new byte[4];
        dat[0] = (byte)(value >> 24);
        dat[1] = (byte)(value >> 16);
        dat[2] = (byte)(value >> 8);
        dat[3] = (byte)value;
        this.putByte(key, dat, common, async);
    }

    /**
     * Persists and applies each positive short-link limit, skipping zero or negative values; the
     * commit runs only if something was written.
     */
    void putLinkCtrlCfg(final Configuration.LinkCtrl linkCtrl) {
        if (linkCtrl == null) {
            this.record(2, "-AMNET-CFG", "linkCrl src is null.");
            return;
        }
        boolean changed = false;
        if (linkCtrl.shortLinkMaxNum > 0) {
            this.putInt("/link-ctrl/slcmax", linkCtrl.shortLinkMaxNum, true, false);
            this.lnkShort.changeMaxNum(linkCtrl.shortLinkMaxNum);
            changed = true;
        }
        if (linkCtrl.shortLinkRpcMaxSendNum > 0) {
            this.putInt("/link-ctrl/slcrpcmax", linkCtrl.shortLinkRpcMaxSendNum, true, false);
            this.lnkShort.changeMaxRpcSendNum(linkCtrl.shortLinkRpcMaxSendNum);
            changed = true;
        }
        if (changed) {
            this.storage.putCommit();
        }
        this.record(1, "-AMNET-CFG", "linkctrl cfg. shortMax=" + linkCtrl.shortLinkMaxNum + ", shortRpcSndMax=" + linkCtrl.shortLinkRpcMaxSendNum);
    }

    /**
     * Applies server misc settings. A field of -1 keeps the current value, while shortcut and the
     * zstd switch are always applied. Each value is written synchronously to the common store and
     * committed once at the end. Values are not range-checked here, unlike in initialize().
     */
    void putMiscCfg(final Configuration.Misc misc) {
        if (misc.compress != -1) {
            this.curCompress = misc.compress;
            this.putInt("/misc/compress", misc.compress, true, false);
        }
        if (misc.log != -1) {
            this.curLevel = misc.log;
            this.putInt("/misc/log", misc.log, true, false);
        }
        if (misc.pending != -1) {
            this.curPending = misc.pending;
            this.putInt("/misc/pending", misc.pending, true, false);
        }
        if (misc.reset != -1) {
            this.curReset = misc.reset;
            this.putInt("/misc/reset", misc.reset, true, false);
        }
        if (misc.zip != -1) {
            this.curZip = misc.zip;
            this.putInt("/misc/zip", misc.zip, true, false);
        }
        this.lnkShort.change(misc.shortcut);
        this.putInt("/misc/shortcut", misc.shortcut, true, false);
        this.zstdEnableBySetting = misc.enableZstd;
        this.putInt("/misc/zstd_sw", this.zstdEnableBySetting ? 1 : 0, true, false);
        this.storage.putCommit();
        this.record(1, "-AMNET-CFG", "misc cfg. compress=" + this.curCompress + ", log=" + this.curLevel + ", pending=" + this.curPending + ", reset=" + this.curReset + ", zip=" + this.curZip + ", shortcut=" + misc.shortcut + ", enable_zstd=" + this.zstdEnableBySetting);
    }

    /**
     * getStr decodes with the byte-array overload of AmnetUtil.convert.
     */
    void putStr(final String key, final String value, final boolean common, final boolean async) {
        this.putByte(key, AmnetUtil.convert(value), common, async);
    }

    public int query() {
        return this.curState;
    }

    /**
     * Prints when level is at least curLevel: 0 is DEBUG, 1 INFO, 2 WARN, 3 ERROR, and any other
     * value FATAL. With curLevel 2, INFO lines are dropped.
     */
    void record(final int level, final String tag, final String text) {
        if (level >= this.curLevel) {
            String levelName = null;
            switch (level) {
                default: {
                    levelName = "FATAL";
                    break;
                }
                case 3: {
                    levelName = "ERROR";
                    break;
                }
                case 2: {
                    levelName = "WARN";
                    break;
                }
                case 1: {
                    levelName = "INFO";
                    break;
                }
                case 0: {
                    levelName = "DEBUG";
                    break;
                }
            }
            this.notepad.print(levelName, tag, text);
        }
    }

    /**
     * Channels are keyed by id, so registering the same id replaces the earlier channel; clear and
     * acknowledge look channels up here.
     */
    public void register(final byte b, final Channel value) {
        this.service.put(b, value);
    }

    public void register(final AmnetSwitchManager swchmng) {
        this.swchmng = swchmng;
    }

    public void register(final Linkage linkage) {
        this.linkage = linkage;
    }

    public void register(final Mercury handler) {
        this.handler = handler;
    }

    public void register(final Notepad notepad) {
        this.notepad = notepad;
    }

    /**
     * The Storage is handed to the StorageManager rather than replacing it.
     */
    public void register(final Storage storage) {
        this.storage.register(storage);
    }

    /**
     * Frees the bytes of the first matching dictionary that is still in use and keeps its entry;
     * an unused match is skipped and the search continues.
     */
    void removeZstdDictJavaCache(final String dictId) {
        if (TextUtils.isEmpty(dictId)) {
            return;
        }
        final Iterator<Initialization.DictMsg> iterator = this.zstdDictMsgs.iterator();
        while (iterator.hasNext()) {
            final Initialization.DictMsg dictMsg = iterator.next();
            if (dictMsg == null) {
                iterator.remove();
            }
            else {
                if (!dictId.equals(dictMsg.dictId) || dictMsg.useCnt <= 0) {
                    continue;
                }
                dictMsg.dictionary = null;
                return;
            }
        }
    }

    /**
     * Removes the first matching dictionary that is not in use; a match that is in use is skipped.
     */
    void removeZstdDictMsg(final String dictId) {
        if (TextUtils.isEmpty(dictId)) {
            return;
        }
        final Iterator<Initialization.DictMsg> iterator = this.zstdDictMsgs.iterator();
        while (iterator.hasNext()) {
            final Initialization.DictMsg dictMsg = iterator.next();
            if (dictMsg == null) {
                iterator.remove();
            }
            else {
                if (!dictId.equals(dictMsg.dictId) || dictMsg.useCnt > 0) {
                    continue;
                }
                iterator.remove();
                return;
            }
        }
    }

    /**
     * True when idle, or when no important or pending item carries a receipt; items without a
     * receipt do not count.
     */
    boolean rpcIdle() {
        if (this.idle()) {
            return true;
        }
        final Iterator<Data> iterator = this.importance.iterator();
        while (iterator.hasNext()) {
            final Data data = iterator.next();
            if (data != null && data.receipt >= 0L) {
                return false;
            }
        }
        final Iterator<Data> pendingIterator = this.pending.iterator();
        while (pendingIterator.hasNext()) {
            final Data data = pendingIterator.next();
            if (data != null && data.receipt >= 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Makes the next collect ask for a sequence reset and the next initialize(long, boolean) take
     * the server's number as given.
     */
    void rstSeq() {
        this.resendable = false;
    }

    /**
     * Decrements the first matching dictionary's use count, never below 0, and removes the
     * dictionary when the count reaches 0 unless it is the head. Returns true only when a
     * dictionary was removed.
     */
    boolean subUseDictCnt(final String dictId) {
        if (dictId == null || dictId.isEmpty()) {
            return false;
        }
        Initialization.DictMsg found = null;
        final Iterator<Initialization.DictMsg> iterator = this.zstdDictMsgs.iterator();
        while (iterator.hasNext()) {
            final Initialization.DictMsg dictMsg = iterator.next();
            if (dictMsg == null) {
                iterator.remove();
                continue;
            }
            if (!dictId.equals(dictMsg.dictId)) {
                continue;
            }
            --dictMsg.useCnt;
            if (dictMsg.useCnt < 0) {
                dictMsg.useCnt = 0;
            }
            found = dictMsg;
            break;
        }
        if (found != null) {
            final int useCnt = found.useCnt;
            final int index = this.zstdDictMsgs.indexOf(found);
            // the newest dictionary stays even when unused
            if (useCnt == 0 && index != 0) {
                this.zstdDictMsgs.remove(found);
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the am_sltl switch as an array of strings and returns whether the entry at index scene
     * is "1". A missing, out-of-range or blank entry, or a negative scene, gives defaultValue.
     * With entries "1", "" and "0": scene 0 gives true, while scenes 1 and 5 give the default. The
     * switch's own default is an array of nulls, so an unset switch also gives defaultValue.
     */
    boolean trigger(final int scene, final boolean defaultValue) {
        boolean equals = defaultValue;
        this.record(1, "AMNET-SW", "shortcut's scene=" + scene);
        if (scene >= 0) {
            final String[] array = (String[]) this.swchmng.pullSwitch("am_sltl", new String[scene + 1]);
            if (array != null) {
                if (array.length > scene) {
                    if (array[scene] != null) {
                        if (!array[scene].trim().isEmpty()) {
                            equals = array[scene].equals("1");
                        }
                    }
                }
            }
        }
        return equals;
    }

    public void unregister(final byte b) {
        this.service.remove(b);
    }

    /**
     * Launches the short link and reposts to it every shortcut item that is waiting for
     * confirmation or still pending; common items are not reposted.
     */
    void useShort() {
        this.lnkShort.launch();
        for (final Data data : this.importance) {
            if (data.shortcut) {
                this.lnkShort.post(data);
            }
        }
        for (final Data pendingData : this.pending) {
            if (pendingData.shortcut) {
                this.lnkShort.post(pendingData);
            }
        }
    }

    /**
     * zstd requires both the stored setting and the switch manager's zstd flag.
     */
    boolean zstdSwEnable() {
        return this.zstdEnableBySetting && this.swchmng.isEnableZstd();
    }

    /**
     * A queued or in-flight send with its own timer; when the timer fires, a DataTmrEvent for this
     * item is posted to the owner's handler. sequence is -1 while unassigned, obj is the long
     * link's handle for the send, and cfrm is true while the item waits for acknowledgement rather
     * than sitting in pending.
     */
    public static class Data extends AmnetObj.Timer {
        final AmnetObj outer;

        public Data(AmnetObj outer) {
            super("data-package");
            this.outer = outer;
            this.nolong = false;
            this.retried = false;
            this.supportZstd = false;
        }

        public boolean cfrm;
        public byte channel;
        public Object obj;
        public Map header;
        public byte[] body;
        public long sequence;
        public boolean nolong;
        public boolean important;
        public long stamp;
        public long receipt;
        public long number;
        public boolean retried;
        public String fwdip;
        public Map params;
        public boolean secret;
        public boolean supportZstd;
        public boolean nearing;
        public boolean shortcut = false;
        public String traceid;

        @Override
        protected void asyncTimeOut(long identification) {
            this.outer.handler.post(new AmnetObj$DataTmrEvent(this.outer, identification, this));
        }

        /**
         * Starts the timer for delayMs and logs the outcome; on failure, the log gives the reason
         * (memory or system) set by doBegin.
         */
        public void begin(long delayMs) {
            AmnetObj owner = this.outer;
            String message;
            if(this.doBegin(delayMs)) {
                message = "The " + this.self + "-timer is started. (" + delayMs + "ms)";
                owner.record(0, "-AMNET-TMR", message);
            } else {
                StringBuilder builder = (new StringBuilder()).append("Can not open the ").append(this.self).append("-timer. ");
                String suffix;
                if(this.errMem) {
                    suffix = " (memory)";
                } else {
                    suffix = " (system)";
                }

                message = builder.append(suffix).toString();
                owner.record(2, "-AMNET-TMR", message);
            }

        }

        /**
         * Stops the timer; if doEnd fails, the log lists each error kind seen during its attempts.
         */
        public void end() {
            String message;
            if(this.doEnd()) {
                AmnetObj owner = this.outer;
                message = "The " + this.self + "-timer is stopped.";
                owner.record(0, "-AMNET-TMR", message);
            } else {
                message = "Can not close the " + this.self + "-timer.";
                if(this.errMem) {
                    message = message + " (memory)";
                }

                if(this.errSys) {
                    message = message + " (system)";
                }

                this.outer.record(2, "-AMNET-TMR", message);
            }

        }
    }

    /**
     * Carries a handle value that identification returns.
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

    /**
     * Timing and state for one receipt. The double fields start as NaN (0.0/0.0), meaning the
     * measurement has not been taken yet; qoeCur starts at -1 and sequence at 0.
     */
    static class Stamp {
        public long tmAmnet = 0L;
        public double msCnfm = 0.0D / 0.0;
        public double msIO = 0.0D / 0.0;
        public double msCode = 0.0D / 0.0;
        public long tmCall = 0L;
        public long tmPost = 0L;
        public long tmJTN = 0L;
        public long tmBPost = 0L;
        public long tmStorage = 0L;
        public long sequence = 0L;
        public long tmQuene = 0L;
        public double msPass = 0.0D / 0.0;
        public long tmBSend = 0L;
        public long tmSend = 0L;
        public double msSend = 0.0D / 0.0;
        public boolean retried = false;
        public boolean useShort = false;
        public int shortCnt = 0;
        public int zipType = 0;
        public String traceid = null;
        public String targetHostShort = "";
        public int qoeCur = -1;

        Stamp() {
        }
    }

    /**
     * Base for timers built on Plan: doBegin and doEnd translate the codes from open and close,
     * where 0 means success, 3 sets the memory error flag and any other code sets the system error
     * flag.
     */
    public static abstract class Timer extends Plan {
        protected boolean errMem;
        protected boolean errSys;
        protected String self;

        protected Timer(String self) {
            this.self = self;
        }

        /**
         * Resets both error flags before recording the result of Plan.open.
         */
        protected boolean doBegin(long delayMs) {
            boolean started = false;
            int code = this.open(delayMs, false);
            this.errMem = false;
            this.errSys = false;
            if(code != 0) {
                if(code == 3) {
                    this.errMem = true;
                } else {
                    this.errSys = true;
                }
            } else {
                started = true;
            }

            return started;
        }

        // Tries to close the timer up to 100 times before giving up.
        protected boolean doEnd() {
            boolean closed = true;
            int attempts = 100;
            int remaining;
            // Flags from earlier calls are cleared, then set by every failing attempt, so both may
            // end up true.
            this.errMem = false;
            this.errSys = false;

            while(true) {
                remaining = attempts - 1;
                if(attempts == 0) {
                    break;
                }

                int code = this.close();
                if(code == 0) {
                    break;
                }

                if(code == 3) {
                    this.errMem = true;
                } else {
                    this.errSys = true;
                }

                attempts = remaining;
            }

            // remaining reaches -1 only when all 100 attempts have failed; a success on the first
            // try leaves it at 99.
            if(remaining < 0) {
                closed = false;
            }

            return closed;
        }
    }
}
