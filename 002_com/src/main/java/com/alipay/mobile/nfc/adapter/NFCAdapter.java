/*
 * Declares the calls every tag adapter offers: preLoad inspects a scanned tag passed in a Bundle
 * and returns its NfcType, and the other calls then work on that tag.
 */
package com.alipay.mobile.nfc.adapter;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.nfc.info.NfcType;

public interface NFCAdapter {
    Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

    boolean write(byte... paramVarArgs);

    Bundle read(byte... paramVarArgs);

    void connect();

    boolean isConnected();

    void close();

    NfcType preLoad(Bundle paramBundle);

    byte[] transceive(byte[] paramArrayOfByte);
}
