package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.hardware.SensorManager;

import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;

import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * Base for SensorManager processors; subclasses read the listener and sensor from the call
 * arguments themselves.
 */
public abstract class SensorManagerAJProcessor extends AbsNormalAspectJProcessor {
    public List getParameters() {
        return null;
    }

    public Class getTargetClass() {
        return SensorManager.class;
    }

    public void afterMethod(JoinPoint joinPoint, Object obj, Object obj2) {
    }

    public SensorManagerAJProcessor() {
        super();
    }
}
