/*
 * Carries the result of a channel consultation back to the caller: whether a new card must be
 * bound, the limit figures with their display text and detail page, a suggested channel, and the
 * card's bank, last four digits and holder. All fields are public and set directly. Only extInfos
 * starts with a value, an empty map, so entries can be added without a null check; every other
 * reference field starts null.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.biz.transfer.model.FeeVO;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: ConsultBizChannelResp
 */
public class ConsultBizChannelResp extends BaseRespVO implements Serializable {

    /** true：需要绑定新卡*/
    public boolean needBindNewCard;
    /** 当前支付单限额*/
    public String bizLimit;
    /** 限额和可用额度文案提示*/
    public String bizLimitDes;
    /** 可用额度*/
    public String availableLimit;
    /** 可用额度的渠道*/
    public String bizLimitChannel;
    /** 限额和可用额度详细说明跳转页*/
    public String limitShowUrl;
    /** 建议支付通道 */
    public String assignedChannel;
    /** bizProduct */
    public String bizProduct;
    /** Bank Card Name*/
    public String bankName;
    /** Card last 4 NO*/
    public String cardLast4No;
    /** 持卡人*/
    public String holderName;
    /** bankCode*/
    public String instId;
    /** signId*/
    public String signId;
    /** channelType */
    public String channelType;
    /** channelTypeName */
    public String channelTypeName;
    /** extInfos */
    public Map<String, String> extInfos = new HashMap<>();

    /**
     * Fee details for the consultation; stays null unless the producer assigns it.
     */
    public FeeVO feeVO;

    /**
     * Plain string with no default; nothing in this class reads or checks it.
     */
    public String tradeFrom;
}
