/*
 * Delivers one response packet from a long link to its channel and records its timings. The
 * constructor captures the payload and stamps the handoff time in nsPass. run drops stale notices,
 * reposts or cancels data from links that are neither current nor atrophied, looks up the channel
 * by num, and gets a receipt from channel.earnest. With a receipt, the request stamp from
 * owner.alert supplies request-side timings, which are combined with receive-side ones into an
 * Obtaining for channel.obtain and then written out as a diagnostic record.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.transportext.mnet.Client;

import java.util.Map;

class AmnetLongLink$NoticeResponseDataEvent extends AmnetLongLink.Event
  implements Runnable
{
  private byte[] data;
  private Map<String, String> hdr;
  private boolean isMt;
  private long nsPass;
  private long nsRead;
  private byte num;
  private int rspZipType;
  private int sizePkg;
  private int sizeRaw;
  final AmnetLongLink outer;
  private long tmRcv;

  public AmnetLongLink$NoticeResponseDataEvent(AmnetLongLink outer, AmnetLongLink.Link link, long identification, byte num, Map<String, String> hdr, byte[] data, long nsRead, int sizePkg, int sizeRaw, long tmRcv, int rspZipType, boolean isMt)
  {
    super(link, identification);
    this.outer = outer;
    this.num = num;
    this.hdr = hdr;
    this.data = data;
    this.nsRead = nsRead;
    // Holds the Client.timestamp() from when the event was built; run later replaces it with how
    // long the event waited before running.
    this.nsPass = Client.timestamp();
    this.sizePkg = sizePkg;
    this.sizeRaw = sizeRaw;
    this.tmRcv = tmRcv;
    this.rspZipType = rspZipType;
    this.isMt = isMt;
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
    // Data from a non-current link outside the atrophied group is not delivered. When isMt is set
    // it is reposted to owner.handler as a separate runnable; otherwise the link is cancelled.
    if ((link != this.outer.current) && (link.getGroup() != this.outer.atrophied))
    {
      if (this.isMt)
      {
        this.outer.owner.handler.post(new AmnetLongLink$NoticeResponseDataEvent$1(this, link));
        return;
      }
      this.outer.cancel(link);
      return;
    }
    Channel channel = this.outer.owner.service.get(this.num);
    // An unknown channel number drops the packet with no diagnostic record.
    if (channel == null)
      return;
    Channel.Obtaining obtaining = new Channel.Obtaining();
    // Request-side timings default to NaN, so with no matching stamp they reach the Obtaining and
    // the record as NaN; queue and storage default to 0.
    double msCall = Double.NaN;
    double msPass = Double.NaN;
    double msSend = Double.NaN;
    double msCaller = Double.NaN;
    double msCalling = Double.NaN;
    double msConfirm = Double.NaN;
    double msAir = Double.NaN;
    double msPassToNative = Double.NaN;
    double msAmnetAllTime = Double.NaN;
    double msNtIO = Double.NaN;
    double msEncode = Double.NaN;
    double msHung = Double.NaN;
    // This must be computed before nsPass is overwritten below; after that line it would subtract
    // tmRcv from a duration instead of a timestamp.
    double msFromNative = AmnetUtil.nsToMs(this.nsPass - this.tmRcv);
    double msAmnetRest = Double.NaN;
    double msQueue = 0.0D;
    double msStorage = 0.0D;
    // Three clocks are sampled: nanoTime for sinceCall, Client.timestamp for sinceSend and nsPass,
    // and wall-clock millis for msAmnetAllTime, so each stamp field must be compared with the
    // clock it was taken on.
    long nowNano = System.nanoTime();
    long now = Client.timestamp();
    long nowMillis = System.currentTimeMillis();
    long receipt = channel.earnest(this.hdr, this.data);
    // Packets from a link in the atrophied group are still delivered, but marked flexible.
    if (link.getGroup() == this.outer.atrophied)
      obtaining.flexible = true;
    boolean accurate = true;
    // nsPass now becomes the wait between event creation and run, and is reported as msQueueOut.
    this.nsPass = (now - this.nsPass);
    obtaining.receipt = receipt;
    obtaining.channel = this.num;
    obtaining.oneshot = false;
    Linkage.Touching touching = link.getTouchingRpt();
    if (touching != null)
      obtaining.targetHost = (touching.ipRemote + ":" + touching.portRemote);
    AmnetObj.Stamp stamp;
    String traceid;
    int shortCnt;
    int reqZipType;
    // A negative receipt, or no stamp from owner.alert, skips all request-side timing.
    if ((receipt >= 0L) && ((stamp = this.outer.owner.alert(receipt)) != null))
    {
      obtaining.useshort = stamp.useShort;
      obtaining.targetHostShort = stamp.targetHostShort;
      obtaining.retried = stamp.retried;
      msCall = AmnetUtil.nsToMs(stamp.tmPost - stamp.tmCall);
      msPass = stamp.msPass;
      msSend = stamp.msSend;
      double sinceCall = AmnetUtil.nsToMs(nowNano - stamp.tmCall);
      double sinceSend = AmnetUtil.nsToMs(now - stamp.tmSend);
      double msCnfm = stamp.msCnfm;
      traceid = stamp.traceid;
      obtaining.qoeCur = stamp.qoeCur;
      obtaining.msQueneStorage = (stamp.tmQuene + "-" + stamp.tmStorage);
      msQueue = stamp.tmQuene;
      msStorage = stamp.tmStorage;
      msAir = AmnetUtil.nsToMs(this.tmRcv - stamp.tmBSend);
      msPassToNative = AmnetUtil.nsToMs(stamp.tmJTN - stamp.tmSend);
      msAmnetAllTime = nowMillis - stamp.tmAmnet;
      msNtIO = stamp.msIO;
      msEncode = stamp.msCode;
      msHung = AmnetUtil.nsToMs(stamp.tmSend - stamp.tmBPost);
      // msHung is clamped at zero when tmSend comes before tmBPost.
      if (msHung < 0.0D)
        msHung = 0.0D;
      // inconsistent clocks: fall back to queue, storage and hung time
      if (!(sinceCall < 0.0D) && !(sinceSend < 0.0D))
      {
        msCalling = sinceSend;
        msCaller = sinceCall;
        // A time since call shorter than the time since send is inconsistent, so the same fallback
        // applies; for example, tmQuene 5, tmStorage 2 and msHung 3 give msCaller 10 with
        // msCalling 0.
        if (sinceCall < sinceSend)
        {
          accurate = false;
          msCaller = stamp.tmQuene + stamp.tmStorage + msHung;
          msCalling = 0.0D;
        }
      }
      else
      {
        accurate = false;
        msCaller = stamp.tmQuene + stamp.tmStorage + msHung;
        msCalling = 0.0D;
      }
      msConfirm = msCnfm;
      // With no confirm time in the stamp, msConfirm takes msCalling.
      if (Double.isNaN(msCnfm))
        msConfirm = msCalling;
      shortCnt = stamp.shortCnt;
      reqZipType = link.fetchZipType(receipt);
      // A request zip type of 4 is counted through zstdFailedRpcCnt(true).
      if (4 == reqZipType)
        this.outer.zstdFailedRpcCnt(true);
      // For example, msAmnetAllTime 120 and msCalling 80 leave msAmnetRest 40; in the fallback
      // msCalling is 0, so the rest equals the whole time.
      msAmnetRest = msAmnetAllTime - msCalling;
    }
    else
    {
      obtaining.retried = false;
      shortCnt = 0;
      traceid = null;
      accurate = true;
      reqZipType = -1;
    }
    obtaining.header = this.hdr;
    obtaining.body = this.data;
    obtaining.msCall = msCall;
    obtaining.msPassToNative = msPassToNative;
    obtaining.msSend = msSend;
    obtaining.msRead = AmnetUtil.nsToMs(this.nsRead);
    obtaining.msPassFromNative = msFromNative;
    obtaining.msCaller = msCaller;
    obtaining.msCalling = msCalling;
    obtaining.msConfirm = msConfirm;
    obtaining.lenPkg = this.sizePkg;
    obtaining.lenRaw = this.sizeRaw;
    obtaining.mtag = link.getMtag();
    obtaining.cid = link.getCid();
    obtaining.msAir = msAir;
    obtaining.msAmnetAllTime = msAmnetAllTime;
    obtaining.msNtIO = msNtIO;
    obtaining.msQueueOut = AmnetUtil.nsToMs(this.nsPass);
    obtaining.msHung = msHung;
    obtaining.msEncode = msEncode;
    obtaining.reqZipType = reqZipType;
    obtaining.rspZipType = this.rspZipType;
    // The diagnostic record is built only after the channel has received the Obtaining.
    channel.obtain(obtaining);
    // Values follow diagnoseInit in a fixed order until diagnoseFinal, so each value's position in
    // the record depends on this sequence.
    this.outer.owner.diagnoseInit(String.valueOf(link.getCid()), traceid);
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.receipt));
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.channel));
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.retried));
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.oneshot));
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.msCall));
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.msPassToNative));
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.msSend));
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.msRead));
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.msPassFromNative));
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.msCaller));
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.msCalling));
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.msConfirm));
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.lenPkg));
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.lenRaw));
    this.outer.owner.diagnoseUpdate(obtaining.mtag);
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.qoeCur));
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.msAmnetAllTime));
    // This is the sum of the component timings; without a stamp several parts are NaN, so the sum
    // is NaN.
    this.outer.owner.diagnoseUpdate(String.valueOf(msQueue + msStorage + msHung + msPassToNative + msNtIO + msEncode + msAir + msFromNative));
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.msAir));
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.msNtIO));
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.msQueueOut));
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.msEncode));
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.msHung));
    this.outer.owner.diagnoseUpdate(String.valueOf(msAmnetRest));
    this.outer.owner.diagnoseUpdate(String.valueOf(msPass));
    this.outer.owner.diagnoseUpdate(String.valueOf(accurate));
    this.outer.owner.diagnoseUpdate(String.valueOf(this.isMt));
    this.outer.owner.diagnoseUpdate(String.valueOf(shortCnt));
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.reqZipType));
    this.outer.owner.diagnoseUpdate(String.valueOf(obtaining.rspZipType));
    this.outer.owner.diagnoseFinal("amnet_data_down");
  }
}
