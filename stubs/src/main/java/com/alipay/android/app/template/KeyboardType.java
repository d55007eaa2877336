/*
 * Stand-in for the kinds of keyboard of the cashier SDK's template pages (the payment SDK bundle,
 * which this build does not have): the numeric and the text keyboard.
 */
package com.alipay.android.app.template;

public enum KeyboardType {
    num, text
}
