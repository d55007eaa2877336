package com.alipay.mobile.common.transportext.amnet;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.transport.utils.NetworkAsyncTaskExecutor;
import com.alipay.mobile.common.transportext.mnet.Client;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

class AmnetLongLink$Link extends LongLink {
   final AmnetLongLink longLink;
   private long cid;
   private String mtag;
   private String clientIp;
   private String netname;
   int nettype;
   private int protection;
   private Configuration$Address peer = null;
   private int version;
   private Linkage$Separating rptSeparate;
   private Linkage$Touching rptTouch = new Linkage$Touching();
   private boolean init;
   private boolean sent;
   private boolean mark;
   private boolean hwhb;
   private boolean safe;
   private boolean isFc;
   private AmnetLongLink$Link$HbIntervalTmr tmrHbInterval;
   private AmnetLongLink$Link$HbSilenceTmr tmrHbSilence;
   private AmnetLongLink$Link$IhIntervalTmr tmrIhInterval;
   private AmnetLongLink$Link$IhSilenceTmr tmrIhSilence;
   private AmnetLongLink$Link$LifeTmr tmrLife;
   AmnetLongLink$Link$FCLinkTmr tmrFCLink;
   AmnetLongLink$Link$InitRspTmr tmrInitRsp;
   LinkedList<AmnetLongLink$Link$StatusRspTmr> tmrStRspList;
   private long stampTcp = 0L;
   private long stampLnk = 0L;
   private long stampSsl = 0L;
   private long stampHb = 0L;
   private long stampIh = 0L;
   private long stampLoad = 0L;
   private long stampLastAct = 0L;
   private volatile long stampLastZstd = 0L;
   private AmnetLongLink$Link[] group = null;
   private int interval;
   private int sWant;
   private int sReal;
   int reason;
   private int fd;
   private String spannerDictId;
   private String initDictId;
   private String pullDictId;
   int cntPullDict;
   private boolean useThisLink;
   private String dictId;
   private boolean hasSentDictReq;
   private boolean cZstdSwitch;
   private boolean clientSuppZstd;
   private Map<Long, Integer> monopolization;

