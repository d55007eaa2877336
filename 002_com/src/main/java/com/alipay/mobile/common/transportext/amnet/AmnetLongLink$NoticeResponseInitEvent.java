/*
 * Applies a server init response to a link. The constructor copies the response fields, and keeps
 * its own defaults when the response is null. run logs the fields, copies mtag and clientIp onto
 * the link, and then only for the current link pushes the values into the outer object and the
 * owner's storage. On a link's first response it also resets the link counters and reports the
 * first-frame time. stateControl then acts on the response status: it may reschedule the init
 * request, mark the link ready, or kill the link. Last, a dictionary pull is requested.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.mobile.common.transportext.mnet.Client;

class AmnetLongLink$NoticeResponseInitEvent extends AmnetLongLink.Event implements Runnable {
    private Initialization$RspInit _ret;
    private String clientIp;
    private boolean compensate;
    private int delay;
    private String did;
    private String json;
    private boolean increment;
    /**
     * Defaults to "" and stays "" when the response carries a null mtag, so setMtag and the
     * separating report never receive null from this path.
     */
    private String mtag = "";
    private boolean notifyLoginOut = true;
    private String servDictId;
    private int state;
    final AmnetLongLink outer;
    private long value;

    public AmnetLongLink$NoticeResponseInitEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long id, Initialization$RspInit rspInit) {
        super(link, id);
        this.outer = longLink;
        this.clientIp = "";
        this.servDictId = null;
        // With a null response, state, delay and value stay 0, notifyLoginOut stays true, clientIp
        // stays "", and servDictId and _ret stay null.
        if (rspInit != null) {
            this.state = rspInit.status;
            this.delay = rspInit.reconn;
            this.value = rspInit.origin;
            this.increment = rspInit.ncrmnt;
            this.compensate = rspInit.makeup;
            this.json = rspInit.expand;
            this.did = rspInit.device;
            if (rspInit.mtag != null) {
                this.mtag = rspInit.mtag;
            }
            this.notifyLoginOut = rspInit.notifyLoginOut;
            this.clientIp = rspInit.clientIp;
            this.servDictId = rspInit.dictId;
            this._ret = rspInit;
        }
    }

    // Returns true when the link was killed or the init request was rescheduled.
    private boolean stateControl(AmnetLongLink.Link link, boolean fallback) {
        // State 3 is the restricted path. Here the init request is resent after delay seconds,
        // unless control(2) refuses and the link is killed with reason 9.
        if (this.state == 3) {
            this.outer.owner.record(2, "-AMNET-LINK-LIMIT", new StringBuilder("I will resend init after ").append(this.delay).append("-seconds.").toString());
            if (!this.outer.control(2)) {
                this.outer.actLink = "2";
                this.outer.reason = 9;
                this.outer.murder(true, false);
                return true;
            }
            // A delay of zero or less sets no timer and falls through to return true. In that case
            // nothing is resent and the link is not killed.
            if (this.delay > 0) {
                String message = new StringBuilder("init restrict, resend init message after ").append(this.delay).append("-seconds.").toString();
                this.outer.tmrResendInit.begin(AmnetUtil.sToMs(this.delay), link);
                this.outer.owner.record(1, "-AMNET-TMR-RESENDINIT", message);
                return true;
            }
        } else {
            // The link is marked ready only once, and the first time also stores /link/yes-tcp and
            // calls establish on the linkage.
            if (!link.getReady()) {
                link.putReady();
                this.outer.owner.putInt("/link/yes-tcp", 1, false, false);
                this.outer.owner.linkage.establish();
            }
            // When control accepts the state, the result is the caller's fallback. The caller
            // passes true when the response carried no origin value (-1), which makes it skip
            // flush.
            if (this.outer.control(this.state)) {
                return fallback;
            }
            this.outer.actLink = "2";
            this.outer.reason = 9;
            this.outer.murder(true, false);
        }
        return true;
    }

    public void run() {
        AmnetLongLink.Link whose = whose();
        if (identification() == whose.identification()) {
            // The init response timer is ended for any matching link, current or not, before
            // anything else happens.
            whose.tmrInitRsp.end();
            this.outer.owner.diagnoseInit(String.valueOf(whose.getCid()), null);
            this.outer.owner.diagnoseUpdate(String.valueOf(this.state));
            this.outer.owner.diagnoseUpdate(String.valueOf(this.delay));
            this.outer.owner.diagnoseUpdate(String.valueOf(this.value));
            this.outer.owner.diagnoseUpdate(String.valueOf(this.increment));
            this.outer.owner.diagnoseUpdate(String.valueOf(this.compensate));
            this.outer.owner.diagnoseUpdate(this.json);
            this.outer.owner.diagnoseUpdate(this.did);
            this.outer.owner.diagnoseUpdate(this.mtag);
            this.outer.owner.diagnoseUpdate(String.valueOf(this.notifyLoginOut));
            this.outer.owner.diagnoseUpdate(this.clientIp);
            this.outer.owner.diagnoseUpdate(this.servDictId);
            this.outer.owner.diagnoseFinal("amnet_init_rsp");
            // mtag and clientIp are copied onto the link even when it is not current.
            whose.setMtag(this.mtag);
            whose.setClientIp(this.clientIp);
            Linkage$Separating separatingRpt = whose.getSeparatingRpt();
            separatingRpt.mtag = this.mtag;
            if (whose == this.outer.current) {
                this.outer.owner.linkage.initRsp(this._ret);
                this.outer.owner.linkage.gift("notifyLoginOut", this.notifyLoginOut ? "true" : "false");
                this.outer.compensative = this.compensate;
                this.outer.incremental = this.increment;
                Object noOrigin;
                // An origin of -1 skips owner.initialize and sets noOrigin. For example, value -1
                // leads to stateControl(whose, true), and flush is then never reached.
                if (this.value == -1) {
                    noOrigin = 1;
                } else {
                    this.outer.owner.initialize(this.value, false);
                    noOrigin = null;
                }
                if (this.did != null) {
                    this.outer.didMmtp = this.did;
                    this.outer.owner.putStr("/mmtp-did", this.outer.didMmtp, false, false);
                    this.outer.owner.record(1, "-AMNET-LINK", new StringBuilder().append("MMTP-DID=\"").append(this.outer.didMmtp).append("\"").toString());
                }
                this.outer.owner.putInt("/increment", this.increment ? 1 : 0, false, false);
                this.outer.serverDictId = this.servDictId;
                // This runs before stateControl, which is what calls putReady. Checking getReady
                // here is therefore how the first response on a link is told apart. The elapsed
                // time since stampNew is converted from nanoseconds to milliseconds for msFirst.
                if (!whose.getReady()) {
                    long timestamp = Client.timestamp() - this.outer.stampNew;
                    this.outer.curIndex = 0;
                    this.outer.curNum = 0;
                    this.outer.curIndexBg = 0;
                    this.outer.curNumBg = 0;
                    this.outer.curWait = -1;
                    this.outer.cntLnkFg = 1;
                    this.outer.cntLnkBg = 1;
                    this.outer.errSorry = -1;
                    this.outer.infSorry = "The server does not respond.";
                    separatingRpt.msFirst = AmnetUtil.nsToMs(timestamp);
                    this.outer.owner.putStr("/link/ms-first", String.valueOf(separatingRpt.msFirst), false, false);
                    this.outer.owner.putInt("/link/count-retrench", separatingRpt.cntRetrench, false, false);
                    this.outer.owner.linkage.report("first frame", separatingRpt.msFirst);
                }
                // Storage is committed before stateControl, so the stored values survive even if
                // the link is killed just afterwards.
                this.outer.owner.storage.putCommit();
                // flush is attempted only when stateControl returns false. If flush then fails,
                // the link is killed with reason 3.
                if (!(stateControl(whose, noOrigin != null) || this.outer.owner.flush())) {
                    this.outer.actLink = "2";
                    this.outer.reason = 3;
                    this.outer.murder(true, false);
                }
                // Runs on every current-link path, whatever stateControl and flush decided.
                this.outer.pullDictionary();
            } else if (whose.getGroup() != this.outer.atrophied) {
                this.outer.cancel(whose);
            }
        }
    }
}
