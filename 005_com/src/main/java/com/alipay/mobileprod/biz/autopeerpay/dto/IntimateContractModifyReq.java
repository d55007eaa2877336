package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * 请求参数 - 修改签约额度
 *
 */
public class IntimateContractModifyReq extends BaseReqVO implements Serializable {
    // 转赠用户id
    public String acceptorUserId;

    // 已签约额度
    public String oldAmount;
    // 签约额度
    public String signingAmount;
    // 转赠请求来源
    public String requestSource;

    // 支付密码
    public String pwd;
    // 密码类型
    public String pwdType;

}
