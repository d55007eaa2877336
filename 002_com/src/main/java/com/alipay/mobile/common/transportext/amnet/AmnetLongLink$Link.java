package com.alipay.mobile.common.transportext.amnet;

import android.text.TextUtils;

import com.alipay.mobile.common.transport.utils.NetworkAsyncTaskExecutor;
import com.alipay.mobile.common.transportext.mnet.Client;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

class AmnetLongLink$Link extends LongLink
{
    final AmnetLongLink outer;

    // Long-link Group
    private AmnetLongLink$Link[] group = null;

    // Configured Peer
    // 已配置的对方
    private Configuration$Address peer = null;

    private String mtag;
    private String clientIp;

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

    private long stampTcp;
    private long stampLnk;
    private long stampSsl;
    private long stampHb;
    private long stampIh;
    private long stampLoad;
    private long stampLastAct;
    private volatile long stampLastZstd;

    private boolean safe;
    private boolean sent;
    private boolean mark;
    private boolean hwhb;
    private boolean init;
    private boolean isFc;

    private int protection;
    private int version;
    int nettype;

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
     * Maps a request sequence to the compression type used for it.
     */
    private Map monopolization;

    AmnetLongLink$Link(AmnetLongLink $outer)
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

        stampTcp = stampLnk = stampSsl = stampHb = stampIh = stampLoad = stampLastAct = stampLastZstd = 0;
        safe = sent = mark = hwhb = init = isFc = false;
        // -1 means protection has not been decided; protect() stores the result of security()
        // here.
        protection = -1;
        nettype = 0;
        // -1 marks that no send interval has been started yet.
        sWant = -1;
        sReal = -1;
        cid = 0;

        mtag = "";
        clientIp = "";
        reason = 0;
        useThisLink = false;

