/*
 * Declares one remote operation, keyed by its OperationType string and also marked with SignCheck,
 * that takes a UnifyVerifySSOTokenRequestPb and returns a UnifyVerifySSOTokenResultPb.
 */
package com.alipay.mobileapp.biz.rpc.unifysso;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobileapp.biz.rpc.unifysso.pbmodel.UnifyVerifySSOTokenRequestPb;
import com.alipay.mobileapp.biz.rpc.unifysso.pbmodel.UnifyVerifySSOTokenResultPb;

public interface UnifyVerifySSOTokenFacade {
    
	@OperationType("alipay.client.unifyVerifySsoToken.pb")
	@SignCheck
	 public UnifyVerifySSOTokenResultPb unifyVerifySsoTokenPb(UnifyVerifySSOTokenRequestPb unifyVerifySSOTokenRequestPb);
}
