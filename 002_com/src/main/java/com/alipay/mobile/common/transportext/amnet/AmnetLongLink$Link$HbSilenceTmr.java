/*
 * Heartbeat-silence timer for one link. update stores the wait in seconds, which defaults to 1. on
 * starts the timer, off cancels the linkage alarm and ends it, and expiry posts an
 * HbSilenceTmrEvent.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$Link$HbSilenceTmr extends AmnetLongLink.Timer {
  final AmnetLongLink.Link link;
  private int value = 1;

  public AmnetLongLink$Link$HbSilenceTmr(AmnetLongLink.Link parent) {
    super(parent.longLink, "heartbeat-silence");
    this.link = parent;
  }

  public boolean on() {
    long timeout = AmnetUtil.sToMs(this.value);
    boolean started = begin(timeout, this.link);
    // Alarm 77271 is armed only after begin succeeds, and with the same millisecond timeout.
    if (started != false) {
      this.link.longLink.owner.linkage.startAlarmTimer(77271, timeout);
    }
    return started;
  }

  public void off() {
    this.link.longLink.owner.linkage.cancelAlarmTimer(77271);
    end();
  }

  public void update(int value) {
    this.value = value;
  }

  @Override
  protected void asyncTimeOut(long millis) {
    this.link.longLink.owner.handler.post(new AmnetLongLink$HbSilenceTmrEvent(this.link.longLink, millis));
  }
}
