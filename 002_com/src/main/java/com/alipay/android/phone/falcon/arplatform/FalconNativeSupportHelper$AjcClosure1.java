/*
 * Wraps a pending File.delete call as an AspectJ around closure. The state array holds the file at
 * index 0 and its join point at index 1. run unpacks them, calls the helper's delete body and
 * boxes the boolean it returns.
 */
package com.alipay.android.phone.falcon.arplatform;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

 public class FalconNativeSupportHelper$AjcClosure1 extends AroundClosure{
    public FalconNativeSupportHelper$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object file = this.state[0];
        Object joinPoint = this.state[1];
        return Conversions.booleanObject(FalconNativeSupportHelper.delete_aroundBody0(((File) file), (JoinPoint) joinPoint));
    }
}
