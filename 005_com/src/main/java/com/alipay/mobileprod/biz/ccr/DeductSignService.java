package com.alipay.mobileprod.biz.ccr;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobileprod.biz.ccr.vo.CancelDeductReq;
import com.alipay.mobileprod.biz.ccr.vo.CancelDeductResp;
import com.alipay.mobileprod.biz.ccr.vo.SetupDeductReq;
import com.alipay.mobileprod.biz.ccr.vo.SetupDeductResp;

/**
 * 代扣签约.
 *
 */
public interface DeductSignService {
    /**
     * 代扣签约.
     * @param setupDeductReq
     * @return SetupDeductResp
     */
    @CheckLogin
    @OperationType("alipay.home.ccr.signDeduct")
    SetupDeductResp signDeduct(SetupDeductReq setupDeductReq);

    /**
     * 代扣解约.
     * @param cancelDeductReq
     * @return CancelDeductResp
     */
    @CheckLogin
    @OperationType("alipay.home.ccr.unsignDeduct")
    CancelDeductResp  unsignDeduct(CancelDeductReq cancelDeductReq);
    
    /**
     * 代扣修改信息.
     * @param setupDeductReq
     * @return SetupDeductResp
     */
    @CheckLogin
    @OperationType("alipay.home.ccr.modifyDeduct")
    SetupDeductResp modifyDeduct(SetupDeductReq setupDeductReq);
}
