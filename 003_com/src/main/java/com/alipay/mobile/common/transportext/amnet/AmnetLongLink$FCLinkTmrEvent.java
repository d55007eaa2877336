package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$FCLinkTmrEvent extends AmnetLongLink.Event implements Runnable {
    private boolean tcp;
    final AmnetLongLink this$0;

    public AmnetLongLink$FCLinkTmrEvent(AmnetLongLink longLink, AmnetLongLink.Link who, long stamp, boolean tcp) {
        super(who, stamp);
        this.this$0 = longLink;
        this.tcp = tcp;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        AmnetLongLink.Link who = whose();
        // Compared against the link's own FC timer, not the link, so a restarted or ended timer
        // makes this event stale.
        if (identification() != who.tmrFCLink.identification()) {
            return;
        }
        // Ended before either branch, so the timer is closed whichever way the timeout is handled.
        who.tmrFCLink.end();
        // A connect timeout only calls sorry and logs; it never tears down a link.
        if (this.tcp) {
            this.this$0.reason = 7;
            this.this$0.sorry(0, "TCP connecting.");
            AmnetObj obj = this.this$0.owner;
            String cid = null;
            if (this.this$0.current != null) {
                cid = String.valueOf(this.this$0.current.getCid());
            }
            obj.diagnoseInit(cid, null);
            this.this$0.owner.diagnoseUpdate("tcp connecting timeout by fc");
            this.this$0.owner.diagnoseUpdate(String.valueOf(who.getFc()));
            this.this$0.owner.diagnoseFinal("amnet_event");
            return;
        }
        this.this$0.reason = 8;
        AmnetObj obj = this.this$0.owner;
        String cid = null;
        if (this.this$0.current != null) {
            cid = String.valueOf(this.this$0.current.getCid());
        }
        obj.diagnoseInit(cid, null);
        this.this$0.owner.diagnoseUpdate("ssl handshaking timeout by fc");
        this.this$0.owner.diagnoseUpdate(String.valueOf(who.getFc()));
        this.this$0.owner.diagnoseFinal("amnet_event");
        // A handshake timeout acts on the current link, not on who, and only when one exists.
        if (this.this$0.current != null) {
            this.this$0.panic(this.this$0.current, 0, "SSL handshaking.");
            this.this$0.actLink = "2";
            this.this$0.reason = 8;
            this.this$0.murder(true, true);
        }
    }
}
