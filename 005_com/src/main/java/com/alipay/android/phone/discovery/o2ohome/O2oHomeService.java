/*
 * Defines the home module's external service contract: subclasses must supply red-point refresh, a
 * remote handler setter and sharing, while the create and destroy hooks are no-ops they may
 * override.
 */
package com.alipay.android.phone.discovery.o2ohome;

import android.os.Bundle;

import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class O2oHomeService extends ExternalService {
    public abstract void refreshRedPointData();

    protected void onCreate(Bundle savedInstanceState) {
    }

    protected void onDestroy(Bundle savedInstanceState) {
    }

    public abstract void setO2ORemoteHandler(O2ORemoteHandler o2oRemoteHandler);

    public abstract void startShare(MicroApplication microApplication, Bundle bundle);
}
