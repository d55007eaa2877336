package com.alipay.mobilechat.biz.game.rpc.api;

import com.alipay.mobilechat.biz.game.rpc.pb.CommonRes;
import com.alipay.mobilechat.biz.game.rpc.pb.QueryScoreReq;
import com.alipay.mobilechat.biz.game.rpc.pb.QueryScoreRes;
import com.alipay.mobilechat.biz.game.rpc.pb.SaveScoreReq;

/**
 * 聊天页游戏服务
 */
public interface ChatGameRpcService
{
    /**
     * 查询分数
     */
    public QueryScoreRes queryGameInfo(QueryScoreReq request);

    /**
     * 保存分数
     */
    public CommonRes saveGameInfo(SaveScoreReq request);

}
