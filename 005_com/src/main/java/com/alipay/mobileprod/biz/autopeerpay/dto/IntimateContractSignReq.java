package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * 请求参数 - 蜜雪签约
 *
 */
public class IntimateContractSignReq extends BaseReqVO implements Serializable {
    // 验证码
    public String ackCode;
    // 密码
    public String pwd;
    // 密码类型 如：FULL
    public String pwdType;
    // 请求来源
    public String requestSource;
    // 签约行为
    public String signBehaviour;
    // 签约版本
    public String signVersion;
    //转赠用户ID
    public String acceptorUserId;
    //转赠用户姓名
    public String acceptorUserName;
    //签约金额
    public String signingAmount;
    //验证类型
    public String ackType;

}
