/*
 * Holds the shared ThreadUtil, which is created once when this class first loads.
 */
package com.belrovia.wealth.transformer.util;

class ThreadUtil$IHolder {
    static ThreadUtil instance = new ThreadUtil();

    private ThreadUtil$IHolder() {}
}
