/*
 * Stand-in for the pay system's helper service (PayHelperServcie): the pay server that issues the
 * install's terminal id, and the pay system's device information, are not rebuilt. No terminal id
 * is stored or issued, so loadLocalTid and loadOrCreateTID answer null, resetTID has nothing to
 * drop, and getPaySysInfo answers null (no device information), as the callers handle. MetaInfo in
 * the cashier's stand-in package declares it to the framework under the PayHelperServcie
 * interface.
 */
package com.alipay.android.app.helper.stub;

import android.os.Bundle;

import com.alipay.android.app.helper.PayHelperServcie;
import com.alipay.android.app.helper.Tid;

public class NoTidPayHelperService extends PayHelperServcie {

    @Override
    public Tid loadLocalTid() {
        return null;
    }

    @Override
    public Tid loadOrCreateTID() {
        return null;
    }

    @Override
    public void resetTID() {
    }

    @Override
    public String getPaySysInfo() {
        return null;
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }
}
