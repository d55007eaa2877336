package com.alipay.publiccore.biz.service.impl.rpc.tmlife;

import com.alipay.publiccore.client.tmlife.pb.TmLifeDoFollowRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoFollowResponse;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoUnFollowRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoUnFollowResponse;
import com.alipay.publiccore.client.tmlife.request.TmLifeMyFollowedListRequest;
import com.alipay.publiccore.client.tmlife.response.TmLifeMyFollowedListResponse;

/**
 * 商家/个人关系服务接口
 */
public interface TmLifeRelationFacade {
    /**
     * 用户关注商家接口
     * */
    TmLifeDoFollowResponse doFollow(TmLifeDoFollowRequest request);

    /**
     * 用户取消关注商家接口
     * */
    TmLifeDoUnFollowResponse doUnFollow(TmLifeDoUnFollowRequest request);

    /**
     * 已关注的商家
     */
    TmLifeMyFollowedListResponse searchMyFollowedList(TmLifeMyFollowedListRequest request);
}
