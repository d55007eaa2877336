/*
 * Handles a status reply on one link. After the stale-identification check and a diagnostic
 * record, a reply marked fg is matched to the link's pending status-response timers. The link's
 * state is then passed to control() when the link is current, and a refusal kills the long link
 * with reason 9. A non-current link is cancelled unless it belongs to the atrophied group.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.Iterator;

class AmnetLongLink$NoticeResponseStatusEvent
  extends AmnetLongLink.Event
  implements Runnable
{
  private boolean fg;
  private int state;
  final AmnetLongLink longLink;

  public AmnetLongLink$NoticeResponseStatusEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification, int state, boolean fg)
  {
    super(link, identification);
    this.longLink = longLink;
    this.state = state;
    this.fg = fg;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public void run()
  {
    AmnetObj amnetObj = this.longLink.owner;
    AmnetLongLink.Link link = whose();
    if (identification() != link.identification())
      return;
    amnetObj.diagnoseInit(String.valueOf(link.getCid()), null);
    amnetObj.diagnoseUpdate("NoticeResponseStatusEvent");
    amnetObj.diagnoseUpdate(String.valueOf(this.state));
    amnetObj.diagnoseUpdate(String.valueOf(this.fg));
    amnetObj.diagnoseFinal("amnet_event");
    long now;
    if (this.fg)
    {
      // stop the timers up to the first one still waiting for its response, then report that one
      Iterator iterator = link.tmrStRspList.iterator();
      while (true)
      {
        if (!iterator.hasNext())
          break;
        AmnetLongLink$Link$StatusRspTmr statusRspTmr = (AmnetLongLink$Link$StatusRspTmr)iterator.next();
        statusRspTmr.end();
        // Each timer visited is ended. One whose msRsp is already positive has been answered, so
        // it stays in the list and the loop moves on. The first one still at or below zero (it
        // starts at -1) gets its elapsed time from tmRes, is reported and removed, and the loop
        // stops, so each reply settles at most one pending request.
        if (statusRspTmr.stRspMsg.msRsp > 0L)
          continue;
        now = System.currentTimeMillis();
        statusRspTmr.stRspMsg.msRsp = (now - statusRspTmr.stRspMsg.tmRes);
        this.longLink.reportStRspMsg(link.getCid(), statusRspTmr.stRspMsg);
        iterator.remove();
        break;
      }
    }
    // Only the current link's state reaches control(); a refused state kills the long link with
    // reason 9.
    if (link == this.longLink.current)
    {
      if (this.longLink.control(this.state))
        return;
      this.longLink.actLink = "2";
      this.longLink.reason = 9;
      this.longLink.murder(true, false);
      return;
    }
    if (link.getGroup() != this.longLink.atrophied)
    {
      this.longLink.cancel(link);
      return;
    }

  }
}
