/*
 * Request naming one shop by ID for queryShopNotice, which returns that shop's notice text.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common.ToString;

import java.io.Serializable;

/**
 * 门店公告获取
 * 
 */
public class ShopNoticeReq extends ToString implements Serializable {

    private static final long serialVersionUID = 1L;

    public String             shopId;

}
