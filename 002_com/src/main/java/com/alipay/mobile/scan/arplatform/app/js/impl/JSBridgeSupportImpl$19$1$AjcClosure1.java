/*
 * Wraps SaveScreenshotTask.deleteFile in an AspectJ around-closure. run ignores its argument
 * array, casts the second captured state entry to File and boxes the boolean result.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import java.io.File;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class JSBridgeSupportImpl$19$1$AjcClosure1 extends AroundClosure {
    public JSBridgeSupportImpl$19$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        return Conversions.booleanObject(SaveScreenshotTask.deleteFile((File) state[1]));
    }
}
