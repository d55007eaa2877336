/*
 * Serializable activity query that, unlike the other requests here, does not extend BCBaseRequest,
 * so it carries no bizId, sceneCode or client info.
 */
package com.alipay.android.phone.wallet.buscode.dao.request;

import java.io.Serializable;

public class QueryActivityRequest implements Serializable {
    public String                           source;
    public String                           serviceType;
    public QueryActivityRequest.ExtInfo     extInfo;
    /**
     * A plain int, so it is 0 when not set.
     */
    public int                              pageSize;
    public String                           bizType;

    public static class ExtInfo implements Serializable {
        public String            businessChannel;
        public String            cardType;
    }
}
