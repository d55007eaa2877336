package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io;

import java.io.Closeable;

/**
 * Stream helpers of the multimedia business layer.
 */
public class IOUtils {

    /** Closes the stream if there is one; a failure to close is ignored. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
                // ignored
            }
        }
    }
}
