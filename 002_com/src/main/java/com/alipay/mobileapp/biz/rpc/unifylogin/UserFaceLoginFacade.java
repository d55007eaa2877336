package com.alipay.mobileapp.biz.rpc.unifylogin;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.InitFaceLoginReq;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.InitFaceLoginRes;

/**
 * 用户人脸登录接口
 */
public interface UserFaceLoginFacade {
    /**
     * 初始化人脸登录
     */
    @OperationType("ali.user.gw.initFaceLogin")
    @SignCheck
    InitFaceLoginRes initFaceLogin(InitFaceLoginReq initFaceLoginReq);
}
