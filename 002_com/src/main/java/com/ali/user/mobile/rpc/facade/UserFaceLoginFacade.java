/*
 * Declares one remote operation, bound to its operation-type annotation, that starts face login by
 * sending an init request and returning the init response.
 */
package com.ali.user.mobile.rpc.facade;

import com.ali.user.mobile.rpc.vo.mobilegw.login.InitFaceLoginReqPb;
import com.ali.user.mobile.rpc.vo.mobilegw.login.InitFaceLoginResPb;
import com.alipay.mobile.framework.service.annotation.OperationType;

public interface UserFaceLoginFacade {
    @OperationType("ali.user.gw.initFaceLoginV2")
    InitFaceLoginResPb initFaceLoginV2(InitFaceLoginReqPb initFaceLoginReqPb);
}
