/*
 * Carries the texts, states and links of one shop screen as flat string fields. Amounts, counts
 * and states such as collectState and shopState are strings too, so callers compare them as text.
 * Labels and links come in pairs, for example openShopRule1Name with openShopRule1Url.
 */
package com.alipay.mobilecsa.common.service.rpc.model.merchant;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.Map;

public class EveryoneShopDetail extends ToString implements Serializable {

    public String collectTitle;
    public String queryCollectButton;
    public String promoDetail;
    public String promoDetailUrl;
    public String confirmTip;
    public String amount;
    public String backgroundImgUrl;
    public String button;
    public String buttonUrl;
    public String collectNumber;
    public String collectShow;
    public String collectState;
    public String collectSuccessButton;
    public String confirmCollectButton;
    public String openShopRuleTitle;
    public String openShopRuleUrl;
    public String openShopRule1Name;
    public String openShopRule1Url;
    public String openShopRule2Name;
    public String openShopRule2Url;
    public String openShow;
    public String shopState;
    public String promoInfo1;
    public String promoInfo2;
    public String userOpenShop;
    public String userOpenShopUrl;
    public String totalBonusAmount;

    /**
     * Raw map for values that have no field of their own.
     */
    public Map    extInfo;
}
