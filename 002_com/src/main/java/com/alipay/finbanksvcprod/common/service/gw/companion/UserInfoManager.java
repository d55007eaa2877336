package com.alipay.finbanksvcprod.common.service.gw.companion;

import com.alipay.finbanksvcprod.common.service.gw.request.UserInfoQueryReqPB;
import com.alipay.finbanksvcprod.common.service.gw.result.UserInfoQueryResultPB;

/**
 * <p>
 *  用户信息接口
 * <p>
 */
public interface UserInfoManager {
    /**
     * 查询用户信息
     */
    public UserInfoQueryResultPB queryUserInfo(UserInfoQueryReqPB userInfoQueryReqPB);
}
