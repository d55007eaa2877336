package com.alipay.mcomment.rpc;

import com.alipay.mcomment.rpc.req.RefineFeedReq;
import com.alipay.mcomment.rpc.req.protobuf.CancelStickFeedReq;
import com.alipay.mcomment.rpc.req.protobuf.CommunityCreateQrCodeReq;
import com.alipay.mcomment.rpc.req.protobuf.DelReplyReq;
import com.alipay.mcomment.rpc.req.protobuf.DeletFeedReq;
import com.alipay.mcomment.rpc.req.protobuf.EditNickNameReq;
import com.alipay.mcomment.rpc.req.protobuf.ExitCommunityReq;
import com.alipay.mcomment.rpc.req.protobuf.ForbiddenReplyReq;
import com.alipay.mcomment.rpc.req.protobuf.JoinCommunityReq;
import com.alipay.mcomment.rpc.req.protobuf.OpenReplyReq;
import com.alipay.mcomment.rpc.req.protobuf.PublishFeedReq;
import com.alipay.mcomment.rpc.req.protobuf.QueryCommunityMembersReq;
import com.alipay.mcomment.rpc.req.protobuf.QueryCommunityReq;
import com.alipay.mcomment.rpc.req.protobuf.QueryFeedDetailInfoReq;
import com.alipay.mcomment.rpc.req.protobuf.QueryFeedsReq;
import com.alipay.mcomment.rpc.req.protobuf.QueryMyCommunitiesReq;
import com.alipay.mcomment.rpc.req.protobuf.QueryRepliesReq;
import com.alipay.mcomment.rpc.req.protobuf.ReplyReq;
import com.alipay.mcomment.rpc.req.protobuf.SaveConfigReq;
import com.alipay.mcomment.rpc.req.protobuf.ShareCommunityReq;
import com.alipay.mcomment.rpc.req.protobuf.StickFeedReq;
import com.alipay.mcomment.rpc.resp.RefineFeedResp;
import com.alipay.mcomment.rpc.resp.protobuf.CancelStickFeedResp;
import com.alipay.mcomment.rpc.resp.protobuf.CommunityCreateQrCodeResp;
import com.alipay.mcomment.rpc.resp.protobuf.DelReplyResp;
import com.alipay.mcomment.rpc.resp.protobuf.DeletFeedResp;
import com.alipay.mcomment.rpc.resp.protobuf.EditNickNameResp;
import com.alipay.mcomment.rpc.resp.protobuf.ExitCommunityResp;
import com.alipay.mcomment.rpc.resp.protobuf.ForbiddenReplyResp;
import com.alipay.mcomment.rpc.resp.protobuf.JoinCommunityResp;
import com.alipay.mcomment.rpc.resp.protobuf.OpenReplyResp;
import com.alipay.mcomment.rpc.resp.protobuf.PublishFeedResp;
import com.alipay.mcomment.rpc.resp.protobuf.QueryCommunityMembersResp;
import com.alipay.mcomment.rpc.resp.protobuf.QueryCommunityResp;
import com.alipay.mcomment.rpc.resp.protobuf.QueryFeedDetailInfoResp;
import com.alipay.mcomment.rpc.resp.protobuf.QueryFeedsResp;
import com.alipay.mcomment.rpc.resp.protobuf.QueryMyCommunitiesResp;
import com.alipay.mcomment.rpc.resp.protobuf.QueryRepliesResp;
import com.alipay.mcomment.rpc.resp.protobuf.ReplyResp;
import com.alipay.mcomment.rpc.resp.protobuf.SaveConfigResp;
import com.alipay.mcomment.rpc.resp.protobuf.ShareCommunityResp;
import com.alipay.mcomment.rpc.resp.protobuf.StickFeedResp;

/**
 * 社区接口服务
 */
public interface CommunityHybridPbRpc {
	/**
	 * 发帖
	 */
	PublishFeedResp publishFeed(PublishFeedReq publishFeedReq);
	/**
	 * 回复
	 */
	ReplyResp reply(ReplyReq replyReq);
	/**
	 * 查询Feeds
	 */
	QueryFeedsResp queryFeeds(QueryFeedsReq queryFeedsReq);
	/**
	 * 查询Replies
	 */
	QueryRepliesResp queryReplies(QueryRepliesReq queryRepliesReq);
	/**
	 * 查询社区信息
	 */
	QueryCommunityResp queryCommunityInfo(QueryCommunityReq queryCommunityReq);
	/**
	 * 加入社区
	 */
	JoinCommunityResp joinCommunity(JoinCommunityReq joinCommunityReq);
	/**
	 * 禁止回复
	 */
	ForbiddenReplyResp forbiddenReply(ForbiddenReplyReq forbiddenReplyReq);
	/**
	 * 打开回复
	 */
	OpenReplyResp openReply(OpenReplyReq openReplyReq);
	/**
	 * 修改昵称
	 */
	EditNickNameResp editNickName(EditNickNameReq editNickNameReq);
	/**
	 * 分享社区
	 */
	ShareCommunityResp shareCommunity(ShareCommunityReq shareCommunityReq);
	/**
	 * 退出社区
	 */
	ExitCommunityResp exitCommunity(ExitCommunityReq exitCommunityReq);
	/**
	 * 保存配置
	 */
	SaveConfigResp saveConfig(SaveConfigReq saveConfigReq);
	/**
	 * 查询帖子详情
	 */
	QueryFeedDetailInfoResp queryFeedDetailInfo(QueryFeedDetailInfoReq queryFeedDetailInfoReq);
	/**
	 * 删除回复
	 */
	DelReplyResp delReply(DelReplyReq delReplyReq);
	/**
	 * 删除帖子
	 */
	DeletFeedResp deletFeed(DeletFeedReq deletFeedReq);
	/**
	 * 精华
	 */
	RefineFeedResp refineFeed(RefineFeedReq refineFeedReq);
	/**
	 * 生成二维码
	 */
	CommunityCreateQrCodeResp createQrCode(CommunityCreateQrCodeReq createQrCodeReq);
	/**
	 * 查询社区成员列表
	 */
	QueryCommunityMembersResp queryMembers(QueryCommunityMembersReq queryMembersReq);
	/**
	 * 取消帖子置顶
	 */
	CancelStickFeedResp cancelStickFeed(CancelStickFeedReq cancelStickFeedReq);
	/**
	 * 查询我的社区列表
	 */
	QueryMyCommunitiesResp queryMyCommunities(QueryMyCommunitiesReq queryMyCommunitiesReq);
	/**
	 * 帖子置顶
	 */
	StickFeedResp stickFeed(StickFeedReq stickFeedReq);
	
}
