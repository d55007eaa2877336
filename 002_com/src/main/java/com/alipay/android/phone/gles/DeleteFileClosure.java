/*
 * Around-advice closure that performs the wrapped File.delete call; state slot 1 must hold the
 * File, and the boolean result is boxed for the aspect runtime.
 */
package com.alipay.android.phone.gles;

import java.io.File;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public final class DeleteFileClosure extends AroundClosure {
    public DeleteFileClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        return Conversions.booleanObject(RecordTask.deleteFile((File) this.state[1]));
    }
}
