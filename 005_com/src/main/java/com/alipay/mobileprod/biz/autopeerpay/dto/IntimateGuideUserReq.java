package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

/**
 * 蜜雪计划用户人群引导 请求参数
 *
 */
public class IntimateGuideUserReq extends BaseReqVO {

}
