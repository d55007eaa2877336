/*
 * Public fields for one promotion item: ids and name, discount split into number and unit, action
 * and jump links, area code and type, image, and a collected flag that starts false.
 */
package com.alipay.ap.apshopcenter.common.service.dynamic.facade.model;

public class PromotionBriefBlockItemInfo {

    public String  promotionId;
    public String  promotionName;
    public String  discount;
    /** 如8.5中的8.5 */
    public String  discountNum;
    /** 如8.5中的折 */
    public String  discountUnit;
    public String  actionText;
    public String  actionUrl;
    public String  useCondition;
    /** 收藏 */
    public boolean collected = false;
    public String  areaCode;
    public String  areaType;
    public String  jumpUrl;
    public String  imageUrl;

}
