/*
 * Activity list response with one separate nearby activity, a hasmore paging flag, a raw activity
 * list and a certification flag.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import com.alipay.mcomment.common.service.facade.model.ActivityBriefInfo;

import java.io.Serializable;
import java.util.List;

public class GetActivityListRespVO extends BaseRespVO implements Serializable {

	public ActivityBriefInfo nearbyAcitivity;
	
	public boolean hasmore;
	
	public List         activityList;

	public boolean certification;
	
}
