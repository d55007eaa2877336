package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * 转赠请求 请求参数
 *
 */
public class IntimatePayApplyReq extends BaseReqVO implements Serializable {
    // 爱心人士用户id
    public String providerUserID;
    // 请求来源
    public String requestSource;
    // 爱心人士处理结果标志
    public String processFlag;

}
