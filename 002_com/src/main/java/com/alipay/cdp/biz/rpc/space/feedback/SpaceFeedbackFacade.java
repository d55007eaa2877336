/*
 * Declares the feedback call for a space in two forms: one takes plain objects, and one takes and
 * returns protobuf types that are separate from the plain ones.
 */
package com.alipay.cdp.biz.rpc.space.feedback;

import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackResult;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceFeedbackPbReqPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceFeedbackResultPB;

public interface SpaceFeedbackFacade {

	/**
	 * 位置反馈行为
	 * @param spaceFeedbackReq
	 * @return
	 */
	public SpaceFeedbackResult feedback(SpaceFeedbackReq spaceFeedbackReq);

	/**
	 * 位置反馈行为 4 pb
	 * @param reqPB
	 * @return
	 */
	public SpaceFeedbackResultPB feedback4Pb(SpaceFeedbackPbReqPB reqPB);

}
