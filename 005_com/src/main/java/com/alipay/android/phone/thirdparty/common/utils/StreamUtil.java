package com.alipay.android.phone.thirdparty.common.utils;

import com.alipay.android.phone.thirdparty.common.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers of FileUtil. The streamTo methods close the streams they are given.
 */
public class StreamUtil {
    private static final String TAG = "StreamUtil";
    private static final int BUFFER_SIZE = 8192;

    public static void closeSafely(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable t) {
                Log.w(TAG, "closeSafely(): Exception occur.", t);
            }
        }
    }

    private static void streamToStream(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            closeSafely(in);
            closeSafely(out);
        }
    }

    /** Copies the stream into the file; true once every byte is written. */
    public static boolean streamToFile(InputStream in, File file) throws IOException {
        streamToStream(in, new FileOutputStream(file));
        return true;
    }

    public static byte[] streamToBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        streamToStream(in, out);
        return out.toByteArray();
    }

    public static String streamToString(InputStream in) throws IOException {
        return new String(streamToBytes(in), "UTF-8");
    }
}
