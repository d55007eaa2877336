package com.alipay.mobile.nebula.appcenter.apphandler;

import android.util.Pair;

import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * Advice on the framework's app start (doStartApp(sourceId, appId, params)): before an app that
 * canHandler accepts starts, the H5 service is looked up, which makes it (and its plugins) ready
 * for the app's pages. The start itself always goes on as it is.
 */
public abstract class H5StartAppBaseAdvice implements Advice {
    public static final String START_APP = "void com.alipay.mobile.core.impl.MicroApplicationContextImpl.doStartApp(String, String, Bundle)";
    private static final String TAG = "H5StartAppBaseAdvice";

    /** Whether the app of this id runs in the H5 container. */
    public abstract boolean canHandler(String appId);

    @Override
    public void onExecutionBefore(String pointCut, Object thisPoint, Object[] args) {
        if (!START_APP.equals(pointCut) || args == null || args.length < 3 || !(args[1] instanceof String)) {
            return;
        }
        String appId = (String) args[1];
        if (canHandler(appId)) {
            H5Service h5Service = H5Utils.findServiceByInterface(H5Service.class.getName());
            H5Log.d(TAG, appId + " starts in the H5 container, service " + h5Service);
        }
    }

    @Override
    public void onExecutionAfter(String pointCut, Object thisPoint, Object[] args) {
    }

    @Override
    public Pair<Boolean, Object> onExecutionAround(String pointCut, Object thisPoint, Object[] args) {
        return null;
    }

    @Override
    public void onCallBefore(String pointCut, Object thisPoint, Object[] args) {
    }

    @Override
    public void onCallAfter(String pointCut, Object thisPoint, Object[] args) {
    }

    @Override
    public Pair<Boolean, Object> onCallAround(String pointCut, Object thisPoint, Object[] args) {
        return null;
    }
}
