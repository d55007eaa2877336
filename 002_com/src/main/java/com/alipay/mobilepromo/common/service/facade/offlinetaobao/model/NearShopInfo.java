package com.alipay.mobilepromo.common.service.facade.offlinetaobao.model;

import java.io.Serializable;
import java.util.Map;

/**
 * 最近逛逛实体对象
 */
public class NearShopInfo implements Serializable{

    //店铺ID
    public String shopId;
    //商品ID
    public String itemId;
    //点击次数
    public String recmCount;
    //下单次数
    public String orderCount;
    //人均消费
    public String consumeCount;
    //价格
    public String price;
    //星级
    public String starLevel;
    //是否需要预订
    public String isNeedOrder;
    //运营标识
    public String opFlag;
    //店铺名称
    public String shopTitle;
    //店铺logo
    public String logoImg;
    //是否参加营销活动
    public String isActivity;
    //触发营销活动文案
    public String discount; 
    //距离
    public String distance;
    //预留扩展信息
    public Map extContent;
    //店铺角标
    public Map extLogo;
    /**
     * Like the counts and flags above, isTop and isStudent are strings, not booleans. Callers
     * compare or parse the text themselves.
     */
    public String isTop;
    public String isStudent;
    public String reason;
}
