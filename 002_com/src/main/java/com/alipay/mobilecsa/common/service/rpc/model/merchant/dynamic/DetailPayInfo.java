/*
 * Serializable carrier of public fields for a payment detail: button text and link, countdown
 * title and times, coupon texts, and several flags. It defines no methods.
 */
package com.alipay.mobilecsa.common.service.rpc.model.merchant.dynamic;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class DetailPayInfo extends ToString implements Serializable {
    public String tradeDesc;
    public long systemTime;
    public long gmtEffective;
    public String loadingText;
    public boolean queryGoToBuy;
    public int tag;
    public boolean countDown;
    public long gmtEnd;
    public boolean autoObtain;
    public boolean checkFlag;
    public boolean hasUnused;
    /**
     * payExtList and couponSlogans are raw Lists, so element types are not checked when they are
     * set.
     */
    public List payExtList;
    public String btnDesc;
    public String itemId;
    public String countDownTitle;
    public String moreCustomDesc;
    public List couponSlogans;
    public boolean studentFlag;
    public boolean popRemind;
    public String btnUrl;
    public String mainCoupon;
    public String customCouponSlogan;
    public String customCouponDesc;
}
