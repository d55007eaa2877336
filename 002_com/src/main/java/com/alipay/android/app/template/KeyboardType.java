/*
 * The kinds of keyboard of the template pages: the numeric and the text keyboard.
 */
package com.alipay.android.app.template;

public enum KeyboardType {
    num, text
}
