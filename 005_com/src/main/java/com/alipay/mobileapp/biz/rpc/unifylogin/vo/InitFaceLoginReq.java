/*
 * Request for starting a face login: user and login ids, several client identifiers, system and
 * product details, and an integer count.
 */
package com.alipay.mobileapp.biz.rpc.unifylogin.vo;

import java.io.Serializable;

public class InitFaceLoginReq implements Serializable{

	public String userid;
	
	public String loginId;
	
	public String tid;
	
	public String apdid;
	
	public String umidToken;
	
	public String systemName;
	
	public String productId;
	
	public String productVersion;
	
	public int count;

}
