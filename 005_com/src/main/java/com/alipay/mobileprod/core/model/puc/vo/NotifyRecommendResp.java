package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseRespVO;

/**
 * 记录未获取城市列表,推荐返回接口返回
 * 
 *
 */
public class NotifyRecommendResp extends BaseRespVO {

}
