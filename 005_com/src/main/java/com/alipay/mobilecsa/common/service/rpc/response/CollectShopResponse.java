/*
 * Result holder for a shop collect call; besides the base status fields it carries a URL, share
 * data and three string values.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.ShareChannelInfo;

import java.io.Serializable;

/**
 * 收藏商户接口Response
 */
public class CollectShopResponse extends BaseRpcResponse  implements Serializable {

    public String             queryCollectUrl;

    /** 分享信息 */
    public ShareChannelInfo   shareChannelInfo;

    public String             tipText;

    public String             addBonusValue;

    public String             allBonusValue;

}
