/*
 * Reconnect timer that posts a RetryTmrEvent to the owner's handler when it fires. It keeps the
 * last delay in seconds for delayTime(). It sends netConstrain tracking with CC "1" only while
 * type is 1: TT "S" on a successful begin and TT "E" on ending a timer that is not closed.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.TreeMap;

class AmnetLongLink$RetryTmr
  extends AmnetLongLink.Timer
{
  private int delay;
  final AmnetLongLink longLink;
  /**
   * Only the value 1 enables tracking; end() resets it to 0, so each tracked run needs type set to
   * 1 again before begin.
   */
  protected int type = 0;

  public AmnetLongLink$RetryTmr(AmnetLongLink longLink)
  {
    super(longLink, "reconnect");
    this.longLink = longLink;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  protected void asyncTimeOut(long identification)
  {
    this.longLink.owner.handler.post(new AmnetLongLink$RetryTmrEvent(this.longLink, identification));
  }

  @Override
  public boolean begin(long delayMs, AmnetLongLink.Link link)
  {
    this.delay = (int)AmnetUtil.msToS(delayMs);
    boolean started = super.begin(delayMs, link);
    if (started)
    {
      if (1 == this.type)
      {
        TreeMap map = new TreeMap();
        map.put("CT", String.valueOf(this.delay));
        map.put("CC", "1");
        map.put("TT", "S");
        this.longLink.owner.linkage.eventTracking("netConstrain", "0.1", map);
      }
    }
    return started;
  }

  /**
   * Returns the whole seconds stored by the last begin, even after the timer has ended.
   */
  public int delayTime()
  {
    return this.delay;
  }

  @Override
  public void end()
  {
    // Type is reset only when an end event is actually sent; when the timer is already closed,
    // type keeps its value.
    if (!closed())
      if (1 == this.type)
      {
    	  this.type = 0;
        TreeMap map = new TreeMap();
        map.put("CT", String.valueOf(this.delay));
        map.put("CC", "1");
        map.put("TT", "E");
        this.longLink.owner.linkage.eventTracking("netConstrain", "0.1", map);
      }
    super.end();
  }
}
