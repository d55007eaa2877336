/*
 * Handles a link's request to reconnect. After the stale-identification check and a diagnostic
 * record, it ends the link's init-response timer. For the current link it then optionally resets
 * the sequence and resends the init request. Notices for other links outside the atrophied group
 * cancel that link.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$NoticeRequestReconnectEvent extends AmnetLongLink.Event
  implements Runnable
{
  private boolean rst;
  final AmnetLongLink outer;

  public AmnetLongLink$NoticeRequestReconnectEvent(AmnetLongLink outer, AmnetLongLink.Link link, long identification, boolean rst)
  {
    super(link, identification);
    this.outer = outer;
    this.rst = rst;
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
    this.outer.owner.diagnoseUpdate("NoticeRequestReconnectEvent");
    this.outer.owner.diagnoseUpdate(String.valueOf(this.rst));
    this.outer.owner.diagnoseFinal("amnet_event");
    // This runs for any matching link, current or not, so the timer is stopped even when the link
    // is then cancelled.
    link.tmrInitRsp.end();
    if (link == this.outer.current)
    {
      if (this.rst)
        this.outer.owner.rstSeq();
      // When owner.necessary() is true and the current link is not protected, postInitReq is never
      // attempted and murder follows directly; otherwise a false from postInitReq triggers it.
      if ((this.outer.owner.necessary() && !this.outer.current.protect()) || !link.postInitReq())
      {
        this.outer.actLink = "2";
        this.outer.reason = 3;
        this.outer.murder(true, false);
      }
    }
    else if (link.getGroup() != this.outer.atrophied)
    {
      this.outer.cancel(link);
    }
  }
}
