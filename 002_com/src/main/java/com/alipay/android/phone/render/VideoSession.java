/*
 * Builds a recording session whose output is a new .mp4 in ScreenCapture.saveDir, named after the
 * current milliseconds, with an AndroidMuxer opened on it; failures propagate unchanged.
 */
package com.alipay.android.phone.render;

import com.alipay.android.phone.device.Ant3DLog;
import com.alipay.android.phone.device.ScreenCapture;
import com.ant.multimedia.encode.AndroidMuxer;
import com.ant.multimedia.encode.SessionConfig;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public final class VideoSession extends SessionConfig {

    public VideoSession() {
        super();
        try {
            mUUID = UUID.randomUUID();

            mVideoId = String.valueOf(System.currentTimeMillis());
            File outputDir = new File(ScreenCapture.saveDir);
            // The exists check comes first because mkdirs returns false for an existing directory.
            if (!outputDir.exists() && !outputDir.mkdirs()) {
                Ant3DLog.error("SessionConfig", "mkdirs failure!");
                throw new IOException("mkdirs failure!");
            }
            File outputFile = new File(outputDir, mVideoId + ".mp4");
            mMuxer = AndroidMuxer.create(outputFile.getAbsolutePath());
            mOutputFile = outputFile;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
