/*
 * Contract for hosts of maya views: add a view by config id or by Config, and receive notice of
 * native readiness and of incoming parameters.
 */
package com.alipay.android.phone.o2o.o2ocommon.ui;

import com.alipay.android.phone.o2o.maya.Config;

import java.util.Map;

public interface MayaDisplayer {
    public void addMayaView(String configId);

    public void addMayaView(Config config);

    public void onNativeReady();

    public void onParamsReady(Map params);
}
