/*
 * Unchecked exception that carries only a message string, so callers need not declare it.
 */
package com.alipay.mobile.nfc.exception;

public class NFCException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public NFCException(String e) {
		super(e);
	}
}
