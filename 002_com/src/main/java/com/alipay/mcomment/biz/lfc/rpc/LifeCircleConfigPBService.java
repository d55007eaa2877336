/*
 * Declares one protobuf-typed RPC call, submitSwitch, which takes a SubmitSwitchPBReq for a user's
 * switch setting and returns a SubmitSwitchPBResp.
 */
package com.alipay.mcomment.biz.lfc.rpc;

import com.alipay.mcomment.biz.lfc.rpc.vo.pb.SubmitSwitchPBReq;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.SubmitSwitchPBResp;

public interface LifeCircleConfigPBService {

    /**
     * 用户设置开关
     * @param submitSwitchPBReq
     * @return
     */
    public SubmitSwitchPBResp submitSwitch(SubmitSwitchPBReq submitSwitchPBReq);
}
