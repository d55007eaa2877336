/*
 * Handles a shutdown notice on one link. After the stale check and a diagnostic record, it removes
 * a non-current link: atrophied links are erased and all others are cancelled. A current link is
 * killed instead.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$NoticeShutdownEvent
  extends AmnetLongLink.Event
  implements Runnable
{
  final AmnetLongLink longLink;

  public AmnetLongLink$NoticeShutdownEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification)
  {
    super(link, identification);
    this.longLink = longLink;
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
    amnetObj.diagnoseUpdate("NoticeShutdownEvent");
    amnetObj.diagnoseFinal("amnet_event");
    // The reason is set before branching, so it is 3 whether the link is erased, cancelled or
    // killed.
    this.longLink.reason = 3;
    if (link != this.longLink.current)
    {
      // Atrophied links are erased rather than cancelled.
      if (link.getGroup() == this.longLink.atrophied)
      {
        this.longLink.erase(link);
        return;
      }
      this.longLink.cancel(link);
      return;
    }
    this.longLink.actLink = "2";
    // Whether the kill is flagged as necessary comes from necessary() and is not fixed to true as
    // in the other events.
    this.longLink.murder(this.longLink.necessary(), false);
  }
}
