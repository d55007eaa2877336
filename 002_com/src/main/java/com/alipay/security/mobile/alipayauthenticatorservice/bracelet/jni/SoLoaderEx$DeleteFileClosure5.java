/*
 * Wraps the delete saveFile does on an existing target file for around advice: run unpacks loader,
 * file and join point from state and boxes deleteFileAroundBody4's boolean result.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.jni;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SoLoaderEx$DeleteFileClosure5 extends AroundClosure {
    public SoLoaderEx$DeleteFileClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(SoLoaderEx.deleteFileAroundBody4((SoLoaderEx) state[0], (File) state[1], (JoinPoint) state[2]));
    }
}
