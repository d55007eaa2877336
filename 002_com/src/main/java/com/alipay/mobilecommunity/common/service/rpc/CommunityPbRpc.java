/*
 * Declares a second set of community RPC operations. Each method takes one request object and
 * returns one object from the req or resp packages. The interface holds no state and requires no
 * call order.
 */
package com.alipay.mobilecommunity.common.service.rpc;

import com.alipay.mobilecommunity.common.service.rpc.req.ActionOnWallReq;
import com.alipay.mobilecommunity.common.service.rpc.req.DeletePraiseReq;
import com.alipay.mobilecommunity.common.service.rpc.req.DeleteRewardReq;
import com.alipay.mobilecommunity.common.service.rpc.req.DummyReq;
import com.alipay.mobilecommunity.common.service.rpc.req.LeaveWallReq;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryConfigReq;
import com.alipay.mobilecommunity.common.service.rpc.req.QuerySimpleProfileReq;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryTopicHomeReq;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryWallInfoReq;
import com.alipay.mobilecommunity.common.service.rpc.req.ShareFeedReq;
import com.alipay.mobilecommunity.common.service.rpc.resp.ActionOnWallResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.DeletePraiseResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.DeleteRewardResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.LeaveWallResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryConfigResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QuerySimpleProfileResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryTopicHomeResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryWallInfoResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.ShareFeedResp;

/**
 * dummy is the one operation whose return type is its own request type, DummyReq, not a resp type.
 * The parameter names on actionOnWall (addPraiseReq) and leaveWall (leawWallReq) do not follow
 * their types, so go by the types when implementing or calling them.
 */
public interface CommunityPbRpc {
	/**
	 * 占位服务
	 * 
	 * @return DummyReq
	 */
	public DummyReq dummy(DummyReq req);

	/**
	 * 查询配置
	 * 
	 * @return QueryConfigResp
	 */
	public QueryConfigResp queryConfig(QueryConfigReq req);

	/**
	 * 分享一个动态
	 * 
	 * @return ShareFeedResp
	 */
	public ShareFeedResp shareFeed(ShareFeedReq req);

	/**
	 * 删除打赏记录
	 * 
	 * @return DeleteRewardResp
	 */
	public DeleteRewardResp deleteReward(DeleteRewardReq req);

	/**
	 * 取消点赞接口
	 */
	public DeletePraiseResp deletePraise(DeletePraiseReq req);

	/**
	 * 查询生活圈信息
	 * 
	 * @return QueryWallInfoResp
	 */
	public QueryWallInfoResp queryWallInfo(QueryWallInfoReq queryWallInfoReq);

	/**
	 * 条目操作
	 */
	public ActionOnWallResp actionOnWall(ActionOnWallReq addPraiseReq);

	/**
	 * 离开生活圈
	 */
	public LeaveWallResp leaveWall(LeaveWallReq leawWallReq);

	/**
	 * 查询topic页头信息
	 * 
	 * @return QueryTopicHomeResp
	 */
	public QueryTopicHomeResp queryTopicHome(QueryTopicHomeReq queryTopicHomeReq);

	/**
	 * 查询用户简要信息
	 * 
	 * @return QuerySimpleProfileResp
	 */
	public QuerySimpleProfileResp querySimpleProfile(QuerySimpleProfileReq queryProfileReq);
}
