/*
 * Long-link-wide timer for the connect and handshake phases. reset re-reads the timeout config,
 * converts the chosen value from seconds to milliseconds and starts the timer. On expiry, it posts
 * a LinkTmrEvent carrying the phase flag to the owner's handler.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$LinkTmr extends AmnetLongLink.Timer {
  final AmnetLongLink longLink;
  private boolean conn;
  /**
   * valTm stays null until the first reset.
   */
  private Configuration.TimeOut valTm;

  public AmnetLongLink$LinkTmr(AmnetLongLink longlink) {
    super(longlink, "connect");
    this.longLink = longlink;
  }

  public boolean reset(boolean handshake) {
    this.valTm = this.longLink.getTimeOutCfg();
    // handshaking uses the handshake timeout, connecting the connect timeout
    boolean connecting = true;
    if (handshake == true) {
      connecting = false;
    }
    // conn is true for the connect phase and false for the handshake; the event reads it as its
    // tcp flag.
    this.conn = connecting;
    long timeout;
    if (handshake) {
      timeout = AmnetUtil.sToMs(this.valTm.handshake);
    } else {
      timeout = AmnetUtil.sToMs(this.valTm.connect);
    }
    return begin(timeout, null);
  }

  @Override
  protected void asyncTimeOut(long millis) {
    this.longLink.owner.handler.post(new AmnetLongLink$LinkTmrEvent(this.longLink, millis,
        this.conn));
  }
}
