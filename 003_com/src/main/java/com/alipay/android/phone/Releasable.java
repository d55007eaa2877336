package com.alipay.android.phone;

/**
 * Holds resources (views, listeners, caches, tasks) that its owner frees when it is done with it.
 */
public interface Releasable {

    /**
     * Frees what this object holds; it is not used again afterwards.
     */
    void release();
}
