package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.support.v4.app.Fragment;

import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;

import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * Base for processors on the support-library Fragment; no parameters are reported and nothing runs
 * after the call.
 */
public abstract class FragmentV4AJProcessor extends AbsNormalAspectJProcessor {
    public List getParameters() {
        return null;
    }

    public Class getTargetClass() {
        return Fragment.class;
    }

    public void afterMethod(JoinPoint joinPoint, Object obj, Object obj2) {
    }

    public FragmentV4AJProcessor() {
        super();
    }
}
