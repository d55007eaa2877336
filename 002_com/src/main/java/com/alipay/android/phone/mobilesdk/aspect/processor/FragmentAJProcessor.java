package com.alipay.android.phone.mobilesdk.aspect.processor;

import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

import org.aspectj.lang.JoinPoint;

public abstract class FragmentAJProcessor extends AbsNormalAspectJProcessor {
    private Class fragmentClass;

    public FragmentAJProcessor() {
        try {
            // Looked up by name, so a missing class is caught here instead of failing when this
            // class loads.
            this.fragmentClass = Class.forName("android.app.Fragment");
        } catch (ClassNotFoundException e) {
            // Object keeps getTargetClass non-null when the lookup fails.
            this.fragmentClass = Object.class;
            LoggerFactory.getTraceLogger().error("FragmentAJProcessor", e);
        }
    }

    public List getParameters() {
        return null;
    }

    public Class getTargetClass() {
        return this.fragmentClass;
    }

    public void afterMethod(JoinPoint joinPoint, Object obj, Object obj2) {
    }
}
