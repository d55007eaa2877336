package com.alipay.mobilecsa.common.service.rpc.model.merchant;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 商家优惠信息，"商家详情页"及"营销目录"使用
 * 
 */
public class MarketingInfo extends ToString implements Serializable {


    /** 标题 ,用于商户列表页展示，不会出现在营销列表，例如：****美食*****茶楼 */
    public String      title;
    
    /** 营销标题,专用于营销列表，例如：****美食*****茶楼------》不显示，显示title */
    public String mid;

    /** 子标题,例如：****美食*****茶楼  特色菜-----》显示 */
    public String      subTitle;
    
    /** 已购买 */
    public String      current;

    /** 原价 */
    public String      original;

    /** 大于等于25字 */
    public String      slogan;

    /** 图片 */
    public String      image;

    /** 措施图标（优惠、视频等）icon */
    public String      icon;

    /** 利益点描述 */
    public List        descList;

    /** 主描述 */
    public String      mainDesc;

    /** 使用说明URL */
    public String      useDesc;

    /** 使用限制描述 */
    public String      useLimitDesc;

    /** 商品描述 */
    public String      itemType;

    /** 跳转页面 */
    public String      url;

    /** 单位 */
    public String      itemUnit;

    /** 是否能够跳转使用 */
    public boolean     canUse;

    /** 是否需要自助领取 */
    public boolean     autoObtain;

    /** 是否有未使用的券凭证 */
    public boolean     hasUnused;
    
    /**
     * Nests another MarketingInfo for a discount reduction, so one offer can carry a second offer
     * of the same shape. Java serialization writes the nested instance along with its parent.
     * Null, the default, means no reduction is attached. A nested instance can carry another one
     * in turn, so code that walks this field should stop at null.
     */
    public MarketingInfo discountReduce;
}
