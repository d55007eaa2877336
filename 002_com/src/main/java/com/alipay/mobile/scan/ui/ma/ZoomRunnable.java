/*
 * Runnable that logs a zoom of the stored scale on a background executor, then asks the scan
 * fragment, if present, to zoom continuously to that scale.
 */
package com.alipay.mobile.scan.ui.ma;

import com.alipay.mobile.scan.util.ScanEnlargeZoomLogTask;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/*package*/final class ZoomRunnable implements Runnable {
    final int              scale;
    final MaScanTopView view;

    ZoomRunnable(MaScanTopView view, int scale) {
        this.view = view;
        this.scale = scale;
    }

    @Override
    public void run() {
        BackgroundExecutor.execute(new ScanEnlargeZoomLogTask(scale));
        // The int scale passes through a float and back to an int, so the value passed equals
        // scale.
        float zoom = scale;
        if (view.scanFragment != null) {
            view.scanFragment.startContinueZoom((int) zoom);
        }
    }

}
