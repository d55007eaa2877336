/*
 * Declares two remote face-login operations, each bound by @OperationType to a gateway operation
 * name and marked with @SignCheck. One starts a face login for an account and returns a token with
 * status and memo. The other takes a list of user ids and returns, per user, whether face login is
 * opened, plus a success flag.
 */
package com.alipay.mobileapp.biz.rpc.unifylogin;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.InitFaceLoginReq;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.InitFaceLoginRes;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.QueryFaceLoginReq;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.QueryFaceLoginRes;

public interface UserFaceLoginFacade {

	/**
	 * 人脸登录初始化接口
	 */
	@OperationType("ali.user.gw.initFaceLogin")
	@SignCheck
	public InitFaceLoginRes initFaceLogin(InitFaceLoginReq initFaceLoginReq);
	
	/**
	 * 人脸登录接口查询
	 */
	@OperationType("ali.user.gw.queryFaceLogin")
	@SignCheck
	public QueryFaceLoginRes queryFaceLogin(QueryFaceLoginReq queryFaceLoginReq);
	

}
