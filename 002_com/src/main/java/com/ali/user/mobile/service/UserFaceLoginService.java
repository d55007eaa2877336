package com.ali.user.mobile.service;

import com.ali.user.mobile.rpc.vo.mobilegw.login.InitFaceLoginResPb;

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
}
