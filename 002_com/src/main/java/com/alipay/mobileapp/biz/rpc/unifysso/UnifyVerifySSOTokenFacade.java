/*
 * Declares one RPC method that takes an SSO token verification request message and returns its
 * result message.
 */
package com.alipay.mobileapp.biz.rpc.unifysso;

import com.alipay.mobileapp.biz.rpc.unifysso.pbmodel.UnifyVerifySSOTokenRequestPb;
import com.alipay.mobileapp.biz.rpc.unifysso.pbmodel.UnifyVerifySSOTokenResultPb;

public interface UnifyVerifySSOTokenFacade {

    UnifyVerifySSOTokenResultPb unifyVerifySsoTokenPb(UnifyVerifySSOTokenRequestPb requestPb);
}
