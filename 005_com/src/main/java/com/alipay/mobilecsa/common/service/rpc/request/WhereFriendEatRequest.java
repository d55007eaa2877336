/*
 * Paged request that adds a page size and a string cursor to the user-id request base.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

/**
 * 查询好友吃过的店铺信息请求.
 * 
 */
public class WhereFriendEatRequest extends H5BaseRequest implements Serializable {

    /**
     * 分页大小.
     */
    public int    pageSize;
    
    public String lastIndex;
}
