/*
 * Around-closure that performs DbDeletor's deferred File.delete when the aspect center proceeds,
 * boxing the boolean result.
 */
package com.alipay.android.phone.messageboxstatic.biz.dbtransfer;

import java.io.File;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public final class DeleteFileClosure extends AroundClosure {
    public DeleteFileClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        // Takes the file from the captured state, slot 1, not from the args passed to run.
        return Conversions.booleanObject(DbDeletor.deleteFile((File) state[1]));
    }
}
