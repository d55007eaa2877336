package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * Hooks on Context methods that leave the app's own code: started and bound services are logged
 * with their intent, and an activity started to place a call is logged as a permission usage.
 * Only the before hooks do work.
 */
public abstract class ContextAJProcessor extends AbsNormalAspectJProcessor {

    @Override
    public void afterMethod(JoinPoint joinPoint, Object obj, Object result) {
    }

    @Override
    public Class getTargetClass() {
        return Context.class;
    }

    @Override
    public List getParameters() {
        return null;
    }

    /**
     * The intent is the first argument of startActivity, startService and bindService; null when
     * the call has none.
     */
    static Intent intentOf(JoinPoint joinPoint) {
        if (joinPoint == null) {
            return null;
        }
        Object[] args = joinPoint.getArgs();
        if (args == null || args.length < 1 || !(args[0] instanceof Intent)) {
            return null;
        }
        return (Intent) args[0];
    }

    /**
     * startActivity: only an intent that places a call is logged, keyed with its action.
     */
    public static class StartActivity extends ContextAJProcessor {
        @Override
        public void beforeMethod(JoinPoint joinPoint, Object obj) {
            try {
                Intent intent = intentOf(joinPoint);
                if (intent != null && Intent.ACTION_CALL.equals(intent.getAction())) {
                    AJInvokeLogger.get().logPermissionUsage(
                            AJConstant.IDProducer.forUsePermission(getTargetClass(), getMethodName(), Intent.ACTION_CALL));
                }
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error("ContextAJProcessor", th);
            }
        }

        @Override
        public String getMethodName() {
            return "startActivity";
        }
    }

    /**
     * startService: every started service is logged with its intent.
     */
    public static class StartService extends ContextAJProcessor {
        @Override
        public void beforeMethod(JoinPoint joinPoint, Object obj) {
            try {
                Intent intent = intentOf(joinPoint);
                if (intent != null) {
                    AJInvokeLogger.get().logService(AJConstant.ServiceType.START_SERVICE, intent);
                }
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error("ContextAJProcessor", th);
            }
        }

        @Override
        public String getMethodName() {
            return "startService";
        }
    }

    /**
     * bindService: every bound service is logged with its intent.
     */
    public static class BindService extends ContextAJProcessor {
        @Override
        public void beforeMethod(JoinPoint joinPoint, Object obj) {
            try {
                Intent intent = intentOf(joinPoint);
                if (intent != null) {
                    AJInvokeLogger.get().logService(AJConstant.ServiceType.BIND_SERVICE, intent);
                }
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error("ContextAJProcessor", th);
            }
        }

        @Override
        public String getMethodName() {
            return "bindService";
        }
    }
}
