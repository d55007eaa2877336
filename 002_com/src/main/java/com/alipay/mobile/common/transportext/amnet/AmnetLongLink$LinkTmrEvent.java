/*
 * Handles expiry of the long link's connect/handshake timer on the owner's handler. Only an event
 * whose id matches tmrLink's id acts. It ends both tmrLink and tmrFreqConn, and switches the owner
 * to short links when trigger(5, false) holds. A TCP-connect timeout reports through sorry and may
 * restart preparation. An SSL-handshake timeout panics the current link and murders it.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$LinkTmrEvent extends AmnetObj.Event implements Runnable {
  /**
   * tcp is true when the connect phase timed out and false when the handshake timed out.
   */
  private boolean tcp;
  final AmnetLongLink longLink;

  public AmnetLongLink$LinkTmrEvent(AmnetLongLink longlink, long millis, boolean tcp) {
    super(millis);
    this.longLink = longlink;
    this.tcp = tcp;
  }

  public void run() {
    // Events left over from an earlier start of tmrLink carry an older id and are ignored.
    if (identification() == this.longLink.tmrLink.identification()) {
      this.longLink.tmrLink.end();
      this.longLink.tmrFreqConn.end();
      if (this.longLink.owner.trigger(5, false)) {
        this.longLink.owner.useShort();
      }
      if (this.tcp) {
        this.longLink.reason = 7;
        String msg = "TCP connecting.";
        this.longLink.owner.diagnoseInit(
            this.longLink.current == null ? null : String
            .valueOf(this.longLink.current.getCid()), null);
        this.longLink.owner.diagnoseUpdate("tcp connecting timeout");
        this.longLink.owner.diagnoseFinal("amnet_event");
        this.longLink.sorry(-1, msg);
        // Preparation restarts only when there is no current link or the current link is not
        // ready. Before prepare, the alarm 20140225 and tmrRetry are stopped so they do not also
        // fire.
        if ((this.longLink.current == null) || (!this.longLink.current.getReady())) {
          this.longLink.owner.linkage.cancelAlarmTimer(20140225);
          this.longLink.tmrRetry.end();
          this.longLink.actLink = "2";
          this.longLink.prepare();
        }
      } else {
        String msg = "SSL handshaking.";
        this.longLink.owner.diagnoseInit(
        		this.longLink.current == null ?
                    null :
                    String.valueOf(this.longLink.current.getCid()), null);
        this.longLink.owner.diagnoseUpdate("ssl handshaking timeout");
        this.longLink.owner.diagnoseFinal("amnet_event");
        // With no current link, the SSL branch only records the diagnosis.
        if (this.longLink.current != null) {
          this.longLink.panic(this.longLink.current, -1, msg);
          this.longLink.actLink = "2";
          this.longLink.reason = 8;
          this.longLink.murder(true, true);
        }
      }
    }
  }
}
