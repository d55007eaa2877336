package com.alipay.android.phone.mobilesdk.aspect.processor;

import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;

import java.io.File;
import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * Hooks on File methods. Only subclasses' before hooks do work, so the after hook is empty and no
 * parameter list is returned.
 */
public abstract class FileAJProcessor extends AbsNormalAspectJProcessor {
    @Override
    public void afterMethod(JoinPoint joinPoint, Object obj, Object result) {
    }

    @Override
    public Class getTargetClass() {
        return File.class;
    }

    @Override
    public List getParameters() {
        return null;
    }

}
