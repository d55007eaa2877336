/*
 * Standalone class, extending nothing and not Serializable, that reuses many BaseRpcRequest field
 * names and adds catId, network and wholeCity.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.util.HashMap;
import java.util.Map;

public class RqyQueryRequest {

	public Map	extendInfo;

	/**
	 * Gives extendInfo a fresh empty HashMap, so entries can be put without a null check; x and y
	 * were already 0.
	 */
	public RqyQueryRequest() {
		x = 0;
		y = 0;
		extendInfo = new HashMap();
	}

	public double	x;
	public double	y;
	public String	positionInx;
	public String	catId;
	public String	network;
	public String	cityId;                 //城市id
	public String	countyId;
	public String	businessAreaId;
	public String	recommendId;
	public String	src;
	public String	wholeCity;
	public String	systemType;
	public String	templateType;		//模版类型
	public String	monitorParams;
}
