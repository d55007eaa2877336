/*
 * Declares one call that turns a request into a ServiceResultPB.
 */
package com.alipay.mrp.biz.service.recommend.pb;

public interface PBRecommendService {

    public abstract ServiceResultPB recommendpb(RecommendRequestPB recommendrequestpb);
}
