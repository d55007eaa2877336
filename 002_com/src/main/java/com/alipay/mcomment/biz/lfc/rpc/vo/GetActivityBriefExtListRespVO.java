/*
 * Activity list response with a hasmore paging flag and an untyped list.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;
import java.util.List;

public class GetActivityBriefExtListRespVO extends BaseRespVO implements Serializable {

	public boolean hasmore;
	
	public List         activityList;

}
