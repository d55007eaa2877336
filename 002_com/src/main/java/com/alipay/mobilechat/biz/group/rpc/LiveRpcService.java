/*
 * Declares the RPC contract for live streams: listing and counting them, ranking, validating and
 * creating a live, deleting it, fetching a watch URL, and checking its state or existence. Each
 * method takes one argument and returns one result, with no shared state. The interface enforces
 * no order, so nothing here makes createLive depend on a prior createLiveValidate call. Request
 * and response types come from the pb packages, except the ranking pair RankInfoReq and
 * RankInfoResult, which come from the plain request and response packages.
 */
package com.alipay.mobilechat.biz.group.rpc;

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

/**
 * getLiveCount is typed Object in and out, so callers must cast its result, and the compiler
 * checks neither the argument nor the return type.
 */
public interface LiveRpcService {

    /**
     *
     * @param liveListReq GetLiveListReq
     * @return GetLiveListResp
     */
    GetLiveListResp getLiveList(GetLiveListReq liveListReq);

    /**
     * 查询直播数量
     */
    Object getLiveCount(Object offset);

    /**
     *
     * @param rankInfoReq RankInfoReq
     * @return RankInfoResult
     */
    RankInfoResult getRankList(RankInfoReq rankInfoReq);

    /**
     *
     * @param createLiveValidateReq CreateLiveValidateReq
     * @return CreateLiveValidateResp
     */
    CreateLiveValidateResp createLiveValidate(CreateLiveValidateReq createLiveValidateReq);

    /**
     *
     * @param createLiveReq CreateLiveReq
     * @return CreateLiveResp
     */
    CreateLiveResp createLive(CreateLiveReq createLiveReq);

    /**
     * 删除直播
     */
    DeleteLiveResp deleteLive(DeletLiveReq deletLiveReq);

    /**
     * 拉直播流url
     *
     * @param getWatchUrlReq WatchLiveReq
     * @return WatchLiveResp
     */
    WatchLiveResp getWatchUrl(WatchLiveReq getWatchUrlReq);

    /**
     * 查看直播状态
     *
     */
    LiveStatResp getLiveStat(LiveStatReq liveStatReq);

    /**
     * 查询直播是否存在
     *
     */
    GetLiveExistResp getLiveExist(GetLiveExistReq getLiveExistReq);
}
