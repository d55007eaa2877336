/*
 * Callback contract with a single no-argument onClick method.
 */
package com.alipay.mobile.group.view.widget;

public interface ClickCallback {
    void onClick();
}
