package com.alipay.mobileprod.biz.recharge.dto;

import com.alipay.mobileprod.core.model.rec.alert.BaseRespVO;

/**
 * @description: 流量短信提醒添加url请求响应类
 */
public class AlertSignRes extends BaseRespVO{

}
