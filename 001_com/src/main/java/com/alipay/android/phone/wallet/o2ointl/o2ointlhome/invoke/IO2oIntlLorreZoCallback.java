package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.invoke;

/**
 * Lets the caller report whether the Lorrezo tab is currently visible.
 */
public interface IO2oIntlLorreZoCallback {
    boolean isLorrezoTabVisible();
}
