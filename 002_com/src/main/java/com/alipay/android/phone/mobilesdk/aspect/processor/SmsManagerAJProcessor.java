/*
 * Logs a use-permission event each time sendTextMessage is called on SmsManager, with an ID built
 * from the target class and the method name. The message arguments are not used. The abstract base
 * fixes the target class, a null parameter list and an empty afterMethod. SendTextMessage supplies
 * the name and the before hook.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.telephony.SmsManager;

import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public abstract class SmsManagerAJProcessor extends AbsNormalAspectJProcessor {
    public List getParameters() {
        return null;
    }

    public Class getTargetClass() {
        return SmsManager.class;
    }

    public void afterMethod(JoinPoint joinPoint, Object obj, Object obj2) {
    }

    public SmsManagerAJProcessor() {
        super();
    }

    /**
     * Not final, unlike the other nested processors, so a subclass may override getMethodName and
     * reuse this hook. The logged ID then follows the overriding name, because it is built from
     * getMethodName at call time.
     */
    public static class SendTextMessage extends SmsManagerAJProcessor {
        public SendTextMessage() {
            super();
        }

        public String getMethodName() {
            return "sendTextMessage";
        }

        public void beforeMethod(JoinPoint joinPoint, Object obj) {
            try {
                AJInvokeLogger.get().logPermissionUsage(AJConstant.IDProducer.forUsePermission(this.getTargetClass(), this.getMethodName()));
            }
            catch(Throwable e) {
                // Errors from building the ID or from logging are logged here and not rethrown.
                LoggerFactory.getTraceLogger().error("SmsManagerAJProcessor", e);
            }
        }
    }
}
