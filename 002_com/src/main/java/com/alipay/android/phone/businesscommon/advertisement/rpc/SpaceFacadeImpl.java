/*
 * Serves ad-space RPCs by converting between the domain request and result types and their
 * protobuf forms. feedback turns a SpaceFeedbackReq into a protobuf request via SpaceConverter,
 * calls the feedback proxy and copies the reply into a SpaceFeedbackResult. The two query methods
 * build or pass a protobuf request to the query proxy and convert its reply with
 * SpaceConverter.toQueryResult. Both proxies are fetched from ServiceUtil2 when an instance is
 * created.
 */
package com.alipay.android.phone.businesscommon.advertisement.rpc;

import com.alipay.android.phone.businesscommon.advertisement.executor.SpaceConverter;
import com.alipay.android.phone.businesscommon.advertisement.log.ServiceUtil2;
import com.alipay.android.phone.businesscommon.advertisement.rpcapi.SpaceFacade;
import com.alipay.cdp.biz.rpc.space.feedback.SpaceFeedbackFacade;
import com.alipay.cdp.biz.rpc.space.query.SpaceQueryFacade;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackResult;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryResult;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceFeedbackPbReqPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceFeedbackResultPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceQueryReqPB;

public final class SpaceFacadeImpl implements SpaceFacade {
    private SpaceFeedbackFacade feedbackFacade = (SpaceFeedbackFacade) ServiceUtil2.getRpcProxy(SpaceFeedbackFacade.class);
    private SpaceQueryFacade    queryFacade    = (SpaceQueryFacade) ServiceUtil2.getRpcProxy(SpaceQueryFacade.class);

    @Override
    public SpaceFeedbackResult feedback(SpaceFeedbackReq feedbackReq) {
        SpaceFeedbackPbReqPB spaceFeedbackPbReq = SpaceConverter.toFeedbackPb(feedbackReq);
        SpaceFeedbackResultPB spaceFeedbackResultPB = feedbackFacade.feedback4Pb(spaceFeedbackPbReq);
        // A null RPC reply yields null rather than an empty result, so callers must check for it.
        // Only success, resultCode and resultDesc are copied across.
        if (spaceFeedbackResultPB == null) {
            return null;
        } else {
            SpaceFeedbackResult result = new SpaceFeedbackResult();
            result.success = spaceFeedbackResultPB.success;
            result.resultCode = spaceFeedbackResultPB.resultCode;
            result.resultDesc = spaceFeedbackResultPB.resultDesc;
            return result;
        }
    }

    @Override
    public SpaceQueryResult queryInitialSpaceInfo() {
        // The initial query sends no request object and passes null to the proxy.
        return SpaceConverter.toQueryResult(queryFacade.initialSpaceInfo4Pb(null));
    }

    /**
     * Not declared in SpaceFacade, so callers reach it only through a SpaceFacadeImpl reference.
     */
    public SpaceQueryResult querySpaceInfo(SpaceQueryReq spaceQueryReq) {
        SpaceQueryReqPB spaceQueryReqPB = new SpaceQueryReqPB();

        // The code list reference is shared with the request rather than copied, while extInfo is
        // converted to a string map by SpaceConverter.
        spaceQueryReqPB.spaceCodeList = spaceQueryReq.spaceCodeList;
        spaceQueryReqPB.extInfo = SpaceConverter.toMapStringString(spaceQueryReq.extInfo);
        spaceQueryReqPB.userId = spaceQueryReq.userId;
        spaceQueryReqPB.packageName = spaceQueryReq.packageName;
        return SpaceConverter.toQueryResult(queryFacade.queryBySpaceCode4Pb(spaceQueryReqPB));
    }
}
