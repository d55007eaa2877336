/*
 * Two package-private strings with no accessors, reachable only from this package.
 */
package com.alipay.fido.message;

import com.alipay.android.hackbyte.ClassVerifier;

public class Transaction
{
    String contentType;
    String content;

	public Transaction() {
        super();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
