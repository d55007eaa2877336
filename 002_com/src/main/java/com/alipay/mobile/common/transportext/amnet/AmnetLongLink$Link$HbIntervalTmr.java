/*
 * Heartbeat-interval timer for one link. update stores the interval in seconds, which defaults to
 * 1. on logs the wait and starts the timer. off cancels the linkage alarm and then ends the timer.
 * When it expires, the timer posts an HbIntervalTmrEvent.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$Link$HbIntervalTmr extends AmnetLongLink.Timer {
  final AmnetLongLink.Link link;
  private int value = 1;

  public AmnetLongLink$Link$HbIntervalTmr(AmnetLongLink.Link parent) {
    super(parent.longLink, "heartbeat-interval");
    this.link = parent;
  }

  public boolean on(String kind) {
    this.link.longLink.owner.record(
        1,
        "-AMNET-HB",
        "The " + kind + " heartbeat will be sent after " + value +
            (value > 1 ? " seconds." : " second."));
    long timeout = AmnetUtil.sToMs(this.value);
    boolean started = begin(timeout, this.link);
    // The linkage alarm 72224 is armed with the same millisecond timeout only when begin reports
    // that the timer started.
    if (started != false) {
      this.link.longLink.owner.linkage.startAlarmTimer(72224, timeout);
    }
    return started;
  }

  public void off() {
    this.link.longLink.owner.linkage.cancelAlarmTimer(72224);
    end();
  }

  public void update(int value) {
    this.value = value;
  }

  @Override
  protected void asyncTimeOut(long millis) {
    this.link.longLink.owner.handler.post(new AmnetLongLink$HbIntervalTmrEvent(this.link.longLink, millis));
  }
}
