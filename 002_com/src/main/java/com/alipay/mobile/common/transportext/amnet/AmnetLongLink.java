/*
 * Keeps one long-lived server connection for its owner: load starts Link attempts into temporary,
 * pick takes one from candidate, dominate makes it current, and flush sends SSL, init and
 * compensation requests and then starts heartbeats. Failures go through murder, which either drops
 * the link or parks its report in atrophied, and may relink. prepare then schedules the next load
 * on a timer. Timeout, heartbeat, resend and frequent-connection settings are cached per network
 * type, read lazily from owner storage and overwritten by configure. Link wraps one native
 * connection, posts its callbacks as events to owner.handler and runs static or intelligent
 * heartbeats.
 */
package com.alipay.mobile.common.transportext.amnet;

import android.text.TextUtils;

import com.alipay.mobile.common.transport.utils.TcpInfoManager;
import com.alipay.mobile.common.transportext.mnet.Client;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import com.alipay.mobile.common.transport.utils.NetworkAsyncTaskExecutor;
import java.util.concurrent.ConcurrentHashMap;

public class AmnetLongLink
{
  /**
   * Alarm ids for the intelligent-heartbeat send and silence timers. The Link code passes the same
   * numbers as literals to startAlarmTimer and cancelAlarmTimer.
   */
  private static final int ALARM_HB_INTERVAL = 72224;
  private static final int ALARM_HB_SILENCE = 77271;
  /**
   * Alarm id for the reconnect retry. prepare, clog, wake and unload pass the same literal to the
   * alarm timer calls.
   */
  private static final int ALARM_RECONNECT = 20140225;
  /**
   * Foreground reconnect wait in seconds. It matches the literal 1 that prepare uses as the
   * foreground wait and that fgWake uses to restart tmrRetry.
   */
  private static final int FG_RECONN_INTERVAL = 1;
  /**
   * Shortest intelligent-heartbeat interval in seconds. reduce never lowers the foreground
   * interval below 20, and probing heartbeats are spaced 20 seconds apart.
   */
  private static final int IH_MIN = 20;
  /**
   * Key suffixes under the /link prefix. saveTcp and saveAll write them and repair reads them back
   * after a restart; the code spells the same strings as literals.
   */
  private static final String KEY_CNT = "/count";
  private static final String KEY_CNT_ATT = "/count-attempt";
  private static final String KEY_CNT_FG = "/count-retrench";
  private static final String KEY_CONN_ID = "/cid";
  private static final String KEY_CONN_REA = "/conn-reason";
  private static final String KEY_ERR_CODE = "/errCode";
  private static final String KEY_ERR_INF = "/errInf";
  private static final String KEY_FG = "/foreground";
  private static final String KEY_GRP = "/group";
  private static final String KEY_INCREMENT = "/increment";
  private static final String KEY_INIT_FIR = "/init-fir";
  private static final String KEY_INIT_SEC = "/init-sec";
  private static final String KEY_IP_LCL = "/ip-local";
  private static final String KEY_IP_RMT = "/ip-remote";
  private static final String KEY_IP_SVR = "/ip-server";
  private static final String KEY_LNK = "/link";
  private static final String KEY_MMTP_DID = "/mmtp-did";
  private static final String KEY_MS_ATT = "/ms-attempt";
  private static final String KEY_MS_DNS = "/ms-dns";
  private static final String KEY_MS_FIRST = "/ms-first";
  private static final String KEY_MS_SSL = "/ms-ssl";
  private static final String KEY_MS_TCP = "/ms-tcp";
  private static final String KEY_MTAG = "/mtag";
  private static final String KEY_NN = "/netname";
  private static final String KEY_NS_LIFE = "/ns-life";
  private static final String KEY_NW = "/network";
  private static final String KEY_PORT_LCL = "/port-local";
  private static final String KEY_PORT_RMT = "/port-remote";
  private static final String KEY_PORT_SVR = "/port-server";
  private static final String KEY_PROXY = "/proxy";
  private static final String KEY_SFC = "/sfc";
  private static final String KEY_SSL_FAST = "/ssl-fast";
  private static final String KEY_SSL_STD = "/ssl-standard";
  private static final String KEY_SSL_TKT = "/ssl-ticket";
  private static final String KEY_YES_SSL = "/yes-ssl";
  private static final String KEY_YES_TCP = "/yes-tcp";
  /**
   * Values for actLink, which collect sends as {LINK-ACTION}. The code assigns "1" in destroy, "2"
   * before relinking and "3" for a commanded break, and wake and fgWake compare against "4".
   */
  private static final String LNK_ACT_ACTIVE = "2";
  private static final String LNK_ACT_INIT = "1";
  private static final String LNK_ACT_LIMIT = "4";
  private static final String LNK_ACT_PASSIVE = "3";
  private static final String LNK_ACT_UNKNOWN = "0";
  /**
   * Downgrade thresholds: 5 counted failed links or 10 failed RPCs trigger downgradeCompression.
   * They match the literals in zstdFailedLinkCnt and zstdFailedRpcCnt.
   */
  private static final int MAX_FAILED_LINK_ZSTD = 5;
  private static final int MAX_FAILED_RPC_ZSTD = 10;
  /**
   * Only one dictionary pull may run at a time; pullDictionary refuses while cntDownloadDict is
   * above zero.
   */
  private static final int MAX_PULL_DICT_NUM = 1;
  /**
   * 300 seconds in the nanosecond scale of Client.timestamp. dominate backdates stampRpt by this
   * amount, and shift reports a foreground return at most once per that span.
   */
  private static final long MOCK_BG = 300000000000L;
  /**
   * Current link-action code, copied into each init request.
   */
  String actLink;
  /**
   * Whether heartbeats may run. control(1) clears it after closing the heartbeat, and control(2)
   * sets it and restarts one.
   */
  boolean allowed;
  /**
   * True selects the fixed heartbeat from getHbCfg; false selects the intelligent one. shiftHb
   * switches it.
   */
  boolean aptotic;
  /**
   * Links kept only for their reports after murder(keep). Each has a 60 s life timer and a report
   * saved under /link/<index>, so slot order must match the saved indices.
   */
  AmnetLongLink.Link[] atrophied;
  /**
   * Intelligent-heartbeat limits per network type, filled lazily by cfgIh.
   */
  private Configuration.IntelligentHb[] cIh;
  /**
   * Ready links offered to pick. The array is packed from index 0, so candidate[0] == null means
   * it is empty.
   */
  AmnetLongLink.Link[] candidate;
  private String cfgDictId;
  /**
   * Learned intelligent-heartbeat state per prefixIh key, which combines ground, network type and
   * network name.
   */
  private Map cfgIh;
  AmnetLinkCfg cfgLnk = new AmnetLinkCfg();
  /**
   * Dictionary pulls in flight. Each Link subtracts its own cntPullDict when stopped, and the
   * count never drops below zero.
   */
  int cntDownloadDict;
  private int cntFailedLinkZstd;
  private volatile int cntFailedRpcZstd;
  /**
   * Links that ended while the holding timer still ran. The count resets after reaching
   * valBrk.count.
   */
  int cntFlash;
  /**
   * Load attempts per ground since create. They start at 1 and drive the choice between
   * single-address and fan-out loads.
   */
  int cntLnkBg;
  int cntLnkFg;
  /**
   * load calls since the last dominated link, reported as the attempt count.
   */
  private int cntLoad;
  /**
   * Number of load attempts that try one address before load starts several links at once.
   */
  private int cntSingle;
  boolean compensative;
  /**
   * Address rotation for single-link loads. curNum counts tries of the address at curIndex, up to
   * 3, kept separately for foreground and background.
   */
  int curIndex;
  int curIndexBg;
  int curNum;
  int curNumBg;
  /**
   * Batch number stamped on every link started by one load or fcLoad. It starts at
   * Integer.MIN_VALUE and rises by one per batch.
   */
  private int curVer;
  /**
   * Index into tmWait for the next background wait. -1 makes the next prepare connect at once.
   */
  int curWait;
  /**
   * Highest compression method links may use: 4 normally, 1 or 0 during a downgrade period.
   */
  int curZipType;
  /**
   * The link carrying traffic, or null when none is dominated.
   */
  AmnetLongLink.Link current;
  /**
   * True defers SSL. flush then skips the barrier and SSL unless owner.necessary() is true.
   */
  private boolean delayed;
  String didMmtp;
  boolean enableMultiThread;
  /**
   * Last error passed to sorry. alert(long) reports it.
   */
  int errSorry;
  /**
   * First address of the last load; fcLoad connects to it.
   */
  private Configuration.Address fcAddr;
  /**
   * Frequent-connection intervals as rows by scheme index and columns by network type.
   */
  private Configuration.FreqConn[][] freqConn;
  private boolean hasReadCfgZstd;
  /**
   * 0-RTT mode. It changes how security and safety interpret cfgLnk.ssl.
   */
  private boolean hasteful;
  /**
   * Fixed heartbeat settings per network type, one table for each ground, filled lazily by
   * getHbCfg.
   */
  private Configuration.Heartbeat[] hbBack;
  private Configuration.Heartbeat[] hbFore;
  boolean huawei;
  /**
   * When true, postInitReq may send only the differences from initBak1 and initBak2.
   */
  boolean incremental;
  String infSorry;
  /**
   * Init data: initCur1 holds channel maps and initCur2 raw byte channels for the request being
   * built. initBak1 and initBak2 hold what was last sent successfully.
   */
  Map initBak1;
  Map initBak2;
  Map initCur1;
  Map initCur2;
  /**
   * Links still connecting, appended by load and fcLoad.
   */
  private AmnetLongLink.Link[] temporary;
  /**
   * Timeouts per network type, filled lazily by getTimeOutCfg.
   */
  private Configuration.TimeOut[] tmLink;
  /**
   * Background reconnect waits in seconds. The array is null until initialize calls cfgReconnect.
   */
  private int[] tmWait;
  /**
   * Resend settings per network type: default, minimum and maximum. Each entry is -1 until read
   * lazily, and the arrays are null until initialize.
   */
  private int[] tmCfrm;
  private int[] minCfm;
  private int[] maxCfm;
  /**
   * Round-trip estimators per network type, created in initialize.
   */
  private AmnetUtil.QoeModel[] mdlQoe;
  /**
   * Bounds from the last getResendCfg, copied into each separation report.
   */
  private int qoeMin;
  private int qoeMax;
  AmnetObj owner;
  /**
   * Stays set until the first shiftNet, which only clears it.
   */
  private boolean probing;
  /**
   * When set, the next load restarts stampNew, so the attempt time covers every try since the last
   * success.
   */
  private boolean renewed;
  private boolean scatter;
  /**
   * True once flush has begun on the current link. post and postReportMsg send only then.
   */
  boolean sendable;
  String serverDictId;
  /**
   * Client.timestamp of the last network activity. alert compares it with the heartbeat silence.
   */
  long stampAct;
  /**
   * Client.timestamp of the first load in the current attempt series.
   */
  long stampNew;
  /**
   * Wall-clock time of the last intelligent-heartbeat configuration push. Intervals confirmed
   * before it count as unstable.
   */
  private long stampCfg;
  /**
   * Client.timestamp of the last foreground-return report.
   */
  private long stampRpt;
  /**
   * Wall-clock start of the compression downgrade, or 0 when there is none.
   */
  private long stampDGC;
  AmnetLongLink$FreqConnTmr tmrFreqConn;
  AmnetLongLink$HoldingTmr tmrHolding;
  AmnetLongLink$LinkTmr tmrLink;
  AmnetLongLink$PeriodTmr tmrPeriod;
  AmnetLongLink$ResendInitTmr tmrResendInit;
  AmnetLongLink$RetryTmr tmrRetry;
  /**
   * Flash rules: holding is passed to the holding timer as milliseconds, count is the number of
   * short links tolerated, and period is the tmrPeriod delay in seconds.
   */
  private Configuration.Flash valBrk;
  private boolean removeRepair;
  /**
   * Connection reason code copied into each new Link.
   */
  int reason;
  /**
   * Set by shiftNet and consumed by the next load, which marks its links as network-change links.
   */
  private boolean netChange;
  
  public AmnetLongLink(AmnetObj owner)
  {
    // Per-network-type tables have 6 slots, indexed by the types 0 to 5 that the put*Cfg methods
    // name as /unknown, /wifi, /2g-wap, /2g-net, /3g and /4g.
    this.tmLink = new Configuration.TimeOut[6];
    this.hbFore = new Configuration.Heartbeat[6];
    this.hbBack = new Configuration.Heartbeat[6];
    this.mdlQoe = new AmnetUtil.QoeModel[6];
    // The resend tables and the reconnect table stay null until initialize allocates them.
    this.tmWait = null;
    this.tmCfrm = null;
    this.minCfm = null;
    this.maxCfm = null;
    this.valBrk = new Configuration.Flash();
    this.cfgIh = new TreeMap();
    this.cIh = new Configuration.IntelligentHb[6];
    // 3 scheme rows by 6 network-type columns, indexed by the owner's current scheme.
    this.freqConn = ((Configuration.FreqConn[][])Array.newInstance(Configuration.FreqConn.class, new int[] { 3, 6 }));
    this.initCur1 = null;
    this.initBak1 = null;
    this.initCur2 = null;
    this.initBak2 = null;
    this.tmrPeriod = new AmnetLongLink$PeriodTmr(this);
    this.tmrLink = new AmnetLongLink$LinkTmr(this);
    this.tmrHolding = new AmnetLongLink$HoldingTmr(this);
    this.tmrRetry = new AmnetLongLink$RetryTmr(this);
    this.tmrResendInit = new AmnetLongLink$ResendInitTmr(this);
    this.tmrFreqConn = new AmnetLongLink$FreqConnTmr(this);
    this.fcAddr = new Configuration.Address();
    this.current = null;
    // Group arrays start with one empty slot; append grows them as needed.
    this.atrophied = new AmnetLongLink.Link[1];
    this.candidate = new AmnetLongLink.Link[1];
    this.temporary = new AmnetLongLink.Link[1];
    this.stampAct = 0L;
    this.stampNew = 0L;
    this.stampCfg = 0L;
    this.stampRpt = 0L;
    this.stampDGC = 0L;
    this.cntFlash = 0;
    this.cntLoad = 0;
    // -1 makes the first prepare connect immediately.
    this.curWait = -1;
    this.curVer = Integer.MIN_VALUE;
    this.curIndex = 0;
    this.curNum = 0;
    this.curIndexBg = 0;
    this.curNumBg = 0;
    // Load counters start at 1, so the first attempt in each ground counts as attempt 1 against
    // cntSingle.
    this.cntLnkFg = 1;
    this.cntLnkBg = 1;
    this.cntSingle = 1;
    this.sendable = false;
    this.incremental = false;
    this.compensative = false;
    this.huawei = false;
    this.delayed = true;
    this.hasteful = true;
    this.renewed = true;
    this.probing = true;
    this.aptotic = true;
    this.allowed = true;
    this.netChange = false;
    this.scatter = false;
    this.enableMultiThread = false;
    this.errSorry = -1;
    this.infSorry = null;
    this.reason = 0;
    this.qoeMin = -1;
    this.qoeMax = -1;
    this.actLink = "0";
    this.didMmtp = null;
    this.cfgDictId = null;
    this.serverDictId = null;
    this.cntDownloadDict = 0;
    // 4 is the highest compression method allowed until a downgrade.
    this.curZipType = 4;
    this.cntFailedRpcZstd = 0;
    this.cntFailedLinkZstd = 0;
    this.removeRepair = true;
    this.hasReadCfgZstd = false;
    this.owner = owner;
  }
  
  // Decrements the pending dictionary download count on behalf of the link class.
  static int access$5306(AmnetLongLink link)
  {
    // Returns the value after decrementing.
    int count = link.cntDownloadDict - 1;
    link.cntDownloadDict = count;
    return count;
  }
  
  /**
   * The getHuawei heartbeat is enabled only when switch am_hhg (default false) and switch am_hhb
   * (default true) are both true. The result is logged on every call.
   */
  final boolean allowHuawei()
  {
    boolean enabled = ((Boolean)this.owner.swchmng.pullSwitch("am_hhg", false)).booleanValue()
        && ((Boolean)this.owner.swchmng.pullSwitch("am_hhb", true)).booleanValue();
    this.owner.record(1, "AMNET-SW", "huawei switch is " + enabled);
    return enabled;
  }
  
  /**
   * Adds a link to a packed group array and returns the array to keep, which may be a new one, so
   * callers must store the result. A link joining atrophied also starts its 60 s life timer.
   */
  final AmnetLongLink.Link[] append(AmnetLongLink.Link[] links, AmnetLongLink.Link link)
  {
    boolean atrophic = links == this.atrophied;
    // A null last slot means there is free space: the first null slot is filled in place.
    if (links[(links.length - 1)] == null)
    {
      for (int i = 0; i < links.length; i++) {
        if (links[i] == null)
        {
          link.putGroup(links, atrophic);
          links[i] = link;
          return links;
        }
      }
      return links;
    }
    // The array is full, so the links are copied into an array one slot longer. Each old link's
    // group is repointed without restarting its life timer. Example: [a,b] plus c gives [a,b,c]
    // and leaves the old array emptied.
    AmnetLongLink.Link[] grown = new AmnetLongLink.Link[links.length + 1];
    for (int i = 0; i < links.length; i++)
    {
      AmnetLongLink.Link old = links[i];
      links[i] = null;
      old.putGroup(grown, false);
      grown[i] = old;
    }
    link.putGroup(grown, atrophic);
    grown[links.length] = link;
    return grown;
  }
  
  /**
   * Starts the heartbeat that matches the mode: openHuawei when the current link's getHuawei flag
   * is on, else the fixed one when aptotic, else the intelligent one. Expects current to be set.
   */
  final boolean beatHeart()
  {
    if (this.current.getHuawei()) {
      return this.current.openHuawei();
    }
    if (this.aptotic)
    {
      Configuration.Heartbeat heartbeat = getHbCfg();
      return this.current.openHeartbeat(heartbeat.interval, heartbeat.silence);
    }
    return this.current.openIntelligentHb();
  }
  
  /**
   * Random background connect delay in seconds from two string bounds given in either order. Parse
   * errors, or fewer than two values, fall back to 5 and 20.
   */
  public static int bgConnInterval(String[] bounds)
  {
    int first;
    int second;
    if ((bounds != null) && (bounds.length >= 2))
    {
      try
      {
        first = Integer.parseInt(bounds[0]);
        second = Integer.parseInt(bounds[1]);
      }
      catch (Throwable e)
      {
        first = 5;
        second = 20;
      }
    }
    else
    {
      first = 5;
      second = 20;
    }
    // Orders the pair so first holds the larger value. A negative smaller bound also falls back to
    // 5 and 20.
    if (first <= second)
    {
      int swap = first;
      first = second;
      second = swap;
    }
    int min;
    int max;
    if (second < 0)
    {
      min = 5;
      max = 20;
    }
    else
    {
      min = second;
      max = first;
    }
    // Uniform integer in [min, max]. With bounds "30" and "10", min is 10 and max 30, so the
    // result is 10 to 30 inclusive.
    return (int)(Math.random() * (max - min + 1) + min);
  }
  
  /**
   * Stops a link. If no link is then current, ready or connecting, it stops the link timers,
   * reports state 0 and schedules the next attempt.
   */
  final void cancel(AmnetLongLink.Link link)
  {
    remove(link);
    link.stop();
    if ((this.current == null) && (this.candidate[0] == null) && (this.temporary[0] == null))
    {
      this.tmrLink.end();
      this.tmrFreqConn.end();
      this.tmrPeriod.end();
      change(0);
      prepare();
    }
  }
  
  /**
   * Default frequent-connection interval for one scheme and network: 3 for types 1 and 5, 5 for
   * type 4, 8 otherwise, the same for all three scheme names. A stored fcintvl of 1 to 1000
   * overrides it. Returns null when scheme or network is null.
   */
  private Configuration.FreqConn cfgFreqConn(String scheme, String network, int type)
  {
    Configuration.FreqConn conn = null;
    if ((scheme != null) && (network != null))
    {
      conn = new Configuration.FreqConn();
      if (scheme.equals("normal"))
      {
        switch (type)
        {
        case 1: 
        case 5: 
          conn.interval = 3;
          break;
        case 4: 
          conn.interval = 5;
          break;
        default: 
          conn.interval = 8;
          break;
        }
      }
      else if (scheme.equals("fast"))
      {
        switch (type)
        {
        case 1: 
        case 5: 
          conn.interval = 3;
          break;
        case 4: 
          conn.interval = 5;
          break;
        default: 
          conn.interval = 8;
          break;
        }
      }
      else if (scheme.equals("slow"))
      {
        switch (type)
        {
        case 1: 
        case 5: 
          conn.interval = 3;
          break;
        case 4: 
          conn.interval = 5;
          break;
        default: 
          conn.interval = 8;
          break;
        }
      }
      String key = "/freq-conn/" + scheme + network;
      Integer interval = this.owner.getInt(key + "/fcintvl", true);
      if ((interval != null) && (interval.intValue() > 0) && (interval.intValue() <= 1000)) {
        conn.interval = interval.intValue();
      }
      this.owner.record(1, "-AMNET-FC-GET", key + " = " + conn.interval);
    }
    return conn;
  }
  
  /**
   * Applies a pushed interval for one network type. Entries with interval -1 are ignored, and
   * schemes whose index is negative are skipped. The cache slot is built from storage first if
   * empty, then the value is stored and cached.
   */
  private void cfgFreqConn(Map map, String scheme, String network, int type)
  {
    if ((map != null) && (scheme != null) && (network != null))
    {
      int schemeIndex = AmnetUtil.getSchemeindex(scheme);
      if (schemeIndex >= 0)
      {
        Configuration.FreqConn conn = (Configuration.FreqConn)map.get(Integer.valueOf(type));
        if ((conn != null) && (conn.interval != -1))
        {
          if (this.freqConn[schemeIndex][type] == null) {
            this.freqConn[schemeIndex][type] = cfgFreqConn(scheme, network, type);
          }
          String key = "/freq-conn/" + scheme + network;
          if (conn.interval != -1)
          {
            this.owner.putInt(key + "/fcintvl", conn.interval, true, true);
            this.freqConn[schemeIndex][type].interval = conn.interval;
          }
          this.owner.record(1, "-AMNET-FC-PUT", key + " = " + conn.interval);
        }
      }
    }
  }
  
  /**
   * Applies one scheme's map to all six network types with their storage suffixes.
   */
  private void cfgFreqConnCfg(Map map, String scheme)
  {
    if ((map == null) || (scheme == null)) {
      return;
    }
    cfgFreqConn(map, scheme, "/unknown", 0);
    cfgFreqConn(map, scheme, "/wifi", 1);
    cfgFreqConn(map, scheme, "/2g-wap", 2);
    cfgFreqConn(map, scheme, "/2g-net", 3);
    cfgFreqConn(map, scheme, "/3g", 4);
    cfgFreqConn(map, scheme, "/4g", 5);
  }
  
  /**
   * Heartbeat defaults for one key: interval 29, with silence 10 on types 1, 4 and 5 and 15
   * otherwise. A stored interval of 10 to 660 and a stored silence of 1 to 100 override them.
   */
  private Configuration.Heartbeat cfgHb(String key, int type)
  {
    Configuration.Heartbeat heartbeat = new Configuration.Heartbeat();
    switch (type)
    {
    case 1: 
    case 4: 
    case 5: 
      heartbeat.interval = 29;
      heartbeat.silence = 10;
      break;
    default: 
      heartbeat.interval = 29;
      heartbeat.silence = 15;
      break;
    }
    Integer interval = this.owner.getInt(key + "/interval", true);
    Integer silence = this.owner.getInt(key + "/silence", true);
    if ((interval != null) && (interval.intValue() >= 10) && (interval.intValue() <= 660)) {
      heartbeat.interval = interval.intValue();
    }
    if ((silence != null) && (silence.intValue() > 0) && (silence.intValue() <= 100)) {
      heartbeat.silence = silence.intValue();
    }
    this.owner.record(1, "-AMNET-HB-GET", key + " = { " + heartbeat.interval + ", " + heartbeat.silence + " }");
    return heartbeat;
  }
  
