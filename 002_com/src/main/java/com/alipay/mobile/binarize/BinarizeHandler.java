package com.alipay.mobile.binarize;

/**
 * RenderScript binarizer of the code engine (its bit code tables are in the rs package).
 */
public class BinarizeHandler {
    /**
     * Set once the RenderScript init has failed too often (see the scan application's check);
     * the engine then stops using the RenderScript binarizer.
     */
    public static volatile boolean INIT_EXCEPTION_REACHES_LIMIT = false;
}
