package com.alipay.mobileapp.common.service.facade.about;

import com.alipay.mobileapp.core.model.common.ToString;

import java.io.Serializable;

/**
 * Result of saveUserProposalInfo: resultStatus is read directly and stays 0 when unset.
 */
public class UserProposalRes extends ToString implements Serializable {

	public int resultStatus;
}
