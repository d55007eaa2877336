/*
 * Reconnect timer that stores its delay in seconds. When it fires, it posts a RetryTmrEvent with
 * the firing identification to the owner's handler. When type is 1, a successful begin sends a
 * "netConstrain" tracking event tagged "S", and an end on an unclosed timer sends one tagged "E".
 * That end resets type to 0, so only one "E" event follows each tracked start.
 */
package com.alipay.mobile.common.transportext.amnet;

import java.util.TreeMap;

class AmnetLongLink$RetryTmr extends AmnetLongLink.Timer {
    /**
     * Seconds of the latest begin request; it is set even when super.begin refuses to start.
     */
    private int delay = 0;
    final AmnetLongLink outer;
    /**
     * Only the value 1 is checked: it turns on tracking in begin and end, and end resets it to 0.
     */
    protected int type = 0;

    public AmnetLongLink$RetryTmr(AmnetLongLink link) {
        super(link, "reconnect");
        this.outer = link;
    }

    @Override
    protected void asyncTimeOut(long identification) {
        // The identification travels with the event so a stale firing can be recognised and
        // ignored when the event runs.
        this.outer.owner.handler.post(new AmnetLongLink$RetryTmrEvent(this.outer, identification));
    }

    @Override
    public boolean begin(long delayMs, AmnetLongLink.Link link) {
        boolean result = false;
        this.delay = (int)AmnetUtil.msToS(delayMs);
        boolean started = super.begin(delayMs, link);
        // A failed start returns false before any tracking, so no "S" event is sent without a
        // running timer.
        if(!started) {
            return started;
        } else {
            if(1 != this.type) {
                result = started;
                return result;
            } else {
                TreeMap trackInfo = new TreeMap();
                trackInfo.put("CT", String.valueOf(this.delay));
                trackInfo.put("CC", "1");
                trackInfo.put("TT", "S");
                this.outer.owner.linkage.eventTracking("netConstrain", "0.1", trackInfo);
                result = started;
                return result;
            }
        }
    }

    public int delayTime() {
        return this.delay;
    }

    @Override
    public void end() {
        // An already closed timer skips tracking, so no "E" event goes out without a matching
        // start.
        if(!this.closed()) {
            if(1 != this.type) {
                ;
            } else {
                this.type = 0;
                TreeMap trackInfo = new TreeMap();
                trackInfo.put("CT", String.valueOf(this.delay));
                trackInfo.put("CC", "1");
                trackInfo.put("TT", "E");
                this.outer.owner.linkage.eventTracking("netConstrain", "0.1", trackInfo);
            }
        }

        // The base timer is ended in every case, tracked or not.
        super.end();
    }
}
