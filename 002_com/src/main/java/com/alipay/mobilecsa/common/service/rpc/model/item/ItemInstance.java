/*
 * Extends ItemDetail with data for one held instance of an item: status strings, validity dates,
 * and redemption and order identifiers. Through inheritance an instance also carries, and
 * serializes, every ItemDetail field.
 */
package com.alipay.mobilecsa.common.service.rpc.model.item;

import java.io.Serializable;
import java.util.Date;

public class ItemInstance extends ItemDetail implements Serializable {

    /** 是否可以转赠 */
    public boolean            canPresent;

    /** 使用状态:UNAVAILABLE-不可用,UNUSED-待使用,USING-使用中,USED-已使用,EXPIRED-已过期,PAYING-交易中,CLOSE-已关闭 */
    public String             instanceStatus;

    /**
     * Free-form string with no listed values, unlike instanceStatus.
     */
    public String             presentStatus;

    /**
     * 系统内部主键
     */
    public String             itemTicketId;

    /**
     * 开始生效时间
     */
    public Date               gmtEffective;

    /**
     * 结束时间
     */
    public Date               gmtExpire;

    /**
     * 核销码
     */
    public String             serialNumber;

    /**
     * passId
     */
    public String             passId;

    /**
     * 订单号
     */
    public String             tradeNo;
    public String             shopId;
    
    public String             partnerID;
}
