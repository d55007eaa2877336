/*
 * AspectJ around-closure that runs MiscUtil.deleteFile on the file held as the first element of
 * its state array and returns the boolean result boxed.
 */
package com.alipay.mobile.group.util;

import java.io.File;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public final class DeleteFileClosure extends AroundClosure {
    public DeleteFileClosure(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        return Conversions.booleanObject(MiscUtil.deleteFile((File) this.state[0]));
    }
}
