package com.alipay.mobilelbs.rpc.checkin;

import com.alipay.mobilelbs.rpc.checkin.req.UserCheckInRequestPB;
import com.alipay.mobilelbs.rpc.checkin.resp.UserCheckInResponsePB;

/**
 * 签到服务
 */
public interface UserCheckInService {
    /**
     * 签到
     * @param requestPB
     * @return UserCheckInResponsePB
     */
    public UserCheckInResponsePB checkIn(UserCheckInRequestPB requestPB) ;
}
