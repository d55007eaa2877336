package com.alipay.mobile.publicsvc.common;

/**
 * Boolean resource ids. They are looked up by name and must stay in step with the packaged
 * resources.
 */
public final class R$bool {
    public static final int default_circle_indicator_centered = 1141506048;
    public static final int default_circle_indicator_snap = 1141506049;
}
