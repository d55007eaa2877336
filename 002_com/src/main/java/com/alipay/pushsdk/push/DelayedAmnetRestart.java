/*
 * Sleeps for PushManager.getRestartDelay() milliseconds, then asks the manager to restart the
 * connection; an interrupted or failed sleep is only logged, and the restart still happens.
 */
package com.alipay.pushsdk.push;

import com.alipay.pushsdk.util.log.LogUtil;

final class DelayedAmnetRestart implements Runnable{

    final PushManager manager;
    
    DelayedAmnetRestart(PushManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(PushManager.getRestartDelay());
        } catch (Exception e) {
        	LogUtil.printErr(e);
        }
        LogUtil.d("delayRestartAmnet");
        manager.restartAmnet("cst_rad");
    }
    
}
