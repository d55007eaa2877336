/*
 * Handles a send-size acknowledgement on one link. The constructor converts the pass and send
 * durations from nanoseconds to milliseconds once. run() looks up the trace id for the receipt and
 * logs every field. It cancels a stray link, posting the cancel when isMt is set. Otherwise it
 * acknowledges the receipt on the link and then on the owner, and marks the last compressed send
 * when the current link used zip type 4.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$NoticeSizeEvent
  extends AmnetLongLink.Event
  implements Runnable
{
  private boolean isMt;
  private int lenPkg;
  private int lenRaw;
  /**
   * Already in milliseconds here; the raw nanosecond values are not kept.
   */
  private double msPass;
  private double msSend;
  private long nsCode;
  private long nsIO;
  private byte num;
  private long rcpt;
  final AmnetLongLink longLink;
  private long tmBSend;
  private long tmJTC;
  private int zipType;

  public AmnetLongLink$NoticeSizeEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification, long rcpt, byte num, long nsPass, long nsSend, int lenRaw, int lenPkg, int zipType, long tmJTC, long tmBSend, long nsIO, long nsCode, boolean isMt)
  {
    super(link, identification);
    this.longLink = longLink;
    this.rcpt = rcpt;
    this.num = num;
    this.lenRaw = lenRaw;
    this.lenPkg = lenPkg;
    this.zipType = zipType;
    this.msPass = AmnetUtil.nsToMs(nsPass);
    this.msSend = AmnetUtil.nsToMs(nsSend);
    this.tmJTC = tmJTC;
    this.tmBSend = tmBSend;
    this.nsIO = nsIO;
    this.nsCode = nsCode;
    this.isMt = isMt;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public void run()
  {
    AmnetObj amnetObj = this.longLink.owner;
    AmnetLongLink.Link link = whose();
    if (identification() != link.identification()) {
      return;
    }
    Object stamp = null;
    // A negative receipt skips the lookup, so the diagnostic record is opened with a null trace
    // id.
    if (this.rcpt >= 0L) {
      stamp = amnetObj.fetch(this.rcpt);
    }
    Object traceId = stamp != null ? ((AmnetObj.Stamp)stamp).traceid : null;
    amnetObj.diagnoseInit(String.valueOf(link.getCid()), (String)traceId);
    amnetObj.diagnoseUpdate("NoticeSizeEvent");
    amnetObj.diagnoseUpdate(String.valueOf(this.rcpt));
    amnetObj.diagnoseUpdate(String.valueOf(this.num));
    amnetObj.diagnoseUpdate(String.valueOf(this.lenRaw));
    amnetObj.diagnoseUpdate(String.valueOf(this.lenPkg));
    amnetObj.diagnoseUpdate(String.valueOf(this.msPass));
    amnetObj.diagnoseUpdate(String.valueOf(this.msSend));
    amnetObj.diagnoseUpdate(String.valueOf(this.tmJTC));
    amnetObj.diagnoseUpdate(String.valueOf(this.tmBSend));
    amnetObj.diagnoseUpdate(String.valueOf(this.nsIO));
    amnetObj.diagnoseUpdate(String.valueOf(this.nsCode));
    amnetObj.diagnoseUpdate(String.valueOf(this.zipType));
    amnetObj.diagnoseUpdate(String.valueOf(this.isMt));
    amnetObj.diagnoseFinal("amnet_event");
    if ((link != this.longLink.current) && (link.getGroup() != this.longLink.atrophied))
    {
      // With isMt set the cancel is posted to the owner's handler through CancelLinkRunnable and
      // runs later, instead of inside this event.
      if (this.isMt)
      {
        this.longLink.owner.handler.post(new CancelLinkRunnable(this, link));
        return;
      }

      this.longLink.cancel(link);
      return;
    }

    // The link is acknowledged before the owner, and both use the same receipt and zip type.
    link.acknowledge(this.rcpt, this.zipType);
    amnetObj.acknowledge(this.rcpt, this.num, this.msPass, this.msSend, this.lenRaw, this.lenPkg, this.zipType, this.tmJTC, this.tmBSend, this.nsIO, this.nsCode);
    // Only the current link records the stamp, and only for zip type 4; atrophied links are
    // acknowledged but not stamped.
    if ((link == this.longLink.current) && (4 == this.zipType)) {
      link.setStampLastZstd();
    }
  }
}
