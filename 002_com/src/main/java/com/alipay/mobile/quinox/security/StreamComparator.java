package com.alipay.mobile.quinox.security;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Compares two streams byte by byte, reading no further than the first difference. The caller
 * closes the streams.
 */
public class StreamComparator {
    public static boolean contentEquals(InputStream is1, InputStream is2) throws IOException {
        if (is1 == is2) {
            return true;
        }
        if (is1 == null || is2 == null) {
            return false;
        }
        InputStream in1 = new BufferedInputStream(is1);
        InputStream in2 = new BufferedInputStream(is2);
        int b;
        while ((b = in1.read()) != -1) {
            if (b != in2.read()) {
                return false;
            }
        }
        return in2.read() == -1;
    }
}
