/*
 * Request for queryData, adding to QueryContactBaseReq the page number and size, an API version, a
 * start time, subtypes, a filter and extras.
 */
package com.alipay.mobilebill.biz.rpc.bill.v9.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class QueryContactDataReq extends QueryContactBaseReq implements Serializable {
	public int pageNum;
	public int pageSize;
	public int apiVersion;
	public long startTime;
	public List<String> bizSubtypes;
	public String filter;
	public Map<String, String> extendField;
}
