package com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.items;

/**
 * Base of the multimedia config items: remembers when the item's values were last set.
 */
public class BaseConfig {
    /** When updateTime() was last called, in ms; 0 until then. */
    public long updateTime = 0;

    public void updateTime() {
        updateTime = System.currentTimeMillis();
    }
}
