/*
 * Link timer named status-rsp-timeout. It stores the status response message given at construction
 * in stRspMsg, and on expiry it posts a StatusRspTmrEvent that carries only the long link, the
 * link and the time.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$Link$StatusRspTmr extends AmnetLongLink.Timer {
  AmnetLongLink$StatusRspMsg stRspMsg;
  final AmnetLongLink.Link link;

  public AmnetLongLink$Link$StatusRspTmr(AmnetLongLink.Link parent, AmnetLongLink$StatusRspMsg stRspMsg) {
    super(parent.longLink, "status-rsp-timeout");
    this.link = parent;
    this.stRspMsg = stRspMsg;
  }

  @Override
  protected void asyncTimeOut(long millis) {
    this.link.longLink.owner.handler.post(new AmnetLongLink$StatusRspTmrEvent(this.link.longLink,
        this.link, millis));
  }
}
