/*
 * Ad-space RPC contract: send a feedback request, or fetch the initial space information without
 * parameters.
 */
package com.alipay.android.phone.businesscommon.advertisement.rpcapi;

import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackResult;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryResult;

public interface SpaceFacade {
    public SpaceFeedbackResult feedback(SpaceFeedbackReq req);
    public SpaceQueryResult queryInitialSpaceInfo();
}
