package com.alipay.mobile.beehive.api;

/**
 * Decodes the code in the image at a path; null when there is none.
 */
public interface ScanExecutor {

    String scan(String path);
}
