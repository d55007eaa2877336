package com.alipay.mobileprod.biz.autopeerpay.vo;

import java.io.Serializable;

/**
 * 自动代扣申请人信息
 *
 */
public class ApplicantRecordVO implements Serializable {
    //申请人信息
    public  IntimateUserInfoVO applicantUserInfo ;

}
