package com.alipay.security.mobile.auth.message;

import com.garletra.android.framework.agent.api.OstpIn;

/**
 * Builds the OSTP request that the FIDO agent takes from an authenticator message's data.
 */
public class OstpMessage {

    /**
     * request is the message JSON, requestParams the extra parameters (may be null).
     */
    public OstpIn createMessage(String request, boolean isCheckPolicyOnly, String extParams) {
        OstpIn ostpIn = new OstpIn();
        ostpIn.request = request;
        ostpIn.requestParams = extParams;
        ostpIn.checkPolicyOnly = isCheckPolicyOnly;
        return ostpIn;
    }
}
