/*
 * Runnable that finishes a recording request on whichever thread runs it: action 1 hands the
 * record to the state object's listener, if one is set, and logs its path; action 2 deletes the
 * recorded file and logs whether deletion succeeded. Any other action does nothing.
 */
package com.alipay.android.phone.gles;

import com.alipay.android.phone.device.Ant3DLog;
import com.alipay.android.phone.video.model.VideoRecordRsp;
import com.alipay.mobile.aspect.AliAspectCenter;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class RecordTask implements Runnable {
    final int action;
    final VideoRecordRsp record;
    final PlayerState processor;

    RecordTask(PlayerState processor, int action, VideoRecordRsp record) {
        this.processor = processor;
        this.action = action;
        this.record = record;
    }

    public void run() {
        if (action == 1) {
            if (processor.recordListener != null) {
                processor.recordListener.onFinish(record);
            }

            Ant3DLog.info("RenderProcessor", "stopRecord: " + record.mPath);
        } else if (action == 2) {
            boolean ret = false;
            File file = new File(record.mPath);
            // The delete call is routed through the aspect center's around advice
            JoinPoint point = Factory.makeJP(deleteJoinPoint, this, file);
            AliAspectCenter center = AliAspectCenter.aspectOf();
            // Slot order matters: DeleteFileClosure reads the File from index 1, and the center's
            // boxed result is unboxed back to a boolean.
            ret = Conversions.booleanValue(center.doAspect(new DeleteFileClosure(new Object[]{this, file, point}).linkClosureAndJoinPoint(4112)));

            Ant3DLog.info("RenderProcessor", "cancelRecord: " + record.mPath + ", deleteRet: " + ret);
        }
    }

    /**
     * Plain delete target invoked by the closure; yields false when the file is absent or cannot
     * be removed.
     */
    final static boolean deleteFile(final File r) {
        return r.delete();
    }

    private static final StaticPart deleteJoinPoint;

    static {
        Factory factory = new Factory("RenderProcessor.java", RecordTask.class);
        // Static description of the File.delete call site, built once and reused by every run to
        // make its join point.
        deleteJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 705);
    }
}
