/*
 * Describes one recommended merchant item as plain serializable fields: prices, purchase link,
 * labels, countdown window and stock counts. Prices and discounts are strings, so no arithmetic or
 * rounding happens here.
 */
package com.alipay.mobilecsa.common.service.rpc.model.merchant;

import com.alipay.mobilecsa.common.service.facade.model.ToString;
import com.alipay.mobilecsa.common.service.rpc.model.Reduce;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class RecommendItem extends ToString implements Serializable {

    public String             itemId;

    public String             itemName;

    public String             originalPrice;

    public String             price;

    public String             discount;

    public String             originalDiscount;

    public String             toPayUrl;

    public boolean            autoObtain;
    // AAAAA 形式
    public List               descList;
    // 单次限购等
    public String             loadingDes;
    // 针对券商家使用，将券已使用的在merchantAction中返回给首页
    public boolean            hasUnUsed;

    /**
     * Two button labels and one text for the hasExpired state, and the same three for the expire
     * state; each is an independent string that may be null.
     */
    public String             hasExpiredBtn1;
    public String             hasExpiredBtn2;
    public String             expireBtn1;
    public String             expireBtn2;
    public String             expireText;
    public String             hasExpiredText;

    public boolean            checkFlag;
    public String             slogan;

    public String             applyDesc;

    public String             unit;

    public Reduce             reduce;

    public boolean            studentItem;

    public String             countDownTitle;

    public String             descPrefix;

    public String             tipInfo;

    /**
     * Defaults to false; gmtStart and gmtActive below bound the countdown, and nothing checks
     * their order.
     */
    public boolean            countDown;
    /** 倒计时时间开始时间 */
    public Date               gmtStart;
    /** 倒计时时间结束时间 */
    public Date               gmtActive;

    /**
     * Raw map for extra values. The three stock counts below are independent longs that read zero
     * when unset.
     */
    public Map                extInfo;
    /** 类型 */
    public String             type;

    /** 券剩余可购买库存 */
    public long               inventory;
    /** 券剩余销售库存 */
    public long               salesInventory;
    /** 券总库存 */
    public long               totalInventory;

}
