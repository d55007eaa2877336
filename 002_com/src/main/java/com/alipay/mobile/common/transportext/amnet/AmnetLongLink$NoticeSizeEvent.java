/*
 * Handles a size and acknowledgement notice for one sent message. It first looks up a trace id for
 * the receipt, so the diagnose entry can be tied to that message. Then it logs every size and
 * timing figure. Stale links are cancelled without acknowledging. Otherwise the receipt is
 * acknowledged on the link and then on the owner, and current links track when a zipType 4 message
 * was last acknowledged.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeSizeEvent extends AmnetLongLink.Event implements Runnable {
    private boolean isMt;
    private int lenPkg;
    private int lenRaw;
    private double msPass;
    private double msSend;
    private long nsCode;
    private long nsIO;
    private byte num;
    final AmnetLongLink outer;
    private long rcpt;
    private long tmBSend;
    private long tmJTC;
    private int zipType;

    /**
     * Only nsPass and nsSend are converted to milliseconds at construction. nsIO and nsCode stay
     * in nanoseconds, and tmJTC and tmBSend are stored as given.
     */
    public AmnetLongLink$NoticeSizeEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long id, long rcpt, byte num, long nsPass, long nsSend, int lenRaw, int lenPkg, int zipType, long tmJTC, long tmBSend, long nsIO, long nsCode, boolean isMt) {
        super(link, id);
        this.outer = longLink;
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
    }

    public void run() {
        final AmnetLongLink.Link whose = whose();
        if (identification() == whose.identification()) {
            String str = null;
            // A negative receipt skips the lookup, and a missing stamp also leaves the trace id
            // null. diagnoseInit then gets null, just as the other notices pass it.
            if (this.rcpt >= 0) {
                AmnetObj.Stamp fetch = this.outer.owner.fetch(this.rcpt);
                if (fetch != null) {
                    str = fetch.traceid;
                }
            }
            this.outer.owner.diagnoseInit(String.valueOf(whose.getCid()), str);
            this.outer.owner.diagnoseUpdate("NoticeSizeEvent");
            this.outer.owner.diagnoseUpdate(String.valueOf(this.rcpt));
            this.outer.owner.diagnoseUpdate(String.valueOf(this.num));
            this.outer.owner.diagnoseUpdate(String.valueOf(this.lenRaw));
            this.outer.owner.diagnoseUpdate(String.valueOf(this.lenPkg));
            this.outer.owner.diagnoseUpdate(String.valueOf(this.msPass));
            this.outer.owner.diagnoseUpdate(String.valueOf(this.msSend));
            this.outer.owner.diagnoseUpdate(String.valueOf(this.tmJTC));
            this.outer.owner.diagnoseUpdate(String.valueOf(this.tmBSend));
            this.outer.owner.diagnoseUpdate(String.valueOf(this.nsIO));
            this.outer.owner.diagnoseUpdate(String.valueOf(this.nsCode));
            this.outer.owner.diagnoseUpdate(String.valueOf(this.zipType));
            this.outer.owner.diagnoseUpdate(String.valueOf(this.isMt));
            this.outer.owner.diagnoseFinal("amnet_event");
            if (whose != this.outer.current && whose.getGroup() != this.outer.atrophied) {
                // When isMt is set, the cancel is posted to the owner's handler to run later
                // instead of inline. In both cases the acknowledgement below is skipped.
                if (this.isMt) {
                    this.outer.owner.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            AmnetLongLink$NoticeSizeEvent.this.outer.cancel(whose);
                        }
                    });
                    return;
                } else {
                    this.outer.cancel(whose);
                    return;
                }
            }
            // The link acknowledges first, then the owner records sizes and timings under the same
            // receipt. An atrophied link still reaches this point.
            whose.acknowledge(this.rcpt, this.zipType);
            this.outer.owner.acknowledge(this.rcpt, this.num, this.msPass, this.msSend, this.lenRaw, this.lenPkg, this.zipType, this.tmJTC, this.tmBSend, this.nsIO, this.nsCode);
            // Only the current link stamps a zipType 4 acknowledgement, so atrophied links
            // acknowledge without setting this stamp.
            if (whose == this.outer.current && 4 == this.zipType) {
                whose.setStampLastZstd();
            }
        }
    }
}