  /**
   * Merges one pushed heartbeat entry. A field of -1 stays unchanged, and an entry with both
   * fields -1 is skipped. Each changed field is stored, then the batch is committed.
   */
  private void cfgHb(Configuration.Heartbeat[] heartbeats, Map map, String prefix, String network, int type)
  {
    Configuration.Heartbeat heartbeat = (Configuration.Heartbeat)map.get(Integer.valueOf(type));
    if ((heartbeat == null) || ((heartbeat.interval == -1) && (heartbeat.silence == -1))) {
      return;
    }
    String key = prefix + network;
    if (heartbeats[type] == null) {
      heartbeats[type] = cfgHb(key, type);
    }
    if (heartbeat.interval != -1)
    {
      this.owner.putInt(key + "/interval", heartbeat.interval, true, false);
      heartbeats[type].interval = heartbeat.interval;
    }
    if (heartbeat.silence != -1)
    {
      this.owner.putInt(key + "/silence", heartbeat.silence, true, false);
      heartbeats[type].silence = heartbeat.silence;
    }
    this.owner.storage.putCommit();
    this.owner.record(1, "-AMNET-HB-PUT", key + " = { " + heartbeats[type].interval + ", " + heartbeats[type].silence + " }");
  }
  
  /**
   * Loads the learned intelligent-heartbeat state for one prefixIh key. A stored using value is
   * accepted only inside [minHb, maxHb] of the active network type; otherwise it keeps the new
   * object's starting value, and getIhCfg seeds it when that is -1.
   */
  private AmnetLongLink$IntelligentHb cfgIh(String key)
  {
    AmnetLongLink$IntelligentHb hb = new AmnetLongLink$IntelligentHb();
    Integer using = this.owner.getInt(key + "/using", true);
    Long stamp = this.owner.getBig(key + "/stamp", true);
    int type = this.owner.network.typeOfNet();
    // The limits come from the network type now active, not from the key, and are cached in cIh.
    Configuration.IntelligentHb cfgHb = this.cIh[type];
    if (cfgHb == null)
    {
      cfgHb = cfgIh("/ih" + AmnetUtil.networkCfgName(type), type);
      this.cIh[type] = cfgHb;
    }
    hb.cfgHb = cfgHb;
    if ((using != null) && (using.intValue() >= hb.cfgHb.minHb) && (using.intValue() <= hb.cfgHb.maxHb)) {
      hb.using = using.intValue();
    }
    if (stamp != null) {
      hb.stamp = stamp.longValue();
    }
    this.owner.record(1, "-AMNET-IH-GET", key + " = { " + hb.using + ", " + hb.stamp + " }, upAptotic=" + hb.cfgHb.upAptotic);
    return hb;
  }
  
  /**
   * Intelligent-heartbeat limits for one network type. Common defaults: maxHb 1200, step 60, 3
   * probes, 3 failures. minHb and timeout are 270 and 10 on types 1 and 5, 80 and 15 on 2 and 3,
   * 80 and 10 on 4, and 270 and 15 otherwise. Stored values override them through
   * AmnetUtil.getInt.
   */
  private Configuration.IntelligentHb cfgIh(String key, int type)
  {
    Configuration.IntelligentHb hb = new Configuration.IntelligentHb();
    hb.maxHb = 1200;
    hb.step = 60;
    hb.nKeep = 3;
    hb.nFail = 3;
    hb.upAptotic = false;
    switch (type)
    {
    case 1: 
    case 5: 
      hb.minHb = 270;
      hb.timeout = 10;
      break;
    case 2: 
    case 3: 
      hb.minHb = 80;
      hb.timeout = 15;
      break;
    case 4: 
      hb.minHb = 80;
      hb.timeout = 10;
      break;
    default: 
      hb.minHb = 270;
      hb.timeout = 15;
      break;
    }
    Integer maxHb = this.owner.getInt(key + "/ihmax", true);
    Integer minHb = this.owner.getInt(key + "/ihmin", true);
    Integer timeout = this.owner.getInt(key + "/ihto", true);
    Integer step = this.owner.getInt(key + "/ihstep", true);
    Integer nKeep = this.owner.getInt(key + "/ihkeep", true);
    Integer nFail = this.owner.getInt(key + "/ihfail", true);
    Integer valid = this.owner.getInt(key + "/ihvalid", true);
    Integer upAptotic = this.owner.getInt(key + "/upaptotic", true);
    hb.maxHb = AmnetUtil.getInt(maxHb, hb.maxHb, true);
    hb.minHb = AmnetUtil.getInt(minHb, hb.minHb, true);
    hb.timeout = AmnetUtil.getInt(timeout, hb.timeout, true);
    hb.step = AmnetUtil.getInt(step, hb.step, true);
    hb.nKeep = AmnetUtil.getInt(nKeep, hb.nKeep, true);
    hb.nFail = AmnetUtil.getInt(nFail, hb.nFail, true);
    hb.upAptotic = AmnetUtil.getInt(upAptotic, 0, true) == 1;
    // stored in days, kept in milliseconds
    hb.timeInvalid = AmnetUtil.getInt(valid, 7, true);
    // Example: the default 7 days becomes 7 * 24 * 3600 * 1000 = 604800000 ms.
    hb.timeInvalid = (hb.timeInvalid * 24 * 3600L * 1000L);
    this.owner.record(1, "-AMNET-IH-GET", key + " = { " + hb.maxHb + ", " + hb.minHb + ", " + hb.timeout + ", " + hb.step + ", " + hb.nKeep + ", " + hb.nFail + ", " + hb.timeInvalid + ", " + hb.upAptotic + " }");
    return hb;
  }
  
  /**
   * Merges one pushed intelligent-heartbeat entry. Positive limits and non-negative counts replace
   * the cached and stored values. timeInvalid arrives in days, is stored as days and cached in
   * milliseconds, so 3 becomes 259200000. upAptotic is always written.
   */
  private void cfgIh(Configuration.IntelligentHb[] hbs, Map map, String prefix, String network, int type)
  {
    Configuration.IntelligentHb hb = (Configuration.IntelligentHb)map.get(Integer.valueOf(type));
    if (hb == null) {
      return;
    }
    String key = prefix + network;
    if (hbs[type] == null) {
      hbs[type] = cfgIh(key, type);
    }
    if (hb.maxHb > 0)
    {
      this.owner.putInt(key + "/ihmax", hb.maxHb, true, false);
      hbs[type].maxHb = hb.maxHb;
    }
    if (hb.minHb > 0)
    {
      this.owner.putInt(key + "/ihmin", hb.minHb, true, false);
      hbs[type].minHb = hb.minHb;
    }
    if (hb.timeout > 0)
    {
      this.owner.putInt(key + "/ihto", hb.timeout, true, false);
      hbs[type].timeout = hb.timeout;
    }
    if (hb.step > 0)
    {
      this.owner.putInt(key + "/ihstep", hb.step, true, false);
      hbs[type].step = hb.step;
    }
    if (hb.nKeep >= 0)
    {
      this.owner.putInt(key + "/ihkeep", hb.nKeep, true, false);
      hbs[type].nKeep = hb.nKeep;
    }
    if (hb.nFail >= 0)
    {
      this.owner.putInt(key + "/ihfail", hb.nFail, true, false);
      hbs[type].nFail = hb.nFail;
    }
    if (hb.timeInvalid > 0L)
    {
      this.owner.putInt(key + "/ihvalid", (int)hb.timeInvalid, true, false);
      hbs[type].timeInvalid = (hb.timeInvalid * 24 * 3600L * 1000L);
    }
    this.owner.putInt(key + "/upaptotic", hb.upAptotic ? 1 : 0, true, false);
    hbs[type].upAptotic = hb.upAptotic;
    this.owner.storage.putCommit();
    this.owner.record(1, "-AMNET-IH-PUT", key + " = { " + hbs[type].maxHb + ", " + hbs[type].minHb + ", " + hbs[type].timeout + ", " + hbs[type].step + ", " + hbs[type].nKeep + ", " + hbs[type].nFail + ", " + hbs[type].timeInvalid + ", " + hbs[type].upAptotic + " }");
  }
  
  /**
   * Reads the stored reconnect table. Entries outside 0 to 1000 are dropped and the rest compacted
   * in order: a stored count of 3 with values 5, 2000, 8 gives {5, 8}. An empty result selects the
   * default table.
   */
  private void cfgReconnect()
  {
    Integer count = this.owner.getInt("/reconnect", true);
    int size = 0;
    if (count != null)
    {
      size = count.intValue();
      if (size < 0) {
        size = 0;
      }
    }
    int[] values = new int[size];
    int valid = 0;
    for (int i = 0; i < values.length; i++)
    {
      Integer value = this.owner.getInt("/reconnect/" + i, true);
      if ((value != null) && (value.intValue() >= 0) && (value.intValue() <= 1000))
      {
        values[i] = value.intValue();
        valid++;
      }
      else
      {
        values[i] = -1;
      }
    }
    int[] waits = new int[valid];
    int next = 0;
    for (int i = 0; i < values.length; i++) {
      if (values[i] != -1) {
        waits[next++] = values[i];
      }
    }
    getReconnectCfg(waits);
  }
  
  private int cfgResend(String network)
  {
    return cfgRsnd("/resending", network, "-AMNET-RSND-GET", 10);
  }
  
  private void cfgResend(Map map, String network, int type)
  {
    cfgRsnd(map, this.tmCfrm, "/resending", network, "-AMNET-RSND-PUT", type);
  }
  
  /**
   * Reads one resend setting for a network. The default stays unless the stored value is 1 to 45.
   */
  private int cfgRsnd(String prefix, String network, String tag, int value)
  {
    String key = prefix + network;
    Integer stored = this.owner.getInt(key, true);
    if ((stored != null) && (stored.intValue() > 0) && (stored.intValue() <= 45)) {
      value = stored.intValue();
    }
    this.owner.record(1, tag, key + "=" + value);
    return value;
  }
  
  /**
   * Stores and caches a pushed resend value for one network type without a range check. The values
   * array must already exist, which initialize ensures.
   */
  private void cfgRsnd(Map map, int[] values, String prefix, String network, String tag, int type)
  {
    Integer value = (Integer)map.get(Integer.valueOf(type));
    if (value != null)
    {
      String key = prefix + network;
      this.owner.putInt(key, value.intValue(), true, true);
      values[type] = value.intValue();
      this.owner.record(1, tag, key + "=" + value.intValue());
    }
  }
  
  private int cfgRsndMax(String network)
  {
    return cfgRsnd("/resend-max", network, "-AMNET-RSND-MAX-GET", 20);
  }
  
  private void cfgRsndMax(Map map, String network, int type)
  {
    cfgRsnd(map, this.maxCfm, "/resend-max", network, "-AMNET-RSND-MAX-PUT", type);
  }
  
  private int cfgRsndMin(String network)
  {
    return cfgRsnd("/resend-min", network, "-AMNET-RSND-MIN-GET", 5);
  }
  
  private void cfgRsndMin(Map map, String network, int type)
  {
    cfgRsnd(map, this.minCfm, "/resend-min", network, "-AMNET-RSND-MIN-PUT", type);
  }
  
  /**
   * Timeouts per network type: connect, SSL handshake, init response and status response. Stored
   * values of 1 to 100 override the defaults. postInitReq and postGroundStatusReq pass them to
   * sToMs, so they are seconds.
   */
  private Configuration.TimeOut cfgTimeOut(String network, int type)
  {
    Configuration.TimeOut timeOut = new Configuration.TimeOut();
    switch (type)
    {
    case 1: 
      timeOut.connect = 5;
      timeOut.handshake = 10;
      timeOut.init = 4;
      timeOut.status = 3;
      break;
    case 2: 
    case 3: 
      timeOut.connect = 15;
      timeOut.handshake = 30;
      timeOut.init = 7;
      timeOut.status = 5;
      break;
    case 4: 
      timeOut.connect = 5;
      timeOut.handshake = 10;
      timeOut.init = 5;
      timeOut.status = 4;
      break;
    case 5: 
      timeOut.connect = 5;
      timeOut.handshake = 10;
      timeOut.init = 4;
      timeOut.status = 2;
      break;
    default: 
      timeOut.connect = 15;
      timeOut.handshake = 30;
      timeOut.init = 5;
      timeOut.status = 4;
      break;
    }
    String key = "/time-out" + network;
    Integer connect = this.owner.getInt(key + "/connect", true);
    Integer handshake = this.owner.getInt(key + "/handshake", true);
    Integer init = this.owner.getInt(key + "/init", true);
    Integer status = this.owner.getInt(key + "/status", true);
    if ((connect != null) && (connect.intValue() > 0) && (connect.intValue() <= 100)) {
      timeOut.connect = connect.intValue();
    }
    if ((handshake != null) && (handshake.intValue() > 0) && (handshake.intValue() <= 100)) {
      timeOut.handshake = handshake.intValue();
    }
    if ((init != null) && (init.intValue() > 0) && (init.intValue() <= 100)) {
      timeOut.init = init.intValue();
    }
    if ((status != null) && (status.intValue() > 0) && (status.intValue() <= 100)) {
      timeOut.status = status.intValue();
    }
    this.owner.record(1, "AMNET-TO-GET", "timeout: " + network + " . conn=" + timeOut.connect + ", ssl=" + timeOut.handshake + ", init=" + timeOut.init + ", st=" + timeOut.status);
    return timeOut;
  }
  
  /**
   * Merges one pushed timeout entry field by field. -1 leaves a field unchanged, and an all -1
   * entry is skipped.
   */
  private void cfgTimeOut(Map map, String network, int type)
  {
    Configuration.TimeOut timeOut = (Configuration.TimeOut)map.get(Integer.valueOf(type));
    if ((timeOut == null) || ((timeOut.connect == -1) && (timeOut.handshake == -1) && (timeOut.init == -1) && (timeOut.status == -1))) {
      return;
    }
    if (this.tmLink[type] == null) {
      this.tmLink[type] = cfgTimeOut(network, type);
    }
    String key = "/time-out" + network;
    if (timeOut.connect != -1)
    {
      this.owner.putInt(key + "/connect", timeOut.connect, true, false);
      this.tmLink[type].connect = timeOut.connect;
    }
    if (timeOut.handshake != -1)
    {
      this.owner.putInt(key + "/handshake", timeOut.handshake, true, false);
      this.tmLink[type].handshake = timeOut.handshake;
    }
    if (timeOut.init != -1)
    {
      this.owner.putInt(key + "/init", timeOut.init, true, false);
      this.tmLink[type].init = timeOut.init;
    }
    if (timeOut.status != -1)
    {
      this.owner.putInt(key + "/status", timeOut.status, true, false);
      this.tmLink[type].status = timeOut.status;
    }
    this.owner.storage.putCommit();
    this.owner.record(1, "AMNET-TO-PUT", "timeout: " + network + " . conn=" + this.tmLink[type].connect + ", ssl=" + this.tmLink[type].handshake + ", init=" + this.tmLink[type].init + ", st=" + this.tmLink[type].status);
  }
  
  /**
   * Records the link state on the owner and tells linkage. The code uses 0 when no link is
   * current, 1 while connecting, 2 once a link is dominated and 3 after its SSL handshake.
   */
  final void change(int curState)
  {
    this.owner.curState = curState;
    this.owner.linkage.change(curState);
  }
  
  /**
   * Passes the first two entries from linkage to the owner's network state when at least two are
   * present.
   */
  final void checkNet()
  {
    String[] parts = this.owner.linkage.network();
    if ((parts != null) && (parts.length > 1)) {
      this.owner.network.shift(parts[0], parts[1]);
    }
  }
  
  /**
   * Stops every link in an array from the end, nulling each slot before stopping its link.
   */
  private static void clear(AmnetLongLink.Link[] links)
  {
    if (links != null) {
      for (int i = links.length - 1; i >= 0; i--)
      {
        AmnetLongLink.Link link = links[i];
        if (link != null)
        {
          links[i] = null;
          link.stop();
        }
      }
    }
  }
  
  /**
   * Gathers the compensation list from the owner for a compensate request. Non-empty log text is
   * wrapped in braces for the diagnosis record.
   */
  final List collect(long linkId)
  {
    LinkedList list = new LinkedList();
    String text = this.owner.collect(list);
    this.owner.record(1, "-AMNET-COMPENSATE", text);
    if (!text.isEmpty()) {
      text = "{ " + text + " }";
    }
    this.owner.diagnoseInit(String.valueOf(linkId), null);
    this.owner.diagnoseUpdate(text);
    this.owner.diagnoseFinal("amnet_compensate_req");
    return list;
  }
  
  /**
   * Starts fresh init data for a request. Channel 0 is created if missing, because collect(String,
   * long, Link) writes into it.
   */
  private void collect()
  {
    this.initCur1 = new TreeMap();
    this.initCur2 = new TreeMap();
    this.owner.linkage.collect(this.initCur1);
    this.owner.linkage.gather(this.initCur2);
    if ((Map)this.initCur1.get(Byte.valueOf((byte)0)) == null) {
      this.initCur1.put(Byte.valueOf((byte)0), new TreeMap());
    }
  }
  
  /**
   * Adds link action, link id, MMTP device id and dictionary id to channel 0, then logs the whole
   * request. Needs collect() to have run first. The latest dictionary message wins over the
   * configured id, and the id also becomes the link's init dictionary.
   */
  final void collect(String added, long linkId, AmnetLongLink.Link link)
  {
    Map map = (Map)this.initCur1.get(Byte.valueOf((byte)0));
    String text = "added:" + this.owner.collect(map, added);
    map.put("{LINK-ACTION}", this.actLink);
    text = text + " link-action=" + this.actLink;
    String id = String.valueOf(linkId);
    map.put("{LINK-ID}", id);
    text = text + " link-ID=" + id;
    if (this.didMmtp != null)
    {
      map.put("{MMTP-DID}", this.didMmtp);
      text = text + " MMTP-DID=\"" + this.didMmtp + "\"";
    }
    Initialization.DictMsg latestDictMsg = this.owner.getLatestDictMsg();
    String dictId;
    if (latestDictMsg != null) {
      dictId = latestDictMsg.dictId;
    } else {
      dictId = getCfgZstdId();
    }
    if ((dictId != null) && (!dictId.isEmpty()))
    {
      if (link != null) {
        link.setInitDictId(dictId);
      }
      map.put("{ZSTD-DICT-ID}", dictId);
      text = text + " ZSTD-DICT-ID=\"" + dictId + "\"";
    }
    else
    {
      text = text + " ZSTD-DICT-ID=\"\"";
    }
    show(text, this.initCur1, this.initCur2, String.valueOf(linkId));
  }
  
  /**
   * Applies a pushed configuration section by section; absent sections leave settings alone, and
   * everything is committed at the end. current must be set when the fixed heartbeat is refreshed
   * or misc carries compression changes, since both dereference it.
   */
  final void configure(Configuration configuration)
  {
    if (configuration.duration != null) {
      putTimeOutCfg(configuration.duration);
    }
    boolean refresh = false;
    if (configuration.hbFore != null)
    {
      // A refresh is needed only when the changed table is the one for the current ground.
      putHbCfg(this.hbFore, configuration.hbFore, "/foreground");
      refresh = this.owner.foreground();
    }
    if (configuration.hbBack != null)
    {
      putHbCfg(this.hbBack, configuration.hbBack, "/background");
      if (!this.owner.foreground()) {
        refresh = true;
      }
    }
    // The fixed heartbeat restarts only while allowed, not on a getHuawei link, and in static
    // mode.
    if ((refresh) && (this.allowed) && (!this.current.getHuawei()) && (this.aptotic))
    {
      Configuration.Heartbeat heartbeat = getHbCfg();
      if (!this.current.openHeartbeat(heartbeat.interval, heartbeat.silence)) {
        this.owner.record(2, "-AMNET-HB", "Can not refresh heartbeat. (interval=" + heartbeat.interval + ", " + heartbeat.silence + ")");
      }
    }
    if (configuration.itHb != null)
    {
      // Stamping the push time makes intervals confirmed before it count as unstable, so they are
      // probed again.
      this.stampCfg = System.currentTimeMillis();
      this.owner.putBig("/cfg-heartbeat", this.stampCfg, false, false);
      putIhCfg(this.cIh, configuration.itHb);
    }
    if (configuration.reconnect != null) {
      putReconnectCfg(configuration.reconnect);
    }
    if (configuration.flash != null) {
      putFlashCfg(configuration.flash);
    }
    if (configuration.misc != null)
    {
      this.owner.putMiscCfg(configuration.misc);
      if (configuration.misc.compress != -1) {
        this.current.changeCompressMethod(this.owner.curCompress);
      }
      if (configuration.misc.zip != -1) {
        this.current.changeCompressLimit(this.owner.curZip);
      }
    }
    if (configuration.detect != null) {
      this.owner.detect.configure(configuration.detect);
    }
    if (configuration.resend != null) {
      putResendCfg(configuration.resend);
    }
    if (configuration.resend_min != null) {
      putRsndMinCfg(configuration.resend_min);
    }
    if (configuration.resend_max != null) {
      putRsndMaxCfg(configuration.resend_max);
    }
    if (configuration.freqConn != null) {
      putFreqConnCfg(configuration.freqConn);
    }
    if (configuration.linkCtrl != null) {
      this.owner.putLinkCtrlCfg(configuration.linkCtrl);
    }
    if (configuration.version >= 0)
    {
      this.owner.record(1, "-AMNET-CFG", "cfg.version=" + configuration.version);
      this.owner.putInt("/version", configuration.version, true, false);
    }
    this.owner.storage.putCommit();
  }
  
  /**
   * Server commands: 0 breaks the link without relinking, 1 stops whichever heartbeat runs and
   * clears allowed, 2 sets allowed and restarts one. Returns false only when a heartbeat call
   * fails; other values do nothing.
   */
  final boolean control(int command)
  {
    if (command == 0)
    {
      this.owner.record(1, "-AMNET-CTL", "I shall break the link at once.");
      this.actLink = "3";
      this.reason = 9;
      murder(false, false);
    }
    else if (command == 1)
    {
      this.owner.record(1, "-AMNET-CTL", "I shall keep silent.");
      if (this.allowed)
      {
        boolean closed;
        if (this.current.getHuawei()) {
          closed = this.current.closeHuawei();
        } else if (this.aptotic) {
          closed = this.current.closeHeartbeat();
        } else {
          closed = this.current.closeIntelligentHb();
        }
        if (!closed) {
          return false;
        }
        this.allowed = false;
      }
    }
    else if (command == 2)
    {
      this.owner.record(1, "-AMNET-CTL", "I shall keep alive.");
      if (!this.allowed)
      {
        this.allowed = true;
        if (!beatHeart()) {
          return false;
        }
      }
    }
    return true;
  }
  
  /**
   * Makes a link current. It assigns a connection id, fills and sends the connect report, saves it
   * under the unindexed /link keys, and resets the attempt counters. It then sets state 2, applies
   * the dictionary and starts the holding timer used to spot links that die too soon.
   */
  final void dominate(AmnetLongLink.Link link)
  {
    link.setCid(this.owner.createCid());
    long timestamp = Client.timestamp();
    Linkage.Touching touching = link.getTouchingRpt();
    touching.yesLnk = true;
    // Attempt time spans every load since renewed was last set, because stampNew is reset only
    // then.
    touching.msAttempt = AmnetUtil.nsToMs(timestamp - this.stampNew);
    touching.cntAttempt = this.cntLoad;
    touching.freqConn = link.getFc();
    touching.reason = link.getReason();
    touching.cid = link.getCid();
    this.owner.linkage.report("attempt duration", touching.msAttempt);
    this.owner.linkage.report("attempt count", this.cntLoad);
    this.owner.linkage.touch(touching);
    this.owner.diagnoseInit(String.valueOf(link.getCid()), null);
    this.owner.diagnoseUpdate(String.valueOf(touching.msDns));
    this.owner.diagnoseUpdate(String.valueOf(touching.msTcp));
    this.owner.diagnoseUpdate(String.valueOf(touching.proxy));
    this.owner.diagnoseUpdate(touching.ipLocal + ":" + touching.portLocal);
    this.owner.diagnoseUpdate(touching.ipRemote + ":" + touching.portRemote);
    this.owner.diagnoseUpdate(String.valueOf(touching.cntAttempt));
    this.owner.diagnoseUpdate(String.valueOf(touching.msAttempt));
    this.owner.diagnoseUpdate(String.valueOf(touching.freqConn));
    this.owner.diagnoseUpdate(String.valueOf(touching.reason));
    this.owner.diagnoseFinal("amnet_conn_ok");
    link.saveTcp(-1);
    // Backdating by 300 s lets the next foreground switch report at once.
    this.stampRpt = (timestamp - 300000000000L);
    // Nothing may be sent until flush runs on this link.
    this.sendable = false;
    this.current = link;
    this.renewed = true;
    this.cntLoad = 0;
    change(2);
    // The dictionary is applied only with zstd enabled and outside a downgrade period.
    if ((this.owner.zstdSwEnable()) && (!isDowngradePeriod()))
    {
      Initialization.DictMsg latestDictMsg = this.owner.getLatestDictMsg();
      if (latestDictMsg != null) {
        link.setDictionary(latestDictMsg, false);
      }
    }
    link.putLnkStamp(timestamp);
    this.tmrHolding.begin(this.valBrk.holding, null);
  }
  
