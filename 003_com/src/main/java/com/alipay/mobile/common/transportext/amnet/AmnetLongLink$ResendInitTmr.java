/*
 * Timer that resends the init request after a server-imposed wait. When it fires it posts a
 * ResendInitTmrEvent to the owner's handler. A successful begin sends one netConstrain tracking
 * event with CC "2" and TT "S", and ending a timer that is not closed sends one with TT "E".
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.TreeMap;

class AmnetLongLink$ResendInitTmr
  extends AmnetLongLink.Timer
{
  private int delay;
  final AmnetLongLink longLink;

  public AmnetLongLink$ResendInitTmr(AmnetLongLink longLink)
  {
    super(longLink, "resendInit");
    this.longLink = longLink;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  protected void asyncTimeOut(long identification)
  {
    this.longLink.owner.handler.post(new AmnetLongLink$ResendInitTmrEvent(this.longLink, identification));
  }

  @Override
  public boolean begin(long delayMs, AmnetLongLink.Link link)
  {
    // The delay is kept in whole seconds as an int, only for the tracking maps of begin and end.
    this.delay = (int)AmnetUtil.msToS(delayMs);
    boolean started = super.begin(delayMs, link);
    // Tracking is sent only when the base timer actually started.
    if (started)
    {
      TreeMap map = new TreeMap();
      map.put("CT", String.valueOf(this.delay));
      map.put("CC", "2");
      map.put("TT", "S");
      this.longLink.owner.linkage.eventTracking("netConstrain", "0.1", map);
    }
    return started;
  }

  @Override
  public void end()
  {
    // A timer that is already closed sends no end event, but super.end() is still called every
    // time.
    if (!closed())
    {
      TreeMap map = new TreeMap();
      map.put("CT", String.valueOf(this.delay));
      map.put("CC", "2");
      map.put("TT", "E");
      this.longLink.owner.linkage.eventTracking("netConstrain", "0.1", map);
    }
    super.end();
  }
}
