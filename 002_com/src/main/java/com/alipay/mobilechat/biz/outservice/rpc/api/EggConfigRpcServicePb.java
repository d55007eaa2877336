/*
 * Declares one remote query that takes an EggConfigReqPB and returns an EggConfigListResultPB,
 * both from the pb packages.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobilechat.biz.outservice.rpc.pb.request.EggConfigReqPB;
import com.alipay.mobilechat.biz.outservice.rpc.pb.response.EggConfigListResultPB;

public interface EggConfigRpcServicePb {

    EggConfigListResultPB queryEggConfig(EggConfigReqPB eggConfigReqPB);

}
