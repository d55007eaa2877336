/*
 * Declares setIgnoreSwitch, which takes an IgnoreSwitchReqPB and returns a BaseRpcResultPB from
 * the pb package.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobilechat.biz.outservice.rpc.pb.BaseRpcResultPB;
import com.alipay.mobilechat.biz.outservice.rpc.pb.IgnoreSwitchReqPB;

public interface IgnoreSwitchRpcService {

    BaseRpcResultPB setIgnoreSwitch(IgnoreSwitchReqPB ignoreSwitchReqPB);

}
