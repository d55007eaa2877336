/*
 * Service contract that maps a paged red-point request to its result message.
 */
package com.alipay.mrp.biz.service.recommend.community.pb;

public interface CommRedPointListService {

    /**
     * 群聊和社区的红点信息
     */
     CommRedPointListServiceResultPB recommendCommunityPb(CommRedPointListServiceRequestPB request);

}
