package com.ali.user.mobile.rpc.facade;

import com.ali.user.mobile.rpc.vo.mobilegw.login.InitFaceLoginReqPb;
import com.ali.user.mobile.rpc.vo.mobilegw.login.InitFaceLoginResPb;

/**
 * Starts a face login: takes the request message and returns the response message.
 */
public interface UserFaceLoginFacade {
    InitFaceLoginResPb initFaceLoginV2(InitFaceLoginReqPb initFaceLoginReqPb);
}
