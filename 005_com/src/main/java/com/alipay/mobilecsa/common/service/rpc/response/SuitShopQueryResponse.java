/*
 * Page of shop details with a next-page flag and a total shop count.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.ShopDetail;

import java.io.Serializable;
import java.util.List;

/**
 * 个性化主页List商户信息查询结果
 *
 */
public class SuitShopQueryResponse extends BaseRpcResponse implements Serializable{

    /**
     * 商户列表
     */
    public List<ShopDetail> shopDetails;

    /**
     * 是否还有下一页
     */
    public boolean          hasNext;

    /**
     * Held as a long, so totals larger than an int can hold still fit.
     */
    public long totolShops;

}
