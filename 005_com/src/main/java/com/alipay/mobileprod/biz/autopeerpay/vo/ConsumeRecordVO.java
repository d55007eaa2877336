package com.alipay.mobileprod.biz.autopeerpay.vo;

import java.io.Serializable;

/**
 * 日消费流水
 *
 */
public class ConsumeRecordVO implements Serializable{
     //日流水
     public String createMonthDay;
     //流水金额
     public String monthAmout;
     //交易BizType
     public String bizType;
     //交易单号
     public String tradeNo;
     //流水年
     public String createYear;

}
