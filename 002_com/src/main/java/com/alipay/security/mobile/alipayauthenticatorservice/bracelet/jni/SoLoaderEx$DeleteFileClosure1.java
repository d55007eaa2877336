/*
 * Wraps one File.delete call for the AliAspectCenter around advice: run unpacks the SoLoaderEx,
 * file and join point held in state and boxes deleteFileAroundBody0's result as a Boolean.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.jni;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SoLoaderEx$DeleteFileClosure1 extends AroundClosure {
    public SoLoaderEx$DeleteFileClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(SoLoaderEx.deleteFileAroundBody0((SoLoaderEx) state[0], (File) state[1], (JoinPoint) state[2]));
    }
}
