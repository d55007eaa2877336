package com.alipay.mobile.nebulabiz.nebulahandler;

import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.nebula.appcenter.apphandler.H5StartAppBaseAdvice;
import com.alipay.mobile.nebula.util.H5Log;

/**
 * Run by the H5 event handler service in the main process: puts H5StartAppAdvice on the
 * framework's app start, so the starts of Nebula apps find the H5 container ready.
 */
public class H5NebulaAppHandler implements Runnable {
    private static final String TAG = "H5NebulaAppHandler";

    @Override
    public void run() {
        H5Log.d(TAG, "register H5StartAppAdvice");
        FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{H5StartAppBaseAdvice.START_APP},
                new H5StartAppAdvice());
    }
}
