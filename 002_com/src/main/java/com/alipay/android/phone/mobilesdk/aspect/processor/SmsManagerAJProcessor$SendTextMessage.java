package com.alipay.android.phone.mobilesdk.aspect.processor;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant$IDProducer;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.JoinPoint;

public class SmsManagerAJProcessor$SendTextMessage extends SmsManagerAJProcessor {
    public SmsManagerAJProcessor$SendTextMessage() {
        super();
    }

    public String getMethodName() {
        return "sendTextMessage";
    }

    /**
     * Logs one usage entry keyed by SmsManager and this method name before every call, whatever
     * the arguments.
     */
    public void beforeMethod(JoinPoint joinPoint, Object obj) {
        try {
            AJInvokeLogger.get().logPermissionUsage(AJConstant$IDProducer.forUsePermission(this.getTargetClass(), this.getMethodName()));
        }
        catch(Throwable e) {
            // Errors are logged, not rethrown.
            LoggerFactory.getTraceLogger().error("SmsManagerAJProcessor", e);
        }
    }
}
