/*
 * Declares two remote gift video calls, each marked CheckLogin and bound by OperationType to its
 * own operation name: queryLeftTimes maps a VideoLeftTimesQueryReq to a VideoLeftTimesResult, and
 * sendVideoMsg maps a VideoMsgReq to a VideoMsgResult.
 */
package com.alipay.mobilechat.biz.gift.rpc.api;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.gift.rpc.pb.VideoLeftTimesQueryReq;
import com.alipay.mobilechat.biz.gift.rpc.pb.VideoLeftTimesResult;
import com.alipay.mobilechat.biz.gift.rpc.pb.VideoMsgReq;
import com.alipay.mobilechat.biz.gift.rpc.pb.VideoMsgResult;

public interface GiftVideoShareRpcService {
    @CheckLogin
    @OperationType("alipay.mobilechat.gift.queryLeftTimes")
    VideoLeftTimesResult queryLeftTimes(VideoLeftTimesQueryReq videoLeftTimesQueryReq);

    @CheckLogin
    @OperationType("alipay.mobilechat.gift.sendVideoMsg")
    VideoMsgResult sendVideoMsg(VideoMsgReq videoMsgReq);
}
