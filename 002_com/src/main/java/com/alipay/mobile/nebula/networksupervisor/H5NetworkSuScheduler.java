package com.alipay.mobile.nebula.networksupervisor;

import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * Runs the network supervision once the main thread goes idle after a page finished (exec, from the
 * web view client's idle handler): it looks up the H5NetworkSupervisor registered with the H5
 * service. The project names no supervision step beyond that lookup, so exec only logs what it found.
 */
public class H5NetworkSuScheduler {
    private static final String TAG = "H5NetworkSuScheduler";

    private static final H5NetworkSuScheduler sInstance = new H5NetworkSuScheduler();

    private H5NetworkSuScheduler() {
    }

    public static H5NetworkSuScheduler getInstance() {
        return sInstance;
    }

    public void exec() {
        H5NetworkSupervisor supervisor = (H5NetworkSupervisor) H5Utils.getProvider(H5NetworkSupervisor.class.getName());
        H5Log.d(TAG, "exec, supervisor " + supervisor);
    }
}