        fd = -1;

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
        // Negative sequences are not stored, and fetchZipType returns -1 for them and for unknown
        // ones.
        if(sequence >= 0){
            this.monopolization.put(sequence, aim);
        }
    }

    int fetchZipType(long sequence) {
        if( sequence >= 0){
            try{
                // Removed on read, so each sequence answers once and the map does not grow; stop()
                // clears what is left.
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
     * Returns false only when the client lacks support, or when the server-side dictionary differs
     * and the switch manager requires that check. Without that requirement zstd is enabled even on
     * a mismatch. Each outcome is also pushed to the C layer.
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

    private void checkInitMsg()
    {
        // Panics with 67 when any required init value is empty. Example: utdid and productVersion
        // empty gives "[utdid|-|productVersion] is empty".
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
        // Checks run in this order: a bound dictionary, no downgrade period, then the global
        // switch. Every exit also updates the support flag.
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
        // The key is pushed only when the value changes, so repeated calls send nothing.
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

        // cZstdSwitch mirrors the last value sent to the C layer. It starts false, so an early
        // false call sends nothing.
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

    private int countIhKeep(AmnetLongLink$IntelligentHb ih)
    {
        // In the foreground -1 >>> 1 equals Integer.MAX_VALUE, so short 20-second heartbeats
        // effectively never run out. In the background the configured nKeep limits them.
        return outer.owner.foreground()?(-1 >>> 1):ih.cfgHb.nKeep;
    }

    /**
     * Runs after each answered intelligent heartbeat once the short probes are used up (nKeep <=
     * 0). nKeep acts as a state: 0 means probing just ended, -1 means a candidate interval is on
     * trial, and -2 means the interval is settled. The method may save the outcome through
     * putIhCfg and then widen ih.trying by one step.
     */
    private void update(AmnetLongLink$IntelligentHb ih)
    {
        long timestamp = System.currentTimeMillis();
        boolean unstable = outer.unstable(ih, timestamp);
        boolean foreground = outer.owner.foreground();
        int lastInterval = -1;

        // The timer fired later than asked, so the link has already survived sReal seconds.
        // ih.trying is raised to that value, capped at maxHb. For example, sWant=60, sReal=95 and
        // maxHb=180 give trying=95; with maxHb=90 it becomes 90. lastInterval keeps the interval
        // that actually survived.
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

        // First answer after probing. The state becomes -1 (trial) if outer.unstable says so,
        // otherwise -2 (settled). nFail is refilled only if it has run out.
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

            if(ih.nKeep == -1)
            {
                String prefix = outer.prefixIh(foreground);

                // The candidate equals the interval in use, so it has been confirmed. It is saved
                // with a fresh stamp as stable and the state moves to -2.
                if(ih.using == ih.trying)
                {
                    ih.stamp = timestamp;
                    outer.putIhCfg(prefix, ih, true);
                    ih.nKeep = -2;
                    unstable = false;
                }
                else
                {
                    // Not confirmed yet. With no overshoot, the current using value is saved as
                    // not stable. With an overshoot, the surviving lastInterval is saved briefly
                    // as using. In both cases using then follows trying.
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
                if(unstable)
                {
                    ih.nKeep = -1;
                }
            }
        }

        // Still unstable, so the candidate grows by one step. In the foreground the cap is minHb;
        // in the background it is maxHb. Example: trying=170, step=30, maxHb=180 gives 180, not
        // 200.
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
     * Called when an intelligent heartbeat is lost. A loss only uses up the nFail budget once the
     * short-probe phase is over (nKeep < 0, or nKeep 0 with no probes configured). During probing
     * it is only logged.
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

            // The failure budget is spent, so the interval in use shrinks. In the foreground it
            // drops by one step with a 20-second floor. In the background it drops by one step,
            // floored at minHb, while unstable; otherwise it falls straight to minHb without being
            // saved.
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
                        // The stamp is set to a negative value here rather than the current time,
                        // and nothing is written through putIhCfg.
                        ih.stamp = -ih.cfgHb.timeInvalid;
                    }
                }
            }
        }
        else
        {
            // Index of the lost short heartbeat: configured count minus probes left. With 5
            // configured and nKeep=3 this logs "No.2". In the foreground the configured count is
            // Integer.MAX_VALUE, so the figure is very large.
            outer.owner.record(2, "-AMNET-IH", "The No." + (countIhKeep(ih) - ih.nKeep) + " short heartbeat is lost.");
        }
    }

    /**
     * Starts the send timer for the given number of seconds. sWant and stampIh change only when
     * the timer starts, so sReal is always measured from a real start. A matching alarm (72224) is
     * started with the same delay and cancelled wherever the send timer is ended.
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
     * Maps a native result code to a panic: 0 is success, 3 becomes panic 5, 4 becomes panic 6,
     * and any other nonzero code becomes panic 4. Only the action text goes to the log.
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
     * Sends one intelligent heartbeat and arms the next send and the answer timeout. The sample
     * goes into infHb[cntHb] without advancing cntHb; upIntelligentHb fills in rtt and decides
     * whether to keep it. infHb must already be allocated by openIntelligentHb.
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
            rptSeparate.infHb[rptSeparate.cntHb] = info;

            if(ih.nKeep > 0)
            {
                ih.nKeep--;
            }

            // While short probes remain, the next send uses 20 seconds; afterwards it uses the
            // candidate interval.
            int nextInterval = (ih.nKeep > 0) ? 20 : ih.trying;

            if(hibernate(nextInterval, "next"))
            {
                long ms = AmnetUtil.sToMs(ih.cfgHb.timeout);
                // sent is set as soon as the next send is scheduled, even if the silence timer
                // then fails to start.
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
     * Acts only on the link currently in use; reason 5 and actLink "2" are set before murder.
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
     * Empty IDs are ignored. zstd is re-evaluated only when the new ID matches the bound
     * dictionary.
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
        this.stampLastZstd = System.currentTimeMillis();
    }

    public boolean changeCompressMethod(int method){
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
    public AmnetLongLink$Link[] getGroup() {return group;}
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
     * mark means the send timer fired while an answer was pending. The held-back heartbeat is sent
     * now; otherwise only the answer timer stops.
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
     * The touch report is filled before opening, so it has context even when open fails. Result 3
     * becomes panic 5 and every other failure panic 4.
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
     * Teardown order: link and status timers, heartbeats (which flushes samples), the dictionary
     * reference, the download count, the zstd check, the native close, then the report.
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
                // Only status requests that got an answer or already timed out are reported; the
                // others are dropped silently.
                if(statusTmr.stRspMsg.msRsp >0 || statusTmr.stRspMsg.timeout){
                    outer.reportStRspMsg(cid, statusTmr.stRspMsg);
                }
            }
        }
        closeIntelligentHb();
        closeHeartbeat();
        //unbind指定的字典ID
        if(outer.owner.subUseDictCnt(this.dictId)){
            delZstdDict(this.dictId);
        }
        //正在下载的字典计数需要扣除
        if(this.cntPullDict > 0){
            // The shared download counter is clamped at 0, so a double stop cannot make it
            // negative.
            outer.cntDownloadDict -= this.cntPullDict;
            if(outer.cntDownloadDict < 0){
                outer.cntDownloadDict = 0;
            }
        }
        cntPullDict = 0;
        //上次使用zstd不足5秒时检查网络状态
        if(stampLastZstd > 0){
            boolean flag = false;
            // zstd was last used under 5 seconds before close. The network is checked, and
            // zstdFailedLinkCnt(false) is counted only if the network is active. An older last use
            // counts zstdFailedLinkCnt(true). A link that never used zstd counts nothing.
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
        // close() is retried up to 100 times. If both code 3 and other errors occurred across
        // attempts, both panics (5 and 4) are raised.
        int trying = 100;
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
     * In the foreground the send interval is forced to 20 seconds. The answer timer is stopped
     * before both timers get new values.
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

    public boolean closeHeartbeat()
    {
        tmrHbSilence.off();
        tmrHbInterval.off();
        mark = false;
        sent = false;

        return true;
    }

    /**
     * Each timer is restarted unless already closed; the first failure stops the chain.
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
     * Resets probing and the candidate to the interval in use. Samples left from a previous run
     * are flushed before cntHb is reset. The buffer holds 10 samples.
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
     * Restarts both intelligent timers after activity. A closed answer timer counts as success.
     * The next send uses 20 seconds while probing, the interval in use when no answer is pending,
     * and the candidate while one is pending.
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
     * Alarms are cancelled before their timers end. Pending samples are flushed, then the buffer
     * is dropped; pulse(ih) needs openIntelligentHb to run again before it can be used.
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
     * Handles an answered intelligent heartbeat: fills in the pending sample, adapts the interval,
     * and either sends a heartbeat that was held back (mark) or stops the answer timeout.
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
                // A sample is kept only for intervals above 20 seconds or when upAptotic is set.
                // Otherwise its slot is overwritten by the next pulse. When all 10 slots are full
                // they are handed to linkage.keep and the counter restarts at 0, so cntHb always
                // stays below the array length.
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
     * The diagnostic records milliseconds since the previous request; the first one is measured
     * from 0.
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
     * Events from a timer other than the current one are ignored by the identification check.
     */
    public void treatHbInterval(long identification)
    {
        if(identification == this.tmrHbInterval.identification())
        {
            outer.owner.record(1, "-AMNET-TMR-HB", "I'm the timer for sending heartbeat.");

            // If no answer is pending, a failed send resets the link without SSL; otherwise
            // sending is deferred through mark.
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
     * Answer timeout for the fixed heartbeat: panic 11, possibly short links in the foreground,
     * then a full reset including SSL.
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

    public void treatIhInterval(long identification)
    {
        if(identification == tmrIhInterval.identification())
        {
            // Client.timestamp() is in nanoseconds. Dividing by 10^9 gives whole seconds,
            // truncated: 90.7 s gives sReal=90. update() compares this with sWant.
            sReal = (int)((Client.timestamp() - stampIh) / 1000000000);
            outer.owner.record(1, "-AMNET-TMR-IH",
                "I'm the timer for sending heartbeat. (want=" +
                sWant + ", real=" + sReal + ")");

            // If an answer is still awaited, nothing is sent now. The send timer and its alarm are
            // ended and mark defers the heartbeat until upIntelligentHb sees the answer.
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
     * Answer timeout: a panic with code 11, the failure is counted through reduce() before the
     * link is reset, the outer owner may be moved to short links while in the foreground, and the
     * link is torn down including SSL.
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

    public void treatLife(long identification)
    {
        if(identification == tmrLife.identification())
        {
            outer.erase(this);
        }
    }

    public boolean postGroundStatusReq(boolean enable){
        boolean send = true;
        outer.owner.diagnoseInit(String.valueOf(cid), null);
        outer.owner.diagnoseUpdate("postGroundStatusReq");
        outer.owner.diagnoseUpdate(String.valueOf(enable));
        outer.owner.diagnoseFinal("amnet_event");

        // When enabled, a status-response timer is queued in FIFO order; stop() drains the queue.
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

    public boolean postSessionidStatusReq(String sessionId, String ssnType){
        boolean send = true;
        outer.owner.diagnoseInit(String.valueOf(cid), null);
        outer.owner.diagnoseUpdate("postSessionidStatusReq");
        outer.owner.diagnoseUpdate(sessionId);
        outer.owner.diagnoseUpdate(ssnType);
        outer.owner.diagnoseFinal("amnet_event");
        if(!judge(requestSessionidStatus(sessionId, ssnType), "send sessionid-status-request through"))
            send = false;

        return send;
    }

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
     * With startLife set, the link is erased by treatLife after 60 seconds.
     */
    public void putGroup(AmnetLongLink$Link[] group, boolean startLife)
    {
        this.group = group;

        if(startLife)
        {
            tmrLife.begin(AmnetUtil.sToMs(60), this);
        }
    }

    /**
     * allowHuawei is re-evaluated on every call; hwhb can be true only when it allows it.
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
     * When compression is requested and zstd is usable, body code 4 is used and
     * "mmtp-ext-echo-c"="z" is added. A null govern map is created for this. Otherwise that key is
     * removed from the caller's map. Without cmpr, govern is passed as is with body code -1.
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
        // With the "am_rms" switch off, nothing is sent but the diagnostics are still recorded and
        // true is returned.
        if(!rms_sw){
            return sendRms;
        }
        if(!judge(requestReport(flag, purpose, msg), "send report-request through"))
            sendRms = false;

        return sendRms;
    }

    public boolean postCompensateReq()
    {
        boolean send = true;

        // Compensation is requested only when enabled and identifiers exist; protect() must
        // succeed first, and its failure returns false.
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
     * Builds and sends the init request. A diff against the last backup is used only if MMTP-DID
     * is present, the incremental flag is set and merge-sync is enabled; otherwise the full
     * current values go out.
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
            // After a successful send the incremental flag is cleared and persisted. The backups
            // are rebuilt from the bytes just stored, so the next diff compares against what was
            // persisted. initBak2 stays null if serializing gives no bytes.
            outer.incremental = false;
            outer.owner.putInt("/increment", outer.incremental?1:0, false, true);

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
            // The init-response timeout starts only after a successful send.
            tmrInitRsp.begin(AmnetUtil.sToMs(timeOut.init), this);
        }
        else
        {
            flagInit = false;
        }

        return flagInit;
    }

    /**
     * Sets up protection once per link; later calls return true at once. security() returning -1
     * means no SSL. Protection 1 is the non-standard (MTLS) mode, which reads its own session key
     * and cache. A stored session is reported as "ticket". On success the link timer is reset (FC
     * or shared) and outer.change(3) is called.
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
     * Binds a zstd dictionary at most once per link. It is skipped if one is already bound, if
     * init gave a different dictId, or if the call comes from init while init gave none.
     * Dictionary bytes supplied directly are removed from the Java cache once native accepts them.
     */
    public void setDictionary(Initialization$DictMsg dictMsg, boolean deliverByInit)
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
     * Keys are "/link", or "/link/<index>" for index >= 0, e.g. "/link/2/yes-ssl". saveTcp writes
     * ns-life 0 first, and the real life overwrites it here.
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

        // ns-life is zeroed so a TCP-only save does not keep an older value.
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
     * Native callbacks are reposted as events to the owner's handler.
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
     * Data, posted and sent notices are ignored here.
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

    @Override
    protected void asyncNoticeResponseData(long id, byte type, Map header, byte[] data, long identify, int size,
            int code, long stamp, int mode)
    {
        // With enableMultiThread, data and size events run on NetworkAsyncTaskExecutor instead of
        // the handler, and the last argument marks this.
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
    protected void asyncNoticeResponseDict(long id, Initialization$DictMsg msg)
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
