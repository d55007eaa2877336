package com.alipay.mobile.common.nbnet.biz.transport;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.IOException;
import java.io.InputStream;

/**
 * Common Interface Definition for Download/Upload transport
 */
public interface Transport<K, T> {
    /**
     * Boolean.TRUE unboxes to true, so this is always String.class.
     */
    Class stringClass = Boolean.TRUE ? String.class : ClassVerifier.class;

    /**
     * Abort transport
     */
    boolean abort();

    /**
     * Stream to receive data from transport
     * @throws IOException
     */
    InputStream getInputStream() throws IOException;

    /**
     * Release transport internal resources
     */
    boolean release();

}
