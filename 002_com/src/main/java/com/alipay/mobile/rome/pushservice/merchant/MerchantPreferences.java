/*
 * Binds the merchant push code to a PushPrefsStore named "merchant". getInstance builds a new
 * instance on every call rather than caching one, so the worker and the receiver each get their
 * own object.
 */
package com.alipay.mobile.rome.pushservice.merchant;

import android.content.Context;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.rome.pushservice.storage.PushPrefsStore;

/**
 * SharedPrefs for merchant
 */
public final class MerchantPreferences extends PushPrefsStore {

    @Override
    public final String getPrefsName() {
        return "merchant";
    }

    public static MerchantPreferences getInstance(Context context) {
        return new MerchantPreferences(context);
    }

    private MerchantPreferences(Context context) {
        super(context);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

}