  /**
   * Lowers curZipType when zipType is non-zero and not above the current level: above 1 drops to
   * 1, otherwise to 0. From 4, a call with 4 gives 1 and a later call with 1 gives 0. Both failure
   * counters reset and the start time is stored.
   */
  final void downgradeCompression(int zipType)
  {
    if ((zipType <= this.curZipType) && (zipType != 0))
    {
      if (zipType > 1) {
        this.curZipType = 1;
      } else {
        this.curZipType = 0;
      }
      zstdFailedLinkCnt(true);
      zstdFailedRpcCnt(true);
      this.stampDGC = System.currentTimeMillis();
      this.owner.putBig("/zip/dgTime", this.stampDGC, true, true);
      this.owner.record(2, "-AMNET-ZIP", "downgrade compression, zipType=" + zipType + ", now is " + this.curZipType + ", time is " + this.stampDGC);
    }
  }
  
  /**
   * Releases every atrophied link with its life report and clears the saved count.
   */
  private void drop()
  {
    for (int i = 0; i < this.atrophied.length; i++)
    {
      AmnetLongLink.Link link = this.atrophied[i];
      if (link != null)
      {
        link.putGroup(null, false);
        this.atrophied[i] = null;
        drop(link);
      }
    }
    this.owner.putInt("/link/count", 0, false, true);
  }
  
  /**
   * Reports the link's lifetime only if it was marked ready, then stops it.
   */
  private void drop(AmnetLongLink.Link link)
  {
    if (link.getReady())
    {
      Linkage.Separating separating = link.getSeparatingRpt();
      separating.msLife = AmnetUtil.nsToMs(Client.timestamp() - link.getLnkStamp());
      this.owner.linkage.report("link life", separating.msLife);
      this.owner.diagnoseInit(String.valueOf(link.getCid()), null);
      this.owner.diagnoseUpdate(String.valueOf(separating.msLife));
      this.owner.diagnoseUpdate(String.valueOf(separating.codeErr));
      this.owner.diagnoseUpdate(separating.infErr);
      this.owner.diagnoseFinal("amnet_conn_close");
    }
    link.stop();
  }
  
  /**
   * Removes an atrophied link, which must be in the array, when its life ends. Later links shift
   * down and are saved again under their new index. Example: removing b from [a,b,c] saves c at
   * index 1 and stores count 2.
   */
  final void erase(AmnetLongLink.Link link)
  {
    int index = pick(link);
    remove(link);
    while ((index < this.atrophied.length) && (this.atrophied[index] != null))
    {
      this.atrophied[index].saveAll(index);
      index++;
    }
    this.owner.putInt("/link/count", index, false, true);
    drop(link);
  }
  
  /**
   * Starts one extra link to fcAddr only in the foreground, with the SFC switch on and an address
   * known. Returns true when those conditions hold, even if the start fails. curVer rises only for
   * a started link.
   */
  final boolean fcLoad()
  {
    boolean foreground = this.owner.foreground();
    boolean enableSFC = this.owner.swchmng.isEnableSFC();
    this.owner.record(1, "-AMNET-LINK", "fc load. " + this.fcAddr.ip + ":" + this.fcAddr.port + ". foreground=" + foreground + ". sw=" + enableSFC);
    if ((foreground) && (enableSFC) && (this.fcAddr.ip != null) && (this.fcAddr.port > 0))
    {
      long nanoTime = System.nanoTime();
      AmnetLongLink.Link link = new AmnetLongLink.Link(this);
      link.setReason(this.reason);
      link.putFc();
      link.setStampLoad(nanoTime);
      if (link.start(this.fcAddr.ip, String.valueOf(this.fcAddr.port)))
      {
        link.putVer(this.curVer);
        this.curVer += 1;
        this.temporary = append(this.temporary, link);
        link.tmrFCLink.reset(false);
      }
      return true;
    }
    return false;
  }
  
  /**
   * After a ground change with no current link and nothing in flight, connects now if foreground
   * or needed. Otherwise, with am_cnl on, a switch to foreground restarts a pending retry of delay
   * 1 at 1 s (unless actLink is "4"), and a backup check may connect.
   */
  private void fgWake(Boolean wasForeground, boolean foreground)
  {
    boolean woken;
    if ((this.current == null) && (this.candidate[0] == null) && (this.temporary[0] == null) && ((foreground) || (necessary())))
    {
      wake();
      woken = true;
    }
    else
    {
      woken = false;
    }
    if ((((Boolean)this.owner.swchmng.pullSwitch("am_cnl", true)).booleanValue()) && (!woken))
    {
      if ((foreground) && (!wasForeground.booleanValue()) && (!this.tmrRetry.closed()) && (this.tmrRetry.delayTime() == 1) && (this.actLink != "4"))
      {
        this.tmrRetry.end();
        this.tmrRetry.begin(AmnetUtil.sToMs(1), null);
      }
      if ((foreground) || (necessary())) {
        noLinkWake();
      }
    }
  }
  
  /**
   * Prepares a freshly dominated link. It marks it sendable and pushes compression settings. Then,
   * in order: open barrier and SSL, send init and compensation, close barrier, start heartbeat.
   * Barrier and SSL are skipped when SSL is delayed and the owner does not need the link now.
   */
  final boolean flush()
  {
    this.owner.flushTh();
    this.sendable = true;
    this.current.changeCompressMethod(this.owner.curCompress);
    this.current.changeCompressLimit(this.owner.curZip);
    boolean barrier = true;
    if ((this.delayed) && (!this.owner.necessary())) {
      barrier = false;
    }
    // Any failed step short-circuits to false, and every caller then murders the link.
    if (((!barrier) || ((this.current.openBarrier()) && (this.current.protect()))) && (this.current.postInitReq()) && (this.current.postCompensateReq()) && ((!barrier) || (this.current.closeBarrier())) && ((!this.allowed) || (beatHeart()))) {
      return this.owner.flushBh();
    }
    return false;
  }
  
  /**
   * Frequent-connection setting for the current scheme and network type, read from storage once
   * and cached.
   */
  final Configuration.FreqConn getFreqConnCfg()
  {
    int type = this.owner.network.typeOfNet();
    Configuration.FreqConn conn = this.freqConn[this.owner.curScheme][type];
    if (conn == null)
    {
      conn = cfgFreqConn(AmnetUtil.getSchemeName(this.owner.curScheme), AmnetUtil.networkCfgName(type), type);
      this.freqConn[this.owner.curScheme][type] = conn;
    }
    return conn;
  }
  
  /**
   * Fixed heartbeat for the current ground and network type. It is read once into hbFore or hbBack
   * under /heartbeat/foreground or /heartbeat/background plus the network name.
   */
  private Configuration.Heartbeat getHbCfg()
  {
    int type = this.owner.network.typeOfNet();
    Configuration.Heartbeat[] heartbeats;
    if (this.owner.foreground()) {
      heartbeats = this.hbFore;
    } else {
      heartbeats = this.hbBack;
    }
    Configuration.Heartbeat heartbeat = heartbeats[type];
    if (heartbeat == null)
    {
      String key = "/heartbeat";
      if (this.owner.foreground()) {
        key = key + "/foreground";
      } else {
        key = key + "/background";
      }
      heartbeat = cfgHb(key + AmnetUtil.networkCfgName(type), type);
      heartbeats[type] = heartbeat;
    }
    return heartbeat;
  }
  
  /**
   * Learned intelligent-heartbeat state for the current ground and network. An unset using starts
   * at minHb with stamp -timeInvalid; now - stamp is then at least timeInvalid, so unstable is
   * true at once.
   */
  final AmnetLongLink$IntelligentHb getIhCfg()
  {
    String key = prefixIh(this.owner.foreground());
    AmnetLongLink$IntelligentHb hb = (AmnetLongLink$IntelligentHb)this.cfgIh.get(key);
    if (hb == null)
    {
      hb = cfgIh(key);
      this.cfgIh.put(key, hb);
    }
    if (hb.using == -1)
    {
      hb.using = hb.cfgHb.minHb;
      hb.stamp = (-hb.cfgHb.timeInvalid);
      hb.nKeep = hb.cfgHb.nKeep;
      hb.nFail = hb.cfgHb.nFail;
    }
    return hb;
  }
  
  /**
   * Installs the reconnect table, using 25 prime waits from 2 to 97 seconds when none is
   * configured. curWait resets to -1, so the next prepare connects at once.
   */
  private void getReconnectCfg(int[] waits)
  {
    String text = "The ";
    this.curWait = -1;
    if (waits.length == 0)
    {
      text = text + "default";
      this.tmWait = new int[] { 2, 3, 5, 7, 11, 13, 17, 19, 23, 29, 31, 37, 41, 43, 47, 53, 59, 61, 67, 71, 73, 79, 83, 89, 97 };
    }
    else
    {
      text = text + "configurated";
      this.tmWait = waits;
    }
    text = text + " reconnect-configuration count is " + this.tmWait.length + ":";
    for (int i = 0; i < this.tmWait.length; i++)
    {
      if (i != 0) {
        text = text + ",";
      }
      text = text + " " + this.tmWait[i];
    }
    text = text + ".";
    this.owner.record(1, "-AMNET-RECONNECT", text);
  }
  
  /**
   * Timeouts for the current network type, read from storage once and cached.
   */
  final Configuration.TimeOut getTimeOutCfg()
  {
    int type = this.owner.network.typeOfNet();
    Configuration.TimeOut timeOut = this.tmLink[type];
    if (timeOut == null)
    {
      timeOut = cfgTimeOut(AmnetUtil.networkCfgName(type), type);
      this.tmLink[type] = timeOut;
    }
    return timeOut;
  }
  
  /**
   * Decides whether a link exists or is on its way. With none current, none ready and none
   * connecting: false. With am_cnl off, any pending link counts. Otherwise a ready link is tried
   * at once; failing that, the newest connecting link counts while younger than am_tvt seconds
   * (default 3, i.e. 3000000000 ns).
   */
  private boolean hasBackupLink()
  {
    if (this.current != null) {
      return true;
    }
    if ((this.candidate[0] == null) && (this.temporary[0] == null)) {
      return false;
    }
    if (!((Boolean)this.owner.swchmng.pullSwitch("am_cnl", true)).booleanValue()) {
      return true;
    }
    AmnetLongLink.Link link = pick();
    if (link != null)
    {
      dominate(link);
      if (flush()) {
        return true;
      }
      murder(false);
    }
    if (this.temporary[0] != null)
    {
      long nanoTime = System.nanoTime();
      int timeout = ((Integer)this.owner.swchmng.pullSwitch("am_tvt", 3)).intValue();
      for (int i = this.temporary.length - 1; i >= 0; i--)
      {
        AmnetLongLink.Link last = this.temporary[i];
        if (last != null) {
          // the newest pending link still counts while it is younger than the timeout in seconds
          return nanoTime - last.getStampLoad() < timeout * 1000L * 1000L * 1000L;
        }
      }
      return true;
    }
    return false;
  }
  
  /**
   * Secure-storage key for the current link's saved session: SSL mode 1 is MTLS, anything else
   * standard.
   */
  final String keySession()
  {
    if (this.current.getSsl() == 1) {
      return "/mtls-session";
    }
    return "/std-session";
  }
  
  /**
   * Starts one batch of connection attempts and returns whether any link started. Addresses come
   * from rotation or fan-out, with the host added when needed and a proxied twin for each address.
   * With no current link, a ready one is then taken if any.
   */
  final boolean load(boolean detect)
  {
    // A network change is consumed by this load; links it starts are marked so useNewLink may
    // prefer them.
    boolean changed = this.netChange;
    this.netChange = false;
    this.owner.diagnoseInit(null, null);
    this.owner.diagnoseUpdate("load");
    this.owner.diagnoseUpdate("netChange=" + changed);
    this.owner.diagnoseFinal("amnet_event");
    setScatter(false);
    checkNet();
    // No network and no pending RPC: give up without starting anything.
    if ((!this.owner.network.active()) && (this.owner.rpcIdle()))
    {
      this.owner.record(2, "-AMNET-LINK", "The network is unavailable and idle, do not to connect.");
      this.owner.diagnoseInit(null, null);
      this.owner.diagnoseUpdate("no-net");
      this.owner.diagnoseFinal("amnet_give_up");
      return false;
    }
    this.owner.record(1, "-AMNET-LINK", "It's time to make some connection.");
    Configuration.Address[] addresses;
    if ((this.cfgLnk.addr != null) && (this.cfgLnk.addr.length > 0))
    {
      boolean foreground = this.owner.foreground();
      int single;
      int attempt;
      if (foreground)
      {
        // The default of 1000000 keeps practically every attempt single-link unless the switch
        // sets a smaller count.
        single = ((Integer)this.owner.swchmng.pullSwitch("aslc", 1000000)).intValue();
        attempt = this.cntLnkFg;
        this.cntLnkFg = (attempt + 1);
      }
      else
      {
        single = ((Integer)this.owner.swchmng.pullSwitch("am_bslc", 1000000)).intValue();
        attempt = this.cntLnkBg;
        this.cntLnkBg = (attempt + 1);
      }
      if (single > 0) {
        this.cntSingle = single;
      }
      int linkCount;
      // Beyond cntSingle attempts the batch grows by one per attempt. With cntSingle 3, attempts 1
      // to 3 use one link, 4 uses two and 5 uses three.
      if (attempt <= this.cntSingle) {
        linkCount = 1;
      } else {
        linkCount = attempt - this.cntSingle + 1;
      }
      if (linkCount == 1)
      {
        int index;
        if (foreground)
        {
          // Each address gets three tries before the rotation moves on.
          this.curNum += 1;
          if (this.curNum > 3)
          {
            this.curIndex += 1;
            this.curNum = 1;
          }
          index = this.curIndex;
        }
        else
        {
          this.curNumBg += 1;
          if (this.curNumBg > 3)
          {
            this.curIndexBg += 1;
            this.curNumBg = 1;
          }
          index = this.curIndexBg;
        }
        int size = 1;
        int slot;
        // While the index is inside the list, that address alone is tried, without detection.
        if (index < this.cfgLnk.addr.length)
        {
          detect = false;
          slot = index;
        }
        else
        {
          // Example with 2 addresses: index 2 gives rest 2, so size becomes 2, slot 0, and the
          // index returns to 0.
          int rest = index % (this.cfgLnk.addr.length + 1);
          if (rest == this.cfgLnk.addr.length)
          {
            // one full round is done: try the first address together with the host
            size = 2;
            slot = 0;
            if (foreground) {
              this.curIndex = 0;
            } else {
              this.curIndexBg = 0;
            }
          }
          else
          {
            slot = rest;
          }
        }
        addresses = new Configuration.Address[size];
        if (slot != this.cfgLnk.addr.length)
        {
          Configuration.Address source = this.cfgLnk.addr[slot];
          Configuration.Address address = new Configuration.Address();
          address.ip = source.ip;
          address.port = source.port;
          addresses[0] = address;
        }
      }
      else
      {
        int size;
        // Asking for more links than there are addresses uses every address plus a host slot and
        // keeps detection. Otherwise the first linkCount addresses are used. With 2 addresses and
        // linkCount 3, size is 3 and the host fills slot 2.
        if (linkCount > this.cfgLnk.addr.length)
        {
          size = this.cfgLnk.addr.length + 1;
          linkCount = this.cfgLnk.addr.length;
        }
        else
        {
          detect = false;
          size = linkCount;
        }
        addresses = new Configuration.Address[size];
        for (int i = 0; i < linkCount; i++)
        {
          Configuration.Address source = this.cfgLnk.addr[i];
          Configuration.Address address = new Configuration.Address();
          address.ip = source.ip;
          address.port = source.port;
          addresses[i] = address;
        }
        linkCount = size;
      }
      String text = "single-link-count=" + this.cntSingle + "; current-link-count=" + linkCount + "; all-address=" + AmnetObj.format(this.cfgLnk.addr);
      this.owner.record(1, "-AMNET-LINK", text);
    }
    else
    {
      // No configured addresses: only the host is tried.
      addresses = new Configuration.Address[1];
    }
    int last = addresses.length - 1;
    // A free last slot is filled with the host address.
    if (addresses[last] == null)
    {
      Configuration.Address host = this.cfgLnk.host;
      Configuration.Address address = new Configuration.Address();
      address.ip = host.ip;
      address.port = host.port;
      addresses[last] = address;
    }
    String group = "";
    boolean secure = this.cfgLnk.ssl != -1;
    for (int i = 0; i < addresses.length; i++)
    {
      // Port -1 means the default port for SSL or plain links.
      if (addresses[i].port == -1) {
        addresses[i].port = AmnetUtil.defaultPort(secure);
      }
      if (i != 0) {
        group = group + "_";
      }
      // Builds a group string like ip1:port1_ip2:port2, which goes into every link's report.
      group = group + addresses[i].ip + ":" + addresses[i].port;
    }
    Configuration.Address proxy = AmnetUtil.sysProxy(this.cfgLnk.host, secure);
    // Network detection runs only when asked and once curWait has left -1.
    if ((detect) && (this.curWait != -1)) {
      this.owner.detect.execute(proxy);
    }
    // cntLoad and stampNew feed the attempt count and attempt time reported by dominate.
    this.cntLoad += 1;
    if (this.renewed)
    {
      this.renewed = false;
      this.stampNew = Client.timestamp();
    }
    this.owner.diagnoseInit(null, null);
    this.owner.diagnoseUpdate(this.owner.network.nameForLink());
    String netName;
    if (this.owner.network.nameOfNet() == null) {
      netName = "";
    } else {
      netName = this.owner.network.nameOfNet();
    }
    this.owner.diagnoseUpdate(netName);
    String summary = "{ ";
    boolean started = false;
    long nanoTime = System.nanoTime();
    for (int i = 0; i < addresses.length; i++)
    {
      Configuration.Address address = addresses[i];
      AmnetLongLink.Link link = new AmnetLongLink.Link(this);
      link.setReason(this.reason);
      if (i != 0) {
        summary = summary + ", ";
      }
      String port = String.valueOf(address.port);
      summary = summary + address.ip + ":" + port;
      // The first address becomes the frequent-connection target, and its timer restarts.
      if (i == 0)
      {
        this.fcAddr.ip = address.ip;
        this.fcAddr.port = address.port;
        this.tmrFreqConn.reset();
      }
      if (link.start(address.ip, port))
      {
        link.setStampLoad(nanoTime);
        link.setUseLink(changed);
        link.putVer(this.curVer);
        link.getTouchingRpt().group = group;
        // append may return a new array, so the field is reassigned.
        this.temporary = append(this.temporary, link);
        started = true;
      }
      // Each address also gets a link through the system proxy, with the real address as its peer.
      if (proxy != null)
      {
        String proxyPort = String.valueOf(proxy.port);
        summary = summary + ", (" + proxy.ip + ":" + proxyPort + ")";
        AmnetLongLink.Link proxied = new AmnetLongLink.Link(this);
        proxied.setReason(this.reason);
        proxied.setStampLoad(nanoTime);
        proxied.setUseLink(changed);
        proxied.putPeer(address);
        if (proxied.start(proxy.ip, proxyPort))
        {
          proxied.putVer(this.curVer);
          proxied.getTouchingRpt().group = group;
          this.temporary = append(this.temporary, proxied);
          started = true;
        }
      }
    }
    summary = summary + " }";
    this.owner.diagnoseUpdate(summary);
    this.owner.diagnoseFinal("amnet_connecting");
    // Init data is gathered before any link can be dominated and flushed.
    collect();
    // Ready links are tried newest first until one flushes. With none, state stays 1, the period
    // timer starts if closed and the link timer is reset.
    if (this.current == null) {
      for (;;)
      {
        AmnetLongLink.Link link = pick();
        change(1);
        if (link == null)
        {
          if (this.tmrPeriod.closed()) {
            this.tmrPeriod.begin(AmnetUtil.sToMs(this.valBrk.period), null);
          }
          this.tmrLink.reset(false);
          break;
        }
        dominate(link);
        if (flush()) {
          break;
        }
        murder(false);
      }
    }
    // Links from the next batch get a different version.
    this.curVer += 1;
    return started;
  }
  
  /**
   * Retires the current link, which must be set. A link that ends while the holding timer still
   * runs counts as a flash. After valBrk.count flashes the period timer stops, useShort runs when
   * trigger(3) agrees in the foreground, and in the background curWait jumps to the longest wait.
   */
  private void murder(boolean keep)
  {
    AmnetLongLink.Link link = this.current;
    if (!this.tmrHolding.closed())
    {
      this.tmrHolding.end();
      if (!keep)
      {
        this.owner.record(2, "-AMNET-FLASH", "It's too short to keep the connection.");
        this.cntFlash += 1;
        if (this.cntFlash >= this.valBrk.count)
        {
          this.owner.diagnoseInit(null, null);
          this.owner.diagnoseUpdate("too many flash");
          this.owner.diagnoseFinal("amnet_event");
          this.tmrPeriod.end();
          if ((this.owner.trigger(3, false)) && (this.owner.foreground())) {
            this.owner.useShort();
          }
          this.cntFlash = 0;
          if (!this.owner.foreground()) {
            this.curWait = (this.tmWait.length - 1);
          }
        }
      }
    }
    this.tmrResendInit.end();
    this.tmrLink.end();
    this.tmrFreqConn.end();
    change(0);
    this.current = null;
    // With keep, the link joins atrophied and its report is saved at its index; without keep, it
    // is stopped and reported now.
    if (keep)
    {
      this.atrophied = append(this.atrophied, link);
      int index = pick(link);
      link.saveAll(index);
      // The saved count is one past the link's slot, so repair reads every kept link after a
      // restart.
      this.owner.putInt("/link/count", index + 1, false, true);
    }
    else
    {
      drop(link);
      // Clearing /link/yes-tcp means repair(-1) will not report this link after a restart.
      this.owner.putInt("/link/yes-tcp", 0, false, true);
    }
  }
  
  /**
   * Retires the current link. With relink, ready links are tried newest first until one flushes;
   * with none left, the next attempt is scheduled, after setting state 1 if links are still
   * connecting.
   */
  final void murder(boolean relink, boolean keep)
  {
    murder(keep);
    if (relink) {
      for (;;)
      {
        AmnetLongLink.Link link = pick();
        if (link == null)
        {
          if (this.temporary[0] != null) {
            change(1);
          }
          prepare();
          return;
        }
        change(1);
        dominate(link);
        if (flush()) {
          break;
        }
        murder(false);
      }
    }
  }
  
  /**
   * True while heartbeats are allowed or the owner has work pending.
   */
  final boolean necessary()
  {
    return (this.allowed) || (!this.owner.idle());
  }
  
  /**
   * Returns "..." when the network has no name for links.
   */
  final String network()
  {
    String name = this.owner.network.nameForLink();
    if (name == null) {
      name = "...";
    }
    return name;
  }
  
