/*
 * Reacts to a failure of the proxy to reach the server on one link, using fixed text. After the
 * stale-stamp check it reports code 11 under amnet_link_error and sets reason 3. A non-current
 * link is erased if atrophied and cancelled otherwise, while the current link is recorded under
 * -AMNET-ERR-PROXY, panicked with code 11 and torn down with actLink set to 3.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$ErrorProxyEvent extends AmnetLongLink$ErrEvent implements Runnable {
    final AmnetLongLink longLink;

    public AmnetLongLink$ErrorProxyEvent(AmnetLongLink longLink, AmnetLongLink.Link who, long stamp) {
        super(who, stamp, "The proxy can not connect the server.");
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
        this.longLink.owner.diagnoseInit(String.valueOf(who.getCid()), null);
        this.longLink.owner.diagnoseUpdate("11");
        this.longLink.owner.diagnoseUpdate(info);
        this.longLink.owner.diagnoseFinal("amnet_link_error");
        this.longLink.reason = 3;
        if (who != this.longLink.current) {
            if (who.getGroup() == this.longLink.atrophied) {
                this.longLink.erase(who);
            } else {
                this.longLink.cancel(who);
            }
        } else {
            this.longLink.owner.record(3, "-AMNET-ERR-PROXY", info);
            this.longLink.panic(who, 11, info);
            this.longLink.actLink = "3";
            this.longLink.murder(this.longLink.necessary(), false);
        }
    }
}
