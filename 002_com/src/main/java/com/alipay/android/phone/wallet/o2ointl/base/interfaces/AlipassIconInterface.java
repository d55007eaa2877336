/*
 * Declares a single no-argument callback whose behaviour implementers define.
 */
package com.alipay.android.phone.wallet.o2ointl.base.interfaces;

public interface AlipassIconInterface {
    void updateAlipassIcon();
}
