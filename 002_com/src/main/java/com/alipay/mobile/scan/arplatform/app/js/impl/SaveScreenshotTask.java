/*
 * Runs on a background executor after a screenshot finishes. It copies the image at filePath into
 * the bridge's resourcePath under a name built from the current millisecond time. It then either
 * deletes the source or adds it to the gallery. Finally it answers the JavaScript callback with
 * the new file name or CANCEL.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.utils.FileUtils;
import com.alipay.mobile.scan.arplatform.util.FileUtil;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class SaveScreenshotTask implements Runnable {
    /**
     * Static join-point descriptor for the File.delete call, built once in the static block and
     * passed to the aspect center when the source is removed.
     */
    private static final StaticPart deleteCallPart;

    final String filePath;

    final ScreenshotListener listener;

    static {
        Factory factory = new Factory("JSBridgeSupportImpl.java", SaveScreenshotTask.class);
        deleteCallPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 1377);
    }

    SaveScreenshotTask(final ScreenshotListener listener, final String filePath) {
        this.listener = listener;
        this.filePath = filePath;
    }

    /**
     * Plain File.delete wrapper; returns false when the file could not be removed.
     */
    static final boolean deleteFile(File file) {
        return file.delete();
    }

    public void run() {
        String fileName = null;
        boolean copied;
        if (this.filePath != null) {
            // For example, a clock value of 1234 gives the name 1234.png.
            fileName = System.currentTimeMillis() + ".png";
            File source = new File(this.filePath);
            copied = FileUtils.copyFile(source, new File(this.listener.bridge.resourcePath, fileName));
            // Deletion happens only when the screenshot is not kept for the gallery and the copy
            // succeeded. Its result does not affect the callback.
            if (!this.listener.saveToGallery) {
                if (copied) {
                    // source.delete() routed through the aspect center
                    JoinPoint joinPoint = Factory.makeJP(deleteCallPart, this, source);
                    AliAspectCenter center = AliAspectCenter.aspectOf();
                    Conversions.booleanValue(center.doAspect(new JSBridgeSupportImpl$19$1$AjcClosure1(new Object[]{this, source, joinPoint}).linkClosureAndJoinPoint(4112)));
                }
            } else {
                // In the gallery branch, the original file at filePath is added, not the copy,
                // whether or not the copy succeeded.
                FileUtil.addToGallery(this.listener.bridge.context.getApplicationContext(), this.filePath);
            }
        } else {
            // A null path from the screenshot callback counts as a failed copy.
            copied = false;
        }
        // The reply depends only on the copy result. On success the script gets the bare file
        // name, relative to resourcePath.
        if (copied) {
            this.listener.callback.onResult("OK", fileName, this.listener.jsContext);
        } else {
            this.listener.callback.onResult("CANCEL", "", this.listener.jsContext);
        }
    }
}
