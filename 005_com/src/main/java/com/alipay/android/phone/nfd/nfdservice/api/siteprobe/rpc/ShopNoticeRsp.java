/*
 * Response adding the shop notice string to the base status fields.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

/**
 * 门店公告获取
 * 
 */
public class ShopNoticeRsp extends RpcBaseResult {

    private static final long serialVersionUID = 1L;
    public String             notice;

}
