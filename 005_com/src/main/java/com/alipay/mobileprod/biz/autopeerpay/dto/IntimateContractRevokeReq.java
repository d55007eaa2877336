package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * 请求参数 - 撤回协议
 *
 */
public class IntimateContractRevokeReq extends BaseReqVO implements Serializable {
    // 角色
    public String role;

    // 主动方用户id
    public String userID;

    // 撤销协议来源
    public String requestSource;

}
