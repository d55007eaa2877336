/*
 * Empty base class; RegisterRequest extends it and declares all of its message fields itself.
 */
package com.alipay.fido.message;

import com.alipay.android.hackbyte.ClassVerifier;

public class UAFMessage {

	public UAFMessage() {
        super();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
