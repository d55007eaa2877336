package com.ali.user.mobile.rpc.facade;

import com.ali.user.mobile.rpc.vo.mobilegw.GwCommonReq;
import com.ali.user.mobile.rpc.vo.mobilegw.GwCommonRes;
import com.ali.user.mobile.rpc.vo.mobilegw.register.RegMixRes;
import com.ali.user.mobile.rpc.vo.mobilegw.register.SupplementReq;

/**
 * Registration calls; each one takes a request message and returns its response message as the
 * method result.
 */
public interface MobileRegFacade {
    GwCommonRes supplementV2(SupplementReq supplementReq);

    RegMixRes getCountyCode(GwCommonReq gwCommonReq);
}
