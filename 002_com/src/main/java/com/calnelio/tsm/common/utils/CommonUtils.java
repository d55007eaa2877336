package com.calnelio.tsm.common.utils;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;

/**
 * Helpers for sensitive buffers and streams.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * Overwrites the buffer with zeros so no card data stays in memory; null is ignored.
     */
    public static void clearData(byte[] data) {
        if (data != null) {
            Arrays.fill(data, (byte) 0);
        }
    }

    /**
     * Closes quietly; null is ignored.
     */
    public static void closeClosable(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
