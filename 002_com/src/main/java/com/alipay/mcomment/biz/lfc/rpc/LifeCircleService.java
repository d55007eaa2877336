/*
 * Declares the life-circle RPC operations that use plain VO request and response types rather than
 * protobuf messages. They cover publishing and deleting feeds; personal, friend-trend and detail
 * feed views; entering and chatting in live shows and listing nearby ones; praise, replies and
 * rewards; personal configuration; and activity queries. Each method takes one request VO and
 * returns one response VO. Several calls share types: getPersonalFeedsView and
 * enterPersonalHomeView both take PersonalViewReqVO, and getPersonalFeedsView and
 * getFriendTrendsView both return FeedDetailListViewRespVO. A change to any of these shared VOs
 * therefore touches more than one operation.
 */
package com.alipay.mcomment.biz.lfc.rpc;

import com.alipay.mcomment.biz.lfc.rpc.vo.BaseRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.CancelPraiseReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.CancelPraiseRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.DelReplyReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.DelReplyRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.EnterLiveShowReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.EnterLiveShowRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.FeedDetailListViewRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.FeedDetailViewReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.FeedDetailViewRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.FinishRewardReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.FinishRewardRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.GetActivityBriefExtListRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.GetActivityDescriptionReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.GetActivityDescriptionRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.GetActivityDiscountStatusReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.GetActivityDiscountStatusRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.GetActivityListReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.GetActivityListRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.GetLiveChatListReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.GetLiveChatListRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.GetLiveShowReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.GetLiveShowRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.GetNearbyUserLiveListReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.LiveChatReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.LiveChatRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.LocationReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.NearbyLiveEntranceRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.NearbyLiveListRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.NewsfeedAddReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.NewsfeedDelReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.NewsfeedRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.PersonalConfigReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.PersonalHomeViewRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.PersonalViewReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.PrepareRewardReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.PrepareRewardRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.PullLifeCircleRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.PullLifeCircleSyncReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.RewardDetailReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.RewardDetailRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.SaveReplyReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.SaveReplyRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.SubmitPraiseReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.SubmitPraiseRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.TrendsHomeViewReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.TrendsHomeViewRespVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.TrendsViewReqVO;

/**
 * 生活圈rpc接口
 */
public interface LifeCircleService {

    /**
     * 同步拉取生活圈信息
     * @return
     */
    PullLifeCircleRespVO pullLifeCircleSync(PullLifeCircleSyncReqVO request);

    /**
     * 发表feed
     *
     * @return
     */
    NewsfeedRespVO publishNewsfeed(NewsfeedAddReqVO newsfeedAddReqVO);

    /**
     * 删除feed
     *
     * @return
     */
    NewsfeedRespVO deleteNewsfeed(NewsfeedDelReqVO newsfeedDelReqVO);

    /**
     * 获取个人feeds列表
     *
     * @return
     */
    FeedDetailListViewRespVO getPersonalFeedsView(PersonalViewReqVO request);

    /**
     * 获取单条newsfeed详情
     *
     * @return
     */
    FeedDetailViewRespVO getFeedDetailView(FeedDetailViewReqVO request);

    /**
     * 拉取个人主页信息
     *
     * @return
     */
    PersonalHomeViewRespVO enterPersonalHomeView(PersonalViewReqVO request);

    /**
     * 拉取朋友动态页面信息
     *
     * @return
     */
    TrendsHomeViewRespVO enterFriendTrendsView(TrendsHomeViewReqVO request);

    /**
     * 进入直播
     * @return
     */
    EnterLiveShowRespVO enterLiveShow(EnterLiveShowReqVO enterLiveShowReqVO);

    /**
     * 获取附近直播入口
     *
     * @return
     */
    NearbyLiveEntranceRespVO getNearbyLiveEntrance(LocationReqVO locationReqVO);

    /**
     * 完成打赏
     *
     * @return
     */
    FinishRewardRespVO finishReward(FinishRewardReqVO finishRewardReqVO);

    /**
     * 拉取打赏详情
     *
     * @return
     */
    RewardDetailRespVO rewardDetail(RewardDetailReqVO rewardDetailReqVO);

    /**
     * 拉取用户直播信息
     * @return
     */
    GetLiveShowRespVO getLiveShow(GetLiveShowReqVO getLiveShowReqVO);

    /**
     * 直播中发送消息
     * @return
     */
    LiveChatRespVO liveChat(LiveChatReqVO liveChatReqVO);


    /**
     * 获取直播消息列表
     * @param getLiveChatListReqVO
     * @return
     */
    GetLiveChatListRespVO getLiveChatList(GetLiveChatListReqVO getLiveChatListReqVO);



    /**
     * 拉取附近正在开播的人
     * @return
     */
    NearbyLiveListRespVO getNearbyUserLiveList(GetNearbyUserLiveListReqVO getNearbyUserLiveListReqVO);

    /**
     * 获取朋友动态feed列表
     * @param trendsViewReqVO
     * @return
     */
    FeedDetailListViewRespVO getFriendTrendsView(TrendsViewReqVO trendsViewReqVO);

    /**
     * 提交点赞
     * @param submitPraiseReqVO
     * @return
     */
    SubmitPraiseRespVO submitPraise(SubmitPraiseReqVO submitPraiseReqVO);
    /**
     * Undoes submitPraise, but with its own request and response types instead of reusing the
     * submit types, so the two calls can change independently.
     */
    CancelPraiseRespVO cancelPraise(CancelPraiseReqVO cancelPraiseReqVO);


    /**
     * 提交评论内容
     * @param replyReqVO
     * @return
     */
    SaveReplyRespVO saveReply(SaveReplyReqVO replyReqVO);

    /**
     * 删除回复
     * @param delReplyReqVO
     * @return
     */
    DelReplyRespVO delReply(DelReplyReqVO delReplyReqVO);


    /**
     * 准备打赏
     * @param prepareRewardReqVO
     * @return
     */
    PrepareRewardRespVO prepareReward(PrepareRewardReqVO prepareRewardReqVO);


    /**
     * 更新个人配置
     * @param personalConfigReqVO
     * @return
     */
    BaseRespVO updatePersonalConfig(PersonalConfigReqVO personalConfigReqVO);

    /**
     * 获取活动描述
     * @return
     */
    GetActivityDescriptionRespVO getActivityDescription(GetActivityDescriptionReqVO getActivityDescriptionReqVO);

    /**
     * 获取活动优惠状态
     * @return
     */
    GetActivityDiscountStatusRespVO getActivityDiscount(GetActivityDiscountStatusReqVO getActivityDiscountStatusReqVO);

    /**
     * Takes the same GetActivityListReqVO as getActivityList below but returns
     * GetActivityBriefExtListRespVO, so one request object can be passed to either call.
     */
    GetActivityBriefExtListRespVO getActivityBriefInfoList(GetActivityListReqVO getActivityListReqVO);

    /**
     * Shares its request type with getActivityBriefInfoList and returns GetActivityListRespVO. Any
     * change to GetActivityListReqVO affects both methods.
     */
    GetActivityListRespVO getActivityList(GetActivityListReqVO getActivityListReqVO);


}
