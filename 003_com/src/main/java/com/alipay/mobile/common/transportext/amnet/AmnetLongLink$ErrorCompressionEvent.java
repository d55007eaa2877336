/*
 * Reacts to a compression error on one link, carrying the compression type, an error code and a
 * flag saying whether the link must close. After the stale-stamp check it sends all of these and
 * the text to diagnostics. It then picks one of four outcomes from whether the link is current,
 * whether it is in the atrophied group, and whether close is set.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$ErrorCompressionEvent extends AmnetLongLink$ErrEvent implements Runnable {
    private boolean _close = false;
    private int _errCode;
    private int _zipType = -1;
    final AmnetLongLink longLink;

    public AmnetLongLink$ErrorCompressionEvent(AmnetLongLink longLink, AmnetLongLink.Link who, long stamp, int zipType, int errCode, String information, boolean close) {
        super(who, stamp, information);
        this.longLink = longLink;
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
        this.longLink.owner.diagnoseInit(String.valueOf(who.getCid()), null);
        this.longLink.owner.diagnoseUpdate("ErrorCompressionEvent");
        this.longLink.owner.diagnoseUpdate(String.valueOf(this._zipType));
        this.longLink.owner.diagnoseUpdate(String.valueOf(this._errCode));
        this.longLink.owner.diagnoseUpdate(info);
        this.longLink.owner.diagnoseUpdate(String.valueOf(this._close));
        this.longLink.owner.diagnoseFinal("amnet_event");
        // A link that is neither current nor atrophied is cancelled, whatever the close flag says.
        if (who != this.longLink.current && who.getGroup() != this.longLink.atrophied) {
            this.longLink.cancel(who);
        } else if (this._close) {
            this.longLink.downgradeCompression(this._zipType);
            if (who == this.longLink.current) {
                this.longLink.reason = 14;
                this.longLink.panic(who, this._errCode, info);
                this.longLink.actLink = "3";
                this.longLink.murder(true, false);
            } else if (who.getGroup() == this.longLink.atrophied) {
                this.longLink.erase(who);
            }
        } else if (who == this.longLink.current) {
            this.longLink.owner.linkage.panic(this._errCode, info);
        }
    }
}
