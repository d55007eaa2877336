package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.Map;

/**
 * One outgoing item with its own timer. sequence is -1 while unsequenced and 0 when untracked.
 * cfrm is true once the long link accepted the item and it waits for acknowledgement, false while
 * it waits to be sent.
 */
public class AmnetObj$Data extends AmnetObj$Timer {
    public long receipt;
    public long sequence;
    public long number;

    public long stamp;

    public byte channel;
    public String traceid;
    public String fwdip;
    public Map<String, String> header;
    public byte[] body;

    public Object obj;

    public boolean important;
    public boolean cfrm;

    public boolean secret;
    public boolean nearing;
    public boolean shortcut = false;
    public boolean nolong;
    public boolean retried;
    public boolean supportZstd;

    final AmnetObj owner;

    @SuppressWarnings("ConstantConditions")
    public AmnetObj$Data(AmnetObj owner) {
        super("data-package");
        this.owner = owner;

        this.nolong = false;
        this.retried = false;
        this.supportZstd = false;
        // Never runs; only references the verifier class.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * The stamp travels with the event so that timeouts can be matched to the current timer.
     */
    @Override
    protected void asyncTimeOut(long stamp) {
        owner.handler.post(new AmnetObj$DataTmrEvent(owner, stamp, this));
    }

    /**
     * A failed start is only logged, and the item stays queued without a timeout.
     */
    public void begin(long delay) {
        if (doBegin(delay)) {
            owner.record(0, AmnetObj.TAG_TMR, "The " + self + "-timer is started. (" + delay + "ms)");
        } else {
            String msg = "Can not open the " + self + "-timer. ";
            if (errMem) {
                msg += " (memory)";
            } else {
                msg += " (system)";
            }

            owner.record(2, AmnetObj.TAG_TMR, msg);
        }
    }

    public void end() {
        if (doEnd()) {
            owner.record(0, AmnetObj.TAG_TMR, "The " + self + "-timer is stopped.");
        } else {
            String msg = "Can not close the " + self + "-timer.";
            if (errMem) {
                msg += " (memory)";
            }
            if (errSys) {
                msg += " (system)";
            }

            owner.record(2, AmnetObj.TAG_TMR, msg);
        }
    }
}
