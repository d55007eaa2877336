/*
 * Holds the File and JoinPoint that FileUtil.deleteFile packs into the closure state, and runs
 * FileUtil.deleteFileBody with them when the aspect proceeds.
 */
package com.alipay.android.phone.falcon.util.file;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// Around-closure that performs the actual File.delete() call for FileUtil.deleteFile.
public class DeleteFileClosure extends AroundClosure
{

    public DeleteFileClosure(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object closureState[] = state;
        // The state indexes follow the array order built in FileUtil.deleteFile, file first and
        // join point second; the boolean result is boxed because run returns Object.
        return Conversions.booleanObject(FileUtil.deleteFileBody((File)closureState[0], (JoinPoint)closureState[1]));
    }
}
