/*
 * Builds one shared registry that maps filter strings to NFC adapters, created on the first
 * getInstance call, and returns the PBOC adapter for any filter it does not hold.
 */
package com.alipay.mobile.nfc.adapter;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.HashMap;
import java.util.Map;

public class NFCAdapterManager {
    private static NFCAdapterManager instance;
    private Map adapters;

    /**
     * Each filter maps to a single adapter object, so every caller asking for the same filter
     * shares that adapter's stored tag.
     */
    private NFCAdapterManager() {
        this.adapters = new HashMap();
        this.adapters.put("PBOC", new NFCPbocAdapter());
        this.adapters.put("NDEF", new NFCNdefTagAdapter());
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static NFCAdapterManager getInstance() {
        if (instance == null) {
            instance = new NFCAdapterManager();
        }
        return instance;
    }

    /**
     * A missing or null filter falls back to the PBOC entry; for example "NDEF" returns the NDEF
     * adapter and "XYZ" the PBOC one.
     */
    public NFCAdapter getAdapter(String filter) {
        if (this.adapters.get(filter) == null) {
            return (NFCAdapter) this.adapters.get("PBOC");
        }
        return (NFCAdapter) this.adapters.get(filter);
    }
}
