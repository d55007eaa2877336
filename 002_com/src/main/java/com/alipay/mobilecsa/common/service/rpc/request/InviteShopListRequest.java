/*
 * H5BaseRequest plus search and paging data: query text, start and size ints that are 0 unless
 * set, search, session and user ids, and filter, extend and version strings.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class InviteShopListRequest extends H5BaseRequest implements Serializable {
    public String buryPointJsonString;
    public String clientVersion;
    public String currentCity;
    public String extend;
    public String qmkdFilter;
    public String query;
    public String queryIndex;
    public String searchId;
    public String sessionId;
    public int size;
    public int start;
    public String systemType;
    public String userId;
}
