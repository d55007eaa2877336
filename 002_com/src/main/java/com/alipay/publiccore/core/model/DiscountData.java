package com.alipay.publiccore.core.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 我的公共号-优惠、数据模型类
 */
public class DiscountData extends ToString implements Serializable {

    /** 优惠列表 */
    public List discountMessage;

    /** 有无优惠，true:有优惠，false:无优惠 */
    public boolean hasDiscount     = false;

    /** 有权限的商户数目 */
    public int shopNum             = 0;
    
    /** 有的权限的店铺ID */
    public String shopId;
    
    /** 跳转页面*/
    public String redirectUrl;

    /** 有无积分，true:有积分，false:无积分 */
    public boolean hasIntegration  = false;

}
