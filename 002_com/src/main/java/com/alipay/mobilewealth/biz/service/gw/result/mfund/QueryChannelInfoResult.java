package com.alipay.mobilewealth.biz.service.gw.result.mfund;

/**
 * 推广中心信息查询返回信息
 */
public class QueryChannelInfoResult extends QueryRecommendChannelInfoResult {

}
