package com.alipay.mobile.scan.arplatform.app.util;

/**
 * Look of the AR scan animation: the normal one or the new-year one.
 */
public enum UIStyle {
    NORMAL,
    YEAR
}
