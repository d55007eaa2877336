package com.alipay.mobile.nfc.exception;

public class NFCException extends Exception {
	private static final long serialVersionUID = 1L;

	public NFCException(String e) {
		super(e);
	}
}
