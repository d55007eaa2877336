/*
 * Link timer named init-rsp-timeout. On expiry it posts an InitRspTmrEvent that carries its link
 * to the owner's handler, where stale ids are filtered.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$Link$InitRspTmr extends AmnetLongLink.Timer {
  final AmnetLongLink.Link link;

  public AmnetLongLink$Link$InitRspTmr(AmnetLongLink.Link parent) {
    super(parent.longLink, "init-rsp-timeout");
    this.link = parent;
  }

  @Override
  protected void asyncTimeOut(long millis) {
    this.link.longLink.owner.handler.post(new AmnetLongLink$InitRspTmrEvent(this.link.longLink,
        this.link, millis));
  }
}
