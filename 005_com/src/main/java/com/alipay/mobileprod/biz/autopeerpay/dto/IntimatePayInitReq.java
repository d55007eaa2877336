package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

/**
 * 蜜雪计划数据初始化 请求参数
 *
 */
public class IntimatePayInitReq extends BaseReqVO {

}
