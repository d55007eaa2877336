package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.telephony.TelephonyManager;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant$IDProducer;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

import org.aspectj.lang.JoinPoint;

public abstract class TelephonyManagerAJProcessor extends AbsNormalAspectJProcessor {
    public List getParameters() {
        return null;
    }

    public Class getTargetClass() {
        return TelephonyManager.class;
    }

    public void afterMethod(JoinPoint joinPoint, Object obj, Object obj2) {
    }

    /**
     * Every subclass logs the same way; only getMethodName differs, and together with
     * TelephonyManager it forms the usage ID.
     */
    public void beforeMethod(JoinPoint joinPoint, Object obj) {
        try {
            AJInvokeLogger.get().logPermissionUsage(AJConstant$IDProducer.forUsePermission(this.getTargetClass(), this.getMethodName()));
        }
        catch(Throwable e) {
            // A failing logger is caught here, so nothing is thrown out of beforeMethod.
            LoggerFactory.getTraceLogger().error("TelephonyManagerAJProcessor", e);
        }
    }

    public TelephonyManagerAJProcessor() {
        super();
    }
}