  /**
   * Marks the link's separation report as failed, appends the link's mtag to the text, and records
   * the error as the last sorry.
   */
  final void panic(AmnetLongLink.Link link, int codeErr, String infErr)
  {
    if (!TextUtils.isEmpty(link.getMtag())) {
      infErr = infErr + "_" + link.getMtag();
    }
    Linkage.Separating separating = link.getSeparatingRpt();
    separating.yesErr = true;
    separating.codeErr = codeErr;
    separating.infErr = infErr;
    sorry(codeErr, infErr);
  }
  
  /**
   * Splits at the first comma into two trimmed parts, with empty parts becoming null. "a, b,c"
   * gives a and b,c; null text gives two nulls.
   */
  private static String[] parse(String text)
  {
    String[] parts = new String[2];
    if (text != null)
    {
      int comma = text.indexOf(',');
      if (comma == -1)
      {
        parts[0] = text.trim();
      }
      else
      {
        parts[0] = text.substring(0, comma).trim();
        parts[1] = text.substring(comma + 1).trim();
      }
      if (parts[0].length() == 0) {
        parts[0] = null;
      }
      if ((parts[1] != null) && (parts[1].length() == 0)) {
        parts[1] = null;
      }
    }
    return parts;
  }
  
  /**
   * Index of the link in atrophied, or -1.
   */
  final int pick(AmnetLongLink.Link link)
  {
    for (int i = 0; i < this.atrophied.length; i++) {
      if (this.atrophied[i] == link) {
        return i;
      }
    }
    return -1;
  }
  
  /**
   * Takes the newest link from candidate, detaching each one examined. Links whose link stamp is
   * over 30 s old (30000000000 ns) are dropped on the way. Scanning from the end keeps the array
   * packed.
   */
  private AmnetLongLink.Link pick()
  {
    if (this.candidate[0] != null)
    {
      for (int i = this.candidate.length - 1; i >= 0; i--)
      {
        AmnetLongLink.Link link = this.candidate[i];
        if (link != null)
        {
          link.putGroup(null, false);
          this.candidate[i] = null;
          if (Client.timestamp() - link.getLnkStamp() > 30000000000L)
          {
            drop(link);
          }
          else
          {
            this.owner.record(1, "-AMNET-PICK", "A ready link is picked.");
            return link;
          }
        }
      }
      this.owner.record(1, "-AMNET-PICK", "There is no suitable link.");
      return null;
    }
    this.owner.record(1, "-AMNET-PICK", "There is no ready link.");
    return null;
  }
  
  /**
   * Storage key for learned intelligent-heartbeat state: /ih, the ground, the network-type name
   * and the network name, with /unknown when the name is missing or empty.
   */
  final String prefixIh(boolean foreground)
  {
    String netName = this.owner.network.nameOfNet();
    String ground;
    if (foreground) {
      ground = "/foreground";
    } else {
      ground = "/background";
    }
    String suffix;
    if ((netName != null) && (!netName.isEmpty())) {
      suffix = "/" + netName;
    } else {
      suffix = "/unknown";
    }
    return "/ih" + ground + AmnetUtil.networkCfgName(this.owner.network.typeOfNet()) + suffix;
  }
  
  /**
   * Schedules the next connection attempt. It loops until either a timer is set or a load starts a
   * link.
   */
  final void prepare()
  {
    for (;;)
    {
      int wait;
      // Wait choice: the first call after a reset is immediate, foreground waits 1 s, and
      // background waits 720 s with no network and no RPCs. Otherwise it walks tmWait and stays on
      // the last entry; with the default table the background waits 2, 3, 5 up to 97, then 97
      // again.
      if (this.curWait < 0)
      {
        this.curWait = 0;
        wait = 0;
      }
      else if (this.owner.foreground())
      {
        wait = 1;
      }
      else if ((!this.owner.network.active()) && (this.owner.rpcIdle()))
      {
        wait = 720;
      }
      else
      {
        wait = this.tmWait[this.curWait];
        if (this.curWait < this.tmWait.length - 1) {
          this.curWait += 1;
        }
      }
      int interval;
      boolean scattered;
      // Scattered creation replaces an immediate background connect with a random delay taken from
      // switch am_bci.
      if ((!this.owner.foreground()) && (this.curWait <= 0) && (getScatter()) && (this.owner.idle()) && (this.owner.network.active()))
      {
        interval = bgConnInterval((String[])this.owner.swchmng.pullSwitch("am_bci", new String[2]));
        scattered = true;
      }
      else
      {
        interval = wait;
        scattered = false;
      }
      this.owner.diagnoseInit(null, null);
      // Immediate case: load now. On failure the loop runs again with curWait no longer -1.
      if (interval == 0)
      {
        this.owner.diagnoseUpdate("connect immediately");
        this.owner.diagnoseFinal("amnet_event");
        if (!load(true)) {
          continue;
        }
      }
      else
      {
        long delay = AmnetUtil.sToMs(interval);
        this.owner.diagnoseUpdate("connect after " + delay + "ms, bgConnInt=" + scattered);
        this.owner.diagnoseFinal("amnet_event");
        // A started retry timer is backed by an alarm with the same delay. If the timer cannot
        // start, the load runs now.
        if (this.tmrRetry.begin(delay, null)) {
          this.owner.linkage.startAlarmTimer(20140225, delay);
        } else if (!load(true)) {
          continue;
        }
      }
      return;
    }
  }
  
  /**
   * Asks the current link to download the server's dictionary in the background on network type 1.
   * Conditions: the owner does not hold it yet, no pull is running or was sent on this link, zstd
   * is on, no downgrade period runs, its id differs from the configured one, and no init-resend
   * constraint runs.
   */
  final void pullDictionary()
  {
    if ((!TextUtils.isEmpty(this.serverDictId)) && (this.current != null) && (!this.owner.foreground()) && (!this.owner.hasDictMsg(this.serverDictId)) && (this.owner.network.active()) && (this.current.nettype == 1))
    {
      if ((this.cntDownloadDict > 0) || (this.current.getHasSentDictReq()))
      {
        this.owner.record(2, "-AMNET-ZIP", "cnt more than 1, do not pull dict.");
        return;
      }
      if (!this.owner.zstdSwEnable()) {
        return;
      }
      if (isDowngradePeriod()) {
        return;
      }
      if ((!TextUtils.isEmpty(getCfgZstdId())) && (getCfgZstdId().equals(this.serverDictId)))
      {
        this.owner.record(2, "-AMNET-ZIP", "equal cfg dict id, do not pull dict");
        return;
      }
      if (!this.tmrResendInit.closed())
      {
        this.owner.record(2, "-AMNET-ZIP", "in init restrict, do not pull dict");
        return;
      }
      Initialization.DictMsg dictMsg = new Initialization.DictMsg();
      dictMsg.zipType = 4;
      dictMsg.dictId = this.serverDictId;
      // A zero result counts as sent: the link remembers the id, and both the global and the
      // link's pull counters rise; stop() later subtracts them.
      if (this.current.requestDict(dictMsg) == 0)
      {
        this.current.setPullDictId(dictMsg.dictId);
        this.cntDownloadDict += 1;
        AmnetLongLink.Link.access$5404(this.current);
        this.current.setHasSentDictReq();
        this.owner.record(1, "-AMNET-ZIP", "pull dictionary: " + this.serverDictId);
      }
    }
  }
  
  /**
   * -1 leaves a field unchanged; changed fields are stored and committed together.
   */
  private void putFlashCfg(Configuration.Flash flash)
  {
    if (flash.period != -1)
    {
      this.valBrk.period = flash.period;
      this.owner.putInt("/flash/period", flash.period, true, false);
    }
    if (flash.count != -1)
    {
      this.valBrk.count = flash.count;
      this.owner.putInt("/flash/count", flash.count, true, false);
    }
    if (flash.holding != -1)
    {
      this.valBrk.holding = flash.holding;
      this.owner.putInt("/flash/holding", flash.holding, true, false);
    }
    this.owner.storage.putCommit();
    this.owner.record(1, "-AMNET-CFG", "flash cfg. period=" + this.valBrk.period + ", count=" + this.valBrk.count + ", holding=" + this.valBrk.holding);
  }
  
  /**
   * Map keys 0, 1 and 2 carry the normal, fast and slow schemes.
   */
  private void putFreqConnCfg(Map map)
  {
    if (map == null) {
      return;
    }
    Map normal = (Map)map.get(Integer.valueOf(0));
    if (normal != null) {
      cfgFreqConnCfg(normal, "normal");
    }
    Map fast = (Map)map.get(Integer.valueOf(1));
    if (fast != null) {
      cfgFreqConnCfg(fast, "fast");
    }
    Map slow = (Map)map.get(Integer.valueOf(2));
    if (slow != null) {
      cfgFreqConnCfg(slow, "slow");
    }
  }
  
  private void putHbCfg(Configuration.Heartbeat[] heartbeats, Map map, String ground)
  {
    String prefix = "/heartbeat" + ground;
    cfgHb(heartbeats, map, prefix, "/unknown", 0);
    cfgHb(heartbeats, map, prefix, "/wifi", 1);
    cfgHb(heartbeats, map, prefix, "/2g-wap", 2);
    cfgHb(heartbeats, map, prefix, "/2g-net", 3);
    cfgHb(heartbeats, map, prefix, "/3g", 4);
    cfgHb(heartbeats, map, prefix, "/4g", 5);
  }
  
  /**
   * Persists the learned interval, plus the confirmation stamp only when withStamp is set.
   */
  final void putIhCfg(String key, AmnetLongLink$IntelligentHb hb, boolean withStamp)
  {
    this.owner.putInt(key + "/using", hb.using, true, false);
    if (withStamp)
    {
      this.owner.putBig(key + "/stamp", hb.stamp, true, false);
      this.owner.record(1, "-AMNET-IH-PUT", key + " = { " + hb.using + ", " + hb.stamp + " }");
    }
    else
    {
      this.owner.record(1, "-AMNET-IH-PUT", key + "/using = " + hb.using);
    }
    this.owner.storage.putCommit();
  }
  
  private void putIhCfg(Configuration.IntelligentHb[] hbs, Map map)
  {
    String prefix = "/ih";
    cfgIh(hbs, map, prefix, "/unknown", 0);
    cfgIh(hbs, map, prefix, "/wifi", 1);
    cfgIh(hbs, map, prefix, "/2g-wap", 2);
    cfgIh(hbs, map, prefix, "/2g-net", 3);
    cfgIh(hbs, map, prefix, "/3g", 4);
    cfgIh(hbs, map, prefix, "/4g", 5);
  }
  
  /**
   * Stores each wait and the count, then installs the table. This also resets curWait, so the next
   * prepare connects at once.
   */
  private void putReconnectCfg(int[] waits)
  {
    for (int i = 0; i < waits.length; i++) {
      this.owner.putInt("/reconnect/" + i, waits[i], true, false);
    }
    this.owner.putInt("/reconnect", waits.length, true, false);
    this.owner.storage.putCommit();
    getReconnectCfg(waits);
  }
  
  private void putResendCfg(Map map)
  {
    cfgResend(map, "/unknown", 0);
    cfgResend(map, "/wifi", 1);
    cfgResend(map, "/2g-wap", 2);
    cfgResend(map, "/2g-net", 3);
    cfgResend(map, "/3g", 4);
    cfgResend(map, "/4g", 5);
  }
  
  private void putRsndMaxCfg(Map map)
  {
    cfgRsndMax(map, "/unknown", 0);
    cfgRsndMax(map, "/wifi", 1);
    cfgRsndMax(map, "/2g-wap", 2);
    cfgRsndMax(map, "/2g-net", 3);
    cfgRsndMax(map, "/3g", 4);
    cfgRsndMax(map, "/4g", 5);
  }
  
  private void putRsndMinCfg(Map map)
  {
    cfgRsndMin(map, "/unknown", 0);
    cfgRsndMin(map, "/wifi", 1);
    cfgRsndMin(map, "/2g-wap", 2);
    cfgRsndMin(map, "/2g-net", 3);
    cfgRsndMin(map, "/3g", 4);
    cfgRsndMin(map, "/4g", 5);
  }
  
  private void putTimeOutCfg(Map map)
  {
    cfgTimeOut(map, "/unknown", 0);
    cfgTimeOut(map, "/wifi", 1);
    cfgTimeOut(map, "/2g-wap", 2);
    cfgTimeOut(map, "/2g-net", 3);
    cfgTimeOut(map, "/3g", 4);
    cfgTimeOut(map, "/4g", 5);
  }
  
  /**
   * Takes a link out of its group and closes the gap. Scanning from the end, used tracks the first
   * null slot, so only filled slots shift. Example: [a,b,c,null] minus b gives [a,c,null,null].
   */
  static void remove(AmnetLongLink.Link link)
  {
    AmnetLongLink.Link[] group = link.getGroup();
    if (group == null) {
      return;
    }
    int used = group.length;
    for (int i = group.length - 1; i >= 0; i--)
    {
      AmnetLongLink.Link other = group[i];
      if (other == link)
      {
        link.putGroup(null, false);
        int j = i;
        for (; j < used - 1; j++) {
          group[j] = group[(j + 1)];
        }
        group[j] = null;
        return;
      }
      if (other == null) {
        used = i;
      }
    }
  }
  
  /**
   * Rebuilds the report of a link saved before the process ended, from /link or /link/<index>. It
   * needs yes-tcp non-zero and every required key present and parsable; the first gap clears
   * yesLnk and later reads are skipped. With removeRepair (switch am_rrk) each value read is
   * removed.
   */
  private void repair(int index)
  {
    String prefix = "/link";
    if (index >= 0) {
      prefix = prefix + "/" + index;
    }
    Linkage.Touching touching = new Linkage.Touching();
    Integer yesTcp = this.owner.getInt(prefix + "/yes-tcp", false);
    if ((yesTcp != null) && (yesTcp.intValue() != 0)) {
      touching.yesLnk = true;
    }
    if (touching.yesLnk)
    {
      Integer value = this.owner.getInt(prefix + "/foreground", false);
      if (value == null)
      {
        touching.yesLnk = false;
      }
      else
      {
        touching.foreground = value.intValue() != 0;
        if (this.removeRepair) {
          this.owner.storage.removeCommon(prefix + "/foreground");
        }
      }
    }
    if (touching.yesLnk)
    {
      Integer value = this.owner.getInt(prefix + "/proxy", false);
      if (value == null)
      {
        touching.yesLnk = false;
      }
      else
      {
        touching.proxy = value.intValue() != 0;
        if (this.removeRepair) {
          this.owner.storage.removeCommon(prefix + "/proxy");
        }
      }
    }
    if (touching.yesLnk)
    {
      // Empty network, netname and group strings are accepted but not copied.
      String value = this.owner.getStr(prefix + "/network", false);
      if (value == null)
      {
        touching.yesLnk = false;
      }
      else if (!value.isEmpty())
      {
        touching.network = value;
        if (this.removeRepair) {
          this.owner.storage.removeCommon(prefix + "/network");
        }
      }
    }
    if (touching.yesLnk)
    {
      String value = this.owner.getStr(prefix + "/netname", false);
      if (value == null)
      {
        touching.yesLnk = false;
      }
      else if (!value.isEmpty())
      {
        touching.netname = value;
        if (this.removeRepair) {
          this.owner.storage.removeCommon(prefix + "/netname");
        }
      }
    }
    if (touching.yesLnk)
    {
      String value = this.owner.getStr(prefix + "/group", false);
      if (value == null)
      {
        touching.yesLnk = false;
      }
      else if (!value.isEmpty())
      {
        touching.group = value;
        if (this.removeRepair) {
          this.owner.storage.removeCommon(prefix + "/group");
        }
      }
    }
    if (touching.yesLnk)
    {
      String value = this.owner.getStr(prefix + "/ip-local", false);
      if (value == null)
      {
        touching.yesLnk = false;
      }
      else
      {
        touching.ipLocal = value;
        if (this.removeRepair) {
          this.owner.storage.removeCommon(prefix + "/ip-local");
        }
      }
    }
    if (touching.yesLnk)
    {
      String value = this.owner.getStr(prefix + "/ip-remote", false);
      if (value == null)
      {
        touching.yesLnk = false;
      }
      else
      {
        touching.ipRemote = value;
        if (this.removeRepair) {
          this.owner.storage.removeCommon(prefix + "/ip-remote");
        }
      }
    }
    if (touching.yesLnk)
    {
      String value = this.owner.getStr(prefix + "/ip-server", false);
      if (value == null)
      {
        touching.yesLnk = false;
      }
      else
      {
        touching.ipServer = value;
        if (this.removeRepair) {
          this.owner.storage.removeCommon(prefix + "/ip-server");
        }
      }
    }
    if (touching.yesLnk)
    {
      String value = this.owner.getStr(prefix + "/port-local", false);
      if (value == null)
      {
        touching.yesLnk = false;
      }
      else
      {
        touching.portLocal = value;
        if (this.removeRepair) {
          this.owner.storage.removeCommon(prefix + "/port-local");
        }
      }
    }
    if (touching.yesLnk)
    {
      String value = this.owner.getStr(prefix + "/port-remote", false);
      if (value == null)
      {
        touching.yesLnk = false;
      }
      else
      {
        touching.portRemote = value;
        if (this.removeRepair) {
          this.owner.storage.removeCommon(prefix + "/port-remote");
        }
      }
    }
    if (touching.yesLnk)
    {
      String value = this.owner.getStr(prefix + "/port-server", false);
      if (value == null)
      {
        touching.yesLnk = false;
      }
      else
      {
        touching.portServer = value;
        if (this.removeRepair) {
          this.owner.storage.removeCommon(prefix + "/port-server");
        }
      }
    }
    if (touching.yesLnk)
    {
      String value = this.owner.getStr(prefix + "/ms-dns", false);
      if (value == null) {
        touching.yesLnk = false;
      } else {
        try
        {
          touching.msDns = Double.parseDouble(value);
          if (this.removeRepair) {
            this.owner.storage.removeCommon(prefix + "/ms-dns");
          }
        }
        catch (Throwable e)
        {
          touching.yesLnk = false;
        }
      }
    }
    if (touching.yesLnk)
    {
      String value = this.owner.getStr(prefix + "/ms-tcp", false);
      if (value == null) {
        touching.yesLnk = false;
      } else {
        try
        {
          touching.msTcp = Double.parseDouble(value);
          if (this.removeRepair) {
            this.owner.storage.removeCommon(prefix + "/ms-tcp");
          }
        }
        catch (Throwable e)
        {
          touching.yesLnk = false;
        }
      }
    }
    if (touching.yesLnk)
    {
      String value = this.owner.getStr(prefix + "/ms-attempt", false);
      if (value == null) {
        touching.yesLnk = false;
      } else {
        try
        {
          touching.msAttempt = Double.parseDouble(value);
          if (this.removeRepair) {
            this.owner.storage.removeCommon(prefix + "/ms-attempt");
          }
        }
        catch (Throwable e)
        {
          touching.yesLnk = false;
        }
      }
    }
    if (touching.yesLnk)
    {
      Integer value = this.owner.getInt(prefix + "/count-attempt", false);
      if (value == null)
      {
        touching.yesLnk = false;
      }
      else
      {
        touching.cntAttempt = value.intValue();
        if (this.removeRepair) {
          this.owner.storage.removeCommon(prefix + "/count-attempt");
        }
      }
    }
    if (touching.yesLnk)
    {
      Long value = this.owner.getBig(prefix + "/cid", false);
      if (value == null)
      {
        touching.yesLnk = false;
      }
      else
      {
        touching.cid = value.longValue();
        if (this.removeRepair) {
          this.owner.storage.removeCommon(prefix + "/cid");
        }
      }
    }
    if (touching.yesLnk)
    {
      Integer value = this.owner.getInt(prefix + "/conn-reason", false);
      if (value == null)
      {
        touching.yesLnk = false;
      }
      else
      {
        touching.reason = value.intValue();
        if (this.removeRepair) {
          this.owner.storage.removeCommon(prefix + "/conn-reason");
        }
      }
    }
    // Lifetime, retrench count and first-frame time go into the separation report.
    Linkage.Separating separating = new Linkage.Separating();
    if (touching.yesLnk)
    {
      Long value = this.owner.getBig(prefix + "/ns-life", false);
      if (value == null)
      {
        touching.yesLnk = false;
      }
      else
      {
        separating.msLife = AmnetUtil.nsToMs(value.longValue());
        if (this.removeRepair) {
          this.owner.storage.removeCommon(prefix + "/ns-life");
        }
      }
    }
    if (touching.yesLnk)
    {
      Integer value = this.owner.getInt(prefix + "/count-retrench", false);
      if (value == null)
      {
        touching.yesLnk = false;
      }
      else
      {
        separating.cntRetrench = value.intValue();
        if (this.removeRepair) {
          this.owner.storage.removeCommon(prefix + "/count-retrench");
        }
      }
    }
    if (touching.yesLnk)
    {
      String value = this.owner.getStr(prefix + "/ms-first", false);
      if (value == null) {
        touching.yesLnk = false;
      } else {
        try
        {
          separating.msFirst = Double.parseDouble(value);
          if (this.removeRepair) {
            this.owner.storage.removeCommon(prefix + "/ms-first");
          }
        }
        catch (Throwable e)
        {
          touching.yesLnk = false;
        }
      }
    }
    // The SSL and frequent-connection flags are optional. SSL timings are required only when
    // yes-ssl was saved as non-zero.
    if (touching.yesLnk)
    {
      Integer value = this.owner.getInt(prefix + "/yes-ssl", false);
      if (value != null)
      {
        separating.yesSsl = value.intValue() != 0;
        if (this.removeRepair) {
          this.owner.storage.removeCommon(prefix + "/yes-ssl");
        }
      }
    }
    if (touching.yesLnk)
    {
      Integer value = this.owner.getInt(prefix + "/sfc", false);
      if (value != null)
      {
        touching.freqConn = value.intValue() != 0;
        if (this.removeRepair) {
          this.owner.storage.removeCommon(prefix + "/sfc");
        }
      }
    }
    if ((touching.yesLnk) && (separating.yesSsl))
    {
      String value = this.owner.getStr(prefix + "/ms-ssl", false);
      if (value == null) {
        touching.yesLnk = false;
      } else {
        try
        {
          separating.msSsl = Double.parseDouble(value);
          if (this.removeRepair) {
            this.owner.storage.removeCommon(prefix + "/ms-ssl");
          }
        }
        catch (Throwable e)
        {
          touching.yesLnk = false;
        }
      }
    }
    if ((touching.yesLnk) && (separating.yesSsl))
    {
      Integer value = this.owner.getInt(prefix + "/ssl-fast", false);
      if (value == null)
      {
        touching.yesLnk = false;
      }
      else
      {
        separating.fast = value.intValue() != 0;
        if (this.removeRepair) {
          this.owner.storage.removeCommon(prefix + "/ssl-fast");
        }
      }
    }
    if ((touching.yesLnk) && (separating.yesSsl))
    {
      Integer value = this.owner.getInt(prefix + "/ssl-ticket", false);
      if (value == null)
      {
        touching.yesLnk = false;
      }
      else
      {
        separating.ticket = value.intValue() != 0;
        if (this.removeRepair) {
          this.owner.storage.removeCommon(prefix + "/ssl-ticket");
        }
      }
    }
    if ((touching.yesLnk) && (separating.yesSsl))
    {
      Integer value = this.owner.getInt(prefix + "/ssl-standard", false);
      if (value == null)
      {
        touching.yesLnk = false;
      }
      else
      {
        separating.standard = value.intValue() != 0;
        if (this.removeRepair) {
          this.owner.storage.removeCommon(prefix + "/ssl-standard");
        }
      }
    }
    // A saved error text is used only together with its code. The text is removed even when
    // removeRepair is off.
    if (touching.yesLnk)
    {
      String infErr = this.owner.getStr(prefix + "/errInf", false);
      if (!TextUtils.isEmpty(infErr))
      {
        separating.infErr = infErr;
        this.owner.storage.removeCommon(prefix + "/errInf");
        Integer codeErr = this.owner.getInt(prefix + "/errCode", false);
        if (codeErr == null)
        {
          separating.infErr = null;
        }
        else
        {
          separating.codeErr = codeErr.intValue();
          if (this.removeRepair) {
            this.owner.storage.removeCommon(prefix + "/errCode");
          }
        }
      }
    }
    if (touching.yesLnk)
    {
      String mtag = this.owner.getStr(prefix + "/mtag", false);
      if (!TextUtils.isEmpty(mtag))
      {
        separating.mtag = mtag;
        if (this.removeRepair) {
          this.owner.storage.removeCommon(prefix + "/mtag");
        }
      }
    }
    // A link with no saved error is reported with code 4, as killed together with the process.
    if (touching.yesLnk)
    {
      separating.yesErr = true;
      if (TextUtils.isEmpty(separating.infErr))
      {
        separating.codeErr = 4;
        separating.infErr = "The process is used to be killed.";
      }
      report(touching, separating);
      this.owner.diagnoseInit(String.valueOf(touching.cid), null);
      this.owner.diagnoseUpdate(String.valueOf(separating.yesErr));
      this.owner.diagnoseUpdate(String.valueOf(separating.codeErr));
      this.owner.diagnoseUpdate(separating.infErr);
      this.owner.diagnoseUpdate(touching.ipLocal + ":" + touching.portLocal);
      this.owner.diagnoseUpdate(touching.ipRemote + ":" + touching.portRemote);
      this.owner.diagnoseUpdate(String.valueOf(separating.msLife));
      this.owner.diagnoseFinal("amnet_supplement");
    }
    // Clearing yes-tcp stops the same record from being reported twice.
    this.owner.putInt(prefix + "/yes-tcp", 0, false, true);
  }
  
