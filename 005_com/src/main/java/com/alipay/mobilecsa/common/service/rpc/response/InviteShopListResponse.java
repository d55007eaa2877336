/*
 * Page of invited shop entries with paging counters and an extra info map; the constructor creates
 * the map, so a new instance starts with an empty map rather than null.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.InviteShopInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小二邀请结果集Response
 *
 */
public class InviteShopListResponse extends BaseRpcResponse implements Serializable {

    /** 分页查询用 */
    public String             query;

    public String             invitedShop;

    public String             waitInvite;

    /**
     * Starts at zero, the same value the field would get by default.
     */
    public int                start = 0;

    public int                count;

    public int                totalCount;

    public boolean            hasMore;

    public Map<String, Object> extInfo;

    public List<InviteShopInfo> inviteShopInfoList;

    public InviteShopListResponse() {
        extInfo = new HashMap<String, Object>();
    }
}
