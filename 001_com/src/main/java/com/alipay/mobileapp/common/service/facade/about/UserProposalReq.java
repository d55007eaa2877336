package com.alipay.mobileapp.common.service.facade.about;

import com.alipay.mobileapp.core.model.common.ToString;

import java.io.Serializable;

/**
 * Request of saveUserProposalInfo: public fields are filled directly by the caller; unset ones
 * stay null.
 */
public class UserProposalReq extends ToString implements Serializable {

	public String userName;
	public String mobileNo;
	public String osName;
	public String osVersion;
	public String userAgent;
	public String productID;
	public String productVersion;
	public String proposalMsg;
	public String proposalType;
}
