/*
 * Logs a permission-usage ID each time AudioRecord.startRecording is intercepted, without looking
 * at the call's arguments. forUsePermission builds the ID from getTargetClass and getMethodName,
 * so changing either getter changes the logged ID. afterMethod does nothing.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.media.AudioRecord;

import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public abstract class AudioRecordAJProcessor extends AbsNormalAspectJProcessor {
    @Override
    public void afterMethod(JoinPoint joinPoint, Object obj, Object result) {
    }

    @Override
    public Class getTargetClass() {
        return AudioRecord.class;
    }

    @Override
    public List getParameters() {
        return null;
    }

    public static final class StartRecording extends AudioRecordAJProcessor {
            /**
             * The join point is never dereferenced here, so even a null join point still produces
             * a log entry. Logger failures are caught and sent to the trace logger.
             */
            @Override
            public final void beforeMethod(JoinPoint joinPoint, Object obj) {
                try {
                    AJInvokeLogger.get().logPermissionUsage(
                            AJConstant.IDProducer.forUsePermission(getTargetClass(),
                                    getMethodName())
                    );
                } catch (Throwable th) {
                    LoggerFactory.getTraceLogger().error("AudioRecordAJProcessor", th);
                }
            }

            @Override
            public final String getMethodName() {
                return "startRecording";
            }
        }
}
