/*
 * Serves space queries and feedback by delegating each call to an RPC proxy obtained when the
 * instance is built. Feedback copies the success flag, result code and description one by one into
 * a domain result. Both queries pass the PB result through
 * SpaceDomainConverter.convertQueryResult: the initial query sends a null request, while
 * querySpaceCodes copies the code list, user id and package name and converts extInfo to a string
 * map.
 */
package com.alipay.android.phone.businesscommon.advertisement.rpc;

import com.alipay.android.phone.businesscommon.advertisement.rpcapi.SpaceFacade;
import com.alipay.android.phone.businesscommon.advertisement.executor.SpaceDomainConverter;
import com.alipay.android.phone.businesscommon.advertisement.util.ServiceLocator;
import com.alipay.cdp.biz.rpc.space.feedback.SpaceFeedbackFacade;
import com.alipay.cdp.biz.rpc.space.query.SpaceQueryFacade;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackResult;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryResult;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceFeedbackResultPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceQueryReqPB;

/**
 * Adapts SpaceFacade to the protobuf facades. Requests are converted to PB form and PB results are
 * converted back to domain objects.
 */
public final class SpaceRpcImpl implements SpaceFacade {
    /**
     * Both proxies are looked up once per instance, when it is constructed, not on every call.
     */
    private SpaceFeedbackFacade feedbackFacade = ServiceLocator.getRpcProxy(SpaceFeedbackFacade.class);
    private SpaceQueryFacade queryFacade = ServiceLocator.getRpcProxy(SpaceQueryFacade.class);

    @Override
    public final SpaceFeedbackResult feedback(SpaceFeedbackReq spaceFeedbackReq) {
        SpaceFeedbackResultPB feedback4Pb = this.feedbackFacade.feedback4Pb(SpaceDomainConverter.convertFeedbackRequest(spaceFeedbackReq));
        // A null PB result yields null rather than an empty result, so callers need a null check.
        if (feedback4Pb == null) {
            return null;
        }
        SpaceFeedbackResult spaceFeedbackResult = new SpaceFeedbackResult();
        spaceFeedbackResult.success = feedback4Pb.success;
        spaceFeedbackResult.resultCode = feedback4Pb.resultCode;
        spaceFeedbackResult.resultDesc = feedback4Pb.resultDesc;
        return spaceFeedbackResult;
    }

    @Override
    public final SpaceQueryResult queryInitialSpaceInfo() {
        return SpaceDomainConverter.convertQueryResult(this.queryFacade.initialSpaceInfo4Pb(null));
    }

    public final SpaceQueryResult querySpaceCodes(SpaceQueryReq spaceQueryReq) {
        SpaceQueryReqPB spaceQueryReqPB = new SpaceQueryReqPB();
        spaceQueryReqPB.spaceCodeList = spaceQueryReq.spaceCodeList;
        // Only extInfo needs converting; the other three request fields are copied across as they
        // are.
        spaceQueryReqPB.extInfo = SpaceDomainConverter.toMapStringString(spaceQueryReq.extInfo);
        spaceQueryReqPB.userId = spaceQueryReq.userId;
        spaceQueryReqPB.packageName = spaceQueryReq.packageName;
        return SpaceDomainConverter.convertQueryResult(this.queryFacade.queryBySpaceCode4Pb(spaceQueryReqPB));
    }
}
