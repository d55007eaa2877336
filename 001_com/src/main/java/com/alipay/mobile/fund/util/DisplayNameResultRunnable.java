package com.alipay.mobile.fund.util;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Hands the looked-up display name (perhaps "") to the lookup's template on the main thread.
 */
final class DisplayNameResultRunnable implements Runnable {
    final ContactDisplayNameRunnable lookup;
    final String name;

    DisplayNameResultRunnable(ContactDisplayNameRunnable lookup, String name) {
        this.lookup = lookup;
        this.name = name;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        this.lookup.template.onDisplayNameResolved(this.name);
    }
}
