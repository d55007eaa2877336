/*
 * Remote interface with three reads. getMyProfileV2 and getProfileV2 both return ProfileResult but
 * take different requests, MyRequest and Request. Both requests come from the profilemessage
 * package, so this Request is not the protobuf request Request used elsewhere.
 */
package com.alipay.mobilerelation.rpc;

import com.alipay.mobilerelation.rpc.protobuf.profilemessage.MyRequest;
import com.alipay.mobilerelation.rpc.protobuf.profilemessage.ProfileResult;
import com.alipay.mobilerelation.rpc.protobuf.profilemessage.Request;
import com.alipay.mobilerelation.rpc.request.MenuMetaDataReq;
import com.alipay.mobilerelation.rpc.response.MenuMetaDataResult;

public interface ScocialInfoQueryRpc {

    /**
     * 社交资料卡的主页
     */
    public MenuMetaDataResult getMenuMetaData(MenuMetaDataReq request);
    
    /**
     * 获取个人社交资料
     */
    public ProfileResult getMyProfileV2(MyRequest request);
    
    /**
     * 获取社交资料卡信息
     */
    public ProfileResult getProfileV2(Request request);
}
