/*
 * Handles a command notice from a long link. For the enclosing AmnetLongLink's current link, it
 * passes the command list to linkage and then posts a command response carrying val, calling
 * murder with reason 3 if posting fails. Stale notices are ignored.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

class AmnetLongLink$NoticeRequestCmdEvent extends AmnetLongLink.Event
  implements Runnable
{
  private List<Linkage.Cmd> cmd;
  final AmnetLongLink outer;
  private int val;

  public AmnetLongLink$NoticeRequestCmdEvent(AmnetLongLink outer, AmnetLongLink.Link link, long identification, int val, List<Linkage.Cmd> cmd)
  {
    super(link, identification);
    this.outer = outer;
    this.val = val;
    this.cmd = cmd;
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
    this.outer.owner.diagnoseUpdate("NoticeRequestCmdEvent");
    this.outer.owner.diagnoseUpdate(String.valueOf(this.val));
    this.outer.owner.diagnoseFinal("amnet_event");
    // Commands are handed to linkage before the response is posted.
    if (link == this.outer.current)
    {
      this.outer.owner.linkage.command(this.cmd);
      if (!link.postCmdRsp(this.val))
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
