/*
 * Latches, once, that an H5 app engine is ready. Before an advised method body runs, it reads the
 * app id from the second argument and looks up that app's description. If the engine type is
 * H5App, compared ignoring case, and the H5 service interface resolves, it sets a flag that stops
 * all later checks. The call, around and after hooks do nothing.
 */
package com.alipay.mobile.aspect.advice;

import android.util.Pair;

import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ApplicationDescription;

public class InitH5AppEngineAdvice implements Advice {

    /**
     * Only ever set to true and never reset, so the lookups repeat on each advised execution until
     * one succeeds.
     */
    private boolean hasInit = false;

    @Override
    public void onCallBefore(String signature, Object target, Object[] args) {

    }

    @Override
    public void onCallAfter(String signature, Object target, Object[] args) {

    }

    @Override
    public Pair onCallAround(String signature, Object target, Object[] args) {
        return null;
    }

    @Override
    public void onExecutionBefore(String signature, Object target, Object[] args) {


        if (!hasInit) {
            // Needs at least three arguments although only index 1 is read; a null or shorter
            // array skips the check for this call.
            if (args != null && args.length > 2) {
                Object object = args[1];
                if (object != null && object instanceof String) {
                    String appId = (String) object;
                    MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
                    ApplicationDescription appDes = microApplicationContext.findDescriptionByAppId(appId);
                    LoggerFactory.getTraceLogger().debug("InitH5AppEngineAdvice", "onExecutionBefore appDes[" + appDes + "]");
                    if (appDes != null && appDes.getEngineType() != null
                            && "H5App".equalsIgnoreCase(appDes.getEngineType())) {


                        // The flag is set only when the H5 service lookup is non-null, so an H5
                        // app opened before that service exists leaves the check armed for the
                        // next call.
                        if (microApplicationContext.getExtServiceByInterface("com.alipay.mobile.h5container.service.H5Service") != null) {
                            hasInit = true;
                            LoggerFactory.getTraceLogger().info("InitH5AppEngineAdvice", "onExecutionBefore hasInit=true, [" + appDes + "]");
                        }

                    }
                }
            }


        }


    }

    @Override
    public void onExecutionAfter(String signature, Object target, Object[] args) {

    }

    @Override
    public Pair onExecutionAround(String signature, Object target, Object[] args) {
        return null;
    }
}
