/*
 * Runs one fingerprint registration: the inherited sendOstpMessage sends the message data,
 * getResult wraps the reply with its errorDetails text and synced registration tokens, and run
 * reports to the callback under operation code 8. A null reply becomes a FAILURE result rather
 * than an exception.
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

public class RegisterOperation extends SamsungFingerPrintsOperation {
    public RegisterOperation(AuthenticatorMessage authenticatorMessage, AuthenticatorCallback callback) {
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
        ResultUtils$TaskResult result = getResult(response);
        // Policy-check-only requests and failures report the parsed error text and the response's
        // synced tokens. A full SUCCESS instead reports the raw response message plus a one-item
        // list with the TokenID tag's content, which is null when the tag is missing. The response
        // is non-null on SUCCESS, since a null one maps to FAILURE.
        if (this.mAuthenticatorMessage.isCheckPolicyOnly()) {
            AuthenticatorUtils.sendAuthenticatorMessage(this.mAuthenticatorCallback, 8, ResultUtils.getResult(result.getResultStatus()), this.mAuthenticatorMessage.isCheckPolicyOnly(), result.getMfacErrorMessage(), result.getSyncedRegTokens());
        } else if (result.getResultStatus() == ResultType.SUCCESS) {
            List<String> arrayList = new ArrayList<>();
            arrayList.add(ResultUtils.getItemValue(response.message(), "TokenID"));
            AuthenticatorUtils.sendAuthenticatorMessage(this.mAuthenticatorCallback, 8, ResultUtils.getResult(result.getResultStatus()), this.mAuthenticatorMessage.isCheckPolicyOnly(), response.message(), arrayList);
        } else {
            AuthenticatorUtils.sendAuthenticatorMessage(this.mAuthenticatorCallback, 8, ResultUtils.getResult(result.getResultStatus()), this.mAuthenticatorMessage.isCheckPolicyOnly(), result.getMfacErrorMessage(), result.getSyncedRegTokens());
        }
    }
}
