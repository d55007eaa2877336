/*
 * Holds the pay button data for one merchant item: label, link, validity window, countdown
 * settings, and a custom coupon slogan with its DetailPayExt extension. systemTime is a separate
 * Date kept beside gmtEffective and gmtEnd, and this class never compares them.
 */
package com.alipay.mobilecsa.common.service.rpc.model.merchant;

import com.alipay.mobilecsa.common.service.facade.model.ToString;
import com.alipay.mobilecsa.common.service.rpc.model.merchant.dynamic.DetailPayExt;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class MerchantPayInfo extends ToString implements Serializable{

    public String itemId;

    public String btnDesc;

    public String btnUrl;

    public boolean goToPay;

    public Date gmtEffective;

    public Date gmtEnd;

    public boolean autoObtain;

    public boolean countDown;

    public String countDownTitle;

    public boolean checkFlag;

    public String customCouponSlogan;

    public Date systemTime;

    public Map extMap;

    public DetailPayExt customCouponExt;
    
    public boolean hasUnused;

}
