package com.alipay.mobile.commonui.widget;

/**
 * Marks the common views of this package, whose click listeners go through APViewEventHelper.
 */
public interface APViewInterface {
}
