package com.alipay.android.phone.mobilesdk.aspect.processor;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.JoinPoint;

public final class AudioRecordAJProcessor$StartRecording extends AudioRecordAJProcessor {
        @Override
        public final void beforeMethod(JoinPoint joinPoint, Object obj) {
            try {
                // startRecording carries no argument worth checking. Every call is logged under
                // the target class and method name alone, and failures are only traced.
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
