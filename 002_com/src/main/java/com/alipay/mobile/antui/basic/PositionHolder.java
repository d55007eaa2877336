/*
 * Mutable start and end position pair, usually set together through setRange.
 */
package com.alipay.mobile.antui.basic;

final class PositionHolder {
    int start;
    int end;

    private PositionHolder() {
    }

    PositionHolder(byte b) {
        this();
    }

    final void setRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
