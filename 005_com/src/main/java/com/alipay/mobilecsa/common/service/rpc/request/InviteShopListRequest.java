/*
 * Paged invite shop list request. start and size default to 0 and 3, and qmkdFilter defaults to
 * the string INIT. The remaining fields are query, tracking, session and client strings that stay
 * null until set.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

/**
 * 邀请店铺列表的请求.
 * 
 *
 */
public class InviteShopListRequest extends H5BaseRequest implements Serializable {

    /**
     * 搜索id.
     */
    public String searchId;

    public int start=0;

    public int size=3;

    public String extend;
    
    public String qmkdFilter="INIT";
    
    public String queryIndex;

    public String query;

    public String buryPointJsonString;

    /**
     * 每个用户的唯一标识
     */
    public String userId;

    public String systemType;

    public String sessionId;

    public String clientVersion;
    
    public String currentCity;

}
