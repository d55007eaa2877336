package com.alipay.mobileprod.biz.autopeerpay.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * 自动代扣受让人信息
 *
 */
public class AcceptorRecordVO implements Serializable {
   //受让人信息
   public IntimateUserInfoVO userInfo;
   //受让人操作角色
   public String operatorRole;
   //亲密付签约金额
   public String signingAmount;
   //账单URL
   public String intimateBillURL;
   //签约有效天数
   public long   validDays;
   //签约有效期
   public Date validDate;
   //当月账单金额
   public String monthlyBillAmount;
   //总账单金额
   public String totalBillAmount;
   //扩展信息
   public Map<String,String> intimateMsgInfo;
   //签约来源
   public String createSource;

}
