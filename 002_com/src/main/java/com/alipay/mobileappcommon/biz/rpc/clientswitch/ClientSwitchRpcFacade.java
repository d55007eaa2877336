/*
 * Declares a single RPC operation that takes a protobuf switch request and returns a protobuf
 * switch response.
 */
package com.alipay.mobileappcommon.biz.rpc.clientswitch;

import com.alipay.mobileappcommon.biz.rpc.clientswitch.model.pb.SwitchInfoReqPb;
import com.alipay.mobileappcommon.biz.rpc.clientswitch.model.pb.SwitchInfoRespPb;

public interface ClientSwitchRpcFacade {

    SwitchInfoRespPb getSwitchesPbAfterLogin(SwitchInfoReqPb req);

}
