/*
 * Paged response listing shops for invitation, with display texts, start, count and hasMore
 * paging, a total count, an extInfo map, a query string and two range lists.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class InviteShopListResponse extends BaseRpcResponse implements Serializable {

    /**
     * 产品侧文案
     */
    public String             waitInvite;

    public String             invitedShop;

    /**
     * An amount held as text rather than as a number.
     */
    public String             money;

    /**
     * 邀请店家信息
     */
    public List               inviteShopInfoList;

    public int                totalCount;

    public int start;

    public int count;

    public boolean hasMore;
    
    public Map extInfo;
    
    public String  query;
    
    public List moneyRange; 
    
    public List ratioRange; 
}
