package com.alipay.gotone.biz.service.rpc.facade;

import com.alipay.gotone.biz.service.rpc.request.MsgBoxRemoveRequest;
import com.alipay.gotone.biz.service.rpc.request.SubscribeMessageRequest;
import com.alipay.gotone.biz.service.rpc.response.MsgBoxQueryResult;
import com.alipay.gotone.biz.service.rpc.response.MsgBoxSubscribeResult;
import com.alipay.gotone.biz.service.rpc.result.CommonResult;

/**
 * 小喇叭rpc接口
 */
public interface MsgBoxRpcService {

    /**
     * 获取小喇叭消息
     */
    public MsgBoxQueryResult getMsgRecord();

    /**
     * 删除小喇叭消息
     */
    public CommonResult removeMsgRecord(MsgBoxRemoveRequest request);

    /**
     * 订阅记录存储
     */
    public CommonResult addSubscribeRecord(SubscribeMessageRequest request);

    /**
     * 查询删除的订阅实例
     */
    public MsgBoxSubscribeResult queryUnSubscribeRecords();
}
