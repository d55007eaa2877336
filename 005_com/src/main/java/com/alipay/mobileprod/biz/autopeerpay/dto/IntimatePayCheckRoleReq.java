package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * 蜜雪计划时查询代付校验 请求参数
 *
 */
public class IntimatePayCheckRoleReq extends BaseReqVO implements Serializable {
    // 目标用户id
    public String targetUserId;
    // 蜜雪计划申请者转赠对象的角色 如APPLICANT, APPLICANT代表转账对象是申请者
    public String role;
}
