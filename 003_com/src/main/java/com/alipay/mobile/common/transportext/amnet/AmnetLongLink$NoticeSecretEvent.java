/*
 * Handles a secret notice on one link. After the stale check and a diagnostic record, the current
 * link calls protect(), and a false result kills the long link with reason 8. A non-current link
 * is cancelled unless it belongs to the atrophied group.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$NoticeSecretEvent
  extends AmnetLongLink.Event
  implements Runnable
{
  final AmnetLongLink longLink;

  public AmnetLongLink$NoticeSecretEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification)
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
    amnetObj.diagnoseUpdate("NoticeScretEvent");
    amnetObj.diagnoseFinal("amnet_event");
    if (link == this.longLink.current)
    {
      // Returning on true keeps the link; only a failed protect() reaches the kill.
      if (link.protect())
        return;
      this.longLink.actLink = "2";
      this.longLink.reason = 8;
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
