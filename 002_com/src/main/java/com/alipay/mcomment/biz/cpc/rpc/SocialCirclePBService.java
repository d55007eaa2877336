/*
 * Declares six service calls, each taking a single request object and returning its own paired
 * response type. Five of them fetch data: a circle's home view, praise, reply and reward info
 * lists, and one feed's detail view. The sixth, addNewsfeed4CPC, adds a newsfeed entry. Adding a
 * call means adding a new request and response type pair.
 */
package com.alipay.mcomment.biz.cpc.rpc;

import com.alipay.mcomment.biz.cpc.rpc.vo.pb.AddNewsfeed4CPCReqPB;
import com.alipay.mcomment.biz.cpc.rpc.vo.pb.AddNewsfeed4CPCRespPB;
import com.alipay.mcomment.biz.cpc.rpc.vo.pb.CircleHomeViewRespPB;
import com.alipay.mcomment.biz.cpc.rpc.vo.pb.GetCircleHomeViewReqPB;
import com.alipay.mcomment.biz.cpc.rpc.vo.pb.GetFeedDetailReqPB;
import com.alipay.mcomment.biz.cpc.rpc.vo.pb.GetFeedDetailRespPB;
import com.alipay.mcomment.biz.cpc.rpc.vo.pb.GetPraiseListReqPB;
import com.alipay.mcomment.biz.cpc.rpc.vo.pb.GetPraiseListRespPB;
import com.alipay.mcomment.biz.cpc.rpc.vo.pb.GetReplyListReqPB;
import com.alipay.mcomment.biz.cpc.rpc.vo.pb.GetReplyListRespPB;
import com.alipay.mcomment.biz.cpc.rpc.vo.pb.GetRewardInfoListReqPB;
import com.alipay.mcomment.biz.cpc.rpc.vo.pb.GetRewardInfoListRespPB;

public interface SocialCirclePBService {
	public CircleHomeViewRespPB enterCircleHomeView(GetCircleHomeViewReqPB request);

	public GetPraiseListRespPB getPraiseList(GetPraiseListReqPB request);

   public GetReplyListRespPB getReplyList(GetReplyListReqPB request);

   public GetRewardInfoListRespPB getRewardInfoList(GetRewardInfoListReqPB request);

   public GetFeedDetailRespPB getFeedDetailView(GetFeedDetailReqPB request);

   public AddNewsfeed4CPCRespPB addNewsfeed4CPC(AddNewsfeed4CPCReqPB request);
}
