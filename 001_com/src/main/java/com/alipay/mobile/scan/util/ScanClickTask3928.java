/*
 * Sends one click behavior event with behaviour pro "Scan" and a fixed seed ID, on its own thread.
 * Unlike the event threads, it sets no case or app ID.
 */
package com.alipay.mobile.scan.util;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public final class ScanClickTask3928 extends Thread {
    public ScanClickTask3928() {
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Scan");
        behavor.setSeedID("a48.b136.c2826.d3928");
        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
