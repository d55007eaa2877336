/*
 * Declares community RPC operations. Each one takes exactly one request object from the req
 * package and returns its own response object from the resp package. The interface keeps no state
 * and sets no call order, so the pairing of request and response is fixed only by these
 * signatures. To add an operation, add matching Req and Resp types and declare the method here.
 * Renaming or retyping a method changes the contract that every implementation and caller relies
 * on.
 */
package com.alipay.mobilecommunity.common.service.rpc;

import com.alipay.mobilecommunity.common.service.rpc.req.CancelStickFeedReq;
import com.alipay.mobilecommunity.common.service.rpc.req.CommunityCreateQrCodeReq;
import com.alipay.mobilecommunity.common.service.rpc.req.DelReplyReq;
import com.alipay.mobilecommunity.common.service.rpc.req.DeletFeedReq;
import com.alipay.mobilecommunity.common.service.rpc.req.EditNickNameReq;
import com.alipay.mobilecommunity.common.service.rpc.req.ExitCommunityReq;
import com.alipay.mobilecommunity.common.service.rpc.req.ForbiddenReplyReq;
import com.alipay.mobilecommunity.common.service.rpc.req.JoinCommunityReq;
import com.alipay.mobilecommunity.common.service.rpc.req.OpenReplyReq;
import com.alipay.mobilecommunity.common.service.rpc.req.PublishFeedReq;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryCommunityBoxReq;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryCommunityMembersReq;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryCommunityReq;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryFeedDetailInfoReq;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryFeedsReq;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryMyCommunitiesReq;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryRepliesReq;
import com.alipay.mobilecommunity.common.service.rpc.req.RefineFeedReq;
import com.alipay.mobilecommunity.common.service.rpc.req.ReplyReq;
import com.alipay.mobilecommunity.common.service.rpc.req.SaveConfigReq;
import com.alipay.mobilecommunity.common.service.rpc.req.ShareCommunityReq;
import com.alipay.mobilecommunity.common.service.rpc.req.StickFeedReq;
import com.alipay.mobilecommunity.common.service.rpc.resp.CancelStickFeedResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.CommunityCreateQrCodeResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.DelReplyResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.DeletFeedResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.EditNickNameResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.ExitCommunityResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.ForbiddenReplyResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.JoinCommunityResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.OpenReplyResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.PublishFeedResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityBoxResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityMembersResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryFeedDetailInfoResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryFeedsResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryRepliesResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.RefineFeedResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.ReplyResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.SaveConfigResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.ShareCommunityResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.StickFeedResp;

/**
 * Method names do not always match their type names, so search by type when tracing a call.
 * deleteFeed uses DeletFeedReq and DeletFeedResp, queryMembers uses QueryCommunityMembersReq,
 * queryCommunityInfo uses QueryCommunityReq, and queryRecommendCommunities uses
 * QueryCommunityBoxReq. Opposite actions such as stickFeed and cancelStickFeed, or forbiddenReply
 * and openReply, each have their own separate request and response types.
 */
public interface CommunityHybridPbRpc {

	/**
	 * 分享商圈
	 */
	public ShareCommunityResp shareCommunity(ShareCommunityReq req);

	/**
	 * 获取feed的评论数据
	 */
	public QueryRepliesResp queryReplies(QueryRepliesReq req);

	/**
	 * 对主题发表评论
	 */
	public ReplyResp reply(ReplyReq req);

	/**
	 * 删除评论接口
	 */
	public DelReplyResp delReply(DelReplyReq req);

	/**
	 * 修改昵称
	 */
	public EditNickNameResp editNickName(EditNickNameReq req);

	/**
	 * 将主题置顶
	 */
	public StickFeedResp stickFeed(StickFeedReq req);

	/**
	 * 将主题取消置顶
	 */
	public CancelStickFeedResp cancelStickFeed(CancelStickFeedReq req);

	/**
	 * 将主题加精
	 */
	public RefineFeedResp refineFeed(RefineFeedReq req);

	/**
	 * 删除主题接口
	 */
	public DeletFeedResp deleteFeed(DeletFeedReq req);

	/**
	 * 禁言
	 */
	public ForbiddenReplyResp forbiddenReply(ForbiddenReplyReq req);

	/**
	 * 开通回复权限
	 */
	public OpenReplyResp openReply(OpenReplyReq req);

	/**
	 * 保存配置列表
	 */
	public SaveConfigResp saveConfig(SaveConfigReq req);

	/**
	 * 发布一个主题
	 */
	public PublishFeedResp publishFeed(PublishFeedReq req);

	/**
	 * 获取主题详情
	 */
	public QueryFeedDetailInfoResp queryFeedDetailInfo(QueryFeedDetailInfoReq req);

	/**
	 * 获取群组内的主题动态
	 */
	public QueryFeedsResp queryFeeds(QueryFeedsReq req);

	/**
	 * 获取群组的成员列表
	 */
	public QueryCommunityMembersResp queryMembers(QueryCommunityMembersReq req);

	/**
	 * 退出群组
	 */
	public ExitCommunityResp exitCommunity(ExitCommunityReq req);

	/**
	 * 获取我已加入的商圈列表
	 */
	public QueryMyCommunitiesResp queryMyCommunities(QueryMyCommunitiesReq req);

	/**
	 * 加入群组
	 */
	public JoinCommunityResp joinCommunity(JoinCommunityReq req);

	/**
	 * 获取商圈信息
	 */
	public QueryCommunityResp queryCommunityInfo(QueryCommunityReq req);

	/**
	 * 获取推荐商圈
	 * 
	 * @return QueryCommunityBoxResp
	 */
	public QueryCommunityBoxResp queryRecommendCommunities(QueryCommunityBoxReq req);

	/**
	 * 生成二维码
	 * 
	 * @return CommunityCreateQrCodeResp
	 */
	public CommunityCreateQrCodeResp createQrCode(CommunityCreateQrCodeReq req);
}
