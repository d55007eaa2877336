package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Handles a secret notice for a link.
 */
class AmnetLongLink$NoticeSecretEvent
  extends AmnetLongLink.Event
  implements Runnable
{
  final AmnetLongLink this$0;

  public AmnetLongLink$NoticeSecretEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification)
  {
    super(link, identification);
    this.this$0 = longLink;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public void run()
  {
    AmnetObj amnetObj = this.this$0.owner;
    AmnetLongLink.Link link = whose();
    if (identification() != link.identification())
      return;
    amnetObj.diagnoseInit(String.valueOf(link.getCid()), null);
    amnetObj.diagnoseUpdate("NoticeScretEvent");
    amnetObj.diagnoseFinal("amnet_event");
    // On the current link, a false result from protect kills the link with reason 8. Other links
    // outside the atrophied group are cancelled.
    if (link == this.this$0.current)
    {
      if (link.protect())
        return;
      this.this$0.actLink = "2";
      this.this$0.reason = 8;
      this.this$0.murder(true, false);
      return;
    }
    if (link.getGroup() != this.this$0.atrophied)
    {
      this.this$0.cancel(link);
      return;
    }

  }
}
