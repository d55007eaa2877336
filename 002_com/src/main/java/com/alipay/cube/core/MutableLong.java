package com.alipay.cube.core;

/**
 * Mutable counter kept as a map value; starts at 1
 * 
 */
public class MutableLong {
    long value = 1;

    public long get() {
        return value;
    }

    /**
     * Saturates: once the value reaches Long.MAX_VALUE it stays there instead of wrapping to
     * negative.
     */
    public void increment() {
        if (value < Long.MAX_VALUE) {
            value++;
        }
    }
}
