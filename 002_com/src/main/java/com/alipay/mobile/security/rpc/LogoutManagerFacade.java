package com.alipay.mobile.security.rpc;

import com.alipay.mobile.security.rpc.model.LogoutConsultReqPB;
import com.alipay.mobile.security.rpc.model.LogoutConsultResPB;

/**
 * @ClassName: LogoutManagerFacade
 * @Description: 注销流程, 执行注销申请, 并得到结果描述.
 */
public interface LogoutManagerFacade {
    /**
     * 执行注销申请, 并得到结果描述
     *
     * @param logoutConsultReqPB
     * @return LogoutConsultResPB
     */
    public LogoutConsultResPB consult(LogoutConsultReqPB logoutConsultReqPB);
}
