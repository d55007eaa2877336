package com.alipay.mobile.nebula.callback;

import com.alipay.mobile.nebula.appcenter.util.H5AppInstallStep;

/**
 * Follows an app update the app center runs: each step as it begins, then the end, with whether
 * it worked and whether the server limited it.
 */
public interface H5AppInstallProcess {

    void prepare(H5AppInstallStep step, String currentProcess);

    void onResult(boolean success, boolean isLimit);
}
