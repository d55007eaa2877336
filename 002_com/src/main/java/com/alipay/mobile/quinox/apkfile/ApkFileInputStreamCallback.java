package com.alipay.mobile.quinox.apkfile;

import java.io.IOException;
import java.io.InputStream;

/**
 * Given the stream of a file read out of the apk; returns whether it could use it. The reader
 * closes the stream.
 */
public interface ApkFileInputStreamCallback {
    boolean onInputStream(InputStream inputStream) throws IOException;
}
