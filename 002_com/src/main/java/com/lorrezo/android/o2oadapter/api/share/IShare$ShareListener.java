package com.lorrezo.android.o2oadapter.api.share;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract class IShare$ShareListener {
    public IShare$ShareListener() {
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    abstract public void onShareItemSelected(int passerId, String bizType);

    /**
     * Does nothing unless overridden, so subclasses need only implement onShareItemSelected.
     */
    public void onClose() {
    }
}
