/*
 * Mutable record of counters and a config for heartbeat choice; its fields are public, with using
 * and nKeep starting at -1 and nFail and trying at 0.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$IntelligentHb {
    public Configuration.IntelligentHb cfgHb;
    public int nFail;
    public int nKeep;
    public long stamp;
    public int trying;
    public int using;

    AmnetLongLink$IntelligentHb() {
        this.cfgHb = new Configuration.IntelligentHb();
        this.nKeep = -1;
        this.nFail = 0;
        this.using = -1;
        this.trying = 0;
        // stamp starts at minus cfgHb.timeInvalid, which places it a full timeInvalid before time
        // zero.
        this.stamp = -this.cfgHb.timeInvalid;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
