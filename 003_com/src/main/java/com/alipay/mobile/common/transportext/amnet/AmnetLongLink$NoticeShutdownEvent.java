package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$NoticeShutdownEvent
  extends AmnetLongLink.Event
  implements Runnable
{
  final AmnetLongLink this$0;

  public AmnetLongLink$NoticeShutdownEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification)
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
    amnetObj.diagnoseUpdate("NoticeShutdownEvent");
    amnetObj.diagnoseFinal("amnet_event");
    // Set before branching, so reason 3 also remains after the erase and cancel paths.
    this.this$0.reason = 3;
    if (link != this.this$0.current)
    {
      // A stale link in the atrophied group is erased; any other stale link is cancelled.
      if (link.getGroup() == this.this$0.atrophied)
      {
        this.this$0.erase(link);
        return;
      }
      this.this$0.cancel(link);
      return;
    }
    this.this$0.actLink = "2";
    // For the current link, necessary supplies murder's first argument.
    this.this$0.murder(this.this$0.necessary(), false);
  }
}
