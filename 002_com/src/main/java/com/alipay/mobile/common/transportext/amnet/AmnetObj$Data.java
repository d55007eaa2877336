package com.alipay.mobile.common.transportext.amnet;

import java.util.Map;

/**
 * A queued data package that also serves as its own timeout timer. Its events carry this object
 * back to the owner.
 */
public class AmnetObj$Data extends AmnetObj$Timer {
    final AmnetObj outer;

    public AmnetObj$Data(AmnetObj outer) {
        super("data-package");
        this.outer = outer;
        // nolong, retried and supportZstd start false. The remaining flags keep Java defaults
        // until the sender fills them.
        this.nolong = false;
        this.retried = false;
        this.supportZstd = false;
    }

    public boolean cfrm;
    public byte channel;
    public Object obj;
    public Map header;
    public byte[] body;
    public long sequence;
    public boolean nolong;
    public boolean important;
    public long stamp;
    public long receipt;
    public long number;
    public boolean retried;
    public String fwdip;
    public Map params;
    public boolean secret;
    public boolean supportZstd;
    public boolean nearing;
    public boolean shortcut = false;
    public String traceid;

    @Override
    protected void asyncTimeOut(long identification) {
        this.outer.handler.post(new AmnetObj$DataTmrEvent(this.outer, identification, this));
    }

    /**
     * Unlike the long-link timers, a start failure here is only logged at level 2. Nothing panics,
     * and the caller gets no result.
     */
    public void begin(long delayMs) {
        AmnetObj owner = this.outer;
        String message;
        if(this.doBegin(delayMs)) {
            message = "The " + this.self + "-timer is started. (" + delayMs + "ms)";
            owner.record(0, "-AMNET-TMR", message);
        } else {
            StringBuilder builder = (new StringBuilder()).append("Can not open the ").append(this.self).append("-timer. ");
            String suffix;
            if(this.errMem) {
                suffix = " (memory)";
            } else {
                suffix = " (system)";
            }

            message = builder.append(suffix).toString();
            owner.record(2, "-AMNET-TMR", message);
        }

    }

    /**
     * A close failure is logged at level 2 and the package is not removed here. Callers do their
     * own cleanup.
     */
    public void end() {
        String message;
        if(this.doEnd()) {
            AmnetObj owner = this.outer;
            message = "The " + this.self + "-timer is stopped.";
            owner.record(0, "-AMNET-TMR", message);
        } else {
            message = "Can not close the " + this.self + "-timer.";
            if(this.errMem) {
                message = message + " (memory)";
            }

            if(this.errSys) {
                message = message + " (system)";
            }

            this.outer.record(2, "-AMNET-TMR", message);
        }

    }
}
