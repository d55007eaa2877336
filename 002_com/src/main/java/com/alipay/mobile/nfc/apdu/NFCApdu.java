/*
 * selectAid converts aid to hex and returns characters 4 and 5, which at two hex digits per byte
 * is its third byte; a shorter string makes substring throw.
 */
package com.alipay.mobile.nfc.apdu;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.nfc.apdu.util.NFCUtils;

public class NFCApdu
{
	public NFCApdu()
	{
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public static String selectAid(byte[] aid,Bundle data)
	{
		String in= NFCUtils.ByteArrayToHexString(aid);
		return in.substring(4, 6);
	}
}
