package com.alipay.mobile.common.listener;

/**
 * Hears from a title bar that follows scrolling whether it is now fully shown (true) or not.
 */
public interface ScrollTitleChangeListener {

    void onChange(boolean reverse);
}
