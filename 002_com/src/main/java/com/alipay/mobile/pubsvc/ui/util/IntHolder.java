/*
 * Mutable box for one int that any package code may overwrite.
 */
package com.alipay.mobile.pubsvc.ui.util;

class IntHolder {
    int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
