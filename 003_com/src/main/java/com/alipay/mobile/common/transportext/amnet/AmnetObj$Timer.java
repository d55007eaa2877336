package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.transportext.mnet.Plan;

public abstract class AmnetObj$Timer extends Plan {
    protected String self;

    protected boolean errMem;
    protected boolean errSys;

    @SuppressWarnings("ConstantConditions")
    protected AmnetObj$Timer(String self) {
        this.self = self;
        // Never runs; only references the verifier class.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * open() returns 0 on success. 3 sets errMem and any other failure sets errSys; both flags are
     * reset on each call.
     */
    protected boolean doBegin(long delay) {
        int val = open(delay, false);
        this.errMem = false;
        this.errSys = false;

        if (val == 0) {
            return true;
        }

        if (3 == val) {
            this.errMem = true;
        } else {
            this.errSys = true;
        }
        return false;
    }

    /**
     * Retries close() up to 100 times. Flags accumulate across attempts, so both can be set when
     * it fails.
     */
    protected boolean doEnd() {
        int count = 100;
        errMem = false;
        errSys = false;

        // Up to 100 attempts to close the timer.
        while (--count >= 0) {
            int val = close();
            if (val == 0) {
                return true;
            }

            if (val == 3) {
                this.errMem = true;
            } else {
                this.errSys = true;
            }
        }

        return false;
    }
}
