/*
 * Reacts to a link error that arrives with a numeric code and a record key, run as a Runnable for
 * one link. It first reports the code and text to the owner's diagnostics and sets the long link's
 * reason from the code. A non-current link is then erased or cancelled, while the current one is
 * recorded, panicked and torn down.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$ErrExEvent extends AmnetLongLink$ErrEvent implements Runnable {
    private int code;
    final AmnetLongLink longLink;
    private String key;

    public AmnetLongLink$ErrExEvent(AmnetLongLink longLink, AmnetLongLink.Link who, long stamp, String info, int code, String key) {
        super(who, stamp, info);
        this.longLink = longLink;
        this.code = code;
        this.key = key;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        AmnetLongLink.Link who = whose();
        // A stamp that no longer matches the link's identification means the event is stale, so
        // nothing is done.
        if (identification() != who.identification()) {
            return;
        }
        String info = information();
        this.longLink.owner.diagnoseInit(String.valueOf(who.getCid()), null);
        this.longLink.owner.diagnoseUpdate(String.valueOf(this.code));
        this.longLink.owner.diagnoseUpdate(info);
        this.longLink.owner.diagnoseFinal("amnet_link_error");
        // Codes 10 and 11 map to reason 11; any other code maps to reason 3, so code 4 gives 3.
        if (11 == this.code || 10 == this.code) {
            this.longLink.reason = 11;
        } else {
            this.longLink.reason = 3;
        }
        if (who != this.longLink.current) {
            if (who.getGroup() == this.longLink.atrophied) {
                this.longLink.erase(who);
            } else {
                this.longLink.cancel(who);
            }
        } else {
            // Only the current link is recorded under the stored key, and necessary() supplies
            // murder's first argument.
            this.longLink.owner.record(3, this.key, info);
            this.longLink.panic(who, this.code, info);
            this.longLink.actLink = "3";
            this.longLink.murder(this.longLink.necessary(), false);
        }
    }
}
