package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$ErrorCompressionEvent extends AmnetLongLink$ErrEvent implements Runnable {
    private boolean _close = false;
    private int _errCode;
    private int _zipType = -1;
    final AmnetLongLink this$0;

    public AmnetLongLink$ErrorCompressionEvent(AmnetLongLink longLink, AmnetLongLink.Link who, long stamp, int zipType, int errCode, String information, boolean close) {
        super(who, stamp, information);
        this.this$0 = longLink;
        this._zipType = zipType;
        this._errCode = errCode;
        this._close = close;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        AmnetLongLink.Link who = whose();
        if (identification() != who.identification()) {
            return;
        }
        String info = information();
        this.this$0.owner.diagnoseInit(String.valueOf(who.getCid()), null);
        this.this$0.owner.diagnoseUpdate("ErrorCompressionEvent");
        this.this$0.owner.diagnoseUpdate(String.valueOf(this._zipType));
        this.this$0.owner.diagnoseUpdate(String.valueOf(this._errCode));
        this.this$0.owner.diagnoseUpdate(info);
        this.this$0.owner.diagnoseUpdate(String.valueOf(this._close));
        this.this$0.owner.diagnoseFinal("amnet_event");
        // A link that is neither current nor atrophied is simply cancelled; the compression
        // handling below applies only to the current or atrophied link.
        if (who != this.this$0.current && who.getGroup() != this.this$0.atrophied) {
            this.this$0.cancel(who);
        } else if (this._close) {
            this.this$0.downgradeCompression(this._zipType);
            if (who == this.this$0.current) {
                this.this$0.reason = 14;
                this.this$0.panic(who, this._errCode, info);
                this.this$0.actLink = "3";
                this.this$0.murder(true, false);
            } else if (who.getGroup() == this.this$0.atrophied) {
                this.this$0.erase(who);
            }
        } else if (who == this.this$0.current) {
            this.this$0.owner.linkage.panic(this._errCode, info);
        }
    }
}
