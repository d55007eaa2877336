package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.telephony.SmsManager;

import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;

import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * Base for SmsManager processors; no parameters are reported and nothing runs after the call.
 */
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
}
