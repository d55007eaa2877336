/*
 * Handles a settings notice from a long link. It drops notices whose identification no longer
 * matches the link and logs a diagnostic record. It then applies the Configuration through the
 * enclosing AmnetLongLink's configure only when the link is the current one, and cancels a
 * non-current link unless that link is in the atrophied group.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$NoticeRequestSettingEvent extends AmnetLongLink.Event
  implements Runnable
{
  private Configuration setting;
  final AmnetLongLink outer;

  public AmnetLongLink$NoticeRequestSettingEvent(AmnetLongLink outer, AmnetLongLink.Link link, long identification, Configuration setting)
  {
    super(link, identification);
    this.outer = outer;
    this.setting = setting;
    // never runs; only keeps a reference to ClassVerifier
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  @Override
  public void run()
  {
    AmnetLongLink.Link link = whose();
    if (identification() != link.identification())
      return;
    this.outer.owner.diagnoseInit(String.valueOf(link.getCid()), null);
    this.outer.owner.diagnoseUpdate("NoticeRequestSettingEvent");
    this.outer.owner.diagnoseFinal("amnet_event");
    if (link == this.outer.current)
    {
      this.outer.configure(this.setting);
    }
    else if (link.getGroup() != this.outer.atrophied)
    {
      this.outer.cancel(link);
    }
  }
}
