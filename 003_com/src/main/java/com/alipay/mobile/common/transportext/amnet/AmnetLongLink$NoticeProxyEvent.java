/*
 * Handles the notice that a long link's proxy connection is ready, acting on the enclosing
 * AmnetLongLink's shared state when run. After dropping stale notices, it stops the connect
 * timers, logs a diagnostic record and the TCP connect time, and removes the link. It then either
 * makes the link current or adds it to the candidate list.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.transportext.mnet.Client;

class AmnetLongLink$NoticeProxyEvent extends AmnetLongLink.Event
  implements Runnable
{
  final AmnetLongLink outer;

  public AmnetLongLink$NoticeProxyEvent(AmnetLongLink outer, AmnetLongLink.Link link, long identification)
  {
    super(link, identification);
    this.outer = outer;
    // never runs; only keeps a reference to ClassVerifier
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  @Override
  public void run()
  {
    AmnetLongLink.Link link = whose();
    // The notice is dropped when the event's identification differs from the link's current one,
    // so a stale notice does nothing.
    if (identification() != link.identification())
      return;
    this.outer.tmrFreqConn.end();
    if (link.getFc())
      link.tmrFCLink.end();
    this.outer.owner.diagnoseInit(String.valueOf(link.getCid()), null);
    this.outer.owner.diagnoseUpdate("NoticeProxyEvent");
    this.outer.owner.diagnoseFinal("amnet_event");
    double msConnect = AmnetUtil.nsToMs(Client.timestamp() - link.getTcpStamp());
    this.outer.owner.linkage.report("JVM TCP connect", msConnect);
    AmnetLongLink.remove(link);
    // With no current link this one takes over at once, and a failed flush calls murder with
    // reason 3.
    if (this.outer.current == null)
    {
      this.outer.dominate(link);
      this.outer.tmrLink.end();
      if (!this.outer.flush())
      {
        this.outer.actLink = "2";
        this.outer.reason = 3;
        this.outer.murder(true, false);
      }
    }
    else
    {
      // With a current link the new one only joins the candidates, and useNewLink decides whether
      // to switch; that path leaves reason unchanged.
      this.outer.candidate = this.outer.append(this.outer.candidate, link);
      if (this.outer.useNewLink(link))
      {
        this.outer.actLink = "2";
        this.outer.murder(true, true);
      }
    }
  }
}
