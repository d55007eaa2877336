/*
 * Response to an alert-sign query, adding to the alert BaseRespVO one AlertSignVO, a list of them,
 * an int maxListSize and a boolean addSwitch.
 */
package com.alipay.mobileprod.biz.recharge.dto;

import com.alipay.ebppprod.core.model.recharge.AlertSignVO;
import com.alipay.mobileprod.core.model.rec.alert.BaseRespVO;

import java.io.Serializable;
import java.util.List;

public class AlertSignQueryRes extends BaseRespVO implements Serializable{

	public AlertSignVO bindingMobileAlertSign;
	public List<AlertSignVO> alertSignList;
	public int maxListSize;
	public boolean addSwitch;
}
