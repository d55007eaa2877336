/*
 * Large response that inherits success, resultCode and the other shared result fields plus
 * actionType and dynamicId, and adds display, payment and sharing fields as public members.
 * Amounts such as payMoney, amount and realAmount are strings, so callers must parse them before
 * doing arithmetic.
 */
package com.alipay.livetradeprod.core.model.rpc;

import com.alipay.livetradeprod.core.model.base.SoundWaveBaseRes;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class QueryBuyerRes extends SoundWaveBaseRes implements Serializable {
    public boolean showAA;
    public String outBizId;
    public String time;
    public String storeName;
    public String payDesc;
    public String payeeName;
    public String payeeAccount;
    public String memo;
    public String payMoney;
    /**
     * Raw Map: key and value types are not checked, so readers must cast entries.
     */
    public Map rate;
    public String extInfo;
    public String cashierType;
    public String assignedChannel;
    public String payChannelList;
    public String sdkBizData;
    public String totalDiscAmount;
    public String headImageUrl;
    public String action;
    public String attachAction;
    public String subActionType;
    public String entireData;
    public String bizProduct;
    public String tradeNo;
    public String cashierUri;
    public String realAmount;
    public String currencyStr;
    public String payType;
    public String mcashierParamStr;
    public boolean evaluatable;
    public String resultDefinition;
    public String goodsList;
    public String osFeeText;
    public String subject;
    public String pageTips;
    public String strickThroughTips;
    public String amount;
    public String originAmount;
    public String cashierBizType;
    public String cashierBizSubType;

    /**
     * Raw List; the compiler does not fix its element type, so each element needs a cast when
     * read.
     */
    public List shareInfoModels;
    public String promoUrl;
    public String shareTitle;
    public String shareContent;

    /**
     * Primitive flags here, like showAA and evaluatable, default to false when never set.
     */
    public boolean shareSwitch;
    public String shareImage;
}
