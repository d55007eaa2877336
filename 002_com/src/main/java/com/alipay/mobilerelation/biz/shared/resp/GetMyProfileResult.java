/*
 * Serializable BaseResult wrapping the single SocialInfo that getMyProfile returns, null until
 * assigned.
 */
package com.alipay.mobilerelation.biz.shared.resp;

import com.alipay.mobilerelation.common.service.facade.result.BaseResult;
import com.alipay.mobilerelation.core.model.user.SocialInfo;

import java.io.Serializable;

public class GetMyProfileResult extends BaseResult implements Serializable {

	public  SocialInfo socialInfo;

}
