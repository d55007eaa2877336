package com.alipay.mobile.nebula.util;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stream helpers of the container: quiet closing and a small pool of reusable byte buffers.
 */
public class H5IOUtils {
    private static final String TAG = "H5IOUtils";
    private static final int MAX_POOLED = 8;
    private static final List<byte[]> bufPool = new ArrayList<byte[]>();

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            H5Log.e(TAG, t);
        }
    }

    /**
     * A buffer of at least the given size, taken from the pool when one fits.
     */
    public static byte[] getBuf(int size) {
        synchronized (bufPool) {
            for (int i = 0; i < bufPool.size(); i++) {
                byte[] buf = bufPool.get(i);
                if (buf.length >= size) {
                    bufPool.remove(i);
                    return buf;
                }
            }
        }
        return new byte[size];
    }

    /**
     * Gives a buffer back to the pool for the next getBuf.
     */
    public static void returnBuf(byte[] buf) {
        if (buf == null) {
            return;
        }
        synchronized (bufPool) {
            if (bufPool.size() < MAX_POOLED) {
                bufPool.add(buf);
            }
        }
    }
}
