/*
 * Extends BaseBankCard with ten transfer-out fields that share names with fields of
 * BankCardForTransferOutPB, using FundTransferOutTipInfo in place of its PB type; the four lists
 * are raw, so element types go unchecked.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;

import java.io.Serializable;
import java.util.List;

public class BankCardForTransferOut extends BaseBankCard implements Serializable{

    public String bankNotice;

    public String applyTime;

    public String quotaContent;

    public List arriveTypeInfoList;

    public String perTimeAmountString;

    public FundTransferOutTipInfo fundTransferOutTipInfo;

    public List arrivingTypeInfos;

    public List transferOutChannels; // 转出渠道列表
    
    public String quotaAmount;

    public List arrivingTypes; // 到账时间列表

}
