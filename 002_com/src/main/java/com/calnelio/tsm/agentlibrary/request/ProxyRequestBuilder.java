package com.calnelio.tsm.agentlibrary.request;

import android.text.TextUtils;

import com.calnelio.tsm.agentlibrary.apdu.ProxyContext;
import com.calnelio.tsm.agentlibrary.proxy.ProxyException;

/**
 * Builds the next request of a session following the remote administration over HTTP protocol:
 * the admin protocol header, the secure element that sends it, whether the session resumes after a
 * lost connection, and the body with its content type.
 */
public class ProxyRequestBuilder extends ProxyRequest {

    private static final String ADMIN_PROTOCOL = "globalplatform-remote-admin/1.0";

    private static final String CONTENT_TYPE_SCRIPT_RESPONSE = "application/vnd.globalplatform.card-content-mgt-response;version=1.0";

    private static final String CONTENT_TYPE_USER_NOTIFICATION_RESPONSE = "application/vnd.gemalto.user-notification-response/1.0";

    private ProxyRequestBuilder(String url) {
        this.url = url;
    }

    public static ProxyRequestBuilder create(ProxyContext context, boolean connectionLost, String mmiInfo) throws ProxyException {
        if (TextUtils.isEmpty(context.getUniqueId())) {
            throw new ProxyException("The secure element unique ID is missing");
        }
        ProxyRequestBuilder request = new ProxyRequestBuilder(context.getUrl());
        request.headers.put("X-Admin-Protocol", ADMIN_PROTOCOL);
        request.headers.put("X-Admin-From", "//se-id/cin/" + context.getUniqueId());
        if (connectionLost) {
            request.headers.put("X-Admin-Resume", "true");
        }
        if (!TextUtils.isEmpty(mmiInfo)) {
            request.headers.put("X-Admin-MMI-Info", mmiInfo);
        }
        return request;
    }

    /**
     * A null body sends an empty request; content type 1 answers a user notification, any other
     * answers a script.
     */
    public void setBody(byte[] body, int contentType) {
        this.body = body;
        if (body != null) {
            this.headers.put("Content-Type", contentType == 1 ? CONTENT_TYPE_USER_NOTIFICATION_RESPONSE : CONTENT_TYPE_SCRIPT_RESPONSE);
        }
    }
}
