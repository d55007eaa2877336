/*
 * Merchant home page payload: item, shop and comment-brief maps, template and menu JSON strings,
 * bury-point data, other item details, promo and share info. The constructor fills the three maps
 * and the list with empty collections and stamps the current time, so a new instance starts with
 * empty collections rather than nulls there.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.NearbyPromoInfo;
import com.alipay.mobilecsa.common.service.rpc.model.ShareChannelInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * (商户主页Response)
 */
public class MerchantHomeResponse extends BaseRpcResponse implements Serializable {

    // show need
    public Map<String, Object> itemDetail;

    // action 处理需要用
    public Map<String, Object> shopDetail;

    // action 处理需要用
    public Map<String, Object> shopCommentBrief;

    public String              templateId;

    public String              templateJson;

    public String              publicMenuJson;

    // action save 需要用
    public String              buryPointJsonString;

    // 优惠公告
    public String              promoNoticeUrl;

    // rpc other Item detail
    public List<Object>        otherItemDetails;

    public NearbyPromoInfo     nearbyPromoInfo;

    public Date                currentDate;

    public ShareChannelInfo    shareChannelInfo;

    public MerchantHomeResponse() {
        itemDetail = new HashMap<String, Object>();
        shopDetail = new HashMap<String, Object>();
        shopCommentBrief = new HashMap<String, Object>();
        otherItemDetails = new ArrayList<Object>();
        // Records the time of construction; nothing in this class updates it afterwards.
        currentDate = new Date();
    }

}
