/*
 * Runs when a link's fc connect timer expires, in one of two modes chosen by the tcp flag fixed
 * when the timer was armed. It ignores stale stamps by comparing against the link's tmrFCLink
 * identification, ends that timer, and reports the timeout together with the link's fc value. The
 * report uses the current link's cid, or null when there is no current link.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$FCLinkTmrEvent extends AmnetLongLink.Event implements Runnable {
    private boolean tcp;
    final AmnetLongLink longLink;

    public AmnetLongLink$FCLinkTmrEvent(AmnetLongLink longLink, AmnetLongLink.Link who, long stamp, boolean tcp) {
        super(who, stamp);
        this.longLink = longLink;
        this.tcp = tcp;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        AmnetLongLink.Link who = whose();
        if (identification() != who.tmrFCLink.identification()) {
            return;
        }
        who.tmrFCLink.end();
        // TCP mode only sets reason 7, calls sorry and reports; it tears nothing down.
        if (this.tcp) {
            this.longLink.reason = 7;
            this.longLink.sorry(0, "TCP connecting.");
            AmnetObj obj = this.longLink.owner;
            String cid = null;
            if (this.longLink.current != null) {
                cid = String.valueOf(this.longLink.current.getCid());
            }
            obj.diagnoseInit(cid, null);
            this.longLink.owner.diagnoseUpdate("tcp connecting timeout by fc");
            this.longLink.owner.diagnoseUpdate(String.valueOf(who.getFc()));
            this.longLink.owner.diagnoseFinal("amnet_event");
            return;
        }
        this.longLink.reason = 8;
        AmnetObj obj = this.longLink.owner;
        String cid = null;
        if (this.longLink.current != null) {
            cid = String.valueOf(this.longLink.current.getCid());
        }
        obj.diagnoseInit(cid, null);
        this.longLink.owner.diagnoseUpdate("ssl handshaking timeout by fc");
        this.longLink.owner.diagnoseUpdate(String.valueOf(who.getFc()));
        this.longLink.owner.diagnoseFinal("amnet_event");
        // In handshake mode the current link, which need not be the link whose timer expired, is
        // panicked and torn down with murder(true, true); with no current link only the report is
        // made.
        if (this.longLink.current != null) {
            this.longLink.panic(this.longLink.current, 0, "SSL handshaking.");
            this.longLink.actLink = "2";
            this.longLink.reason = 8;
            this.longLink.murder(true, true);
        }
    }
}
