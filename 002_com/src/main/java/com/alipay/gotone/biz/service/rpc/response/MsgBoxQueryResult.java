package com.alipay.gotone.biz.service.rpc.response;

import com.alipay.gotone.biz.service.rpc.result.CommonResult;

import java.util.List;

/**
 * 返回小喇叭
 */
public class MsgBoxQueryResult extends CommonResult {

    /**
     * 小喇叭列表
     */
    public List<MsgBoxRecord>         msgBoxRecords;
  

}
