/*
 * Holds one static class reference, which always resolves to String.class when the class is
 * initialized.
 */
package com.alipay.android.phone.wallet.o2ointl.widget;

import com.alipay.android.hackbyte.ClassVerifier;

class ThreeItemsGridLayoutInjector {
    public static final Class<?> sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;
}
