/*
 * Applies the server's reply to an init request on one link. The constructor copies the reply
 * fields, keeping defaults when the reply is null. run() ends the link's init-response timer and
 * logs the fields. On the current link it stores the server settings and, on the link's first
 * reply, resets the long link's retry counters and reports the first-frame time. stateControl then
 * decides between accepting the state, restricting it with a delayed resend of init, or killing
 * the link, and its result decides whether the owner flushes.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.transportext.mnet.Client;

class AmnetLongLink$NoticeResponseInitEvent
  extends AmnetLongLink.Event
  implements Runnable
{
  private boolean compensate;
  private String did;
  private boolean increment;
  private String json;
  /**
   * Starts as the empty string and is replaced only by a non-null reply value, so later setMtag
   * calls never get null from this field.
   */
  private String mtag = "";
  private boolean notifyLoginOut = true;
  final AmnetLongLink longLink;
  /**
   * Reconnect wait in seconds, as the log text shows; it is used only when the state is 3.
   */
  private int waiting;
  private String clientIp;
  private String servDictId = null;
  /**
   * A value of -1 means the reply carries no origin value, and then the owner is not initialized
   * from it.
   */
  private long latency;
  private int state;
  private Initialization$RspInit _ret;

  public AmnetLongLink$NoticeResponseInitEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification, Initialization$RspInit rspInit){
    super(link, identification);
    this.longLink = longLink;
    this.clientIp = "";
    this._ret = rspInit;
    if (rspInit != null){
      this.state = rspInit.status;
      this.waiting = rspInit.reconn;
      this.latency = rspInit.origin;
      this.increment = rspInit.ncrmnt;
      this.compensate = rspInit.makeup;
      this.json = rspInit.expand;
      this.did = rspInit.device;

      if (rspInit.mtag != null)
        this.mtag = rspInit.mtag;

      this.notifyLoginOut = rspInit.notifyLoginOut;
      this.clientIp = rspInit.clientIp;
      this.servDictId = rspInit.dictId;
    }
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  // returns true when no flush should follow
  private boolean stateControl(AmnetLongLink.Link link, boolean skipFlush) {
    // State 3 is the restricted case and every other state is handled by control(state). In the
    // normal path the result is the caller's skipFlush when control accepts, and true after the
    // link is killed. The restricted path always returns true, so no flush follows a restriction.
    if (this.state != 3)
    {
      // The ready flag is set once per link, so the yes-tcp value is stored and
      // linkage.establish() runs only on the first accepted reply.
      if (!link.getReady())
      {
        link.putReady();
        this.longLink.owner.putInt("/link/yes-tcp", 1, false, false);
        this.longLink.owner.linkage.establish();
      }

      if (this.longLink.control(this.state)){
        return skipFlush;
      }

      this.longLink.actLink = "2";
      this.longLink.reason = 9;
      this.longLink.murder(true, false);
    }
    else{
     this.longLink.owner.record(2, "-AMNET-LINK-LIMIT", new StringBuilder().append("I will reconnect after ").append(this.waiting).append("-second.").toString());
      this.longLink.owner.linkage.restrict(this.waiting, this.json);

      // In the restricted path control(2) is used instead of the reply's state; if it is refused,
      // the link is killed with reason 9.
      if (!this.longLink.control(2)) {
        this.longLink.actLink = "2";
        this.longLink.reason = 9;
        this.longLink.murder(true, false);
        return true;
      }

      if (this.waiting > 0)
      {
        String str = new StringBuilder().append("init restrict, ").append("resend init message after ").append(this.waiting).append("-second.").toString();
        // The wait is given in seconds and is converted before the resend timer is started for
        // this link.
        this.longLink.tmrResendInit.begin(AmnetUtil.sToMs(this.waiting), link);
        this.longLink.owner.record(1, "-AMNET-TMR-RESENDINIT", str);
        return  true;
      }
    }

    return true;
  }

  @Override
  public void run(){
    AmnetObj obj = this.longLink.owner;
    AmnetLongLink.Link current = whose();

    // A link given a new identification since the event was created makes the reply stale, so it
    // is ignored.
    if (identification() != current.identification())
      return;

    // The init-response timer is ended before anything else, so it cannot fire for a reply that
    // has already arrived.
    current.tmrInitRsp.end();

    String cid = String.valueOf(current.getCid());
    obj.diagnoseInit(cid, null);
    obj.diagnoseUpdate(String.valueOf(this.state));
    obj.diagnoseUpdate(String.valueOf(this.waiting));
    obj.diagnoseUpdate(String.valueOf(this.latency));
    obj.diagnoseUpdate(String.valueOf(this.increment));
    obj.diagnoseUpdate(String.valueOf(this.compensate));
    obj.diagnoseUpdate(this.json);
    obj.diagnoseUpdate(this.did);
    obj.diagnoseUpdate(this.mtag);
    obj.diagnoseUpdate(String.valueOf(this.notifyLoginOut));
    obj.diagnoseUpdate(this.clientIp);
    obj.diagnoseUpdate(this.servDictId);
    obj.diagnoseFinal("amnet_init_rsp");
    // The mtag and client IP are stored on the link and its report whether or not the link is
    // current.
    current.setMtag(this.mtag);
    current.setClientIp(this.clientIp);

    Linkage.Separating separating = current.getSeparatingRpt();
    separating.mtag = this.mtag;

    // Server settings are applied only for the current link; a non-current link only keeps its
    // mtag and IP.
    if (current == this.longLink.current) {
      boolean skipFlush = true;
      obj.linkage.initRsp(this._ret);
      obj.linkage.gift("notifyLoginOut", this.notifyLoginOut ? "true" : "false");
      this.longLink.compensative = this.compensate;
      this.longLink.incremental = this.increment;
      // When an origin value is present the owner is initialized with it, and skipFlush turns
      // false so stateControl can let the flush run.
      if (this.latency != -1L){
       obj.initialize(this.latency, false);
        skipFlush = false;
      }

      if (this.did != null) {
       this.longLink.didMmtp = this.did;
        this.longLink.owner.putStr("/mmtp-did", this.longLink.didMmtp, false, false);

        obj.record(1, "-AMNET-LINK", new StringBuilder().append("MMTP-DID=\"").append(this.longLink.didMmtp).append("\"").toString());
      }

      obj.putInt("/increment", this.increment ? 1 : 0, false, false);
      this.longLink.serverDictId = this.servDictId;

      // This is checked before stateControl marks the link ready, so the reset and the first-frame
      // report happen only on the link's first reply.
      if (!current.getReady()) {
        long now = Client.timestamp();
        long stampNew = this.longLink.stampNew;
        this.longLink.curIndex = 0;
        this.longLink.curIndexBg = 0;
        this.longLink.curNum = 0;
        this.longLink.curNumBg = 0;
        this.longLink.curWait = -1;
        this.longLink.cntLnkBg = 1;
        this.longLink.cntLnkFg = 1;
        this.longLink.errSorry = 0;
        this.longLink.infSorry = "The server does not respond.";

        // Elapsed time from the long link's stampNew to now, converted from nanoseconds, is stored
        // and reported as the first-frame time.
        separating.msFirst = AmnetUtil.nsToMs(now - stampNew);
        this.longLink.owner.putStr("/link/ms-first", String.valueOf(separating.msFirst), false, false);
        this.longLink.owner.putInt("/link/count-retrench", separating.cntRetrench, false, false);
        obj.linkage.report("first frame", separating.msFirst);
      }

      obj.storage.putCommit();
      // The flush runs only when stateControl returns false. For example, if an origin value is
      // present and control accepts the state, skipFlush is false, so stateControl returns false
      // and flush() runs; if flush() then fails, the link is killed with reason 3.
      if (!stateControl(current, skipFlush) && !obj.flush()) {
        this.longLink.actLink = "2";
        this.longLink.reason = 3;
        this.longLink.murder(true, false);
      }

      // Pulling the dictionary runs after state handling whatever its outcome.
      this.longLink.pullDictionary();
    } else{
      // A non-current link in the atrophied group is left as it is; any other non-current link is
      // cancelled.
      if (current.getGroup() != this.longLink.atrophied)
      {
        this.longLink.cancel(current);
        return;
      }
    }

  }
}
