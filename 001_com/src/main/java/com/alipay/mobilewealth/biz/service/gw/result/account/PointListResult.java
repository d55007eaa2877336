package com.alipay.mobilewealth.biz.service.gw.result.account;

import com.alipay.mobilewealth.biz.service.gw.model.account.PointInfo;
import com.alipay.mobilewealth.common.service.facade.result.CommonPageResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 积分列表返回结果
 */
public class PointListResult extends CommonPageResult implements Serializable{

	/**
	 * 用户积分数量
	 */
	public int pointNums;

	/**
	 * 用户积分信息列表
	 */
	public List<PointInfo> pointInfoList;

	/**
	 * 扩展属性
	 */
	public Map<String, String> contextMap;
}
