package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Handles a heartbeat round-trip time. Only the current link reports it and adjusts its heartbeat.
 */
class AmnetLongLink$NoticeRttEvent
  extends AmnetLongLink.Event
  implements Runnable
{
  private long rtt;
  final AmnetLongLink this$0;

  public AmnetLongLink$NoticeRttEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification, long rtt)
  {
    super(link, identification);
    this.this$0 = longLink;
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
    if (link == this.this$0.current)
    {
      // rtt arrives in nanoseconds, e.g. 45,000,000 ns is reported as 45 ms.
      rttMs = AmnetUtil.nsToMs(this.rtt);
      this.this$0.owner.linkage.report("heartbeat RTT", rttMs);
      this.this$0.owner.diagnoseInit(String.valueOf(link.getCid()), null);
      this.this$0.owner.diagnoseUpdate(String.valueOf(rttMs));
      this.this$0.owner.diagnoseFinal("amnet_hb_rsp");
      // With aptotic set, keepHeartbeat is used in place of upIntelligentHb. Either one returning
      // false kills the link with reason 5.
      if (this.this$0.aptotic)
      {
        if (link.keepHeartbeat())
          return;
        this.this$0.actLink = "2";
        this.this$0.reason = 5;
        this.this$0.murder(true, false);
        return;
      }

      if (link.upIntelligentHb(rttMs)){
        return;
      }
      this.this$0.actLink = "2";
      this.this$0.reason = 5;
      this.this$0.murder(true, false);
    }
    else
    {
      if (link.getGroup() != this.this$0.atrophied)
      {
        this.this$0.cancel(link);
        return;
      }
    }
  }
}
