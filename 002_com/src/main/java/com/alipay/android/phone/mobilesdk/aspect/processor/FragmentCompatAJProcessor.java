package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.support.v13.app.FragmentCompat;

import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;

import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * Base for processors on FragmentCompat; they report no parameters and do nothing after the call.
 */
public abstract class FragmentCompatAJProcessor extends AbsNormalAspectJProcessor {
    public List getParameters() {
        return null;
    }

    public Class getTargetClass() {
        return FragmentCompat.class;
    }

    public void afterMethod(JoinPoint joinPoint, Object obj, Object obj2) {
    }

    public FragmentCompatAJProcessor() {
        super();
    }
}
