/*
 * Plain result of a message operation. success starts true, so a new instance reports success
 * until it is set false.
 */
package com.alipay.mfinwormhole.common.service.facade.result;

import com.alipay.android.hackbyte.ClassVerifier;

public class MessageOperationResult {
    public boolean success = true;
    public String resultCode;
    public String resultDesc;
    public String resultView;

    public MessageOperationResult() {
        // never true; keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
