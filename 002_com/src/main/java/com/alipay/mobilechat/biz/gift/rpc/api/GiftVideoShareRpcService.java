/*
 * Declares the two video-sharing calls: one takes a remaining-times query and returns the count
 * with card title, icon and description; the other sends a video message and returns its status
 * and message id.
 */
package com.alipay.mobilechat.biz.gift.rpc.api;

import com.alipay.mobilechat.biz.gift.rpc.pb.VideoLeftTimesQueryReq;
import com.alipay.mobilechat.biz.gift.rpc.pb.VideoLeftTimesResult;
import com.alipay.mobilechat.biz.gift.rpc.pb.VideoMsgReq;
import com.alipay.mobilechat.biz.gift.rpc.pb.VideoMsgResult;

public interface GiftVideoShareRpcService {
    /**
     * 获取视频还效期次数
     *
     * @param req
     * @return
     */
    public VideoLeftTimesResult queryLeftTimes(VideoLeftTimesQueryReq req);

    /**
     * 分享视频
     *
     * @param req
     * @return
     */
    public VideoMsgResult sendVideoMsg(VideoMsgReq req);
}
