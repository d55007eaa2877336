/*
 * Holds the key "image", under which the resolver's "_config" object names the template inflated
 * for each header image cell.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.resolver.detail;

import com.alipay.android.hackbyte.ClassVerifier;

public class ShopDetailHeaderResolver$Attrs$Config {
    public static final String image = "image";

    public ShopDetailHeaderResolver$Attrs$Config() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
