/*
 * Declares one RPC operation, marked with SignCheck, that sends the device ID and returns a
 * MobileUserResult; OperationType gives the remote operation name.
 */
package com.alipay.mobileapp.biz.rpc.user;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public interface MobileUserServiceFacade {
    
    /** 
     * 获取客户端当前用户的状态
     * @param deviceId 当前客户端的手机设备Id
     * @return 用户状态
     */
    @OperationType("alipay.client.getMobileUserStatus")
    @SignCheck
    public MobileUserResult getMobileUserStatus(String deviceId);

}
