/*
 * Request for the add-mobile-account call, extending BaseReqVO with five string fields. The fields
 * are public and also have plain getters and setters, so callers may set them either way. The
 * accessors add no checks, so null or empty values pass through unchanged.
 */
package com.alipay.mobileprod.biz.pub.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

public class AddMobileAccountReq extends BaseReqVO{

	public String mobile;
	public String publicId;
	public String instId;
	public String agreementId;
	public String followerId;
	
	
	public String getAgreementId() {
		return agreementId;
	}
	public String getFollowerId() {
		return followerId;
	}
	public String getInstId() {
		return instId;
	}
	public String getMobile() {
		return mobile;
	}
	public String getPublicId() {
		return publicId;
	}
	public void setAgreementId(String agreementId) {
		this.agreementId = agreementId;
	}
	public void setFollowerId(String followerId) {
		this.followerId = followerId;
	}
	public void setInstId(String instId) {
		this.instId = instId;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setPublicId(String publicId) {
		this.publicId = publicId;
	}
	
}
