/*
 * List of invited shop entries with three summary counts kept as strings and a next-page flag.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.MyInviteShop;

import java.io.Serializable;
import java.util.List;

/**
 * 小二我邀请的商户Response
 */
public class MyInviteShopsResponse extends BaseRpcResponse implements Serializable {

    public List<MyInviteShop> shops;

    /** 已邀请入驻商户数 */
    public String             enterShopNum;

    /** 已发放优惠券数量 */
    public String             discountNum;

    /** 已发放入驻奖励 */
    public String             enterReward;

    /**
     * Defaults to false, so an unset flag reads as no further page.
     */
    public boolean            hasNextPage;

}
