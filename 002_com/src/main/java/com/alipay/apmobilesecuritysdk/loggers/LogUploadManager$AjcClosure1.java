/*
 * Wraps the call to LogUploadManager.deleteFile as a closure that AliAspectCenter can run; state
 * slot 1 holds the File, and the boolean result is boxed.
 */
package com.alipay.apmobilesecuritysdk.loggers;

import java.io.File;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LogUploadManager$AjcClosure1 extends AroundClosure{
    public LogUploadManager$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(LogUploadManager.deleteFile((File) state[1]));
    }
}
