/*
 * Keeps one shared registry with one adapter each under the keys "PBOC" and "NDEF", built once on
 * first use and looked up by type name.
 */
package com.alipay.mobile.nfc.adapter;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.HashMap;
import java.util.Map;

public class NFCAdapterManager {
	private Map<String, NFCAdapter> adapters = new HashMap<String, NFCAdapter>();
	private static NFCAdapterManager sInstance;

	/**
	 * The instance is created on the first call and then reused; the check is not synchronized.
	 */
	public static NFCAdapterManager getInstance() {
		if (sInstance == null)
			sInstance = new NFCAdapterManager();
		return sInstance;

	}

	private NFCAdapterManager() {
		adapters.put("PBOC", new NFCPbocAdapter());
		adapters.put("NDEF", new NFCNdefTagAdapter());
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * Any type with no entry, including null since HashMap accepts a null key, gets the PBOC
	 * adapter; for example, "NDEF" returns the NDEF adapter and "FOO" returns the PBOC one.
	 */
	public NFCAdapter getAdapter(String type) {
		if( adapters.get(type)==null){	
			return adapters.get("PBOC");
		}
		return adapters.get(type);
	}

}
