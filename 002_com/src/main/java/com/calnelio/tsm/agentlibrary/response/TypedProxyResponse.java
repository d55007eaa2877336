/*
 * Adds a content-type code to ProxyResponse, read from the stored status and Content-Type header.
 */
package com.calnelio.tsm.agentlibrary.response;

import java.net.HttpURLConnection;

class TypedProxyResponse extends ProxyResponse {
    private static final String LOG_TAG = TypedProxyResponse.class.getName();

    TypedProxyResponse(HttpURLConnection httpConnection) {
        super(httpConnection);
    }

    @Override
    public int getContentType() {

        int intContentType = 2;
        String contentType = getHeader("Content-Type");
        // Non-200 statuses keep 2. On 200, only exact matches of the two media types give 0 or 1,
        // and anything else, including a missing header (""), gives -1.
        if (getStatus() == 200) {
            if (contentType.equals("application/vnd.globalplatform.card-content-mgt;version=1.0")) {
                intContentType = 0;
            } else if (contentType.equals("application/vnd.gemalto.user-notification/1.0")) {
                intContentType = 1;
            } else{
               intContentType = -1;
            }
        }

        return intContentType;
    }
}
