/*
 * Handles a heartbeat round-trip time on one link. For the current link it converts the nanosecond
 * RTT to milliseconds, reports and logs it, and feeds it to the heartbeat logic. If that logic
 * refuses, the link is killed with reason 5. A non-current link is cancelled unless it is in the
 * atrophied group.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$NoticeRttEvent
  extends AmnetLongLink.Event
  implements Runnable
{
  private long rtt;
  final AmnetLongLink longLink;

  public AmnetLongLink$NoticeRttEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification, long rtt)
  {
    super(link, identification);
    this.longLink = longLink;
    this.rtt = rtt;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public void run()
  {
    AmnetLongLink.Link link = whose();
    if (identification() != link.identification())
      return;
    double rttMs;
    if (link == this.longLink.current)
    {
      rttMs = AmnetUtil.nsToMs(this.rtt);
      this.longLink.owner.linkage.report("heartbeat RTT", rttMs);
      this.longLink.owner.diagnoseInit(String.valueOf(link.getCid()), null);
      this.longLink.owner.diagnoseUpdate(String.valueOf(rttMs));
      this.longLink.owner.diagnoseFinal("amnet_hb_rsp");
      // When aptotic is set, keepHeartbeat() is used and the RTT is not passed on; otherwise
      // upIntelligentHb(rttMs) gets the measured value. In either path a false result kills the
      // link with reason 5.
      if (this.longLink.aptotic)
      {
        if (link.keepHeartbeat())
          return;
        this.longLink.actLink = "2";
        this.longLink.reason = 5;
        this.longLink.murder(true, false);
        return;
      }

      if (link.upIntelligentHb(rttMs)){
        return;
      }
      this.longLink.actLink = "2";
      this.longLink.reason = 5;
      this.longLink.murder(true, false);
    }
    else
    {
      // An atrophied non-current link is left alone and no RTT is reported for it.
      if (link.getGroup() != this.longLink.atrophied)
      {
        this.longLink.cancel(link);
        return;
      }
    }
  }
}
