/*
 * Item list response that declares its own success and error fields instead of extending
 * ResponseData, and adds the marketing item info, a raw template list and an extra map.
 */
package com.lorrezo.kbretailprod.biz.service.impl.supermarket.rpc.object;

import com.lorrezo.kbretailprod.common.facade.model.ToString;
import com.lorrezo.kbretailprod.model.supermarket.shopdetail.RetailMerchantMarketing;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ResponseShopItemList extends ToString implements Serializable {
    public boolean success;
    public String errorCode;
    public String errorMsg;
    public RetailMerchantMarketing itemInfo;
    public List templateList;
    public Map ext;
}
