/*
 * Query request listing the user ids to check for face login, with product id, product version and
 * SDK version.
 */
package com.alipay.mobileapp.biz.rpc.unifylogin.vo;

import java.io.Serializable;
import java.util.List;

public class QueryFaceLoginReq implements Serializable{

	public List<String> userIdLists;
	
	public String productId;
	
	public String productVersion;
	
	public String sdkVersion;

}
