package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.mfund.FundInfo;

import java.io.Serializable;

/**
 * 基金账户查询和基金开户
 */
public class FundOpenInfoV0Result extends CommonResult implements Serializable {

    // 基金账户开户信息描述
    public FundInfo           fundInfo;
    // 用户名称
    public String             userName;
    // 用户账号
    public String             account;
    // 用户证件号
    public String             certNo;

}
