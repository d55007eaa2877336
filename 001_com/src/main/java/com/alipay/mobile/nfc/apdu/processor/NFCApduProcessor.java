/*
 * Contract for answering each incoming command APDU with response bytes, given extra data, and for
 * being told of deactivation with a reason code.
 */
package com.alipay.mobile.nfc.apdu.processor;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract interface NFCApduProcessor {
	Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

	public abstract byte[] processCommandApdu(byte[] commandApdu, Bundle extras);

	public abstract void onDeactivated(int reason);
}
