/*
 * An AspectJ AroundClosure whose run takes the File from state[0], calls Util.deleteFile and boxes
 * the boolean result.
 */
package com.alipay.mobile.socialchatsdk.chat.util;

import java.io.File;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class Util$AjcClosure1 extends AroundClosure {
    public Util$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] prototype) {
        return Conversions.booleanObject(Util.deleteFile((File) this.state[0]));
    }
}
