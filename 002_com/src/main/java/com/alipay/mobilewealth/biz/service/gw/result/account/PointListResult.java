/*
 * Paged, serializable result with a raw point list, a raw context map and an int point count.
 */
package com.alipay.mobilewealth.biz.service.gw.result.account;

import com.alipay.mobilewealth.common.service.facade.result.CommonPageResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PointListResult extends CommonPageResult implements Serializable{

	public List pointInfoList;
	
	public Map contextMap;
	
	/** 积分数量 **/
	public int pointNums;
}
