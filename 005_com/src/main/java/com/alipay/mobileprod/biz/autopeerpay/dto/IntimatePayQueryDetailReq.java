package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * 转赠详情查询 请求参数
 *
 */
public class IntimatePayQueryDetailReq extends BaseReqVO implements Serializable {
    // 转赠用户id
    public String acceptorUserId;
    // 爱心人士用户id
    public String providerUserId;
    // 请求来源 查询时为“ALL”（可不传）
    public String requestSource;

}
