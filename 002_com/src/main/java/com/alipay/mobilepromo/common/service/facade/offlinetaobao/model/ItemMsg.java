/*
 * Carries one item's data for display: identifiers, name, logo, subtitle, shop, remaining stock,
 * price, discount, status and score.
 */
package com.alipay.mobilepromo.common.service.facade.offlinetaobao.model;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;
import java.util.Map;

public class ItemMsg extends ToString implements Serializable {
    //商品ID
    public String itemId;
    
    //商品名称
    public String name;
    
    //logo地址
    public String logo;
    
    //子标题
    public String subMemo;
    
    //店铺ID
    public String shopId;
    
    //剩余库存
    public long remainNumber;
    
    //平均价格
    public Object averagePrice;
    
    //优惠折扣
    public String salesDiscount;
    
    //售物品状态
    public int itemStatus;
    
    //平均分数
    public Float score;
    
    /**
     * Untyped extension map for attributes that have no dedicated field; nothing here initializes
     * it, so it may be null.
     */
    public Map ext_info;
}