  /**
   * Logs a connect and separation report and hands both to linkage. The QoE bounds from the last
   * getResendCfg are added to every report.
   */
  final void report(Linkage.Touching touching, Linkage.Separating separating)
  {
    String text = "linkage report:";
    if (touching.yesLnk)
    {
      text = text + " local=" + touching.ipLocal + ":" + touching.portLocal;
      text = text + ", remote=" + touching.ipRemote + ":" + touching.portRemote;
      if (touching.proxy) {
        text = text + ", server=" + touching.ipServer + ":" + touching.portServer;
      }
      text = text + ", ground=" + (touching.foreground ? "fore" : "back");
      String network = touching.network;
      if ((network != null) && (network.length() != 0)) {
        text = text + ", net-type=\"" + network + "\"";
      }
      String netname = touching.netname;
      if ((netname != null) && (netname.length() != 0)) {
        text = text + ", net-name=\"" + netname + "\"";
      }
      String group = touching.group;
      if ((group != null) && (group.length() != 0)) {
        text = text + ", group=\"" + group + "\"";
      }
      text = text + ", DNS-time=" + touching.msDns + "ms";
      text = text + ", TCP-time=" + touching.msTcp + "ms";
      text = text + ", Attempt-time=" + touching.msAttempt + "ms";
      text = text + ", Attempt-count=" + touching.cntAttempt;
      text = text + ", TCP-life=" + separating.msLife + "ms";
      if (separating.yesSsl)
      {
        text = text + ", SSL-time=" + separating.msSsl + "ms";
        text = text + ", SSL-RTT=" + (separating.fast ? "zero" : "normal");
        text = text + ", SSL-ticket=" + (separating.ticket ? "yes" : "no");
        text = text + ", SSL-type=" + (separating.standard ? "standard" : "MTLS");
      }
      text = text + ", first-frame-time=" + separating.msFirst + "ms";
      text = text + ", switch-to-foreground-count=" + separating.cntRetrench;
    }
    separating.qoeMax = this.qoeMax;
    separating.qoeMin = this.qoeMin;
    text = text + ", qoeMin=" + this.qoeMin + ", qoeMax=" + this.qoeMax + ", sfc=" + touching.freqConn;
    if (separating.yesErr)
    {
      if (touching.yesLnk) {
        text = text + ",";
      }
      String infErr = separating.infErr;
      text = text + " error-code=" + separating.codeErr;
      if ((infErr != null) && (infErr.length() != 0)) {
        text = text + ", error-phrase=\"" + infErr + "\"";
      }
    }
    this.owner.record(1, "-AMNET-LINK", text);
    this.owner.linkage.separate(touching, separating);
  }
  
  /**
   * A negative msRsp means no response arrived, so the time since the request is used instead.
   */
  final void reportStRspMsg(long cid, AmnetLongLink$StatusRspMsg msg)
  {
    if (msg.msRsp < 0L) {
      msg.msRsp = System.currentTimeMillis() - msg.tmRes;
    }
    Map map = new TreeMap();
    map.put("CONSUME_TIME", String.valueOf(msg.msRsp));
    map.put("CFG_TIME", String.valueOf(msg.msCfg));
    map.put("TIMEOUT", msg.timeout ? "T" : "F");
    map.put("CID", String.valueOf(cid));
    this.owner.linkage.eventTracking("st", "1.0", map);
  }
  
  /**
   * Steps an SSL code below -1 when 0-RTT is on. Traced: -2 becomes -4 and -3 becomes -5, which
   * security still reads as 0 and 1; -4 becomes -3 and -5 becomes -2, which security reads as 1
   * and 0.
   */
  final void safety()
  {
    int ssl = this.cfgLnk.ssl;
    if ((ssl < -1) && (this.hasteful))
    {
      int level = (-1 - ssl - 1) / 2 + 1;
      int value = -3;
      if (level < 2) {
        value = ssl - 2;
      } else if (ssl + (level - 1) * 2 == -3) {
        value = -2;
      }
      this.cfgLnk.ssl = value;
    }
  }
  
  /**
   * SSL mode for protect, where -1 means none. Without 0-RTT any other code gives 0. With 0-RTT,
   * codes below -1 fold to 0 when even and to 1 when odd, and other codes pass through. Example:
   * -5 gains 2 to reach -3 and returns 1.
   */
  final int security()
  {
    int ssl = this.cfgLnk.ssl;
    if (ssl != -1)
    {
      if (!this.hasteful) {
        return 0;
      }
      if (ssl < -1)
      {
        ssl += (-1 - ssl - 1) / 2 * 2;
        if (ssl == -2) {
          return 0;
        }
        if (ssl == -3) {
          return 1;
        }
      }
    }
    return ssl;
  }
  
  /**
   * Handles a ground switch and restarts the heartbeat, since its table depends on the ground.
   * Without a link it reports retrenching and may connect. With a link it reports a foreground
   * return at most once per 300 s and, once sendable, tells the server unless the init-resend
   * constraint runs. Returns false when a restart or send fails.
   */
  private boolean shift(boolean wasForeground, boolean foreground)
  {
    if (foreground != wasForeground)
    {
      this.owner.record(1, "-AMNET-ALT", "The application is switched to " + (foreground ? "foreground" : "background") + ".");
      if ((this.current != null) && (this.allowed) && (!this.current.getHuawei()) && (!beatHeart())) {
        return false;
      }
    }
    if (this.current == null)
    {
      if ((foreground) && (!wasForeground)) {
        this.owner.linkage.retrench(null);
      }
      fgWake(Boolean.valueOf(wasForeground), foreground);
    }
    else
    {
      long timestamp = Client.timestamp();
      if ((foreground) && (!wasForeground) && (timestamp - this.stampRpt >= 300000000000L))
      {
        Linkage.Separating separating = this.current.getSeparatingRpt();
        this.owner.linkage.retrench(this.current.getTouchingRpt());
        separating.cntRetrench += 1;
        this.owner.putInt("/link/count-retrench", separating.cntRetrench, false, true);
        this.stampRpt = timestamp;
      }
      if ((this.sendable) && (foreground != wasForeground))
      {
        if (this.tmrResendInit.closed())
        {
          boolean posted = this.current.postGroundStatusReq(foreground);
          // Going to the background, outside a downgrade period, also tries a dictionary pull.
          if ((!isDowngradePeriod()) && (!foreground)) {
            pullDictionary();
          }
          return posted;
        }
        this.owner.record(0, "-AMNET-CONSTRAIN", "The application-ground-switch is ignored.");
      }
    }
    return true;
  }
  
  /**
   * Swaps the running heartbeat kind. If either the close or the open fails, the link is replaced
   * with reason 99.
   */
  private void shiftHbFun(boolean toStatic)
  {
    if (toStatic)
    {
      Configuration.Heartbeat heartbeat = getHbCfg();
      if ((!this.current.closeIntelligentHb()) || (!this.current.openHeartbeat(heartbeat.interval, heartbeat.silence)))
      {
        this.actLink = "2";
        this.reason = 99;
        murder(true, false);
      }
      return;
    }
    if ((!this.current.closeHeartbeat()) || (!this.current.openIntelligentHb()))
    {
      this.actLink = "2";
      this.reason = 99;
      murder(true, false);
    }
  }
  
  /**
   * Logs init data as one diagnosis line. Each channel's text is appended to the previous one, and
   * byte channels are decoded with the platform charset.
   */
  final void show(String text, Map channels, Map rawChannels, String linkId)
  {
    for (Object item : channels.entrySet())
    {
      Map.Entry entry = (Map.Entry)item;
      Byte key = (Byte)entry.getKey();
      Map value = (Map)entry.getValue();
      if ((key != null) && (value != null))
      {
        String line = text + " channel[" + key.intValue() + "] = {";
        boolean separated = false;
        for (Object field : value.entrySet())
        {
          Map.Entry fieldEntry = (Map.Entry)field;
          String fieldKey = (String)fieldEntry.getKey();
          String fieldValue = (String)fieldEntry.getValue();
          if ((fieldKey != null) && (fieldValue != null))
          {
            if (separated) {
              line = line + ",";
            } else {
              separated = true;
            }
            line = line + " \"" + fieldKey + "\"=\"" + fieldValue + "\"";
          }
        }
        text = line + " }";
      }
    }
    if (rawChannels == null) {
      text = text + " ,byte[]:null.";
    } else {
      for (Object item : rawChannels.entrySet())
      {
        Map.Entry entry = (Map.Entry)item;
        Byte key = (Byte)entry.getKey();
        byte[] value = (byte[])entry.getValue();
        if ((key != null) && (value != null)) {
          text = text + " ,byte[]: channel[" + String.valueOf(key.intValue()) + "] = {" + new String(value) + "}";
        }
      }
    }
    this.owner.diagnoseInit(linkId, null);
    this.owner.diagnoseUpdate(text);
    this.owner.diagnoseFinal("amnet_init_req");
  }
  
  /**
   * Reports the error to linkage and keeps it for alert(long); null text is kept as "unknown".
   */
  final void sorry(int errSorry, String infSorry)
  {
    this.owner.linkage.panic(errSorry, infSorry);
    this.errSorry = errSorry;
    if (infSorry == null) {
      infSorry = "unknown";
    }
    this.infSorry = infSorry;
  }
  
  /**
   * Cancels the retry and retires the current link without relinking. With clearAll it also
   * releases atrophied, ready and connecting links.
   */
  private void unload(boolean clearAll)
  {
    this.owner.diagnoseInit(null, null);
    this.owner.diagnoseUpdate("unload");
    this.owner.diagnoseFinal("amnet_event");
    this.owner.linkage.cancelAlarmTimer(20140225);
    this.tmrRetry.end();
    if (this.current != null) {
      murder(false, false);
    }
    if (clearAll)
    {
      drop();
      clear(this.candidate);
      clear(this.temporary);
      this.tmrLink.end();
      this.tmrFreqConn.end();
    }
  }
  
  /**
   * An interval is unconfirmed when its stamp predates the last configuration push or is at least
   * timeInvalid old. With the 7-day default, a stamp 8 days old is unstable.
   */
  final boolean unstable(AmnetLongLink$IntelligentHb hb, long now)
  {
    if ((hb.stamp < this.stampCfg) || (now - hb.stamp >= hb.cfgHb.timeInvalid)) {
      return true;
    }
    return false;
  }
  
