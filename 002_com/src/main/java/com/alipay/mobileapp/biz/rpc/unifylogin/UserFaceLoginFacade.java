package com.alipay.mobileapp.biz.rpc.unifylogin;

import com.alipay.mobileapp.biz.rpc.unifylogin.vo.InitFaceLoginReq;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.InitFaceLoginRes;

/**
 * 用户人脸登录接口
 */
public interface UserFaceLoginFacade {
    /**
     * 初始化人脸登录
     */
    InitFaceLoginRes initFaceLogin(InitFaceLoginReq initFaceLoginReq);
}
