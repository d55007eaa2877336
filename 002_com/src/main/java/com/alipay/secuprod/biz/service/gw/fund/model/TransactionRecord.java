/*
 * Describes one fund transaction for display as a flat serializable set of public fields with no
 * methods. Amounts, shares, times and statuses are strings, so parsing is left to callers; only
 * profitDate is a Date and stage is an int. The two lists are raw types, so their element types
 * are not checked at compile time.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TransactionRecord
extends ToString
implements Serializable {
    /**
     * Starts true, so a record counts as cancelable unless a producer clears it.
     */
    public boolean cancelable = true;
    public boolean fundRedEnvelopeSwitch;
    public boolean hasPartRefund;
    public boolean hasRedEnvelopes;
    public boolean hasRefunded;
    public String actualPayAmount;
    public String agreementId;
    public String applyAmount;
    public String applyShare;
    public String applyTime;
    public String bonusAmount;
    public String bonusShare;
    public String bonusType;
    public String cancelApplyTime;
    public String cannotCancelToast;
    public String cashDividendSellingProfit;
    public String clientOrderId;
    public String commission;
    public String confirmResult;
    public String confirmedAmount;
    public String confirmedNetValue;
    public String confirmedShare;
    public String confirmedTime;
    public String creativeProductCode;
    public String creativeProductType;
    public String fundCode;
    public String fundDetailUrl;
    public String fundName;
    /**
     * Raw list; nothing here fixes what its elements are.
     */
    public List fundRedEnvelopeDOList;
    public String fundType;
    public String gainTime;
    public String gmtCreate;
    public String gmtModify;
    public String mayRefundTime;
    public String orderStatus;
    public String orderType;
    public String orderTypeDescription;
    public String payChannelType;
    public String payInfo;
    public String payTime;
    public String productId;
    public Date profitDate;
    public String redeemToAccountTime;
    public String refundStatus;
    /**
     * Defaults to a fixed Chinese label rather than null; overwrite it when the refund goes
     * elsewhere.
     */
    public String refundTarget = "余额宝";
    /**
     * Starts as an empty string rather than null.
     */
    public String refundTime = "";
    public String refundToast;
    public String secondPayToast;
    public String sellingProfit;
    public String sellingProfitRate;
    public String shortDesc;
    public int stage;
    public String status;
    public String toast;
    public String transactionDate;
    public String transactionId;
    /**
     * Raw list of stages; elements are unchecked at compile time.
     */
    public List transactionStages;
    public String transactionTime;
    public String unitCost;
    public String cashDividendSellingProfitRate;
    public String protocolType;
}
