/*
 * Reacts to a memory error on one link with the same stale check, diagnosis and erase-or-cancel
 * steps as the other error events. It uses reason 10 and code 5, and the current link is torn down
 * with actLink set to 2 rather than 3.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$ErrorMemoryEvent extends AmnetLongLink$ErrEvent implements Runnable {
    final AmnetLongLink longLink;

    public AmnetLongLink$ErrorMemoryEvent(AmnetLongLink longLink, AmnetLongLink.Link who, long stamp, String information) {
        super(who, stamp, information);
        this.longLink = longLink;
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
        // A null message is replaced with fixed text, so the diagnosis and the record both get a
        // non-null message.
        if (info == null) {
            info = "(the native layer fails to pass information)";
        }
        this.longLink.owner.diagnoseInit(String.valueOf(who.getCid()), null);
        this.longLink.owner.diagnoseUpdate("5");
        this.longLink.owner.diagnoseUpdate(info);
        this.longLink.owner.diagnoseFinal("amnet_link_error");
        this.longLink.reason = 10;
        if (who != this.longLink.current) {
            if (who.getGroup() == this.longLink.atrophied) {
                this.longLink.erase(who);
            } else {
                this.longLink.cancel(who);
            }
        } else {
            this.longLink.owner.record(3, "-AMNET-ERR-MEM", info);
            this.longLink.panic(who, 5, info);
            this.longLink.actLink = "2";
            this.longLink.murder(this.longLink.necessary(), false);
        }
    }
}
