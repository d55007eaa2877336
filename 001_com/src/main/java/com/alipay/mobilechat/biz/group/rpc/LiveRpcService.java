/*
 * Declares the client-side calls for live streams: validating and creating a live, deleting it,
 * listing lives, and reading stats, counts, rankings, existence and watch URLs. Every method
 * carries @CheckLogin. All but getLiveCount and getLiveExist also carry @SignCheck. Most requests
 * and responses come from the pb subpackages. The exceptions are RankInfoReq and RankInfoResult,
 * plus the untyped getLiveCount.
 */
package com.alipay.mobilechat.biz.group.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.group.rpc.request.RankInfoReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.CreateLiveReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.CreateLiveValidateReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.DeletLiveReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.GetLiveExistReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.GetLiveListReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.LiveStatReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.WatchLiveReq;
import com.alipay.mobilechat.biz.group.rpc.response.RankInfoResult;
import com.alipay.mobilechat.biz.group.rpc.response.pb.CreateLiveResp;
import com.alipay.mobilechat.biz.group.rpc.response.pb.CreateLiveValidateResp;
import com.alipay.mobilechat.biz.group.rpc.response.pb.DeleteLiveResp;
import com.alipay.mobilechat.biz.group.rpc.response.pb.GetLiveExistResp;
import com.alipay.mobilechat.biz.group.rpc.response.pb.GetLiveListResp;
import com.alipay.mobilechat.biz.group.rpc.response.pb.LiveStatResp;
import com.alipay.mobilechat.biz.group.rpc.response.pb.WatchLiveResp;

public interface LiveRpcService {

    @OperationType("alipay.mobilechat.createLiveValidate")
    @CheckLogin
    @SignCheck
    public CreateLiveValidateResp createLiveValidate(CreateLiveValidateReq req);

    @OperationType("alipay.mobilechat.createLive")
    @CheckLogin
    @SignCheck
    public CreateLiveResp createLive(CreateLiveReq createReq);

    /**
     * The request type is spelled DeletLiveReq as imported, while the response type is
     * DeleteLiveResp.
     */
    @OperationType("alipay.mobilechat.deleteLive")
    @CheckLogin
    @SignCheck
    public DeleteLiveResp deleteLive(DeletLiveReq deletReq);

    /**
     * Bound to the operation pullLives, although the Java method is named getLiveList.
     */
    @OperationType("alipay.mobilechat.pullLives")
    @CheckLogin
    @SignCheck
    public GetLiveListResp getLiveList(GetLiveListReq listReq);

    @OperationType("alipay.mobilechat.getLiveStat")
    @CheckLogin
    @SignCheck
    public LiveStatResp getLiveStat(LiveStatReq req);

    @OperationType("alipay.mobilechat.getLiveCount")
    @CheckLogin
    public Object getLiveCount(Object req);

    @OperationType("alipay.mobilechat.getRankList")
    @CheckLogin
    @SignCheck
    public RankInfoResult getRankList(RankInfoReq req);

    @OperationType("alipay.mobilechat.getLiveExist")
    @CheckLogin
    public GetLiveExistResp getLiveExist(GetLiveExistReq liveReq);

    @OperationType("alipay.mobilechat.getWatchUrl")
    @CheckLogin
    @SignCheck
    public WatchLiveResp getWatchUrl(WatchLiveReq req);
}
