/*
 * Declares what a tag handler offers: opening, checking, exchanging raw command bytes with and
 * closing a tag, plus preLoad to inspect a discovered tag from intent extras, and read and write.
 */
package com.alipay.mobile.nfc.adapter;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.nfc.exception.NFCException;
import com.alipay.mobile.nfc.info.NfcType;

public abstract interface NFCAdapter {
	Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

	public abstract void connect() throws NFCException; 
    public abstract boolean isConnected();
    public abstract byte[] transceive(byte[] cmd); 
    public abstract void close() throws NFCException; 
    
    NfcType preLoad(Bundle extras);

    Bundle read(byte... aid) ; 

    boolean write(byte... bytes);
    
}
