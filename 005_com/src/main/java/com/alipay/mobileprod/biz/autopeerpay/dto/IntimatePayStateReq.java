package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * 蜜雪计划签约授权后数据初始化 请求参数
 *
 */
public class IntimatePayStateReq extends BaseReqVO implements Serializable {
    // 是否需要转赠记录 查询转赠历史记录使用
    public String needRecord;
}
