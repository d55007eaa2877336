/*
 * Throws NullPointerException for a null argument; otherwise returns without effect.
 */
package com.xiaomi.stats;

final class NullChecker {

    static void requireNonNull(Exception exception) {
        if(exception == null){
            throw new NullPointerException();
        }
    }
}
