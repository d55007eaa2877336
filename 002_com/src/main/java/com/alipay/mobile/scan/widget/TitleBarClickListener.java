package com.alipay.mobile.scan.widget;

/**
 * Click listener of title bar.
 */
public interface TitleBarClickListener {
}
