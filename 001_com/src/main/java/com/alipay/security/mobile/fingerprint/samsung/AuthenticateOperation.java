/*
 * Runs one fingerprint authentication step: the inherited sendOstpMessage sends the message data
 * to the Fido service, getResult turns the reply into a TaskResult, and run reports it to the
 * callback under operation code 9. A null reply becomes a FAILURE result, so run always has a
 * result to report. sendOstpMessage returns null when it is busy, when it is not initialised, or
 * when the Fido call throws.
 */
package com.alipay.security.mobile.fingerprint.samsung;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.security.mobile.auth.AuthenticatorCallback;
import com.alipay.security.mobile.auth.AuthenticatorUtils;
import com.alipay.security.mobile.auth.message.AuthenticatorMessage;
import com.garletra.android.framework.agent.FidoResponse;
import com.garletra.android.framework.agent.api.ResultType;

import java.util.ArrayList;
import java.util.List;

public class AuthenticateOperation extends SamsungFingerPrintsOperation {
    public AuthenticateOperation(AuthenticatorMessage authenticatorMessage, AuthenticatorCallback callback) {
        super(authenticatorMessage, callback);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Unlike the register and deregister versions, this passes no synced token list, so
     * getSyncedRegTokens is null on every result built here.
     */
    public ResultUtils$TaskResult getResult(FidoResponse response) {
        if (response == null) {
            return new ResultUtils$TaskResult(ResultType.FAILURE);
        }
        return new ResultUtils$TaskResult(response.status(), response.getResponseParams(), null);
    }

    @Override
    public void run() {
        new StringBuilder("mAuthenticatorMessage.isCheckPolicyOnly() before:").append(this.mAuthenticatorMessage.isCheckPolicyOnly());
        FidoResponse response = super.sendOstpMessage(this.mAuthenticatorMessage.getData(), this.mAuthenticatorMessage.isCheckPolicyOnly());
        ResultUtils$TaskResult result = getResult(response);
        StringBuilder append = new StringBuilder("AuthenticateOperation result == null:").append(result == null);
        if (result != null) {
            new StringBuilder("AuthenticateOperation getResultStatus:").append(result.getResultStatus());
        }
        new StringBuilder("mAuthenticatorMessage.isCheckPolicyOnly():").append(this.mAuthenticatorMessage.isCheckPolicyOnly());
        // A policy-check-only request reports the mapped status and any errorDetails text. On
        // SUCCESS the response is never null, because a null response yields FAILURE. In that case
        // the callback gets the raw response message and a one-item list holding the text between
        // <TokenID> and </TokenID>, which is null if either tag is missing. Any other status
        // reports the error text and a null token list.
        if (this.mAuthenticatorMessage.isCheckPolicyOnly()) {
            AuthenticatorUtils.sendAuthenticatorMessage(this.mAuthenticatorCallback, 9, ResultUtils.getResult(result.getResultStatus()), this.mAuthenticatorMessage.isCheckPolicyOnly(), result.getMfacErrorMessage(), result.getSyncedRegTokens());
        } else if (result.getResultStatus() == ResultType.SUCCESS) {
            List<String> arrayList = new ArrayList<>();
            arrayList.add(ResultUtils.getItemValue(response.message(), "TokenID"));
            AuthenticatorUtils.sendAuthenticatorMessage(this.mAuthenticatorCallback, 9, ResultUtils.getResult(result.getResultStatus()), this.mAuthenticatorMessage.isCheckPolicyOnly(), response.message(), arrayList);
        } else {
            AuthenticatorUtils.sendAuthenticatorMessage(this.mAuthenticatorCallback, 9, ResultUtils.getResult(result.getResultStatus()), this.mAuthenticatorMessage.isCheckPolicyOnly(), result.getMfacErrorMessage(), result.getSyncedRegTokens());
        }
    }
}
