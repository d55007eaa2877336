/*
 * Deletes a file by path, routing the actual File.delete call through AliAspectCenter as an
 * around-advice join point. This lets the aspect center handle the call before DeleteFileClosure
 * performs it. Failures are logged, not thrown.
 */
package com.alipay.android.phone.messageboxstatic.biz.dbtransfer;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.LogCatLog;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class DbDeletor {
    /**
     * Static description of the delete call, built once in the static block and reused for every
     * join point made in deletePath.
     */
    private static final StaticPart deleteCallPart;
    private final String TAG = "DbDeletor";

    static {
        Factory factory = new Factory("DbDeletor.java", DbDeletor.class);
        deleteCallPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 44);
    }

    /**
     * The real deletion, reached from DeleteFileClosure.run when the aspect proceeds; File.delete
     * returns false if nothing was removed.
     */
    static final boolean deleteFile(File file) {
        return file.delete();
    }

    /**
     * Does nothing when the path does not exist; any exception is logged and swallowed, and the
     * delete result is not returned, so callers get no success signal.
     */
    public final void deletePath(String filePath) {
        try {
            File file = new File(filePath);
            LogCatLog.e(TAG, "file path:" + file.getAbsolutePath());
            if (file.exists()) {
                LogCatLog.e(TAG, "delete template file");
                // File.delete() is routed through the aspect center
                JoinPoint joinPoint = Factory.makeJP(deleteCallPart, this, file);
                AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
                // Closure state: slot 1 holds the file DeleteFileClosure deletes, and the join
                // point sits last.
                Object[] state = new Object[3];
                state[0] = this;
                state[1] = file;
                state[2] = joinPoint;
                Conversions.booleanValue(aspectCenter.doAspect(new DeleteFileClosure(state).linkClosureAndJoinPoint(4112)));
            }
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }
}
