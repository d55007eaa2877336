package com.alipay.mobile.common.transportext.amnet;

import com.alipay.mobile.common.transportext.mnet.Plan;

public abstract class AmnetObj$Timer extends Plan {
    protected boolean errMem;
    protected boolean errSys;
    protected String self;

    protected AmnetObj$Timer(String self) {
        this.self = self;
    }

    /**
     * Result code 0 means started, 3 means a memory error, and any other non-zero code means a
     * system error. The flags are reset first so they describe only this attempt.
     */
    protected boolean doBegin(long delayMs) {
        boolean started = false;
        int code = this.open(delayMs, false);
        this.errMem = false;
        this.errSys = false;
        if(code != 0) {
            if(code == 3) {
                this.errMem = true;
            } else {
                this.errSys = true;
            }
        } else {
            started = true;
        }

        return started;
    }

    // Tries to close the timer up to 100 times before giving up.
    protected boolean doEnd() {
        boolean closed = true;
        int attempts = 100;
        int remaining;
        // The error flags collect every failed attempt. They stay set even when a later close
        // succeeds.
        this.errMem = false;
        this.errSys = false;

        while(true) {
            remaining = attempts - 1;
            if(attempts == 0) {
                break;
            }

            int code = this.close();
            if(code == 0) {
                break;
            }

            if(code == 3) {
                this.errMem = true;
            } else {
                this.errSys = true;
            }

            attempts = remaining;
        }

        // remaining drops to -1 only after all 100 calls have failed. A success leaves it at 0 or
        // more.
        if(remaining < 0) {
            closed = false;
        }

        return closed;
    }
}
