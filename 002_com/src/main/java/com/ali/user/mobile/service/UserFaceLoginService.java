package com.ali.user.mobile.service;

import com.ali.user.mobile.rpc.vo.mobilegw.login.InitFaceLoginResPb;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.InitFaceLoginRes;

import java.util.Map;

/**
 * Starts face login; deviceIdSet is a raw Map, so its key and value types go unchecked.
 */
public interface UserFaceLoginService {
    /**
     * 初始化面容登录
     */
    public InitFaceLoginResPb initFaceLoginV2(String appId, String loginScene, String ximaToken, String deviceSendMetrix,
                                              String tokenType, String userId, String biz, Map deviceIdSet);

    /**
     * 初始化人脸登录: the account and user id of the login history chosen, and its count of local
     * face-login failures.
     */
    public InitFaceLoginRes initFaceLogin(String loginId, String userid, int count);
}
