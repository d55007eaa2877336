/*
 * Runs the singleton manager's flush and ignores any exception it throws.
 */
package com.alipay.android.render.engine.log.exposure;

final class ExposureFlushTask implements Runnable {
    public void run() {
        try {
            ExposureManager.getInstance().flush();
        } catch (Exception e) {

        }
    }

}
