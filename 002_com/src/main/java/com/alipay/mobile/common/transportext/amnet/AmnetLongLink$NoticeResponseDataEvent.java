/*
 * Delivers one downstream response from a link to the channel registered under its channel number
 * and reports how long each leg of the round trip took. The constructor stores the payload and a
 * pass timestamp. Run first checks that the link is still the same one. It then builds a
 * Channel$Obtaining from the payload and from the request's stamp, looked up by receipt, hands it
 * to the channel, and writes the timings as one diagnostic record. Responses from links that are
 * neither current nor in the atrophied group are not delivered; the link is cancelled instead,
 * through the owner's handler when isMt is set.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.mobile.common.transportext.mnet.Client;

import java.util.Map;

class AmnetLongLink$NoticeResponseDataEvent extends AmnetLongLink.Event implements Runnable {
    private byte num;
    private Map hdr;
    private byte[] data;
    private long nsRead;
    private long nsPass;
    private int sizePkg;
    private int sizeRaw;
    private long tmRcv;
    private int rspZipType;
    private boolean isMt;
    final AmnetLongLink this$0;

    public AmnetLongLink$NoticeResponseDataEvent(final AmnetLongLink this$, final AmnetLongLink.Link linkGroup, final long identification, final byte num, final Map hdr, final byte[] data, final long nsRead, final int sizePkg, final int sizeRaw, final long tmRcv, final int rspZipType, final boolean isMt) {
        super(linkGroup, identification);
        this.this$0 = this$;
        this.num = num;
        this.hdr = hdr;
        this.data = data;
        this.nsRead = nsRead;
        // Taken when the event is created, not when it runs; run later replaces it with the
        // elapsed time between the two, which becomes msQueueOut.
        this.nsPass = Client.timestamp();
        this.sizePkg = sizePkg;
        this.sizeRaw = sizeRaw;
        this.tmRcv = tmRcv;
        this.rspZipType = rspZipType;
        this.isMt = isMt;
    }

    public void run() {
        AmnetLongLink.Link src = whose();
        // A changed identification means the link was replaced after this event was queued, so the
        // response is dropped without diagnostics.
        if (identification() != src.identification()) {
            return;
        }
        // Links in the atrophied group still deliver their responses, marked flexible below.
        if (src == this.this$0.current || src.getGroup() == this.this$0.atrophied) {
            Channel cha = (Channel) this.this$0.owner.service.get(Byte.valueOf(this.num));
            // If no channel is registered for this number, the response is discarded and no
            // diagnostics are written.
            if (cha != null) {
                Channel$Obtaining oining = new Channel$Obtaining();
                // NaN marks a timing that could not be measured. Unless a stamp is found below,
                // these stay NaN, and any NaN term makes msWholeCycle NaN too; the queue and
                // storage times default to 0 instead.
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
                // Time from native receipt to the creation of this event, converted to
                // milliseconds by nsToMs.
                double msPassFromNative = AmnetUtil.nsToMs(this.nsPass - this.tmRcv);
                double msRemain = Double.NaN;
                double msQuene = 0.0;
                double msStorage = 0.0;
                int reqZipType = -1;
                int shortCnt = 0;
                String traceId = null;
                long nsNow = System.nanoTime();
                long tNow = Client.timestamp();
                long wNow = System.currentTimeMillis();
                // earnest gives the request's receipt id; a negative id skips the stamp lookup, so
                // the per-request timings keep their defaults.
                long rcpId = cha.earnest(this.hdr, this.data);
                if (src.getGroup() == this.this$0.atrophied) {
                    oining.flexible = true;
                }
                boolean isNormal = true;
                // Converts the creation timestamp into the time this event waited before running.
                this.nsPass = tNow - this.nsPass;
                oining.receipt = rcpId;
                oining.channel = this.num;
                oining.oneshot = false;
                oining.retried = false;
                Linkage$Touching touchingRpt = src.getTouchingRpt();
                if (touchingRpt != null) {
                   oining.targetHost = touchingRpt.ipRemote + ":" + touchingRpt.portRemote;
                }
                if (rcpId >= 0L) {
                    // alert returns the stamp recorded for the outgoing request, or null, in which
                    // case the same defaults apply.
                    AmnetObj.Stamp stamp = this.this$0.owner.alert(rcpId);
                    if (stamp != null) {
                        oining.useshort = stamp.useShort;
                        oining.targetHostShort = stamp.targetHostShort;
                        oining.retried = stamp.retried;
                        msCall = AmnetUtil.nsToMs(stamp.tmPost - stamp.tmCall);
                        msPass = stamp.msPass;
                        msSend = stamp.msSend;
                        msCaller = AmnetUtil.nsToMs(nsNow - stamp.tmCall);
                        msCalling = AmnetUtil.nsToMs(tNow - stamp.tmSend);
                        msConfirm = stamp.msCnfm;
                        traceId = stamp.traceid;
                        int qoeCur = stamp.qoeCur;
                        oining.qoeCur = qoeCur;
                        oining.msQueneStorage = stamp.tmQuene + "-" + stamp.tmStorage;
                        msQuene = stamp.tmQuene;
                        msStorage = stamp.tmStorage;
                        msAir = AmnetUtil.nsToMs(this.tmRcv - stamp.tmBSend);
                        msPassToNative = AmnetUtil.nsToMs(stamp.tmJTN - stamp.tmSend);
                        // Unlike the other timings, this is a plain wall-clock millisecond
                        // difference, so there is no nsToMs conversion.
                        msAmnetAllTime = wNow - stamp.tmAmnet;
                        msNtIO = stamp.msIO;
                        msEncode = stamp.msCode;
                        msHung = AmnetUtil.nsToMs(stamp.tmSend - stamp.tmBPost);
                        // A negative hung time caused by clock skew is clamped to zero so it
                        // cannot shrink msCaller or msWholeCycle.
                        if (msHung < 0.0) {
                            msHung = 0.0;
                        }
                        // Inconsistent clock readings: rebuild the caller time from queue, storage and hung time
                        if (msCaller < 0.0 || msCalling < 0.0 || msCaller < msCalling) {
                            // Example: queue 3 ms, storage 2 ms and hung 1 ms give msCaller 6 and
                            // msCalling 0, and the record is flagged as not normal.
                            isNormal = false;
                            msCalling = stamp.tmQuene + stamp.tmStorage;
                            msCaller = msCalling + msHung;
                            msCalling = 0.0;
                        }
                        // A missing confirm time falls back to msCalling, which is 0 after the
                        // rebuild above.
                        if(Double.valueOf(msConfirm).isNaN()){
                        	msConfirm = msCalling;
                        }
                        // The part of the overall amnet time that msCalling does not cover.
                        msRemain = msAmnetAllTime - msCalling;
                        shortCnt = stamp.shortCnt;
                        reqZipType = src.fetchZipType(rcpId);
                        // Responses to requests sent with zip type 4 are counted through
                        // zstdFailedRpcCnt(true).
                        if (4 == reqZipType) {
                            this.this$0.zstdFailedRpcCnt(true);
                        }
                    }
                }
                oining.header = this.hdr;
                oining.body = this.data;
                oining.msCall = msCall;
                oining.msPassToNative = msPassToNative;
                oining.msSend = msSend;
                oining.msRead = AmnetUtil.nsToMs(this.nsRead);
                oining.msPassFromNative = msPassFromNative;
                oining.msCaller = msCaller;
                oining.msCalling = msCalling;
                oining.msConfirm = msConfirm;
                oining.lenPkg = this.sizePkg;
                oining.lenRaw = this.sizeRaw;
                oining.mtag = src.getMtag();
                oining.cid = src.getCid();
                oining.msAir = msAir;
                oining.msAmnetAllTime = msAmnetAllTime;
                oining.msNtIO = msNtIO;
                oining.msQueueOut = AmnetUtil.nsToMs(this.nsPass);
                oining.msHung = msHung;
                oining.msEncode = msEncode;
                oining.reqZipType = reqZipType;
                oining.rspZipType = this.rspZipType;
                // The channel receives the response before any diagnostic logging happens.
                cha.obtain(oining);
                // Sum of the individually measured legs, e.g. 3+2+1+2+5+1+30+2 = 46 ms, which is
                // logged next to msAmnetAllTime.
                double msWholeCycle = msQuene + msStorage + msHung + msPassToNative + msNtIO + msEncode + msAir + msPassFromNative;
                // Values are appended one by one in this order between diagnoseInit and
                // diagnoseFinal, tagged with the stamp's trace id, or null when there is no stamp.
                this.this$0.owner.diagnoseInit(String.valueOf(src.getCid()), traceId);
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.receipt));
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.channel));
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.retried));
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.oneshot));
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.msCall));
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.msPassToNative));
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.msSend));
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.msRead));
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.msPassFromNative));
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.msCaller));
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.msCalling));
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.msConfirm));
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.lenPkg));
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.lenRaw));
                this.this$0.owner.diagnoseUpdate(oining.mtag);
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.qoeCur));
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.msAmnetAllTime));
                this.this$0.owner.diagnoseUpdate(String.valueOf(msWholeCycle));
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.msAir));
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.msNtIO));
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.msQueueOut));
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.msEncode));
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.msHung));
                this.this$0.owner.diagnoseUpdate(String.valueOf(msRemain));
                this.this$0.owner.diagnoseUpdate(String.valueOf(msPass));
                this.this$0.owner.diagnoseUpdate(String.valueOf(isNormal));
                this.this$0.owner.diagnoseUpdate(String.valueOf(this.isMt));
                this.this$0.owner.diagnoseUpdate(String.valueOf(shortCnt));
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.reqZipType));
                this.this$0.owner.diagnoseUpdate(String.valueOf(oining.rspZipType));
                this.this$0.owner.diagnoseFinal("amnet_data_down");
            }
        } else if (this.isMt) {
            this.this$0.owner.handler.post(new AmnetLongLink$NoticeResponseDataEvent$1(this, src));
        } else {
            // Other responses from a stale link cancel it immediately.
            this.this$0.cancel(src);
        }
    }
}
