/*
 * Per-link timer for the connect and handshake phases. reset reads the long link's current timeout
 * config, picks the handshake or connect value in seconds, converts it to milliseconds and starts
 * the timer. On expiry, the timer posts an FCLinkTmrEvent to the owner's handler carrying the link
 * and the phase flag.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$Link$FCLinkTmr extends AmnetLongLink.Timer {
  final AmnetLongLink.Link link;
  private boolean conn;
  private Configuration.TimeOut valTm = new Configuration.TimeOut();

  public AmnetLongLink$Link$FCLinkTmr(AmnetLongLink.Link parent) {
    super(parent.longLink, "freq-conn-timeout");
    this.link = parent;
    this.conn = false;
  }

  public boolean reset(boolean handshake) {
    // The config is re-read on each reset, so timeout changes apply from the next start onward.
    this.valTm = this.link.longLink.getTimeOutCfg();
    // handshaking uses the handshake timeout, connecting the connect timeout
    boolean connecting = true;
    if (handshake == true) {
      connecting = false;
    }
    // conn is the inverse of handshake; it is kept so asyncTimeOut can tell the event which phase
    // ran out.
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
    this.link.longLink.owner.handler.post(new AmnetLongLink$FCLinkTmrEvent(this.link.longLink,
        this.link, millis, this.conn));
  }
}
