/*
 * Declares the protobuf-typed life-circle content RPC calls. They cover entering and fetching the
 * home feed list, the praise, reply and reward lists, a user's home feed list, and one feed's
 * detail. Each of the seven methods takes exactly one PBReq message from the vo.pb package and
 * returns the PBResp message of the same name.
 */
package com.alipay.mcomment.biz.lfc.rpc;

import com.alipay.mcomment.biz.lfc.rpc.vo.pb.EnterNewLifeCirclePBReq;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.EnterNewLifeCirclePBResp;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.FetchNewLifeCirclePBReq;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.FetchNewLifeCirclePBResp;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetFeedDetailPBReq;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetFeedDetailPBResp;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetPraiseListPBReq;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetPraiseListPBResp;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetReplyListPBReq;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetReplyListPBResp;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetRewardListPBReq;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetRewardListPBResp;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetUserHomeFeedListPBReq;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetUserHomeFeedListPBResp;

/**
 * Entering and fetching the home feed list are separate calls with separate request and response
 * types, so a change to one pair does not alter the other's signature.
 */
public interface LifeCircleContentPBService {

    /**
     * 进入首页feed列表
     * @param request
     * @return
     */
    public EnterNewLifeCirclePBResp enterNewLifeCirecle(EnterNewLifeCirclePBReq request);

    /**
     * 拉取首页feed列表
     * @param request
     * @return
     */
    public FetchNewLifeCirclePBResp fetchNewLifeCirecle(FetchNewLifeCirclePBReq request);

    /**
     * 获取点赞列表
     * @param request
     * @return
     */
    public GetPraiseListPBResp getPraiseList(GetPraiseListPBReq request);

    /**
     * 获取评论列表
     * @param request
     * @return
     */
    public GetReplyListPBResp getReplyList(GetReplyListPBReq request);

    /**
     * 获取打赏列表
     * @param request
     * @return
     */
    public GetRewardListPBResp getRewardList(GetRewardListPBReq request);

    /**
     * 获取个人主页feed列表
     * @param request
     * @return
     */
    public GetUserHomeFeedListPBResp getUserHomeFeedList(GetUserHomeFeedListPBReq request);

    /**
     * 获取feed详情
     * @param request
     * @return
     */
    public GetFeedDetailPBResp getFeedDetail(GetFeedDetailPBReq request);
}
