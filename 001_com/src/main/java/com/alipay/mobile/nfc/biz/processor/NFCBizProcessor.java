/*
 * Base for handlers of scanned NFC tags: subclasses implement onNewTag to receive the tag's extras
 * Bundle and carry the NfcType they were chosen for.
 */
package com.alipay.mobile.nfc.biz.processor;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.nfc.info.NfcType;

public abstract class NFCBizProcessor {

    protected NfcType nfcType;

    public NFCBizProcessor() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public abstract void onNewTag(Bundle bundle);

    public NfcType getNfcType() {
        return nfcType;
    }

    public void setNfcType(NfcType nfcType) {
        this.nfcType = nfcType;
    }
}
