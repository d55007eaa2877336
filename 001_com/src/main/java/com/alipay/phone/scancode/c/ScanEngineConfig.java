package com.alipay.phone.scancode.c;

import com.alipay.mobile.scan.arplatform.config.PageListener;

/**
 * One recognition engine of the scan page: its scan type code, the engine class that the scan
 * service registers for it, and the page listener that renders its results (null for none).
 */
public final class ScanEngineConfig {
    public String scanType;
    public Class engineClass;
    public PageListener pageListener;
}
