/*
 * Holder whose class initialization creates the single ExposureManager on first access.
 */
package com.alipay.android.render.engine.log.exposure;

class ExposureManagerHolder {
    static final ExposureManager INSTANCE = new ExposureManager();
}
