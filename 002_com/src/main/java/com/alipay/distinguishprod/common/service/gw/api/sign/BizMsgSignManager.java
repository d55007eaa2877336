/*
 * Declares one call that turns a SignReqPB into a SignResultPB; implementations supply the
 * behaviour.
 */
package com.alipay.distinguishprod.common.service.gw.api.sign;

import com.alipay.distinguishprod.common.service.gw.request.sign.SignReqPB;
import com.alipay.distinguishprod.common.service.gw.result.sign.SignResultPB;

public interface BizMsgSignManager {

	public SignResultPB sign(SignReqPB request);
	
}