  /**
   * With no current link, any link is usable. Otherwise a new link replaces it only when it was
   * started for a network change (reason 2, marked by load), comes from a different batch, and
   * switch am_ncl is on.
   */
  final boolean useNewLink(AmnetLongLink.Link link)
  {
    if ((this.current != null) && (link != null))
    {
      if ((link.reason == 2) && (link.getUseLink()) && (link.getStampLoad() != this.current.getStampLoad()))
      {
        boolean useNew = ((Boolean)this.owner.swchmng.pullSwitch("am_ncl", true)).booleanValue();
        this.owner.record(1, "-AMNET-LINK", "netChange, use new link " + useNew);
        if (useNew) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  /**
   * Connects now unless a retry is pending while actLink is "4"; any other pending retry is
   * cancelled first. curWait 0 makes a failed load fall back to the regular wait in prepare.
   */
  private void wake()
  {
    boolean closed = this.tmrRetry.closed();
    if ((!closed) && (this.actLink != "4"))
    {
      this.owner.linkage.cancelAlarmTimer(20140225);
      this.tmrRetry.end();
      closed = true;
    }
    if (closed) {
      this.curWait = 0;
    }
    if ((closed) && (!load(true))) {
      prepare();
    }
  }
  
  /**
   * Inactivity check: with no network activity for the heartbeat silence, in seconds, the link is
   * reported and replaced, keeping its report. Example: silence 10 and 11 s since stampAct trips
   * it.
   */
  public void alert()
  {
    if (this.owner.trigger(2, false)) {
      this.owner.useShort();
    }
    if ((this.current != null) && ((Client.timestamp() - this.stampAct) / 1000000000L >= getHbCfg().silence))
    {
      reportTcpInfo(this.current);
      this.reason = 6;
      String text = "It's too long to wait for some network data.";
      this.owner.record(2, "-AMNET-ACTIVITY", text);
      panic(this.current, -1, text);
      this.actLink = "2";
      murder(true, true);
    }
  }
  
  /**
   * Reports the last sorry for a link id, or "nothing" when none was recorded.
   */
  public void alert(long linkId)
  {
    HashMap map = new HashMap();
    map.put("amnet_lib_version", "old_lib");
    String infSorry;
    if (this.infSorry == null) {
      infSorry = "nothing";
    } else {
      infSorry = this.infSorry;
    }
    this.owner.linkage.sorry(linkId, this.errSorry, infSorry, map);
  }
  
  /**
   * Resends init data on the current link unless the init-resend constraint timer runs. Failure
   * replaces the link with reason 3.
   */
  public void alterResendInit()
  {
    if (this.current != null)
    {
      this.owner.record(1, "-AMNET-ALT-RESND_INIT", "alter resend init");
      if (this.tmrResendInit.closed())
      {
        collect();
        if (!this.current.postInitReq())
        {
          this.actLink = "2";
          this.reason = 3;
          murder(true, false);
        }
      }
      else
      {
        this.owner.record(2, "-AMNET-CONSTRAIN", "alter resend init, but constrain, ignore");
      }
    }
    else
    {
      this.owner.record(2, "-AMNET-ALT-RESND_INIT", "alter resend init, but no link, ignore");
    }
  }
  
  /**
   * Stops every kept link and clears the saved count, without sending their reports.
   */
  public void clean()
  {
    clear(this.atrophied);
    this.owner.putInt("/link/count", 0, false, true);
  }
  
  /**
   * In the background, with no link, heartbeats allowed and nothing pending, pushes the next retry
   * out to 1800 s. If that timer fails, the regular schedule applies.
   */
  public void clog()
  {
    if ((!this.owner.foreground()) && (this.current == null) && (this.allowed) && (this.owner.idle()))
    {
      this.owner.linkage.cancelAlarmTimer(20140225);
      this.tmrRetry.end();
      long delay = AmnetUtil.sToMs(1800);
      if (this.tmrRetry.begin(delay, null)) {
        this.owner.linkage.startAlarmTimer(20140225, delay);
      } else {
        prepare();
      }
    }
  }
  
  public AmnetLinkCfg configuration()
  {
    return this.cfgLnk;
  }
  
  /**
   * Starts connecting with a clean rotation and reason 1, but only when heartbeats are allowed.
   * Scattered creation goes through prepare for a possibly random delay; otherwise load runs now
   * and prepare covers a failure.
   */
  public void create(boolean scattered)
  {
    if (this.allowed)
    {
      this.cntLnkFg = 1;
      this.cntLnkBg = 1;
      this.curIndex = 0;
      this.curIndexBg = 0;
      this.curNum = 0;
      this.curNumBg = 0;
      this.reason = 1;
      if (scattered)
      {
        setScatter(true);
        prepare();
      }
      else if (!load(false))
      {
        prepare();
      }
    }
  }
  
  /**
   * Deletes a dictionary only when no link uses it and the current link's native delete returns 0.
   */
  public void delCLevelDict(Initialization.DictMsg dictMsg)
  {
    if ((this.current != null) && (dictMsg != null) && (!TextUtils.isEmpty(dictMsg.dictId)) && (dictMsg.useCnt <= 0) && (this.current.delZstdDict(dictMsg.dictId) == 0)) {
      this.owner.removeZstdDictMsg(dictMsg.dictId);
    }
  }
  
  /**
   * Releases every link and returns the flags and dictionary counters to their starting values.
   */
  public void destroy()
  {
    setScatter(false);
    this.actLink = "1";
    unload(true);
    this.allowed = true;
    this.renewed = true;
    this.cntDownloadDict = 0;
    this.cntFailedRpcZstd = 0;
    this.cntFailedLinkZstd = 0;
  }
  
  String getCfgZstdId()
  {
    return this.cfgDictId;
  }
  
  boolean getHasReadCfgZstd()
  {
    return this.hasReadCfgZstd;
  }
  
  /**
   * Clears the init backups and incremental mode, so postInitReq uses no baseline next time.
   */
  public void getInitBak()
  {
    this.incremental = false;
    this.initBak1 = null;
    this.initBak2 = null;
  }
  
  /**
   * Resend timeout in seconds for a link's network: the QoE estimate rtt_o, in milliseconds,
   * divided by 1000 and clamped to [min, max]. Example: min 5, max 20 and rtt_o 12000 give 12, and
   * 30000 gives 20. rtt[0] receives the unclamped value. Needs initialize first.
   */
  public int getResendCfg(Object link, int[] rtt)
  {
    int nettype = ((AmnetLongLink.Link)link).getNettype();
    String network = AmnetUtil.networkCfgName(nettype);
    int min = this.minCfm[nettype];
    if (min == -1)
    {
      min = cfgRsndMin(network);
      this.minCfm[nettype] = min;
    }
    int max = this.maxCfm[nettype];
    if (max == -1)
    {
      max = cfgRsndMax(network);
      this.maxCfm[nettype] = max;
    }
    int cur = (int)(this.mdlQoe[nettype].rtt_o / 1000.0D);
    this.qoeMax = max;
    this.qoeMin = min;
    if (rtt != null) {
      rtt[0] = cur;
    }
    this.owner.record(1, "-AMNET-DATA", "QoE: min=" + min + ", cur=" + cur + ", max=" + max);
    if (cur <= max)
    {
      if (cur < min) {
        max = min;
      } else {
        max = cur;
      }
    }
    return max;
  }
  
  public boolean getScatter()
  {
    return this.scatter;
  }
  
  /**
   * Loads persisted state: device id, config stamp, flash rules, reconnect table, per-type resend
   * tables and QoE models. It then reports links saved before the last exit. Must run before
   * getResendCfg or the resend setters.
   */
  public void initialize()
  {
    this.didMmtp = this.owner.getStr("/mmtp-did", false);
    getInitBak();
    Long stamp = this.owner.getBig("/cfg-heartbeat", false);
    if (stamp == null) {
      // Long.MIN_VALUE means no push yet, so only age makes an interval unstable.
      this.stampCfg = Long.MIN_VALUE;
    } else {
      this.stampCfg = stamp.longValue();
    }
    this.owner.record(1, "-AMNET-CFG", "stampCfg initialize. stampCfg=" + this.stampCfg);
    Integer holding = this.owner.getInt("/flash/holding", true);
    if ((holding != null) && (holding.intValue() > 0) && (holding.intValue() <= 10000)) {
      this.valBrk.holding = holding.intValue();
    }
    Integer count = this.owner.getInt("/flash/count", true);
    if ((count != null) && (count.intValue() > 0) && (count.intValue() <= 100)) {
      this.valBrk.count = count.intValue();
    }
    Integer period = this.owner.getInt("/flash/period", true);
    if ((period != null) && (period.intValue() > 0) && (period.intValue() <= 1000)) {
      this.valBrk.period = period.intValue();
    }
    this.owner.record(1, "-AMNET-CFG", "flash cfg initialize. period=" + this.valBrk.period + ", count=" + this.valBrk.count + ", holding=" + this.valBrk.holding);
    cfgReconnect();
    this.stampAct = Client.timestamp();
    this.tmCfrm = new int[6];
    this.minCfm = new int[6];
    this.maxCfm = new int[6];
    for (int i = 0; i < this.tmCfrm.length; i++)
    {
      this.tmCfrm[i] = -1;
      this.minCfm[i] = -1;
      this.maxCfm[i] = -1;
    }
    for (int i = 0; i < this.mdlQoe.length; i++) {
      this.mdlQoe[i] = new AmnetUtil.QoeModel();
    }
    this.removeRepair = ((Boolean)this.owner.swchmng.pullSwitch("am_rrk", true)).booleanValue();
    // Each kept link is repaired by index and the count cleared. repair(-1) then handles the
    // unindexed record of the last dominated link.
    Integer linkCount = this.owner.getInt("/link/count", false);
    if (linkCount != null)
    {
      int links = linkCount.intValue();
      if (links > 0)
      {
        this.owner.record(1, "-AMNET-CFG", "link-count=" + links);
        for (int i = 0; i < links; i++) {
          repair(i);
        }
      }
      this.owner.putInt("/link/count", 0, false, true);
    }
    repair(-1);
  }
  
  /**
   * Reports whether a compression downgrade is still active; downgradePeriod is in seconds.
   * Outside the period it restores curZipType 4, clears the stored stamp and loads the configured
   * dictionary once. Example: period 3600 and a stamp 4000 s old end the downgrade.
   */
  boolean isDowngradePeriod()
  {
    boolean downgraded = this.stampDGC > 0L;
    boolean inPeriod;
    if (this.stampDGC <= 0L)
    {
      inPeriod = false;
    }
    else
    {
      long now = System.currentTimeMillis();
      long downgradePeriod = this.owner.swchmng.downgradePeriod();
      inPeriod = (now - this.stampDGC) / 1000L < downgradePeriod;
    }
    if (!inPeriod)
    {
      this.curZipType = 4;
      if (downgraded)
      {
        this.stampDGC = 0L;
        this.owner.putBig("/zip/dgTime", this.stampDGC, true, true);
      }
      if (!getHasReadCfgZstd())
      {
        setHasReadCfgZstd(true);
        this.owner.cfgZstdDict();
      }
    }
    return inPeriod;
  }
  
  /**
   * Connects only when hasBackupLink finds nothing current or coming.
   */
  void noLinkWake()
  {
    if (!hasBackupLink()) {
      wake();
    }
  }
  
  /**
   * Applies a newly configured dictionary to the current link when zstd is on and no downgrade
   * runs.
   */
  void notifyCfgZstd(Initialization.DictMsg dictMsg)
  {
    if ((this.current != null) && (this.owner.zstdSwEnable()) && (!isDowngradePeriod())) {
      this.current.setDictionary(dictMsg, true);
    }
  }
  
  /**
   * Sends data on the current link once it is sendable; a sequence of -1 sends nothing. Secret
   * data needs SSL first. A failure replaces the link without keeping its report and returns null.
   * With no usable link it may start connecting.
   */
  public Object post(long receipt, long sequence, boolean secret, boolean nearing, boolean supportZstd, byte channel, String fwdip, String traceid, Map header, byte[] body, Map params)
  {
    if ((this.current != null) && (this.sendable))
    {
      if (sequence != -1L)
      {
        if ((secret) && (!this.current.protect()))
        {
          this.actLink = "2";
          murder(true, false);
        }
        else
        {
          if (this.current.postDataReq(receipt, sequence, nearing, supportZstd, channel, fwdip, traceid, header, body, params)) {
            return this.current;
          }
          this.actLink = "2";
          murder(true, false);
        }
      }
    }
    else
    {
      noLinkWake();
    }
    return null;
  }
  
  /**
   * Sends without the sendable check and without relinking; current must be set.
   */
  public Object post(AmnetObj.Data data)
  {
    if (((data.secret) && (!this.current.protect())) || (!this.current.postDataReq(data.receipt, data.sequence, data.nearing, data.supportZstd, data.channel, data.fwdip, data.traceid, data.header, data.body, data.params))) {
      return null;
    }
    return this.current;
  }
  
  /**
   * Sends a report message once the link is sendable. With no link of any kind it starts
   * connecting; on failure it just returns null.
   */
  public Object postReportMsg(AmnetObj.Data data)
  {
    if ((this.current != null) && (this.sendable))
    {
      if (((!data.secret) || (this.current.protect())) && (this.current.postReportMsgReq(data.nearing, data.channel, data.body))) {
        return this.current;
      }
    }
    else if ((this.current == null) && (this.candidate[0] == null) && (this.temporary[0] == null)) {
      wake();
    }
    return null;
  }
  
  /**
   * Feeds one round-trip sample, in milliseconds, to the model and logs its outputs.
   */
  public void qoeEstimate(double rtt, AmnetUtil.QoeModel model, String network)
  {
    String text;
    if (network == null) {
      text = "";
    } else {
      text = "network=" + network + "; ";
    }
    model.estimate(rtt);
    text = text + "input: rtt=" + rtt + "; output: rtt_o=" + model.rtt_o + ", rtt_s=" + model.rtt_s + ", rtt_d=" + model.rtt_d;
    this.owner.record(1, "-AMNET-QOE", text);
  }
  
  /**
   * Converts nanoseconds to milliseconds and uses the model for the link's network type.
   */
  public void qoeEstimate(long nanos, Object link)
  {
    AmnetLongLink.Link target = (AmnetLongLink.Link)link;
    qoeEstimate(AmnetUtil.nsToMs(nanos), this.mdlQoe[target.getNettype()], target.getNetname());
  }
  
  /**
   * Reports socket details asynchronously, only when the link has a positive descriptor.
   */
  public void reportTcpInfo(AmnetLongLink.Link link)
  {
    if ((link != null) && (link.getFd() > 0))
    {
      Linkage.Touching touching = link.getTouchingRpt();
      if (touching != null) {
        TcpInfoManager.reportTcpInfoAsync(link.getFd(), touching.ipRemote, touching.portRemote, touching.ipLocal, touching.portLocal, touching.network, touching.netname, null);
      }
    }
  }
  
  /**
   * A data package went unconfirmed. The maximum resend time is fed to the QoE model as a
   * round-trip sample (20 s enters as 20000 ms), which raises later timeouts. The link is then
   * replaced with its report kept.
   */
  public void retry()
  {
    if (this.owner.trigger(4, false)) {
      this.owner.useShort();
    }
    if (this.current != null)
    {
      int nettype = this.current.getNettype();
      reportTcpInfo(this.current);
      int max = this.maxCfm[nettype];
      if (max == -1)
      {
        max = cfgRsndMax(AmnetUtil.networkCfgName(nettype));
        this.maxCfm[nettype] = max;
      }
      qoeEstimate(AmnetUtil.sToMs(max), this.mdlQoe[nettype], this.current.getNetname());
      this.actLink = "2";
      this.reason = 6;
      Linkage.Separating separating = this.current.getSeparatingRpt();
      separating.codeErr = -1;
      separating.infErr = "A data-package can not be confirmed in time.";
      murder(true, true);
    }
  }
  
  void setCfgZstdId(String cfgDictId)
  {
    this.cfgDictId = cfgDictId;
  }
  
  public void setEnableMultiThread(boolean enableMultiThread)
  {
    this.enableMultiThread = enableMultiThread;
  }
  
  void setHasReadCfgZstd(boolean hasReadCfgZstd)
  {
    this.hasReadCfgZstd = hasReadCfgZstd;
  }
  
  public void setScatter(boolean scatter)
  {
    this.scatter = scatter;
  }
  
  void setStampDGC(long stampDGC)
  {
    this.stampDGC = stampDGC;
  }
  
  /**
   * Any failure in the ground switch replaces the link with reason 99.
   */
  public void shiftGnd(boolean wasForeground, boolean foreground)
  {
    if (!shift(wasForeground, foreground))
    {
      this.actLink = "2";
      this.reason = 99;
      murder(true, false);
    }
  }
  
  /**
   * Accepts "static" or "dynamic" in any case; other modes are ignored. The running heartbeat
   * switches only on a sendable, allowed link without the getHuawei flag.
   */
  public void shiftHb(String mode)
  {
    boolean valid;
    boolean toStatic;
    if (mode.compareToIgnoreCase("static") == 0)
    {
      toStatic = true;
      valid = true;
    }
    else if (mode.compareToIgnoreCase("dynamic") != 0)
    {
      toStatic = false;
      valid = false;
    }
    else
    {
      toStatic = false;
      valid = true;
    }
    if ((valid) && (toStatic != this.aptotic))
    {
      this.owner.record(1, "-AMNET-ALT-HEARTBEAT", "The heartbeat should be " + (toStatic ? "static" : "dynamic") + ".");
      this.aptotic = toStatic;
      if ((this.current != null) && (this.sendable) && (this.allowed) && (!this.current.getHuawei())) {
        shiftHbFun(toStatic);
      }
    }
  }
  
  /**
   * Other values leave the flag unchanged; putHuawei recomputes it from the switches.
   */
  public void shiftHuawei(String mode)
  {
    if (mode.compareToIgnoreCase("on") == 0) {
      this.huawei = true;
    } else if (mode.compareToIgnoreCase("off") == 0) {
      this.huawei = false;
    }
  }
  
  /**
   * Restarts address rotation. The first call only clears probing; later calls with an active
   * network reconnect at once with reason 2 and mark the load as a network change.
   */
  public void shiftNet()
  {
    this.curIndex = 0;
    this.curIndexBg = 0;
    this.curNum = 0;
    this.curNumBg = 0;
    if (this.probing)
    {
      this.probing = false;
    }
    else if (this.owner.network.active())
    {
      this.renewed = true;
      this.actLink = "2";
      this.reason = 2;
      this.netChange = true;
      if (!load(true)) {
        prepare();
      }
    }
  }
  
  /**
   * Makes sure the current link has SSL, replacing it with reason 8 when the handshake fails.
   */
  public boolean shiftProc()
  {
    if ((this.current != null) && (!this.current.protect()))
    {
      this.actLink = "2";
      this.reason = 8;
      murder(true, false);
      return false;
    }
    return true;
  }
  
  /**
   * "normal" turns 0-RTT off and "fast" turns it on; other modes are ignored.
   */
  public void shiftRtt(String mode)
  {
    boolean valid = false;
    if (mode.compareToIgnoreCase("normal") == 0)
    {
      this.hasteful = false;
      valid = true;
    }
    else if (mode.compareToIgnoreCase("fast") == 0)
    {
      this.hasteful = true;
      valid = true;
    }
    if (valid) {
      this.owner.record(1, "-AMNET-ALT-RTT", "The 0-RTT is " + (this.hasteful ? "enabled." : "disabled."));
    }
  }
  
  /**
   * Only value matters: "true" selects scheme 1 and anything else scheme 0.
   */
  public void shiftScene(String scene, String value)
  {
    if (value.equalsIgnoreCase("true")) {
      this.owner.curScheme = 1;
    } else {
      this.owner.curScheme = 0;
    }
    this.owner.record(1, "-AMNET-ALT", "The Scheme is change to " + this.owner.curScheme);
  }
  
  /**
   * Sends the session status unless the init-resend constraint runs; a send failure replaces the
   * link with reason 99.
   */
  public void shiftSessionid(String userId, String sessionId)
  {
    if (this.current != null)
    {
      this.owner.record(1, "-AMNET-ALT-RESEND_SESSIONID", "userid:" + userId + ",sessionid:" + (TextUtils.isEmpty(sessionId) ? "" : "***") + ".");
      if (this.tmrResendInit.closed())
      {
        if (!this.current.postSessionidStatusReq(userId, sessionId))
        {
          this.actLink = "2";
          this.reason = 99;
          murder(true, false);
        }
      }
      else
      {
        this.owner.record(2, "-AMNET-CONSTRAIN", "The sessionid st is ignored.");
      }
    }
  }
  
  /**
   * Only a positive integer is accepted; anything else is logged and ignored.
   */
  public void shiftSingle(String count)
  {
    try
    {
      int single = Integer.parseInt(count);
      if (single > 0) {
        this.cntSingle = single;
      }
    }
    catch (Exception e)
    {
      this.owner.record(2, "-AMNET-ALT", "The \"" + count + "\" is not a valid integer. (" + e.toString() + ")");
    }
  }
  
  /**
   * "instant" protects the current link now and replaces it with reason 8 on failure; "delayed"
   * waits until a request needs SSL.
   */
  public void shiftSsl(String mode)
  {
    if (mode.compareToIgnoreCase("instant") == 0)
    {
      this.owner.record(1, "-AMNET-ALT-SSL", "The whole link should be protected.");
      this.delayed = false;
      if ((this.current != null) && (!this.current.protect()))
      {
        this.actLink = "2";
        this.reason = 8;
        murder(true, false);
      }
    }
    else if (mode.compareToIgnoreCase("delayed") == 0)
    {
      this.owner.record(1, "-AMNET-ALT-SSL", "The link should be protected when it is needed.");
      this.delayed = true;
    }
  }
  
  /**
   * Sends login or logout, with user split at its first comma. It does nothing without a link, for
   * other actions, or while the init-resend constraint runs.
   */
  public void shiftUser(String action, String user, Map extras)
  {
    if (this.current != null)
    {
      boolean login;
      boolean valid;
      if (action.compareToIgnoreCase("login") == 0)
      {
        login = true;
        valid = true;
      }
      else if (action.compareToIgnoreCase("logout") != 0)
      {
        login = false;
        valid = false;
      }
      else
      {
        login = false;
        valid = true;
      }
      if (valid)
      {
        this.owner.record(1, "-AMNET-ALT-USER", "The user acts " + (login ? "login" : "logout") + ".");
        String[] parts = parse(user);
        if (this.tmrResendInit.closed())
        {
          if (!this.current.postUserStatusReq(login, parts[0], parts[1], extras))
          {
            this.actLink = "2";
            this.reason = 99;
            murder(true, false);
          }
        }
        else
        {
          this.owner.record(2, "-AMNET-CONSTRAIN", "The user action is ignored.");
        }
      }
    }
  }
  
  /**
   * Counts a link lost soon after zstd use; at 5 the count resets and compression downgrades. A
   * reset, or a running downgrade period, clears the count.
   */
  void zstdFailedLinkCnt(boolean reset)
  {
    if ((!reset) && (!isDowngradePeriod()))
    {
      this.cntFailedLinkZstd += 1;
      this.owner.record(2, "-AMNET-ZIP", "zstd fail link: " + this.cntFailedLinkZstd);
      if (this.cntFailedLinkZstd >= 5)
      {
        this.cntFailedLinkZstd = 0;
        this.owner.record(2, "-AMNET-ZIP", "The drop-link num is overflow(5), I should consider downgrade.");
        downgradeCompression(4);
      }
    }
    else
    {
      this.cntFailedLinkZstd = 0;
    }
  }
  
  /**
   * Counts an RPC failure under zstd; at 10 the count resets and compression downgrades. A reset,
   * or a running downgrade period, clears the count.
   */
  void zstdFailedRpcCnt(boolean reset)
  {
    if ((!reset) && (!isDowngradePeriod()))
    {
      this.cntFailedRpcZstd += 1;
      this.owner.record(2, "-AMNET-ZIP", "zstd fail rpc: " + this.cntFailedRpcZstd);
      if (this.cntFailedRpcZstd >= 10)
      {
        this.cntFailedRpcZstd = 0;
        this.owner.record(2, "-AMNET-ZIP", "The rpc failed num is overflow(10), I should consider downgrade.");
        downgradeCompression(4);
      }
    }
    else
    {
      this.cntFailedRpcZstd = 0;
    }
  }

    /**
     * Event tagged with the link it came from.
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
     * One native connection with its connect and separation reports, heartbeat timers, dictionary
     * binding and compression state. outer is the owning AmnetLongLink.
     */
    static class Link extends LongLink
    {
        final AmnetLongLink outer;

        // Long-link Group
        private Link[] group = null;

        // Configured Peer
        // 已配置的对方
        private Configuration$Address peer = null;

        /**
         * mtag is appended to error texts by panic.
         */
        private String mtag;
        private String clientIp;

        /**
         * The connect report rptTouch and the separation report rptSeparate are saved by saveTcp
         * and saveAll, and sent when the link stops.
         */
        private Linkage$Touching rptTouch = new Linkage$Touching();
        private Linkage$Separating rptSeparate;

        private AmnetLongLink$Link$HbIntervalTmr tmrHbInterval;
        private AmnetLongLink$Link$HbSilenceTmr tmrHbSilence;
        private AmnetLongLink$Link$IhIntervalTmr tmrIhInterval;
        private AmnetLongLink$Link$IhSilenceTmr tmrIhSilence;
        private AmnetLongLink$Link$LifeTmr tmrLife;
        AmnetLongLink$Link$FCLinkTmr tmrFCLink;
        AmnetLongLink$Link$InitRspTmr tmrInitRsp;

        // 状态响应定时器队列
        LinkedList tmrStRspList;

        /**
         * stampLoad holds System.nanoTime of the starting batch and stampLastZstd wall-clock
         * milliseconds. stampTcp, stampLnk, stampSsl, stampHb and stampIh hold Client.timestamp
         * values.
         */
        private long stampTcp;
        private long stampLnk;
        private long stampSsl;
        private long stampHb;
        private long stampIh;
        private long stampLoad;
        private long stampLastAct;
        private volatile long stampLastZstd;

        /**
         * safe: SSL is done or not needed. sent: a heartbeat cycle has begun. mark: a send came
         * due while an answer was pending, so the next answer sends. init: the link is ready, as
         * reported by getReady.
         */
        private boolean safe;
        private boolean sent;
        private boolean mark;
        private boolean hwhb;
        private boolean init;
        private boolean isFc;

        /**
         * SSL mode from security(); -1 until protect runs.
         */
        private int protection;
        private int version;
        /**
         * Network type snapshot taken by start, used to pick per-type tables.
         */
        int nettype;

        /**
         * Intelligent heartbeat bookkeeping in seconds: sWant is the interval asked for and sReal
         * the time actually slept. A larger sReal lets update adopt the longer time.
         */
        private int sWant;
        private int interval;
        private int sReal;

        private long cid;
        private String netname;
        int reason;

        // 正在拉取的字典数
        int cntPullDict;

        //是否使用此Link
        private boolean useThisLink;

        // socket fd
        private int fd;

        /**
         * client 当前使用的字典ID
         */
        private String dictId;

        /**
         * spanner中存储的字典ID
         */
        private String spannerDictId;

        /**
         * initml中被下发的dictId
         */
        private String initDictId;

        /**
         * 当前正在下载的字典
         */
        private String pullDictId;

        /**
         * 标识是否已经发送拉取字典请求
         */
        private boolean hasSentDictReq;

        /**
         * 已同步到C层的zstd开关状态
         */
        private boolean cZstdSwitch;

        /**
         * 客户端是否支持ZSTD
         */
        private boolean clientSuppZstd;

        /**
         * Compression method per sent sequence, read and removed by fetchZipType.
         */
        private Map monopolization;

        Link(AmnetLongLink $outer)
        {
            outer = $outer;
            rptSeparate = new Linkage$Separating();
            tmrHbInterval = new AmnetLongLink$Link$HbIntervalTmr(this);
            tmrHbSilence = new AmnetLongLink$Link$HbSilenceTmr(this);
            tmrIhInterval = new AmnetLongLink$Link$IhIntervalTmr(this);
            tmrIhSilence = new AmnetLongLink$Link$IhSilenceTmr(this);
            tmrLife = new AmnetLongLink$Link$LifeTmr(this);
            tmrFCLink = new AmnetLongLink$Link$FCLinkTmr(this);
            tmrInitRsp = new AmnetLongLink$Link$InitRspTmr(this);
            tmrStRspList = new LinkedList();

            // All stamps start at 0 and all flags false; protection and the interval bookkeeping
            // start at -1.
            stampTcp = stampLnk = stampSsl = stampHb = stampIh = stampLoad = stampLastAct = stampLastZstd = 0;
            safe = sent = mark = hwhb = init = isFc = false;
            protection = -1;
            nettype = 0;
            sWant = -1;
            sReal = -1;
            cid = 0;

            mtag = "";
            clientIp = "";
            reason = 0;
            useThisLink = false;

            fd = -1;

            // An empty dictId means no dictionary is bound; setDictionary binds one only then.
            dictId = "";

            spannerDictId = null;
            initDictId = null;
            pullDictId = null;

            cntPullDict = 0;

            hasSentDictReq = false;

            cZstdSwitch = false;
            clientSuppZstd = false;
            this.monopolization = new ConcurrentHashMap();
        }

        // 记录序号对应的压缩方式
        void acknowledge(long sequence, int aim){
            // Negative sequences are not recorded.
            if(sequence >= 0){
                this.monopolization.put(sequence, aim);
            }
        }

        /**
         * Removes and returns the recorded method, or -1 when none exists.
         */
        int fetchZipType(long sequence) {
            if( sequence >= 0){
                try{
                    Integer index = (Integer) this.monopolization.remove(sequence);
                    if(index != null ){
                        return index.intValue();
                    }
                }catch(Throwable e){
                    outer.owner.record(2,"-AMNET-DATA", "fetchZipType error: "+e.toString());
                }
            }
            return -1;
        }

        /**
         * Decides zstd use and keeps the native switch in step. Client support is required. A
         * dictionary matching the spanner id allows it; otherwise it is allowed unless the switch
         * demands the spanner check.
         */
        private boolean canUseZstd()
        {
            boolean canSwitchZstd = true;
            if (!clientSupportZstd())
            {
                setZstdSwToCCode(false);
                canSwitchZstd = false;
            }
            else
            {
                if (checkSpannerZstdOk())
                {
                    setZstdSwToCCode(true);
                }
                else if (outer.owner.swchmng.needCheckSpannerZstd())
                {
                    setZstdSwToCCode(false);
                    canSwitchZstd = false;
                }
                else
                {
                    setZstdSwToCCode(true);
                }
            }
            return canSwitchZstd;
        }

        /**
         * Reports error 67 naming whichever of utdid, productID and productVersion is empty, for
         * example "[utdid|-|-] is empty".
         */
        private void checkInitMsg()
        {
            boolean isUtdidNull = Initialization.initValEmpty("utdid", outer.initCur1);
            boolean isPidNull = Initialization.initValEmpty("productID", outer.initCur1);
            boolean isPverNull = Initialization.initValEmpty("productVersion", outer.initCur1);
            if (isUtdidNull || isPidNull || isPverNull)
            {
                StringBuilder sb = new StringBuilder();
                sb.append("[");
                if (isUtdidNull)
                {
                    sb.append("utdid");
                }
                else
                {
                    sb.append("-");
                }
                sb.append("|");
                if (isPidNull)
                {
                    sb.append("productID");
                }
                else
                {
                    sb.append("-");
                }
                sb.append("|");
                if (isPverNull)
                {
                    sb.append("productVersion");
                }
                else
                {
                    sb.append("-");
                }
                sb.append("] is empty");
                outer.owner.linkage.panic(67, sb.toString());
            }
        }

        /**辅助判断zstd是否开启
         * @return
         */
        private boolean clientSupportZstd(){
            // Client support needs a dictionary on this link, no downgrade period and the owner's
            // zstd switch.
            if(TextUtils.isEmpty(this.dictId)){
                this.outer.owner.record(2,"-AMNET-ZIP", "no dict, can not use zstd");
                setClientSupportZstdSw(false);
                return false;
            }
            if(outer.isDowngradePeriod()){
                this.outer.owner.record(2,"-AMNET-ZIP", "in zip downgrade period");
                setClientSupportZstdSw(false);
                return false;
            }

            if(!outer.owner.zstdSwEnable()){
                setClientSupportZstdSw(false);
                return false;
            }
            setClientSupportZstdSw(true);
            return true;
        }

        /**设置支持zstd开关状态
         * @param rdSw
         */
        private void setClientSupportZstdSw(boolean rdSw){
            // The value is pushed to native code only when it changes.
            if(rdSw != this.clientSuppZstd){
                this.clientSuppZstd = rdSw;
                if(this.clientSuppZstd){
                    this.setKeyValue("zstd_support", "true");
                }else{
                    this.setKeyValue("zstd_support", "false");
                }
            }
        }

        /**
         * 同步C层的
         * @param zSw
         */
        private void setZstdSwToCCode(boolean zSw){

            // The native switch is written only on a change of state.
            if (zSw)
            {
                if (!this.cZstdSwitch)
                {
                    this.setKeyValue("zstd_sw", "true");
                }
                this.cZstdSwitch = true;
            }
            else
            {
                if (this.cZstdSwitch)
                {
                    this.setKeyValue("zstd_sw", "false");
                }
                this.cZstdSwitch = false;
            }
        }

        /**
         * Probe count: Integer.MAX_VALUE (-1 >>> 1) in the foreground, so probing never ends
         * there, and the configured nKeep otherwise.
         */
        private int countIhKeep(AmnetLongLink$IntelligentHb ih)
        {
            return outer.owner.foreground()?(-1 >>> 1):ih.cfgHb.nKeep;
        }

        /**
         * Learns from a healthy intelligent heartbeat once probing is over.
         */
        private void update(AmnetLongLink$IntelligentHb ih)
        {
            long timestamp = System.currentTimeMillis();
            boolean unstable = outer.unstable(ih, timestamp);
            boolean foreground = outer.owner.foreground();
            int lastInterval = -1;

            // When the device slept longer than asked, trying rises to the slept time, capped at
            // maxHb.
            if(sReal > sWant)
            {
                lastInterval = sReal;

                if(sReal > ih.trying)
                {
                    ih.trying = sReal;

                    if(ih.trying > ih.cfgHb.maxHb)
                    {
                        ih.trying = ih.cfgHb.maxHb;
                    }

                    lastInterval = ih.trying;
                }
            }

            // Probing just finished: an unstable interval needs confirmation (-1), and a stable
            // one is settled (-2).
            if(ih.nKeep == 0)
            {
                ih.nKeep = unstable ? -1 : -2;

                if(ih.nFail == 0)
                {
                    ih.nFail = ih.cfgHb.nFail;
                }
            }
            else
            {
                ih.nFail = ih.cfgHb.nFail;

                // Confirming: when using equals trying, the interval is confirmed and stamped.
                // Otherwise the last good value is saved and using moves up to trying.
                if(ih.nKeep == -1)
                {
                    String prefix = outer.prefixIh(foreground);

                    if(ih.using == ih.trying)
                    {
                        ih.stamp = timestamp;
                        outer.putIhCfg(prefix, ih, true);
                        ih.nKeep = -2;
                        unstable = false;
                    }
                    else
                    {
                        if(lastInterval < 0)
                        {
                            outer.putIhCfg(prefix, ih, false);
                            ih.using = ih.trying;
                            unstable = true;
                        }
                        else
                        {
                            ih.using = lastInterval;
                            outer.putIhCfg(prefix, ih, false);
                            ih.using = ih.trying;
                            unstable = true;
                        }
                    }
                }
                else
                {
                    // Settled but expired or outdated: the interval is confirmed again.
                    if(unstable)
                    {
                        ih.nKeep = -1;
                    }
                }
            }

            // While unstable, trying grows by step, capped at minHb in the foreground and at maxHb
            // in the background; 270 with step 60 becomes 330.
            if(unstable)
            {
                if(foreground)
                {// 前台
                    if(ih.trying < ih.cfgHb.minHb)
                    {
                        ih.trying += ih.cfgHb.step;

                        if(ih.trying > ih.cfgHb.minHb)
                        {
                            ih.trying = ih.cfgHb.minHb;
                        }
                    }
                }
                else
                {// 后台
                    if(ih.trying < ih.cfgHb.maxHb)
                    {
                        ih.trying += ih.cfgHb.step;

                        if(ih.trying > ih.cfgHb.maxHb)
                        {
                            ih.trying = ih.cfgHb.maxHb;
                        }
                    }
                }
            }
        }

        /**
         * Handles a lost intelligent heartbeat. After probing, each loss uses up one of nFail.
         * When none remain, using shrinks by step, floored at 20 in the foreground and at minHb in
         * the background.
         */
        private void reduce()
        {
            AmnetLongLink$IntelligentHb ih = outer.getIhCfg();

            if((ih.nKeep < 0) ||
                ((ih.nKeep == 0) &&
                (ih.cfgHb.nKeep <= 0)))
            {
                if(ih.nFail > 0)
                {
                    ih.nFail--;
                }

                outer.owner.record(2, "-AMNET-IH", ih.nFail + " heartbeat-failure is left.");

                if(ih.nFail == 0)
                {
                    long timestamp = System.currentTimeMillis();

                    if(outer.owner.foreground())
                    {
                        ih.using -= ih.cfgHb.step;

                        if(ih.using < 20)
                        {
                            ih.using = 20;
                        }

                        String prefix = outer.prefixIh(true);

                        if(outer.unstable(ih, timestamp))
                        {
                            ih.stamp = timestamp;
                            outer.putIhCfg(prefix, ih, true);
                        }
                        else
                        {
                            outer.putIhCfg(prefix, ih, false);
                        }
                    }
                    else
                    {
                        // In the background a stable interval is instead reset to minHb with an
                        // expired stamp, and this is not saved.
                        if(outer.unstable(ih, timestamp))
                        {
                            ih.using -= ih.cfgHb.step;

                            if(ih.using < ih.cfgHb.minHb)
                            {
                                ih.using = ih.cfgHb.minHb;
                            }

                            ih.stamp = timestamp;
                            outer.putIhCfg(outer.prefixIh(false), ih, true);
                        }
                        else
                        {
                            ih.using = ih.cfgHb.minHb;
                            ih.stamp = -ih.cfgHb.timeInvalid;
                        }
                    }
                }
            }
            else
            {
                // During probing only the lost probe's number is logged: with 3 probes and nKeep 2
                // it is No.1.
                outer.owner.record(2, "-AMNET-IH", "The No." + (countIhKeep(ih) - ih.nKeep) + " short heartbeat is lost.");
            }
        }

        /**
         * Arms the intelligent send timer and its alarm, remembering the wanted interval and start
         * time for treatIhInterval.
         */
        private boolean hibernate(int interval, String prefix)
        {
            this.interval = interval;
            outer.owner.record(1, "-AMNET-IH",
                "The " + prefix + " heartbeat will be sent after " +
                interval + ((interval > 1)? " seconds.":" second."));

            boolean hibernated;
            long ms = AmnetUtil.sToMs(interval);

            if(tmrIhInterval.begin(ms, this))
            {
                hibernated = true;
                sWant = interval;
                stampIh = Client.timestamp();
                outer.owner.linkage.startAlarmTimer(72224, ms);
            }
            else
            {
                hibernated = false;
            }

            return hibernated;
        }

        /**
         * Turns a native result into success. Failures panic with 5 for result 3, 6 for result 4
         * and 4 otherwise.
         */
        private boolean judge(int result, String action)
        {
            if(result == 0)
            {
                return true;
            }

            String message = "Can not " + action + " long-connection.";
            outer.owner.record(3, "-AMNET-LINK", action);

            if(result == 3)
            {
                outer.panic(this, 5, message);
            }
            else if(result == 4)
            {
                outer.panic(this, 6, message);
            }
            else
            {
                outer.panic(this, 4, message);
            }

            return false;
        }

        /**
         * Fixed heartbeat: sends, re-arms the interval timer and arms the silence timer.
         */
        private boolean pulse()
        {
            boolean pulsed = false;

            if(postHeartbeatReq() && tmrHbInterval.on("next"))
            {
                sent = true;

                if(tmrHbSilence.on())
                {
                    pulsed = true;
                }
            }

            return pulsed;
        }

        /**
         * Sends an intelligent heartbeat and records it. The next send waits 20 s while probes
         * remain, else trying. The silence timer is armed for timeout seconds.
         */
        private boolean pulse(AmnetLongLink$IntelligentHb ih)
        {
            boolean pulsed;
            long timestamp = System.currentTimeMillis();

            if(postHeartbeatReq())
            {
                Linkage$Keeping info = new Linkage$Keeping();
                info.stamp = timestamp;
                info.interval = interval;
                info.rtt = Double.NaN;
                info.sReal = sReal;
                // The slot advances only in upIntelligentHb, so an entry that never counts is
                // overwritten by the next send.
                rptSeparate.infHb[rptSeparate.cntHb] = info;

                if(ih.nKeep > 0)
                {
                    ih.nKeep--;
                }

                int nextInterval = (ih.nKeep > 0) ? 20 : ih.trying;

                if(hibernate(nextInterval, "next"))
                {
                    long ms = AmnetUtil.sToMs(ih.cfgHb.timeout);
                    sent = true;

                    if(tmrIhSilence.begin(ms, this))
                    {
                        pulsed = true;
                        outer.owner.linkage.startAlarmTimer(77271, ms);
                    }
                    else
                    {
                        pulsed = false;
                    }
                }
                else
                {
                    pulsed = false;
                }
            }
            else
            {
                pulsed = false;
            }

            return pulsed;
        }

        /**
         * Replaces this link only if it is current, with reason 5 and keep set from the flag; both
         * silence handlers pass true.
         */
        private void reset(boolean includeSsl)
        {
            if(this == outer.current)
            {
                outer.reportTcpInfo(outer.current);
                outer.reason = 5;
                outer.actLink = "2";
                outer.murder(true, includeSsl);
            }
        }

        /**
         * Zstd is usable against the server only when both ids are non-empty and equal.
         */
        public boolean checkSpannerZstdOk(){
            // 存储的dictId 和服务端cacheId 一致,才支持
            if (!TextUtils.isEmpty(this.dictId) && !TextUtils.isEmpty(this.spannerDictId)
                    && this.dictId.equals(this.spannerDictId)){
                return true;
            }else{
                return false;
            }
        }

        /**
         * An empty id is ignored. A matching id re-evaluates zstd use at once.
         */
        public void noticeSpannerDictId(String spannerDictId) {

            if( !TextUtils.isEmpty(spannerDictId) ){
                this.spannerDictId = spannerDictId;
                // 存储的dictId 和服务端cacheId 一致,才支持
                if(checkSpannerZstdOk()){
                    canUseZstd();
                }
            }
        }

        /**
         * 更新使用zstdCompress的时间
         */
        void setStampLastZstd()
        {
            // Wall-clock time; stop compares it with a 5 s window.
            this.stampLastZstd = System.currentTimeMillis();
        }

        public boolean changeCompressMethod(int method){
            // isDowngradePeriod refreshes curZipType before the clamp, so with curZipType 1 a
            // method of 4 becomes 1.
            outer.isDowngradePeriod();
            // 压缩模式协商
            if(method > outer.curZipType)
                method = outer.curZipType;
            return judge(changeBodyCode(method), "change compress-method on " + method);
        }

        public boolean getFc(){
            return this.isFc;
        }

        public boolean changeCompressLimit(int compressLimit){
            return judge(changeZipLimit(compressLimit), "change compress-limit on");
        }

        String getInitDictId(){
            return this.initDictId;
        }

        void setInitDictId(String dictId){
            this.initDictId = dictId;
        }

        void setPullDictId(String dictId){
            this.pullDictId = dictId;
        }

        String getPullDictId(){
            return this.pullDictId;
        }

        public long getCid(){return cid;}
        public String getClientIp() {return clientIp;}
        public String getDictId() {return dictId;}
        public int getFd() {return fd;}
        public Link[] getGroup() {return group;}
        public int getNettype(){return nettype;}
        public Configuration$Address getPeer(){return peer;}
        public boolean getReady() {return init;}
        public int getReason() {return reason;}
        public Linkage$Separating getSeparatingRpt() {return rptSeparate;}
        public int getSsl(){return protection;}
        public long getSslStamp(){return stampSsl;}
        public long getStampLastAct(){return this.stampLastAct;}
        public long getStampLoad(){return this.stampLoad;}
        public long getTcpStamp(){return stampTcp;}
        public Linkage$Touching getTouchingRpt() {return rptTouch;}
        public boolean getUseLink(){return useThisLink;}
        public int getVer(){return version;}

        public String getMtag(){return mtag;}
        public String getNetname(){return netname;}

        /**
         * Called on a fixed-heartbeat answer: a deferred send goes now, otherwise the silence
         * timer stops.
         */
        public boolean keepHeartbeat()
        {
            boolean kept = true;

            if(sent)
            {
                if(mark)
                {
                    mark = false;

                    if(!pulse())
                    {
                        kept = false;
                    }
                }
                else
                {
                    tmrHbSilence.off();
                }
            }

            return kept;
        }

        /**
         * Fills the connect report and snapshots network type and name before opening. A result of
         * 3 panics with 5; other failures panic with 4.
         */
        public boolean start(String ipRemote, String portRemote)
        {
            boolean succeeded;

            stampTcp = Client.timestamp();
            rptTouch.foreground = outer.owner.foreground();
            rptTouch.network = outer.network();
            rptTouch.netname = outer.owner.network.nameOfNet();
            rptTouch.ipRemote = ipRemote;
            rptTouch.portRemote = portRemote;

            if(peer != null)
            {
                rptTouch.proxy = true;
                rptTouch.ipServer = peer.ip;
                rptTouch.portServer = String.valueOf(peer.port);
            }

            // 建链前
            putNettype();
            putNetname();

            int result = open(ipRemote, portRemote);

            if(result == 0)
            {
                succeeded = true;
            }
            else
            {
                succeeded = false;
                String message = "Can not open the long-connection.";
                outer.owner.record(3, "-AMNET-LINK", message);
                outer.panic(this, (result == 3) ? 5 : 4, message);
            }

            return succeeded;
        }

        /**
         * Closes the link and sends its separation report. It ends timers, reports queued status
         * waits that were answered or timed out, stops heartbeats, releases dictionary use and
         * pull counts, and retries the native close up to 100 times.
         */
        public void stop()
        {
            tmrLife.end();
            tmrFCLink.end();
            tmrInitRsp.end();
            this.monopolization.clear();
            // 彻底清空队列
            while(!tmrStRspList.isEmpty()){
                AmnetLongLink$Link$StatusRspTmr statusTmr = (AmnetLongLink$Link$StatusRspTmr)tmrStRspList.removeFirst();
                if(statusTmr != null){
                    statusTmr.end();
                    if(statusTmr.stRspMsg.msRsp >0 || statusTmr.stRspMsg.timeout){
                        outer.reportStRspMsg(cid, statusTmr.stRspMsg);
                    }
                }
            }
            closeIntelligentHb();
            closeHeartbeat();
            //unbind指定的字典ID
            if(outer.owner.subUseDictCnt(this.dictId)){
                // delZstdDict runs when subUseDictCnt returns true for this link's dictionary.
                delZstdDict(this.dictId);
            }
            //正在下载的字典计数需要扣除
            if(this.cntPullDict > 0){
                // The global pull count never goes below zero.
                outer.cntDownloadDict -= this.cntPullDict;
                if(outer.cntDownloadDict < 0){
                    outer.cntDownloadDict = 0;
                }
            }
            cntPullDict = 0;
            //上次使用zstd不足5秒时检查网络状态
            if(stampLastZstd > 0){
                // A link lost within 5 s of zstd use while the network is up counts toward a
                // downgrade; otherwise the count resets.
                boolean flag = false;
                if( (System.currentTimeMillis() - this.stampLastZstd) < 5000){
                    this.outer.checkNet();
                    flag = this.outer.owner.network.active();
                    if(flag){
                        this.outer.zstdFailedLinkCnt(false);
                    }
                }else{
                    this.outer.zstdFailedLinkCnt(true);
                }
                stampLastZstd = 0;
            }
            boolean success = false;
            boolean fault = false;
            boolean failure = false;
            int trying = 100;
            // trying-- stops the loop after 100 attempts.
            while(!success && (trying-- != 0))
            {
                int code = close();

                if (code == 0)
                {
                    success = true;
                }
                else
                {
                    if (code == 3)
                    {
                        fault = true;
                    }
                    else
                    {
                        failure = true;
                    }
                }
            }

            if(!success)
            {
                String message = "Can not close the long-connection.";
                outer.owner.record(3, "-AMNET-LINK", message);

                if(fault)
                {
                    outer.panic(this, 5, message);
                }

                if(failure)
                {
                    outer.panic(this, 4, message);
                }
            }

            outer.report(rptTouch, rptSeparate);
        }

        /**
         * Starts the fixed heartbeat. The silence timer stops before its new length is set.
         */
        public boolean openHeartbeat(int nIntervalHb, int nSilenceHb)
        {
            boolean open;

            // 前台时固定使用20秒间隔
            if(outer.owner.foreground()){
                nIntervalHb = 20;
            }

            tmrHbSilence.off();
            tmrHbSilence.update(nSilenceHb);
            tmrHbInterval.update(nIntervalHb);

            if(tmrHbInterval.on("first"))
            {
                open = true;
            }
            else
            {
                open = false;
            }

            return open;
        }

        /**
         * Always succeeds and clears both flags, so a later answer neither sends nor stops timers.
         */
        public boolean closeHeartbeat()
        {
            tmrHbSilence.off();
            tmrHbInterval.off();
            mark = false;
            sent = false;

            return true;
        }

        /**
         * Pushes both timers back after traffic. A closed timer counts as delayed.
         */
        public boolean delayHeartbeat()
        {
            boolean delayed;

            if(tmrHbSilence.closed() || tmrHbSilence.on())
            {
                if(tmrHbInterval.closed() || tmrHbInterval.on("delayed"))
                {
                    delayed = true;
                }
                else
                {
                    delayed = false;
                }
            }
            else
            {
                delayed = false;
            }

            return delayed;
        }

        /**
         * Starts the intelligent heartbeat from the learned using value with a fresh probe count.
         * Records left from earlier are handed to linkage.keep. The first beat waits 20 s while
         * probes remain.
         */
        public boolean openIntelligentHb()
        {
            boolean open;
            AmnetLongLink$IntelligentHb ih = outer.getIhCfg();

            ih.nKeep = countIhKeep(ih);
            ih.trying = ih.using;

            if(rptSeparate.infHb == null)
            {
                rptSeparate.infHb = new Linkage$Keeping[10];
                rptSeparate.cntHb = 0;
            }
            else if(rptSeparate.cntHb != 0)
            {
                outer.owner.linkage.keep(rptTouch, rptSeparate.infHb, rptSeparate.cntHb);
                rptSeparate.cntHb = 0;
            }

            if(hibernate((ih.nKeep > 0) ? 20 : ih.using, "first"))
            {
                open = true;
            }
            else
            {
                open = false;
            }

            return open;
        }

        /**
         * Restarts the silence timer and reschedules the next send: 20 s while probing, using when
         * no answer is awaited, trying otherwise.
         */
        public boolean delayIntelligentHb()
        {
            boolean delayed;

            if(tmrIhSilence.closed())
            {// 静默定时器已经销毁
                delayed = true;
            }
            else
            {
                long ms = AmnetUtil.sToMs(outer.getIhCfg().cfgHb.timeout);

                if(tmrIhSilence.begin(ms, this))
                {// 开启定时器成功
                    delayed = true;
                    outer.owner.linkage.startAlarmTimer(77271, ms);
                }
                else
                {
                    delayed = false;
                }
            }

            if(delayed && !tmrIhInterval.closed())
            {// 发送定时器没有销毁
                AmnetLongLink$IntelligentHb ih = outer.getIhCfg();
                int interval;

                if(ih.nKeep > 0)
                {// 尝试
                    interval = 20;
                }
                else
                {
                    if(tmrIhSilence.closed())
                    {// 使用
                        interval = ih.using;
                    }
                    else
                    {// 上次
                        interval = ih.trying;
                    }
                }

                if(!hibernate(interval, "delayed"))
                {
                    delayed = false;
                }
            }

            return delayed;
        }

        /**
         * Cancels both alarms and timers and hands any unsent heartbeat records to linkage before
         * discarding the buffer.
         */
        public boolean closeIntelligentHb()
        {
            outer.owner.linkage.cancelAlarmTimer(77271);
            tmrIhSilence.end();
            outer.owner.linkage.cancelAlarmTimer(72224);
            tmrIhInterval.end();
            mark = false;
            sent = false;

            if(rptSeparate.infHb != null)
            {
                if(rptSeparate.cntHb != 0)
                {
                    outer.owner.linkage.keep(rptTouch, rptSeparate.infHb, rptSeparate.cntHb);
                    rptSeparate.cntHb = 0;
                }

                rptSeparate.infHb = null;
            }

            return true;
        }

        /**
         * Handles an answered intelligent heartbeat. It stores the rtt in the record, keeps the
         * record only for intervals above 20 s or with upAptotic, and sends a full batch of 10 to
         * linkage. After probing, update learns; then a deferred send goes, or else silence stops.
         */
        public boolean upIntelligentHb(double rtt)
        {
            boolean up = true;

            if(sent)
            {
                AmnetLongLink$IntelligentHb ih = outer.getIhCfg();

                Linkage$Keeping info = rptSeparate.infHb[rptSeparate.cntHb];
                if(info != null){
                    info.rtt = rtt;
                    if (info.interval > 20 || ih.cfgHb.upAptotic) {
                        if ((++rptSeparate.cntHb) == rptSeparate.infHb.length) {
                            outer.owner.linkage.keep(rptTouch, rptSeparate.infHb, rptSeparate.cntHb);
                            rptSeparate.cntHb = 0;
                        }
                    }
                }

                outer.owner.record(1, "-AMNET-IH", "The heart is healthy.");

                if(ih.nKeep <= 0)
                {
                    update(ih);
                }

                if(mark)
                {// 发送心跳
                    mark = false;

                    if(!pulse(ih))
                    {
                        up = false;
                    }
                }
                else
                {// 停止静默定时器
                    outer.owner.linkage.cancelAlarmTimer(77271);
                    tmrIhSilence.end();
                }
            }

            return up;
        }

        /**
         * Losses count only once a heartbeat cycle has begun; always returns true.
         */
        public boolean downIntelligentHb()
        {
            boolean down = true;

            if(sent)
            {
                reduce();
            }

            return down;
        }

        /**
         * Logs the gap since the previous heartbeat before sending a new one.
         */
        public boolean postHeartbeatReq()
        {
            long timestamp = Client.timestamp();
            outer.owner.diagnoseInit(String.valueOf(cid), null);
            outer.owner.diagnoseUpdate(String.valueOf(outer.aptotic));
            outer.owner.diagnoseUpdate(String.valueOf(AmnetUtil.nsToMs(timestamp - stampHb)));
            outer.owner.diagnoseFinal("amnet_hb_req");
            this.stampHb = timestamp;

            return judge(requestHeartbeat(), "send heartbeat-request through");
        }

        /**
         * The identification check ignores stale timers. If the previous answer has not come yet,
         * the send waits for it through mark.
         */
        public void treatHbInterval(long identification)
        {
            if(identification == this.tmrHbInterval.identification())
            {
                outer.owner.record(1, "-AMNET-TMR-HB", "I'm the timer for sending heartbeat.");

                if(tmrHbSilence.closed())
                {
                    if(!this.pulse())
                    {
                        reset(false);
                    }
                }
                else
                {
                    tmrHbInterval.off();
                    mark = true;
                }
            }
        }

        /**
         * No answer in time: report error 11, possibly switch to short links in the foreground,
         * and replace the link while keeping its report.
         */
        public void treatHbSilence(long identification)
        {
            if(identification == this.tmrHbSilence.identification())
            {
                outer.owner.record(2, "-AMNET-TMR-HB", "I'm the timer for receiving heartbeat.");
                outer.panic(this, 11, "A heartbeat is lost.");
                if(outer.owner.trigger(true, false) && outer.owner.foreground()){
                    outer.owner.useShort();
                }
                this.reset(true);
            }
        }

        /**
         * sReal is the number of whole seconds since hibernate. Example: 300 s asked and 420 s
         * slept gives sReal 420, which update may adopt.
         */
        public void treatIhInterval(long identification)
        {
            if(identification == tmrIhInterval.identification())
            {
                sReal = (int)((Client.timestamp() - stampIh) / 1000000000);
                outer.owner.record(1, "-AMNET-TMR-IH",
                    "I'm the timer for sending heartbeat. (want=" +
                    sWant + ", real=" + sReal + ")");

                if(tmrIhSilence.closed())
                {
                    if(!this.pulse(outer.getIhCfg()))
                    {
                        reset(false);
                    }
                }
                else
                {
                    outer.owner.linkage.cancelAlarmTimer(72224);
                    tmrIhInterval.end();
                    mark = true;
                }
            }
        }

        /**
         * Counts the loss through reduce before the link is replaced, so the learned interval
         * shrinks even though the link goes.
         */
        public void treatIhSilence(long identification)
        {
            if(identification == tmrIhSilence.identification())
            {
                outer.owner.record(2, "-AMNET-TMR-IH", "I'm the timer for receiving heartbeat.");
                outer.panic(this, 11, "An intelligent heartbeat is lost.");
                this.reduce();
                if(outer.owner.trigger(true, false) && outer.owner.foreground()){
                    outer.owner.useShort();
                }
                this.reset(true);
            }
        }

        /**
         * The 60 s life of an atrophied link ends here.
         */
        public void treatLife(long identification)
        {
            if(identification == tmrLife.identification())
            {
                outer.erase(this);
            }
        }

        /**
         * Only a foreground report waits for a response: a status timer of timeout.status seconds
         * is queued, and stop() reports it.
         */
        public boolean postGroundStatusReq(boolean enable){
            boolean send = true;
            outer.owner.diagnoseInit(String.valueOf(cid), null);
            outer.owner.diagnoseUpdate("postGroundStatusReq");
            outer.owner.diagnoseUpdate(String.valueOf(enable));
            outer.owner.diagnoseFinal("amnet_event");

            if(judge(requestGroundStatus(enable),"send ground-status-request through")){
                if(enable){
                    //发送状态定时器
                    Configuration$TimeOut timeout = this.outer.getTimeOutCfg();
                    AmnetLongLink$StatusRspMsg stRsp = new AmnetLongLink$StatusRspMsg();
                    stRsp.tmRes = System.currentTimeMillis();
                    stRsp.msCfg = AmnetUtil.sToMs(timeout.status);
                    AmnetLongLink$Link$StatusRspTmr stTmr =
                            new AmnetLongLink$Link$StatusRspTmr(this, stRsp);
                    stTmr.begin(stRsp.msCfg, this);
                    tmrStRspList.addLast(stTmr);
                }
            }else
                send = false;

            return send;
        }

        /**
         * Logs the second argument only as "***" or empty.
         */
        public boolean postSessionidStatusReq(String sessionId, String ssnType){
            boolean send = true;
            outer.owner.diagnoseInit(String.valueOf(cid), null);
            outer.owner.diagnoseUpdate("postSessionidStatusReq");
            outer.owner.diagnoseUpdate(sessionId);
            outer.owner.diagnoseUpdate(TextUtils.isEmpty(ssnType) ? "" : "***");
            outer.owner.diagnoseFinal("amnet_event");
            if(!judge(requestSessionidStatus(sessionId, ssnType), "send sessionid-status-request through"))
                send = false;

            return send;
        }

        /**
         * Sends the user status; judge reports a failure as a panic.
         */
        public boolean postUserStatusReq(boolean enable, String spaceId, String status, Map extMap){
            boolean send = true;
            outer.owner.diagnoseInit(String.valueOf(cid), null);
            outer.owner.diagnoseUpdate("postUserStatusReq");
            outer.owner.diagnoseUpdate(spaceId);
            outer.owner.diagnoseUpdate(status);
            outer.owner.diagnoseUpdate(extMap==null?"extMap is null":"extMap is not null");
            outer.owner.diagnoseFinal("amnet_event");
            if(!judge(requestUserStatus(enable,spaceId,status,extMap), "send user-status-request through"))
                send = false;

            return send;
        }

        /**
         * Sends a command response; judge reports a failure as a panic.
         */
        public boolean postCmdRsp(int code){
            boolean send = true;
            if(!judge(responseCmd(code), "send command-response through"))
                send = false;

            return send;
        }

        public void putNettype() {
            nettype = this.outer.owner.network.typeOfNet();
        }

        public void putNetname() {
            netname = this.outer.owner.network.nameForInit();
        }

        public void putVer(int ver){
            this.version =  ver;
        }

        public void putPeer(Configuration$Address peer){
            this.peer = peer;
        }

        public void putReady(){
            init = true;
        }

        public void putLnkStamp(long timestamp)
        {
            stampLnk = timestamp;
        }

        public void putFc(){
            this.isFc =true;
        }

        /**
         * startLife starts the 60 s life timer; only append passes true, and only for atrophied.
         */
        public void putGroup(Link[] group, boolean startLife)
        {
            this.group = group;

            if(startLife)
            {
                tmrLife.begin(AmnetUtil.sToMs(60), this);
            }
        }

        /**
         * The flag is taken only when the switches allow it, and they are re-read on every call.
         */
        public void putHuawei(boolean on)
        {
            outer.huawei = outer.allowHuawei();

            if(this.outer.huawei)
            {
                hwhb = on;
            }
            else
            {
                hwhb = false;
            }
        }
        public void setReason(int reason){ this.reason = reason;}
        public void setCid(long cid) {this.cid = cid;}
        public void setClientIp(String clientIp){this.clientIp=clientIp;}
        public void setMtag(String mtag) {this.mtag = mtag;}
        public void setStampLastAct(long timeval){this.stampLastAct = timeval;}
        public void setStampLoad(long timeval){this.stampLoad = timeval;}
        public void setUseLink(boolean useLink){this.useThisLink = useLink;}
        public void setFd(int fd){this.fd = fd;}
        public void setHasSentDictReq(){
            this.hasSentDictReq = true;
        }

        public boolean getHuawei(){return hwhb;}

        public long getLnkStamp(){return stampLnk;}

        /**
         * Barrier calls wrap init sending in flush; judge reports failures.
         */
        public boolean closeBarrier()
        {
            return judge(barrier(false), "remove barrier");
        }

        public boolean openBarrier()
        {
            return judge(barrier(true), "place barrier");
        }

        public boolean closeHuawei()
        {
            return judge(stopHuawei(), "stop huawei-bastet");
        }

        public boolean openHuawei()
        {
            return judge(startHuawei(), "start huawei-bastet");
        }

        public boolean useProxy(String ip)
        {
            return judge(proxy(ip), "operate proxy on");
        }

        /**
         * Requests zstd (body code 4) only when compression is asked for and canUseZstd allows it.
         * In that case the echo header is added to govern, creating the map if null; otherwise the
         * header is removed. A non-null govern is changed in place.
         */
        public boolean postDataReq(long identify, long timeExpiry, boolean flag, boolean cmpr,
                byte type, String business, String bizId, Map govern, byte[] data, Map opts)
        {
            int bodyCode = -1;

            Map govTmp = govern;
            if(cmpr)
            {   // 如果用户需要压缩
                if(canUseZstd()){
                    bodyCode = 4;
                    if(govern == null){
                        govern = new HashMap();
                    }
                    govern.put("mmtp-ext-echo-c", "z");
                    govTmp = govern;
                }
                else{
                    if(govern != null ){
                        govern.remove("mmtp-ext-echo-c");
                    }
                    govTmp = govern;
                }
            }
            outer.owner.diagnoseInit(String.valueOf(cid), bizId);
            outer.owner.diagnoseUpdate(String.valueOf(identify));
            outer.owner.diagnoseUpdate(String.valueOf(timeExpiry));
            outer.owner.diagnoseUpdate(String.valueOf(flag));
            outer.owner.diagnoseUpdate(String.valueOf(type));
            outer.owner.diagnoseUpdate(business);
            outer.owner.diagnoseUpdate(String.valueOf(govTmp==null?0:govTmp.size()));
            outer.owner.diagnoseUpdate(String.valueOf(data==null?0:data.length));
            outer.owner.diagnoseUpdate(String.valueOf(opts==null?0:opts.size()));
            outer.owner.diagnoseUpdate(String.valueOf(bodyCode));
            outer.owner.diagnoseFinal("amnet_data_up");

            return judge(requestData(identify, timeExpiry, flag,
                type, business, govTmp, data, opts, bodyCode), "send data-request through");
        }

        /**
         * With switch am_rms off, the report is dropped but success is returned.
         */
        public boolean postReportMsgReq(boolean flag, byte purpose, byte[] msg) {
            boolean sendRms = true;
            // 通道控制禁止发送RMS
            boolean rms_sw = ((Boolean)(outer.owner.swchmng.pullSwitch("am_rms", true))).booleanValue();
            outer.owner.diagnoseInit(String.valueOf(cid), null);
            outer.owner.diagnoseUpdate(String.valueOf(flag));
            outer.owner.diagnoseUpdate(String.valueOf(purpose));
            outer.owner.diagnoseUpdate(String.valueOf(msg==null?0:msg.length));
            outer.owner.diagnoseUpdate("sw=" + rms_sw);
            outer.owner.diagnoseFinal("amnet_report_up");
            if(!rms_sw){
                return sendRms;
            }
            if(!judge(requestReport(flag, purpose, msg), "send report-request through"))
                sendRms = false;

            return sendRms;
        }

        /**
         * Runs only when compensation is enabled and the owner has entries, and those need SSL
         * first.
         */
        public boolean postCompensateReq()
        {
            boolean send = true;

            if(outer.compensative)
            {
                List groundIdentify = outer.collect(cid);
                if(!groundIdentify.isEmpty()){
                    if(protect()){
                        return judge(requestCompensate(groundIdentify), "send compensate-request through");
                    }else
                        send = false;
                }
            }

            return send;
        }

        /**
         * Sends init data, as differences from the last backup when an MMTP device id exists,
         * incremental is on and the merge switch allows it. On success incremental is cleared, the
         * current data becomes the stored and in-memory backup, and the init response timer
         * starts.
         */
        public boolean postInitReq()
        {
            boolean flagInit = true;

            TreeMap init1 = new TreeMap();
            outer.collect(getNetname(), this.cid, this);

            boolean mmtpDidNull = Initialization.initValEmpty("{MMTP-DID}", outer.initCur1);
            this.checkInitMsg();
            boolean initMergeSync = outer.owner.swchmng.isEnableInitMergeSync();
            boolean diff = ((!mmtpDidNull) &&outer.incremental && initMergeSync);
            // 差量请求时以上次备份为基准
            Map initBak1 = diff ? outer.initBak1 : null;
            Initialization.reduceReqInit(initBak1, outer.initCur1, init1);

            String title = "Increment=" + outer.incremental + ", mmtpdidNull=" + mmtpDidNull + ", initMergeSync=" + initMergeSync + ". The final init-request:";
            Map initBak2 = diff ? outer.initBak2 : null;
            Map init2 = Initialization.reduceReqInit(initBak2, outer.initCur2);
            outer.show(title, init1, init2, String.valueOf(cid));
            if(judge(requestInit(init1, init2), "send init-request through"))
            {
                outer.incremental = false;
                outer.owner.putInt("/increment", outer.incremental?1:0, false, true);

                // The backup is rebuilt from the serialized bytes rather than sharing initCur1.
                byte[] b1 = AmnetUtil.serialize(outer.initCur1);
                outer.owner.putByte("/init-fir", b1, false, true);
                Object o1 = AmnetUtil.unSerialize(b1);

                if(o1 != null)
                {
                    outer.initBak1 = (Map)o1;
                }
                else
                {
                    outer.initBak1 = null;
                }

                // 生成高安全等级初始化数据本地备份
                byte[] b2 = AmnetUtil.serialize(outer.initCur2);
                // The second-channel backup is kept only when serialization gave bytes.
                outer.owner.putByte("/init-sec", b2, false, true);
                outer.initBak2 = null;

                if(b2 != null && b2.length > 0)
                {
                    Object o2 = AmnetUtil.unSerialize(b2);

                    if(o2 != null)
                    {
                        outer.initBak2 = (Map)o2;
                    }
                }

                Configuration$TimeOut timeOut = this.outer.getTimeOutCfg();
                tmrInitRsp.begin(AmnetUtil.sToMs(timeOut.init), this);
            }
            else
            {
                flagInit = false;
            }

            return flagInit;
        }

        /**
         * Runs the SSL handshake once per link; mode -1 needs none. Otherwise it loads the saved
         * session ticket, plus the cache for MTLS. On success it resets the link timer, sets state
         * 3 and marks safe. On failure safe stays false, so a later call tries again.
         */
        public boolean protect()
        {
            boolean current;

            if(!safe)
            {
                stampSsl = Client.timestamp();
                protection = outer.security();

                if(protection == -1)
                {
                    safe = current = true;
                }
                else
                {
                    rptSeparate.yesSsl = true;
                    rptSeparate.standard = protection != 1;

                    // 保存是否标准
                    outer.owner.putInt("/link/ssl-standard", rptSeparate.standard?1:0, false, false);

                    byte[] session = outer.owner.storage.getSecure(rptSeparate.standard? "/std-session" : "/mtls-session");

                    byte[] mTlsCache = rptSeparate.standard ? null : outer.owner.storage.getCommon("/mtls-cache");
                    if (session == null) {
                        rptSeparate.ticket = false;
                        outer.owner.putInt("/link/ssl-ticket", 0, false, false);
                        outer.owner.linkage.report("ticket", 0.0);
                        outer.owner.record(2, "-AMNET-SSL", "Can not fetch saved session ticket.");
                    } else {
                        rptSeparate.ticket = true;
                        outer.owner.putInt("/link/ssl-ticket", 1, false, false);
                        outer.owner.linkage.report("ticket", 1.0);
                        outer.owner.record(1, "-AMNET-SSL", "The saved session ticket is fetched.");
                    }

                    outer.owner.storage.putCommit();

                    if (!rptSeparate.standard) {
                        if ((mTlsCache == null)) {
                            outer.owner.record(2, "-AMNET-SSL", "Can not fetch saved MTLS cache.");
                        } else {
                            outer.owner.record(1, "-AMNET-SSL", "The saved MTLS cache is fetched.");
                        }
                    }

                    outer.owner.diagnoseInit(String.valueOf(cid), null);
                    outer.owner.diagnoseUpdate(String.valueOf(rptSeparate.ticket));
                    outer.owner.diagnoseUpdate(String.valueOf(rptSeparate.standard));
                    outer.owner.diagnoseFinal("amnet_ssl_start");

                    if(judge(handshake(protection, outer.cfgLnk.ca, outer.cfgLnk.cert, session, mTlsCache),
                        "open SSL of the"))
                    {
                        if(getFc()){
                            tmrFCLink.reset(true);
                        }else{
                            outer.tmrLink.reset(true);
                        }
                        outer.change(3);
                        safe = current = true;
                    }
                    else
                    {
                        current = false;
                    }
                }
            }
            else
            {
                current = true;
            }

            return current;
        }

        public boolean getHasSentDictReq() {

            return hasSentDictReq;
        }

        /**
         * Binds a dictionary once per link. It is skipped if one is already bound, if the id
         * differs from the one sent in init, or if it was delivered by init without such an id. A
         * dictionary carried in the message clears the owner's Java cache for that id.
         */
        public void setDictionary(Initialization.DictMsg dictMsg, boolean deliverByInit)
        {
            if(!(TextUtils.isEmpty(dictId)))
            {
                return;
            }
            if(!(TextUtils.isEmpty(initDictId) || initDictId.equals(dictMsg.dictId)))
            {
                return;
            }
            if(deliverByInit && TextUtils.isEmpty(initDictId))
            {
                return;
            }
            boolean deliverByBusiness = dictMsg.dictionary != null && dictMsg.dictionary.length > 0;
            if(judge(setZstdDict(dictMsg.dictId, dictMsg.dictionary), "send setZstdDict through"))
            {
                dictId = dictMsg.dictId;
                outer.owner.addUseDictCnt(dictId);
                if(deliverByBusiness)
                {
                    outer.owner.removeZstdDictJavaCache(dictId);
                }
                canUseZstd();
            }
        }

        /**
         * Saves the full report for repair. saveTcp runs first, then ns-life is overwritten with
         * stampAct - stampLnk. yes-tcp is written only for a ready link.
         */
        public void saveAll(int index)
        {
            String prefix = "/link";

            if(index >= 0)
            {
                prefix = prefix + "/" + index;
            }

            saveTcp(index);

            if(init)
            {
                outer.owner.putInt(prefix + "/yes-tcp", 1, false, false);
            }

            outer.owner.putInt(prefix + "/yes-ssl", rptSeparate.yesSsl?1:0, false, false);
            outer.owner.putInt(prefix + "/ssl-fast", rptSeparate.fast?1:0, false, false);
            outer.owner.putInt(prefix + "/ssl-ticket", rptSeparate.ticket?1:0, false, false);
            outer.owner.putInt(prefix + "/ssl-standard", rptSeparate.standard?1:0, false, false);
            outer.owner.putStr(prefix + "/ms-ssl", String.valueOf(rptSeparate.msSsl), false, false);
            outer.owner.putBig(prefix + "/ns-life", outer.stampAct - stampLnk, false, false);
            outer.owner.putStr(prefix + "/ms-first", String.valueOf(rptSeparate.msFirst), false, false);
            outer.owner.putInt(prefix + "/count-retrench", rptSeparate.cntRetrench, false, false);
            outer.owner.putInt(prefix + "/errCode", rptSeparate.codeErr, false, false);
            outer.owner.putStr(prefix + "/errInf", rptSeparate.infErr, false, false);
            outer.owner.putStr(prefix + "/mtag", rptSeparate.mtag, false, false);
            outer.owner.storage.putCommit();
        }

        /**
         * Saves the connect report under /link or /link/<index>, writing null strings as empty and
         * resetting ns-life to 0.
         */
        public void saveTcp(int index)
        {
            String prefix = "/link";

            if(index >= 0)
            {
                prefix = prefix + "/" + index;
            }

            String network = rptTouch.network;
            String name = rptTouch.netname;
            String touchGroup = rptTouch.group;

            outer.owner.putBig(prefix + "/ns-life", 0L, false, false);
            outer.owner.putInt(prefix + "/count-attempt", rptTouch.cntAttempt, false, false);
            outer.owner.putStr(prefix + "/ms-attempt", String.valueOf(rptTouch.msAttempt), false, false);
            outer.owner.putStr(prefix + "/ms-tcp", String.valueOf(rptTouch.msTcp), false, false);
            outer.owner.putStr(prefix + "/ms-dns", String.valueOf(rptTouch.msDns), false, false);
            outer.owner.putStr(prefix + "/port-server", rptTouch.portServer, false, false);
            outer.owner.putStr(prefix + "/port-remote", rptTouch.portRemote, false, false);
            outer.owner.putStr(prefix + "/port-local", rptTouch.portLocal, false, false);
            outer.owner.putStr(prefix + "/ip-server", rptTouch.ipServer, false, false);
            outer.owner.putStr(prefix + "/ip-remote", rptTouch.ipRemote, false, false);
            outer.owner.putStr(prefix + "/ip-local", rptTouch.ipLocal, false, false);
            outer.owner.putStr(prefix + "/network", network==null?"":network, false, false);
            outer.owner.putStr(prefix + "/netname", name==null?"":name, false, false);
            outer.owner.putStr(prefix + "/group", touchGroup==null?"":touchGroup, false, false);
            outer.owner.putInt(prefix + "/proxy", rptTouch.proxy?1:0, false, false);
            outer.owner.putInt(prefix + "/foreground", rptTouch.foreground?1:0, false, false);
            outer.owner.putBig(prefix + "/cid", rptTouch.cid, false, false);
            outer.owner.putInt(prefix + "/sfc", rptTouch.freqConn?1:0, false, false);
            outer.owner.putInt(prefix + "/conn-reason", rptTouch.reason, false, false);
            outer.owner.storage.putCommit();
        }

        /**
         * Native callbacks are posted as events to owner.handler, so their handling runs where
         * that handler runs.
         */
        @Override
        protected void asyncErrorAddress(long id, int code, String info)
        {
            outer.owner.handler.post(new AmnetLongLink$ErrorAddressEvent(outer, this, id, code, info));
        }

        @Override
        protected void asyncErrorCompression(long id, int code, int method, String info, boolean flag)
        {
            outer.owner.handler.post(new AmnetLongLink$ErrorCompressionEvent(outer, this, id, code, method, info, flag));
        }

        @Override
        protected void asyncErrorHandshake(long id, String code, String info)
        {
            outer.owner.handler.post(new AmnetLongLink$ErrorHandshakeEvent(outer, this, id, code, info));
        }

        @Override
        protected void asyncErrorHeartbeat(long id)
        {
            outer.owner.handler.post(new AmnetLongLink$ErrorHeartbeatEvent(outer, this, id));
        }

        @Override
        protected void asyncErrorIo(long id, String info)
        {
            outer.owner.handler.post(new AmnetLongLink$ErrorIoEvent(outer, this, id, info));
        }

        @Override
        protected void asyncErrorLink(long id, int code, String info)
        {
            outer.owner.handler.post(new AmnetLongLink$ErrorLinkEvent(outer, this, id, code, info));
        }

        @Override
        protected void asyncErrorMemory(long id, String info)
        {
            outer.owner.handler.post(new AmnetLongLink$ErrorMemoryEvent(outer, this, id, info));
        }

        @Override
        protected void asyncErrorMmtp(long id, String info)
        {
            outer.owner.handler.post(new AmnetLongLink$ErrorMmtpEvent(outer, this, id, info));
        }

        @Override
        protected void asyncErrorProxy(long id)
        {
            outer.owner.handler.post(new AmnetLongLink$ErrorProxyEvent(outer, this, id));
        }

        @Override
        protected void asyncErrorReceive(long id, int code, String info)
        {
            outer.owner.handler.post(new AmnetLongLink$ErrorReceiveEvent(outer, this, id, code, info));
        }

        @Override
        protected void asyncErrorSend(long id, int code, String info)
        {
            outer.owner.handler.post(new AmnetLongLink$ErrorSendEvent(outer, this, id, code, info));
        }

        @Override
        protected void asyncErrorShutdown(long id, String info)
        {
            outer.owner.handler.post(new AmnetLongLink$ErrorShutdownEvent(outer, this, id, info));
        }

        @Override
        protected void asyncErrorSystem(long id, int code, String info)
        {
            outer.owner.handler.post(new AmnetLongLink$ErrorSystemEvent(outer, this, id, code, info));
        }

        @Override
        protected void asyncNoticeAck(long id, long sequence, long value)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeAckEvent(outer, this, id, sequence, value));
        }

        @Override
        protected void asyncNoticeActivity(long id)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeActivityEvent(outer, this, id));
        }

