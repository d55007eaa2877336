/*
 * Merchant home response bundling the current date, shop and item detail maps, other item details,
 * template id and JSON, shared menu and tracking JSON strings, a promo notice URL, and nearby
 * promo and share channel info.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.NearbyPromoInfo;
import com.alipay.mobilecsa.common.service.rpc.model.ShareChannelInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MerchantHomeResponse extends BaseRpcResponse implements Serializable {
    
    /**
     * 当前时间
     */
    public Date               currentDate;
    
    /**
     * 门店详情
     */
    public Map                shopDetail;
    
    /**
     * 未使用的物品详情
     */
    public Map                itemDetail;
    
    /**
     * Raw map like shopDetail and itemDetail, with untyped keys and values.
     */
    public Map                shopCommentBrief;
    
    /**
     * 其他商品信息
     */
    public List               otherItemDetails;

    public String templateId;

    /**
     * JSON kept as a plain string rather than a parsed object.
     */
    public String templateJson;
    /**
     * 不同页面公用的菜单
     */
    public String publicMenuJson;

    /**
     * 打点
     */
    public String buryPointJsonString;


    /**
     * 折扣的消费通知url
     */
    public String promoNoticeUrl;
    
    public NearbyPromoInfo nearbyPromoInfo;
    
    public ShareChannelInfo shareChannelInfo;

}
