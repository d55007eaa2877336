/*
 * Request extending the alert BaseReqVO with three string fields: alert type, mobile number and
 * check code.
 */
package com.alipay.mobileprod.biz.recharge.dto;

import com.alipay.mobileprod.core.model.rec.alert.BaseReqVO;

import java.io.Serializable;

/**
 * @description:  运营商状态提醒请求
 */
public class OperatorAlertReq extends BaseReqVO implements Serializable {

	public String alertType;
	public String mobileNo;
	public String checkCode;
	
}