        @Override
        protected void asyncNoticeAddr(long id, long value, String address, String port)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeAddrEvent(outer, this, id, value, address, port));
        }

        @Override
        protected void asyncNoticeBroken(long id)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeBrokenEvent(outer, this, id));
        }

        /**
         * Raw data, posted counts and sent counts are ignored.
         */
        @Override
        protected void asyncNoticeData(long id, byte[] data) {}

        @Override
        protected void asyncNoticeDictId(long id, byte[] dictId)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeDictIdEvent(outer, this, id, dictId));
        }

        @Override
        protected void asyncNoticeHandshaked(long id, long stamp, boolean fast, byte[] session, byte[] cache)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeHandshakedEvent(outer, this, id, stamp, fast, session, cache));
        }

        @Override
        protected void asyncNoticeHuaweiOff(long id)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeHuaweiOffEvent(outer, this, id));
        }

        @Override
        protected void asyncNoticeHuaweiOn(long id)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeHuaweiOnEvent(outer, this, id));
        }

        @Override
        protected void asyncNoticeLinked(long id, long stamp, String ipRemote, String portRemote, String ipLocal,
                String portLocal, int socketFd)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeLinkedEvent(outer, this, id, stamp, ipRemote, portRemote,
                    ipLocal, portLocal, socketFd));
        }

        @Override
        protected void asyncNoticeMmtpAlert(long id, int type, long value, int code)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeMmtpAlertEvent(outer, this, id, type, value, code));
        }

        @Override
        protected void asyncNoticePosted(long id, int count) {}

        @Override
        protected void asyncNoticeProxy(long id)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeProxyEvent(outer, this, id));
        }

        @Override
        protected void asyncNoticeRequestCmd(long id, int code, List commands)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeRequestCmdEvent(outer, this, id, code, commands));
        }

        @Override
        protected void asyncNoticeRequestMissile(long id, long stamp, boolean flag, Configuration$Missile missile)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeRequestMissileEvent(outer, this, id, stamp, flag, missile));
        }

        @Override
        protected void asyncNoticeRequestReconnect(long id, boolean flag)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeRequestReconnectEvent(outer, this, id, flag));
        }

        @Override
        protected void asyncNoticeRequestSetting(long id, Configuration configuration)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeRequestSettingEvent(outer, this, id, configuration));
        }

        @Override
        protected void asyncNoticeRequestSleep(long id, int duration, String info)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeRequestSleepEvent(outer, this, id, duration, info));
        }

        @Override
        protected void asyncNoticeRequestStatus(long id, int type, boolean enable, boolean flag, long value)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeRequestStatusEvent(outer, this, id, type, enable, flag, value));
        }

        /**
         * With enableMultiThread, response data runs on NetworkAsyncTaskExecutor instead of the
         * handler; the last flag tells the event which path it took.
         */
        @Override
        protected void asyncNoticeResponseData(long id, byte type, Map header, byte[] data, long identify, int size,
                int code, long stamp, int mode)
        {
            if(outer.enableMultiThread)
            {
                NetworkAsyncTaskExecutor.execute(new AmnetLongLink$NoticeResponseDataEvent(outer, this, id, type, header,
                        data, identify, size, code, stamp, mode, true));
            }
            else
            {
                outer.owner.handler.post(new AmnetLongLink$NoticeResponseDataEvent(outer, this, id, type, header, data,
                        identify, size, code, stamp, mode, false));
            }
        }

        @Override
        protected void asyncNoticeResponseDict(long id, Initialization.DictMsg msg)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeResponseDictEvent(outer, this, id, msg));
        }

        @Override
        protected void asyncNoticeResponseInit(long id, Initialization$RspInit rsp)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeResponseInitEvent(outer, this, id, rsp));
        }

        @Override
        protected void asyncNoticeResponseStatus(long id, int type, boolean flag)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeResponseStatusEvent(outer, this, id, type, flag));
        }

        @Override
        protected void asyncNoticeRtt(long id, long rtt)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeRttEvent(outer, this, id, rtt));
        }

        @Override
        protected void asyncNoticeSecret(long id)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeSecretEvent(outer, this, id));
        }

        @Override
        protected void asyncNoticeSent(long id, int count) {}

        @Override
        protected void asyncNoticeShutdown(long id)
        {
            outer.owner.handler.post(new AmnetLongLink$NoticeShutdownEvent(outer, this, id));
        }

        /**
         * Size notices follow the same thread choice as response data.
         */
        @Override
        protected void asyncNoticeSize(long id, long identify, byte type, long sizeRaw, long sizeZip, int code,
                int method, int mode, long stampSend, long stampRecv, long stampStart, long stampEnd)
        {
            if(outer.enableMultiThread)
            {
                NetworkAsyncTaskExecutor.execute(new AmnetLongLink$NoticeSizeEvent(outer, this, id, identify, type,
                        sizeRaw, sizeZip, code, method, mode, stampSend, stampRecv, stampStart, stampEnd, true));
            }
            else
            {
                outer.owner.handler.post(new AmnetLongLink$NoticeSizeEvent(outer, this, id, identify, type, sizeRaw,
                        sizeZip, code, method, mode, stampSend, stampRecv, stampStart, stampEnd, false));
            }
        }
    }

    /**
     * Timer base that logs starts and stops. A failed start for a link panics that link with 5 for
     * memory errors and 4 otherwise; without a link it only logs.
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
         * A failed stop is only logged, with the memory and system flags noted.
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
