/*
 * Handles a status notice from a long link. After the stale-identification check, every field is
 * logged as a diagnostic record. Only the current link then acts: state 4 reactivates linkage,
 * state 5 settles the data sequence, and other states do nothing more. Notices for other links
 * outside the atrophied group cancel that link.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$NoticeRequestStatusEvent extends AmnetLongLink.Event
  implements Runnable
{
  private boolean ok;
  private long seq;
  private boolean rst;
  private int state;
  final AmnetLongLink outer;

  public AmnetLongLink$NoticeRequestStatusEvent(AmnetLongLink outer, AmnetLongLink.Link link, long identification, int state, boolean ok, boolean rst, long seq)
  {
    super(link, identification);
    this.outer = outer;
    this.state = state;
    this.ok = ok;
    this.rst = rst;
    this.seq = seq;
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
    this.outer.owner.diagnoseUpdate("NoticeRequestStatusEvent");
    this.outer.owner.diagnoseUpdate(String.valueOf(this.state));
    this.outer.owner.diagnoseUpdate(String.valueOf(this.ok));
    this.outer.owner.diagnoseUpdate(String.valueOf(this.rst));
    this.outer.owner.diagnoseUpdate(String.valueOf(this.seq));
    this.outer.owner.diagnoseFinal("amnet_event");
    if (link == this.outer.current)
    {
      if (this.state == 4)
      {
        this.outer.owner.linkage.reactivate();
      }
      else if (this.state == 5)
      {
        this.outer.owner.record(1, "-AMNET-DATA", "sequence_ok=" + this.ok + ", reset=" + this.rst + ", number=" + this.seq);
        // A confirmed sequence is accepted and nothing is flushed. Otherwise the owner restarts
        // from seq, with rst passed on, and flushes; a failed flush calls murder with reason 3.
        if (this.ok)
        {
          this.outer.owner.accept();
          return;
        }
        this.outer.owner.initialize(this.seq, this.rst);
        if (!this.outer.owner.flush())
        {
          this.outer.actLink = "2";
          this.outer.reason = 3;
          this.outer.murder(true, false);
        }
      }
    }
    else if (link.getGroup() != this.outer.atrophied)
    {
      this.outer.cancel(link);
    }
  }
}