   AmnetLongLink$Link(AmnetLongLink link) {
      this.longLink = link;
      this.rptSeparate = new Linkage$Separating();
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
    * Refreshes longLink.huawei on every call, so hwhb can be true only while that is allowed.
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

   public AmnetLongLink$Link[] getGroup() {
      return this.group;
   }

   /**
    * withLife starts a 60-second life timer; when it fires, treatLife erases this link.
    */
   public void putGroup(AmnetLongLink$Link[] group, boolean withLife) {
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

   public void putPeer(Configuration$Address peer) {
      this.peer = peer;
   }

   public Configuration$Address getPeer() {
      return this.peer;
   }

   public Linkage$Separating getSeparatingRpt() {
      return this.rptSeparate;
   }

   public Linkage$Touching getTouchingRpt() {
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
    * Installs a compression dictionary at most once per link. It is skipped when this link already
    * has one, or when a known init dictionary id differs from the message. It is also skipped when
    * requireInitDict is set and no init id is known. The Java-side cache is dropped only when the
    * message carried dictionary bytes. Each success adds one use to the owner's count, and stop()
    * gives it back.
    */
   public void setDictionary(Initialization$DictMsg msg, boolean requireInitDict) {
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

   public void noticeSpannerDictId(String spannerDictId) {
      if (!TextUtils.isEmpty(spannerDictId)) {
         this.spannerDictId = spannerDictId;
         boolean spannerOk = this.checkSpannerZstdOk();
         if (spannerOk) {
            this.canUseZstd();
         }
      }

   }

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
    * Decides zstd for this link and pushes the answer to native code. Client support is required.
    * After that, a matching server dictionary id enables it, and so does a switch that skips that
    * check.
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
    * Reasons for no support are checked in order: no dictionary, then a downgrade period, then the
    * owner's switch. Every path updates zstd_support before returning.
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
    * Methods above curZipType are lowered to it. For example, asking for 4 while curZipType is 2
    * sends 2.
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
    * Fills the touch report before opening, so a failed open still reports the target. ipServer
    * and portServer are set only when a proxy peer is present. An open result of 3 panics with 5,
    * and any other failure with 4, as in judge().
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
    * Tears the link down. Timers end and pending status timers are drained first, so none fires
    * against a closed link. Only status timers that measured a response or timed out are reported.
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
      // Gives back this link's dictionary use. The native dictionary is deleted only when the
      // owner reports no user left.
      boolean unused = this.longLink.owner.subUseDictCnt(this.dictId);
      if (unused) {
         this.delZstdDict(this.dictId);
      }

      // Removes this link's pulls from the shared download counter without letting it drop below
      // 0. For example, 2 minus 3 gives 0.
      if (this.cntPullDict > 0) {
         this.longLink.cntDownloadDict = this.longLink.cntDownloadDict - this.cntPullDict;
         if (this.longLink.cntDownloadDict < 0) {
            this.longLink.cntDownloadDict = 0;
         }
      }

      this.cntPullDict = 0;
      // If the last zstd use was within 5 seconds, zstdFailedLinkCnt gets false, and only while
      // the network is active. An older last use gives true. Clearing the stamp keeps a link from
      // being counted twice.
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

      // Both panics fire when attempts failed with both kinds of code, 5 before 4.
      if (attempts < 0) {
         this.longLink.owner.record(3, "-AMNET-LINK", "Can not close the long-connection.");
         if (severeError) {
            this.longLink.panic(this, 5, "Can not close the long-connection.");
         }

         if (otherError) {
            this.longLink.panic(this, 4, "Can not close the long-connection.");
         }
      }

      // The touch and separation report goes out even when closing failed.
      this.longLink.report(this.rptTouch, this.rptSeparate);
   }

   /**
    * Opens SSL once; later calls return true at once. A protection of -1 from security() means no
    * SSL and counts as done. After a failed handshake safe stays false, so the next call retries.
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
            // Standard and MTLS keep separate saved sessions, and the MTLS cache is read only for
            // MTLS.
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

            // This commit covers the ssl-standard and ssl-ticket values written above.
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
            // A successful handshake resets the FC link timer on FC links, and the long link's own
            // timer otherwise.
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

   public boolean postUserStatusReq(boolean login, String user, String session) {
      this.longLink.owner.diagnoseInit(String.valueOf(this.cid), (String)null);
      this.longLink.owner.diagnoseUpdate("postUserStatusReq");
      this.longLink.owner.diagnoseUpdate(user);
      this.longLink.owner.diagnoseUpdate(session);
      this.longLink.owner.diagnoseFinal("amnet_event");
      return this.judge(this.requestUserStatus(login, user, session), "send user-status-request through");
   }

   /**
    * Only a successful foreground request starts a response timer. Timers queue in send order, and
    * stop() drains them.
    */
   public boolean postGroundStatusReq(boolean foreground) {
      this.longLink.owner.diagnoseInit(String.valueOf(this.cid), (String)null);
      this.longLink.owner.diagnoseUpdate("postGroundStatusReq");
      this.longLink.owner.diagnoseUpdate(String.valueOf(foreground));
      this.longLink.owner.diagnoseFinal("amnet_event");
      boolean posted = this.judge(this.requestGroundStatus(foreground), "send ground-status-request through");
      if (foreground && posted) {
         Configuration$TimeOut timeOut = this.longLink.getTimeOutCfg();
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
    * Returns true when compensation is off or there is nothing to send. SSL must be up first; a
    * failed protect() returns false without sending.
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
    * Builds the init request. It is a diff against the saved baseline only when MMTP-DID is set,
    * incremental mode is on and the merge switch allows it; otherwise the full maps go out. On
    * success incremental mode is turned off and persisted, the current maps become the next
    * baseline, and the response timer starts. On failure nothing is saved and no timer runs.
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

      Initialization.reduceReqInit((Map)firstBackup, this.longLink.initCur1, reqInit);
      String title = "Increment=" + this.longLink.incremental + ", mmtpdidNull=" + mmtpDidEmpty + ", initMergeSync=" + initMergeSync + ". The final init-request:";
      Map secondBackup = null;
      if (useBackup) {
         secondBackup = this.longLink.initBak2;
      }

      Map reqSecond = Initialization.reduceReqInit((Map)secondBackup, this.longLink.initCur2);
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
      // The in-memory baseline is read back from the stored bytes, not taken from the live map. If
      // the read yields null the baseline is null, as when no backup is used.
      Object firstCopy = AmnetUtil.unSerialize(firstBytes);
      if (firstCopy != null) {
         this.longLink.initBak1 = (Map)firstCopy;
      } else {
         this.longLink.initBak1 = null;
      }

      byte[] secondBytes = AmnetUtil.serialize(this.longLink.initCur2);
      this.longLink.owner.putByte("/init-sec", secondBytes, false, true);
      this.longLink.initBak2 = null;
      // Empty serialized bytes for the second map leave the second baseline null.
      if (secondBytes != null && secondBytes.length > 0) {
         Object secondCopy = AmnetUtil.unSerialize(secondBytes);
         if (secondCopy != null) {
            this.longLink.initBak2 = (Map)secondCopy;
         }
      }

      Configuration$TimeOut timeOut = this.longLink.getTimeOutCfg();
      this.tmrInitRsp.begin(AmnetUtil.sToMs(timeOut.init), this);
      return true;
   }

   /**
    * Only reports; the init request is sent anyway. For example, empty utdid and productVersion
    * give "[utdid|-|productVersion] is empty" with panic code 67.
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
    * compress only decides whether zstd is tried. With zstd the zip type is 4 and the caller's
    * header map gets mmtp-ext-echo-c=z, with a new map made when none was passed. Without zstd
    * that header is removed from the caller's map. When compress is false the headers are left
    * alone and zipType stays -1.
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
    * stampHb is updated before sending, so a failed send still restarts the gap. On the first
    * heartbeat the logged gap is measured from 0.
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
    * With am_rms off the report is not sent, but it is still logged and the call returns true.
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
    * Negative ids are not stored. fetchZipType removes the entry, so each id's zip type can be
    * fetched once, and missing or negative ids give -1.
    */
   void acknowledge(long id, int zipType) {
      if (id >= 0L) {
         this.monopolization.put(id, zipType);
      }

   }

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
    * Keys go under "/link/<index>" for an index of 0 or more, for example "/link/2/yes-ssl", and
    * under "/link" otherwise. saveTcp first writes ns-life as 0, and the real life replaces it
    * below. yes-tcp is written only for a ready link; otherwise the stored value is left as it
    * was.
    */
   public void saveAll(int index) {
      int flag = 1;
      String prefix;
      if (index >= 0) {
         prefix = "/link" + "/" + index;
      } else {
         prefix = "/link";
      }

      this.saveTcp(index);
      if (this.init) {
         this.longLink.owner.putInt(prefix + "/yes-tcp", 1, false, false);
      }

      AmnetObj owner = this.longLink.owner;
      String key = prefix + "/yes-ssl";
      int value;
      if (this.rptSeparate.yesSsl) {
         value = 1;
      } else {
         value = 0;
      }

      owner.putInt(key, value, false, false);
      owner = this.longLink.owner;
      key = prefix + "/ssl-fast";
      if (this.rptSeparate.fast) {
         value = 1;
      } else {
         value = 0;
      }

      owner.putInt(key, value, false, false);
      owner = this.longLink.owner;
      key = prefix + "/ssl-ticket";
      if (this.rptSeparate.ticket) {
         value = 1;
      } else {
         value = 0;
      }

      owner.putInt(key, value, false, false);
      owner = this.longLink.owner;
      key = prefix + "/ssl-standard";
      if (this.rptSeparate.standard) {
         value = flag;
      } else {
         value = 0;
      }

      owner.putInt(key, value, false, false);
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

   /**
    * Null network, netname and group are stored as empty strings, while ports and addresses are
    * stored as they are.
    */
   public void saveTcp(int index) {
      int flag = 1;
      String prefix;
      if (index >= 0) {
         prefix = "/link" + "/" + index;
      } else {
         prefix = "/link";
      }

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
      AmnetObj owner = this.longLink.owner;
      String key = prefix + "/network";
      String text;
      if (network == null) {
         text = "";
      } else {
         text = network;
      }

      owner.putStr(key, text, false, false);
      owner = this.longLink.owner;
      key = prefix + "/netname";
      if (netname == null) {
         text = "";
      } else {
         text = netname;
      }

      owner.putStr(key, text, false, false);
      owner = this.longLink.owner;
      key = prefix + "/group";
      if (group == null) {
         text = "";
      } else {
         text = group;
      }

      owner.putStr(key, text, false, false);
      owner = this.longLink.owner;
      key = prefix + "/proxy";
      int value;
      if (this.rptTouch.proxy) {
         value = 1;
      } else {
         value = 0;
      }

      owner.putInt(key, value, false, false);
      owner = this.longLink.owner;
      key = prefix + "/foreground";
      if (this.rptTouch.foreground) {
         value = 1;
      } else {
         value = 0;
      }

      owner.putInt(key, value, false, false);
      this.longLink.owner.putBig(prefix + "/cid", this.rptTouch.cid, false, false);
      owner = this.longLink.owner;
      key = prefix + "/sfc";
      if (this.rptTouch.freqConn) {
         value = flag;
      } else {
         value = 0;
      }

      owner.putInt(key, value, false, false);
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
    * Sends zstd_sw only when the state changes. cZstdSwitch starts false, so a first enable is
    * sent but a first disable is not.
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

   /**
    * zstd_support follows the same edge rule; an initial false is never sent.
    */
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
    * Restarts whichever heartbeat timers are running; a stopped timer stays stopped. Once the
    * silence restart fails, the interval timer is not touched and false is returned.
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
    * In the foreground the interval is forced to 20 seconds whatever the caller passes. The
    * silence timer is stopped first, so an old wait cannot fire under the new settings.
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
    * Called when a heartbeat response arrives, and does nothing before a first heartbeat is sent.
    * If the interval timer fired while waiting (mark), the next heartbeat goes out now. Otherwise
    * only the response wait is stopped.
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
    * Sends a heartbeat, rearms the interval timer and starts the response wait. sent becomes true
    * only after the interval timer is armed. Any failing step returns false.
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
    * Ids from an earlier timer run are ignored. While a response is awaited the send is deferred
    * through mark. Otherwise a failed send tears the link down as a reset that is not a heartbeat
    * loss.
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
    * A lost response panics with 11 and may switch the owner to short connections when trigger()
    * agrees. It then tears the link down as a heartbeat loss.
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
    * Only the current link tears the long link down; calls from any other link do nothing.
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
    * In the foreground nKeep is Integer.MAX_VALUE, so every foreground interval stays at 20
    * seconds. trying restarts from using. Records left from an earlier run are flushed to keep()
    * before the counter resets; a first run allocates room for 10.
    */
   public boolean openIntelligentHb() {
      AmnetLongLink$IntelligentHb hb = this.longLink.getIhCfg();
      hb.nKeep = this.countIhKeep(hb);
      hb.trying = hb.using;
      if (this.rptSeparate.infHb == null) {
         this.rptSeparate.infHb = new Linkage$Keeping[10];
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
    * Stops both intelligent-heartbeat timers with their alarms and clears the pending flags.
    * Unreported records are flushed before the buffer is dropped, so openIntelligentHb allocates a
    * new one.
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
    * Restarts the response wait and the send timer, but only those that are running. The next
    * interval is 20 seconds during short heartbeats, using when no response is awaited, and trying
    * otherwise. Returns false once a restart fails.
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

   public boolean downIntelligentHb() {
      if (this.sent) {
         this.reduce();
      }

      return true;
   }

   /**
    * Called on a heartbeat response. The rtt goes into the record pulse left at slot cntHb. The
    * slot advances, and so is kept, only when its interval exceeded 20 seconds or upAptotic is
    * set; otherwise the next pulse overwrites it. After 10 kept records the batch goes to keep()
    * and counting restarts at 0.
    */
   public boolean upIntelligentHb(double rtt) {
      boolean healthy = true;
      if (this.sent) {
         AmnetLongLink$IntelligentHb hb = this.longLink.getIhCfg();
         Linkage$Keeping keeping = this.rptSeparate.infHb[this.rptSeparate.cntHb];
         if (keeping != null) {
            keeping.rtt = rtt;
            if (keeping.interval > 20 || hb.cfgHb.upAptotic) {
               Linkage$Separating separating = this.rptSeparate;
               separating.cntHb++;
               if (this.rptSeparate.cntHb == this.rptSeparate.infHb.length) {
                  this.longLink.owner.linkage.keep(this.rptTouch, this.rptSeparate.infHb, this.rptSeparate.cntHb);
                  this.rptSeparate.cntHb = 0;
               }
            }
         }

         this.longLink.owner.record(1, "-AMNET-IH", "The heart is healthy.");
         // Interval tuning runs only once the short-heartbeat count is used up.
         if (hb.nKeep <= 0) {
            this.update(hb);
         }

         // mark means the interval timer fired while this response was awaited, so the deferred
         // heartbeat is sent now.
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
    * Handles a lost intelligent heartbeat. While short heartbeats are still counted (nKeep
    * positive, or zero with a configured nKeep), a loss is only logged. Otherwise one unit of
    * nFail is spent, and the interval is lowered only when nFail reaches 0.
    */
   private void reduce() {
      AmnetLongLink$IntelligentHb hb = this.longLink.getIhCfg();
      if (hb.nKeep >= 0 && (hb.nKeep != 0 || hb.cfgHb.nKeep > 0)) {
         // In the foreground countIhKeep is Integer.MAX_VALUE, so the printed number is MAX_VALUE
         // minus the remaining count.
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
               // The foreground floor is a fixed 20 seconds. For example, using 35 with step 30
               // gives 20, not 5.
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

   private int countIhKeep(AmnetLongLink$IntelligentHb hb) {
      return this.longLink.owner.foreground() ? Integer.MAX_VALUE : hb.cfgHb.nKeep;
   }

   /**
    * Arms the send timer for the next intelligent heartbeat. sWant and stampIh change only when
    * the timer starts, so treatIhInterval measures against the last armed send.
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
         // Alarm 72224 is paired with tmrIhInterval in the same way.
         this.longLink.owner.linkage.startAlarmTimer(72224, delayMs);
         return true;
      } else {
         return false;
      }
   }

   /**
    * sReal is whole seconds since hibernate armed the timer, truncated from the nanosecond clock.
    * For example, 299.9 s gives 299.
    */
   public void treatIhInterval(long id) {
      if (id == this.tmrIhInterval.identification()) {
         this.sReal = (int)((Client.timestamp() - this.stampIh) / 1000000000L);
         this.longLink.owner.record(1, "-AMNET-TMR-IH", "I'm the timer for sending heartbeat. (want=" + this.sWant + ", real=" + this.sReal + ")");
         // A response is still pending, so the send is deferred through mark until upIntelligentHb
         // sees the response.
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
    * Tunes the intelligent heartbeat after a healthy response. A timer that fired late (sReal
    * above sWant) raises trying to the real gap, capped at maxHb. For example, sWant 240, sReal
    * 250, trying 240 and maxHb 270 give trying 250.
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

      // nKeep 0 ends the short-heartbeat phase. It becomes -1 when the interval is unstable and -2
      // otherwise. nFail is refilled here only if it is already used up.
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
         // Any other state refills the failure budget from the config.
         hb.nFail = hb.cfgHb.nFail;
         if (hb.nKeep == -1) {
            String prefix = this.longLink.prefixIh(foreground);
            // trying has stopped moving, so it is stored as the in-use interval with a fresh stamp
            // and nKeep moves to -2.
            if (hb.using == hb.trying) {
               hb.stamp = now;
               this.longLink.putIhCfg(prefix, hb, true);
               hb.nKeep = -2;
               unstable = false;
            } else {
               // Otherwise the old using value, or the late real interval when there was one, is
               // stored without a new stamp. using then catches up with trying for the next round.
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

      // While unstable, trying climbs by step on each healthy response. The ceiling is minHb in
      // the foreground and maxHb in the background. For example, trying 240, step 30 and maxHb 260
      // give 260.
      if (unstable) {
         if (foreground) {
            if (hb.trying < hb.cfgHb.minHb) {
               hb.trying += hb.cfgHb.step;
               if (hb.trying > hb.cfgHb.minHb) {
                  hb.trying = hb.cfgHb.minHb;
               }
            }
         } else if (hb.trying < hb.cfgHb.maxHb) {
            hb.trying += hb.cfgHb.step;
            if (hb.trying > hb.cfgHb.maxHb) {
               hb.trying = hb.cfgHb.maxHb;
            }
         }
      }

   }

   /**
    * Sends one intelligent heartbeat, then arms the next send and the response wait. The Keeping
    * record goes into slot cntHb, and upIntelligentHb fills in its rtt. Each send uses one short
    * heartbeat; while any remain the next send is after 20 seconds, otherwise after trying.
    */
   private boolean pulse(AmnetLongLink$IntelligentHb hb) {
      long now = System.currentTimeMillis();
      boolean posted = this.postHeartbeatReq();
      if (!posted) {
         return false;
      } else {
         Linkage$Keeping keeping = new Linkage$Keeping();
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

         // Alarm 77271 is started and cancelled together with tmrIhSilence throughout this class;
         // keep the two paired.
         this.longLink.owner.linkage.startAlarmTimer(77271, timeoutMs);
         return true;
      }
   }

   public void treatLife(long id) {
      if (id == this.tmrLife.identification()) {
         this.longLink.erase(this);
      }

   }

   /**
    * Native callbacks are not handled in place; each is posted to the owner's handler as an event.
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
   protected void asyncNoticeResponseDict(long id, Initialization$DictMsg msg) {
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

   /**
    * With enableMultiThread, data and size notices run on the network executor instead of the
    * owner's handler, so they can run on another thread than the other notices. The last argument
    * is true on that path.
    */
   @Override
   protected void asyncNoticeResponseData(long id, byte channel, Map<String, String> headers, byte[] body, long pkgId, int zipType, int size, long stamp, int flags) {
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
   protected void asyncNoticeRequestCmd(long id, int count, List<Linkage$Cmd> cmds) {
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
