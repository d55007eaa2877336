/*
 * Runs one fingerprint deregistration: it sends the message data through the inherited
 * sendOstpMessage, wraps the reply with getResult and reports only the mapped status to the
 * callback under operation code 10.
 */
package com.alipay.security.mobile.fingerprint.samsung;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.security.mobile.auth.AuthenticatorCallback;
import com.alipay.security.mobile.auth.AuthenticatorUtils;
import com.alipay.security.mobile.auth.message.AuthenticatorMessage;
import com.garletra.android.framework.agent.FidoResponse;
import com.garletra.android.framework.agent.api.ResultType;

public class DeRegisterOperation extends SamsungFingerPrintsOperation {
    public DeRegisterOperation(AuthenticatorMessage authenticatorMessage, AuthenticatorCallback callback) {
        super(authenticatorMessage, callback);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public ResultUtils$TaskResult getResult(FidoResponse response) {
        if (response == null) {
            return new ResultUtils$TaskResult(ResultType.FAILURE);
        }
        return new ResultUtils$TaskResult(response.status(), response.getResponseParams(), response.syncedRegTokens());
    }

    @Override
    public void run() {
        FidoResponse response = super.sendOstpMessage(this.mAuthenticatorMessage.getData(), this.mAuthenticatorMessage.isCheckPolicyOnly());
        // Only the status is reported, as the ResultType ordinal plus 100. The error text and
        // synced tokens that getResult collects are dropped, and a null response arrives as the
        // FAILURE code.
        AuthenticatorUtils.sendAuthenticatorMessage(this.mAuthenticatorCallback, 10, ResultUtils.getResult(getResult(response).getResultStatus()), this.mAuthenticatorMessage.isCheckPolicyOnly(), null);
    }
}
