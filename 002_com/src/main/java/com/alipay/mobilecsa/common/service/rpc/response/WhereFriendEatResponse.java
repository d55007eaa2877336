/*
 * Holds a page of friends' visit entries for a shop, with a string index and a more-pages flag.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;
import java.util.List;

public class WhereFriendEatResponse extends BaseRpcResponse implements Serializable {
    
    public String lastIndex;
    
    public boolean hasMore;
    
    /**
     * 是否来自朋友的场景
     */
    public boolean fromFriend;
    
    /**
     * 朋友们在此门店吃喝玩乐过信息列表
     */
    public List friendEatInfoList;
}
