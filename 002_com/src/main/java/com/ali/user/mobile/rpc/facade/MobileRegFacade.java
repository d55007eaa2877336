/*
 * Declares two remote operations, each bound to its own operation-type string. One sends a
 * supplement request and gets a general gateway response; the other sends a common request for
 * county codes.
 */
package com.ali.user.mobile.rpc.facade;

import com.ali.user.mobile.rpc.vo.mobilegw.GwCommonReq;
import com.ali.user.mobile.rpc.vo.mobilegw.GwCommonRes;
import com.ali.user.mobile.rpc.vo.mobilegw.register.RegMixRes;
import com.ali.user.mobile.rpc.vo.mobilegw.register.SupplementReq;
import com.alipay.mobile.framework.service.annotation.OperationType;

public interface MobileRegFacade {
    @OperationType("ali.user.gw.supplementV2")
    GwCommonRes supplementV2(SupplementReq supplementReq);

    @OperationType("ali.user.gw.getCountyCode")
    RegMixRes getCountyCode(GwCommonReq gwCommonReq);
}
