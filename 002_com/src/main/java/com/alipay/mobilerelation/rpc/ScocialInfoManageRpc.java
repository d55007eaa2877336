/*
 * Remote interface with five independent update calls: signature, remark, external switch, user
 * property and head image reminder. Each takes one request and returns its own result type. The
 * external switch types are the generic SetRequest and SetResult from the setextswitchmessage
 * package. The property call takes SetPropertiesRequest from the rpc request package and returns
 * SetPropertyResult from the rpc response package.
 */
package com.alipay.mobilerelation.rpc;

import com.alipay.mobilerelation.biz.shared.req.SetSignatureReq;
import com.alipay.mobilerelation.common.service.facade.result.BaseResult;
import com.alipay.mobilerelation.rpc.protobuf.headimgremindmeaasge.HeadImgRemindReq;
import com.alipay.mobilerelation.rpc.protobuf.headimgremindmeaasge.HeadImgRemindResult;
import com.alipay.mobilerelation.rpc.protobuf.remark.RemarkReq;
import com.alipay.mobilerelation.rpc.protobuf.remark.RemarkResult;
import com.alipay.mobilerelation.rpc.protobuf.setextswitchmessage.SetRequest;
import com.alipay.mobilerelation.rpc.protobuf.setextswitchmessage.SetResult;
import com.alipay.mobilerelation.rpc.request.SetPropertiesRequest;
import com.alipay.mobilerelation.rpc.response.SetPropertyResult;

public interface ScocialInfoManageRpc {

    /**
     * Returns the facade BaseResult, not the protobuf BaseResult used by some other interfaces
     * here.
     */
    public BaseResult setSignature(SetSignatureReq setSignatureReq);
    
    public RemarkResult setRemark(RemarkReq remarkReq);
    
    public SetResult setExtSwitch(SetRequest request);
    
    public SetPropertyResult setUserProperty(SetPropertiesRequest request);
    
    public HeadImgRemindResult headImgRemind(HeadImgRemindReq request);
}
