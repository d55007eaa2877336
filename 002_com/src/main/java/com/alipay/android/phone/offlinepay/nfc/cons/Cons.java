/*
 * Shared log tag strings, one for NFC traces and one for cache traces.
 */
package com.alipay.android.phone.offlinepay.nfc.cons;

public class Cons {

    public static final String NFC_TAG = "offlinecode.nfc";

    public static final String UNIFY_CACHE_TAG = "offlinecode.cache";
    
}
