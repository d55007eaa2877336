package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$ErrExEvent extends AmnetLongLink$ErrEvent implements Runnable {
    private int code;
    final AmnetLongLink this$0;
    private String key;

    public AmnetLongLink$ErrExEvent(AmnetLongLink longLink, AmnetLongLink.Link who, long stamp, String info, int code, String key) {
        super(who, stamp, info);
        this.this$0 = longLink;
        this.code = code;
        this.key = key;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        AmnetLongLink.Link who = whose();
        // Drop stale events: the stamp taken when the event was queued must still equal the link's
        // identification, otherwise the link has moved on.
        if (identification() != who.identification()) {
            return;
        }
        String info = information();
        this.this$0.owner.diagnoseInit(String.valueOf(who.getCid()), null);
        this.this$0.owner.diagnoseUpdate(String.valueOf(this.code));
        this.this$0.owner.diagnoseUpdate(info);
        this.this$0.owner.diagnoseFinal("amnet_link_error");
        if (11 == this.code || 10 == this.code) {
            this.this$0.reason = 11;
        } else {
            this.this$0.reason = 3;
        }
        // Only the current link triggers recording, panic and a forced reconnect; a link in the
        // atrophied group is erased, and any other link is cancelled.
        if (who != this.this$0.current) {
            if (who.getGroup() == this.this$0.atrophied) {
                this.this$0.erase(who);
            } else {
                this.this$0.cancel(who);
            }
        } else {
            this.this$0.owner.record(3, this.key, info);
            this.this$0.panic(who, this.code, info);
            this.this$0.actLink = "3";
            this.this$0.murder(this.this$0.necessary(), false);
        }
    }
}
