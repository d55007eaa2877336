package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.app.Activity;

import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;

import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * Hooks on Activity methods. Subclasses do their logging in the before hook, so the after hook
 * stays empty and no parameter list is returned.
 */
public abstract class ActivityAJProcessor extends AbsNormalAspectJProcessor {
    @Override
    public void afterMethod(JoinPoint joinPoint, Object obj, Object result) {
    }

    @Override
    public Class getTargetClass() {
        return Activity.class;
    }

    @Override
    public List getParameters() {
        return null;
    }

}
