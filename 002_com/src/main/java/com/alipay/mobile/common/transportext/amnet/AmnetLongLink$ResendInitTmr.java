/*
 * A timer named "resendInit" that emits a netConstrain tracking event with TT "S" when it starts
 * and TT "E" when it is ended while open. Its expiry posts a ResendInitTmrEvent to the owner's
 * handler.
 */
package com.alipay.mobile.common.transportext.amnet;

import java.util.TreeMap;

class AmnetLongLink$ResendInitTmr extends AmnetLongLink.Timer {
    private int delay;
    final AmnetLongLink outer;

    public AmnetLongLink$ResendInitTmr(AmnetLongLink longLink) {
        super(longLink, "resendInit");
        this.outer = longLink;
    }

    @Override
    protected void asyncTimeOut(long id) {
        this.outer.owner.handler.post(new AmnetLongLink$ResendInitTmrEvent(this.outer, id));
    }

    @Override
    public boolean begin(long ms, AmnetLongLink.Link link) {
        // The delay in whole seconds is stored before starting, so that end() reports the same CT
        // value as the start event.
        this.delay = (int) AmnetUtil.msToS(ms);
        boolean begin = super.begin(ms, link);
        // The start event is emitted only if super.begin accepted the timer.
        if (begin) {
            TreeMap treeMap = new TreeMap();
            treeMap.put("CT", String.valueOf(this.delay));
            treeMap.put("CC", "2");
            treeMap.put("TT", "S");
            this.outer.owner.linkage.eventTracking("netConstrain", "0.1", treeMap);
        }
        return begin;
    }

    @Override
    public void end() {
        // The end event fires only when the timer is not closed. super.end runs in either case.
        if (!closed()) {
            TreeMap treeMap = new TreeMap();
            treeMap.put("CT", String.valueOf(this.delay));
            treeMap.put("CC", "2");
            treeMap.put("TT", "E");
            this.outer.owner.linkage.eventTracking("netConstrain", "0.1", treeMap);
        }
        super.end();
    }
}
