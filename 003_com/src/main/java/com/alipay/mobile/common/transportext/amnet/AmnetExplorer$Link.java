/*
 * One probe connection in a two-slot probe group: it opens a long link to the target node, either
 * directly or through a proxy node, then moves through linking, an optional proxy tunnel, an
 * optional TLS handshake and a heartbeat. The async callbacks do no work themselves; they post
 * events that hold this link and its link ID through objCb. Each treat method advances one stage
 * and falls back to treatError when its request returns non-zero. The group array is shared with
 * AmnetExplorer.explorer and with the sibling link, so the first link to reach treatRtt stops
 * every member and reports success, while failure is reported only once no member is left.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;
import java.util.Map;

///探测链路
@SuppressWarnings("unused")
class AmnetExplorer$Link extends LongLink {

    /**
     * 代理节点
     */
    private Configuration.Address addrProxy;

    /**
     * 探测节点
     */
    private AmnetLinkCfg cfgPeer;

    /**
     * 事件响应
     */
    private Mercury objCb;

    /**
     * 探测组
     */
    private AmnetExplorer$Link[] objGrp;

    /**
     * 探测结果响应
     */
    private Tasting objTaster;

    /**
     * 构造函数
     *
     * @param cfg      探测节点
     * @param addr     代理节点
     * @param taster   探测结果响应
     * @param mercury  事件响应
     */
    public AmnetExplorer$Link(AmnetLinkCfg cfg, Configuration.Address addr, Tasting taster, Mercury mercury) {
        // A null addr means a direct connection; start and treatLinked both branch on this field.
        addrProxy = addr;
        cfgPeer = cfg;
        objTaster = taster;
        objCb = mercury;
        // The group is read from AmnetExplorer.explorer at construction, so execute must assign
        // the new array before it builds links. A later reassignment of explorer leaves this link
        // holding the old array, which is how NoticeEvent spots links from a superseded probe.
        objGrp = AmnetExplorer.explorer;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 同步异步错误地址回调
     *
     * @param id    链路ID
     */
    @Override
    protected void asyncErrorAddress(final long id, final int kind, final String host) {
        // An address error is fatal for this probe path; only the link and its ID go into the
        // error event, and kind and host are dropped.
        objCb.post(new AmnetExplorer$ErrEvent(this, id));
    }

    /**
     * 同步异步错误压缩回调
     *
     * @param id   链路ID
     */
    @Override
    protected void asyncErrorCompression(final long id, final int type, final int code, final String message, final boolean isNull) {
    }

    /**
     * 同步异步错误握手回调
     *
     * @param id            链路ID
     */
    @Override
    protected void asyncErrorHandshake(final long id, final String protocol, final String nonce) {
        // Handshake errors are reported like every other error callback here; the protocol and
        // nonce are not forwarded.
        objCb.post(new AmnetExplorer$ErrEvent(this, id));
    }

    /**
     * 同步异步错误心跳回调
     *
     * @param id   链路ID
     */
    @Override
    protected void asyncErrorHeartbeat(final long id) {
        objCb.post(new AmnetExplorer$ErrEvent(this, id));
    }

    /**
     * 同步异步错误数据流回调
     *
     * @param id            链路ID
     */
    @Override
    protected void asyncErrorIo(final long id, final String host) {
        objCb.post(new AmnetExplorer$ErrEvent(this, id));
    }

    /**
     * 同步异步错误连接回调
     *
     * @param id   链路ID
     */
    @Override
    protected void asyncErrorLink(final long id, final int type, final String message) {
        objCb.post(new AmnetExplorer$ErrEvent(this, id));
    }

    /**
     * 同步异步错误内存回调
     *
     * @param id    链路ID
     */
    @Override
    protected void asyncErrorMemory(final long id, final String host) {
        objCb.post(new AmnetExplorer$ErrEvent(this, id));
    }

    /**
     * 同步异步错误协议回调
     *
     * @param id    链路ID
     */
    @Override
    protected void asyncErrorMmtp(final long id, final String host) {
        objCb.post(new AmnetExplorer$ErrEvent(this, id));
    }

    /**
     * 同步异步错误代理回调
     *
     * @param id    链路ID
     */
    @Override
    protected void asyncErrorProxy(final long id) {
        // A proxy error fails only this link, so the direct link in slot 0 can still win the
        // probe.
        objCb.post(new AmnetExplorer$ErrEvent(this, id));
    }

    /**
     * 同步异步错误收包回调
     *
     * @param id    链路ID
     */
    @Override
    protected void asyncErrorReceive(final long id, final int code, final String e) {
        objCb.post(new AmnetExplorer$ErrEvent(this, id));
    }

    /**
     * 同步异步错误发包回调
     *
     * @param id   链路ID
     */
    @Override
    protected void asyncErrorSend(final long id, final int code, final String e) {
        objCb.post(new AmnetExplorer$ErrEvent(this, id));
    }

    /**
     * 同步异步错误关闭回调
     *
     * @param id   链路ID
     */
    @Override
    protected void asyncErrorShutdown(final long id, final String host) {
        objCb.post(new AmnetExplorer$ErrEvent(this, id));
    }

    /**
     * 同步异步错误系统回调
     *
     * @param id    链路ID
     */
    @Override
    protected void asyncErrorSystem(final long id, final int code, final String e) {
        objCb.post(new AmnetExplorer$ErrEvent(this, id));
    }

    /**
     * 同步异步通知应答回调
     *
     * @param id   链路ID
     */
    @Override
    protected void asyncNoticeAck(final long id, final long retry, final long sendSeq) {
    }

    /**
     * 异步业务通知激活回调
     *
     * @param id   链路ID
     */
    @Override
    protected void asyncNoticeActivity(final long id) {
    }

    /**
     * 异步业务通知地址回调
     *
     * @param id       链路ID
     */
    @Override
    protected void asyncNoticeAddr(final long id, final long utime, final String host, final String ipData) {
    }


    /**
     * 同步异步通知链路断开回调
     *
     * @param id   链路ID
     */
    @Override
    protected void asyncNoticeBroken(final long id) {
        // A broken link counts as a failure of this probe, just like the asyncError callbacks.
        objCb.post(new AmnetExplorer$ErrEvent(this, id));
    }

    /**
     * 同步异步通知数据收包回调
     *
     * @param id    链路ID
     * @param content   收包内容
     */
    @Override
    protected void asyncNoticeData(final long id, final byte[] content) {
    }

    /**
     * 同步异步通知字典回调
     *
     * @param id    链路ID
     */
    @Override
    protected void asyncNoticeDictId(final long id, final byte[] version) {
    }

    /**
     * 同步异步通知握手成功回调
     *
     * @param id    链路ID
     */
    @Override
    protected void asyncNoticeHandshaked(final long id, final long sid, final boolean cache, final byte[] prikey, final byte[] pubkey) {
        // Handshake success is posted with only the link and its ID; the session ID, cache flag
        // and key bytes are not passed on.
        objCb.post(new AmnetExplorer$NoticeHandshakedEvent(this, id));
    }

    /**
     * 同步异步通知华为推送关闭回调
     *
     * @param id    链路ID
     */
    @Override
    protected void asyncNoticeHuaweiOff(final long id) {
    }

    /**
     * 同步异步通知华为推送打开回调
     *
     * @param id    链路ID
     */
    @Override
    protected void asyncNoticeHuaweiOn(final long id) {
    }

    /**
     * 同步异步通知联网成功回调
     *
     * @param id       链路ID
     */
    @Override
    protected void asyncNoticeLinked(final long id, final long retry, final String cache, final String proxy, final String ipv6, final String muldev, final int gw) {
        // Connection success is posted without the retry count, proxy, IPv6 or gateway details,
        // which a probe does not use.
        objCb.post(new AmnetExplorer$NoticeLinkedEvent(this, id));
    }

    /**
     * 同步异步通知MMTP报警回调
     *
     * @param id    链路ID
     */
    @Override
    protected void asyncNoticeMmtpAlert(final long id, final int data, final long utime, final int status) {
    }

    /**
     * 同步异步通知已投递回调
     *
     * @param id   链路ID
     */
    @Override
    protected void asyncNoticePosted(final long id, final int sid) {
    }

    /**
     * 同步异步通知网络代理回调
     *
     * @param id    链路ID
     */
    @Override
    protected void asyncNoticeProxy(final long id) {
        // Proxy success gets its own event type, distinct from the linked and handshaked events.
        objCb.post(new AmnetExplorer$NoticeProxyEvent(this, id));
    }

    /**
     * 同步异步通知指令回调
     *
     * @param id    链路ID
     * @param cmds     命令内容
     */
    @Override
    protected void asyncNoticeRequestCmd(final long id, final int flag, final List<Linkage.Cmd> cmds) {
    }

    /**
     * 同步异步通知任务请求回调
     *
     * @param id            链路ID
     */
    @Override
    protected void asyncNoticeRequestMissile(final long id, final long guid, final boolean type, final Configuration$Missile file) {
    }

    /**
     * 同步异步通知连接重建回调
     *
     * @param id    链路ID
     */
    @Override
    protected void asyncNoticeRequestReconnect(final long id, final boolean secs) {
        // A reconnect request is posted as the same event type that asyncNoticeRtt uses, so both
        // are handled the same way; the secs flag is ignored.
        objCb.post(new AmnetExplorer$NoticeRttEvent(this, id));
    }

    /**
     * 同步异步通知配置查询回调
     *
     * @param id            链路ID
     */
    @Override
    protected void asyncNoticeRequestSetting(final long id, final Configuration cfg) {
    }

    /**
     * 同步异步通知休眠回调
     *
     * @param id   链路ID
     */
    @Override
    protected void asyncNoticeRequestSleep(final long id, final int secs, final String why) {
    }

    /**
     * 同步异步通知状态查询回调
     *
     * @param id        链路ID
     */
    @Override
    protected void asyncNoticeRequestStatus(final long id, final int femtoBs, final boolean female, final boolean macro, final long half) {
    }

    /**
     * 同步异步通知收包回调
     *
     * @param id        链路ID
     */
    @Override
    protected void asyncNoticeResponseData(final long id, final byte k, final Map<String, String> encodings, final byte[] mis, final long plus, final int asSub, final int gordian, final long otherCore, final int snowHash) {
    }

    /**
     * 同步异步通知字典应答回调
     *
     * @param id   链路ID
     * @param dict 字典
     */
    @Override
    protected void asyncNoticeResponseDict(final long id, final Initialization.DictMsg dict) {
    }

    /**
     * 同步异步通知初始化应答回调
     *
     * @param id            链路ID
     */
    @Override
    protected void asyncNoticeResponseInit(final long id, final Initialization$RspInit init) {
    }

    /**
     * 同步异步通知状态应答回调
     *
     * @param id    链路ID
     */
    @Override
    protected void asyncNoticeResponseStatus(final long id, final int femtoBs, final boolean female) {
    }

    /**
     * 同步异步通知RTT更新回调
     *
     * @param id   链路ID
     * @param rtt   RTT响应时间
     */
    @Override
    protected void asyncNoticeRtt(final long id, final long rtt) {
        // The RTT value is dropped; the event only records that an RTT arrived on this link.
        objCb.post(new AmnetExplorer$NoticeRttEvent(this, id));
    }

    /**
     * 同步异步通知密钥回调
     *
     * @param id   链路ID
     */
    @Override
    protected void asyncNoticeSecret(final long id) {
    }

    /**
     * 同步异步通知发包回调
     *
     * @param id   链路ID
     */
    @Override
    protected void asyncNoticeSent(final long id, final int sid) {
    }

    /**
     * 同步异步通知停止回调
     *
     * @param id   链路ID
     */
    @Override
    protected void asyncNoticeShutdown(final long id) {
        // A shutdown notice is posted as an error event, the same as a broken link.
        objCb.post(new AmnetExplorer$ErrEvent(this, id));
    }

    /**
     * 同步异步通知大小回调
     * @param id    链路ID
     */
    @Override
    protected void asyncNoticeSize(final long id, final long sid, final byte keys, final long pals, final long rig, final int nko, final int luaSubPortSpecRacao, final int regexp, final long otherCore, final long room, final long signet, final long khash) {
    }

    /**
     * 注销
     *
     * @return    组内是否已无其他链路
     */
    public boolean cancel() {

        // isCancel records whether this link's own slot was found; isOk stays true only while no
        // other non-null slot has been seen, and it becomes the return value.
        boolean isCancel = false;
        boolean isOk = true;

        // 停掉本链路
        stop();

        // 将其从组中删除
        for (int i = 0; i < objGrp.length; i++) {
            // The loop stops early once both facts are known. With group [this, other], i=0 clears
            // slot 0 while isOk is still true, so the loop continues; i=1 sets isOk to false and
            // breaks, and false is returned. With [this, null], the loop ends and returns true. If
            // this link is not in the group, the result only says whether every slot is null.
            if (objGrp[i] == this) {
                isCancel = true;
                objGrp[i] = null;
                if (!isOk) {
                    break;
                }
            } else if (objGrp[i] != null) {
                isOk = false;
                if (isCancel) {
                    break;
                }
            }
        }
        return isOk;
    }

    /**
     * 返回探测组
     *
     * @return    探测组
     */
    public AmnetExplorer$Link[] group() {
        // This returns the array reference itself, which NoticeEvent compares by identity with
        // AmnetExplorer.explorer to decide whether this link still belongs to the current probe.
        return objGrp;
    }

    /**
     * 初始化链路
     *
     * @return    是否成功打开链路
     */
    public boolean start() {

        // 若代理节点为空按直连处理
        Configuration.Address addr = (null == addrProxy ? cfgPeer.host : addrProxy);
        // open returns 0 on success and takes the port as a string. With a proxy, the connection
        // goes to the proxy first, and the target is requested later in treatLinked.
        return 0 == open(addr.ip, String.valueOf(addr.port));
    }

    /**
     * 结束链路
     */
    public void stop() {

        // 最多尝试几次
        for (int i = 100; 0 != i; i--) {
            // close is retried until it returns 0, at most 100 times; if it never does, the method
            // returns without reporting anything.
            if (0 == close()) {
                break;
            }
        }
    }

    /**
     * 出错处理
     */
    public void treatError() {

        // 组内链路均已失败时告之失败
        if (cancel()) {
            // Only the last surviving link reports failure, so a failed direct path does not end
            // the probe while the proxy path is still alive. Clearing explorer afterwards makes
            // NoticeEvent cancel links for any later event from this group instead of advancing
            // them.
            objTaster.indicate(false);
            AmnetExplorer.explorer = null;
        }
    }

    /**
     * 处理握手成功
     */
    public void treatHandshaked() {
        // A non-zero return means the heartbeat could not be requested; otherwise the link waits
        // for a later RTT or error callback.
        if (0 != requestHeartbeat()) {
            treatError();
        }
    }

    /**
     * 处理连接成功
     */
    public void treatLinked() {

        // 未配置代理直接握手
        if (null == addrProxy) {
            // Without a proxy the connection already reaches the target, so the tunnel stage is
            // skipped and treatProxy runs synchronously in this call.
            treatProxy();
        }
        else if (0 != proxy(cfgPeer.host.ip + ":" + cfgPeer.host.port)) {
            treatError();
        }
    }

    /**
     * 处理代理成功
     */
    public void treatProxy() {

        // 非TLS直接视为握手成功
        if (-1 == cfgPeer.ssl) {
            // An ssl value of -1 is also the test that AmnetExplorer.execute uses to choose the
            // proxy lookup mode.
            treatHandshaked();
        }
        else if (0 != handshake(cfgPeer.ssl, cfgPeer.ca, cfgPeer.cert, null, null)) {
            // This runs when the handshake fails. The handshake is called with the ssl mode, the
            // CA and the certificate, and its last two arguments are null.
            treatError();
        }
    }

    /**
     * 处理RTT
     */
    public void treatRtt() {

        // 停掉组内链路
        for (int i = 0; i < objGrp.length; i++) {
            // Every member is stopped, including this link, and every slot is nulled, so the first
            // link to reach this point ends the probe even if its sibling was about to succeed.
            if (null != objGrp[i]) {
                objGrp[i].stop();
                objGrp[i] = null;
            }
        }

        // 告之探测成功
        objTaster.indicate(true);
        // Clearing explorer marks the probe as finished, so events still queued for either link
        // are cancelled in NoticeEvent.run instead of reaching exe.
        AmnetExplorer.explorer = null;
    }
}
