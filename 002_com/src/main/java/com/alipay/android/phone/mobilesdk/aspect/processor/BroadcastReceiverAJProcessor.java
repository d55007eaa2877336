/*
 * Watches BroadcastReceiver.onReceive calls and logs a permission-usage ID only when the delivered
 * Intent carries the SMS-received action. The base targets BroadcastReceiver and does nothing
 * after the call. OnReceive inspects the Intent argument and builds the ID from the target class,
 * the name "onReceive" and the action constant.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.content.BroadcastReceiver;

import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import android.content.Intent;
import android.provider.Telephony;
import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public abstract class BroadcastReceiverAJProcessor extends AbsNormalAspectJProcessor {

    @Override
    public void afterMethod(JoinPoint joinPoint, Object obj, Object result) {
    }

    @Override
    public Class getTargetClass() {
        return BroadcastReceiver.class;
    }

    @Override
    public List getParameters() {
        return null;
    }

    /**
     * onReceive: logs receipt of incoming SMS broadcasts.
     */
    public static class OnReceive extends BroadcastReceiverAJProcessor {
            /**
             * onReceive(Context, Intent) passes the intent second. Calls with fewer than two
             * arguments, or with a non-Intent in that slot, are skipped.
             */
            @Override
            public void beforeMethod(JoinPoint joinPoint, Object obj) {
                if (joinPoint == null) {
                    return;
                }
                try {
                    Object[] args = joinPoint.getArgs();
                    if (args == null || args.length < 2) {
                        return;
                    }
                    Object arg1 = args[1];
                    if (!(arg1 instanceof Intent)) {
                        return;
                    }
                    Intent intent = (Intent) args[1];
                    // With the constant on the left, an Intent whose getAction() is null compares
                    // false instead of throwing. Any other action logs nothing.
                    if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
                        AJInvokeLogger.get().logPermissionUsage(
                                AJConstant.IDProducer.forUsePermission(getTargetClass(),
                                        getMethodName(), Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                        );
                    }
                } catch (Throwable th) {
                    // Errors from reading the Intent or from the logger stop here and go to the
                    // trace logger.
                    LoggerFactory.getTraceLogger().error("BroadcastReceiverAJProcessor", th);
                }
            }

            @Override
            public String getMethodName() {
                return "onReceive";
            }
        }
}
