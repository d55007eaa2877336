package com.alipay.mobilewealth.biz.service.gw.api.mfund.pb;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundHomeInfoReqPB;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.pb.FundHomeInfoV99ResultPB;

/**
 * 基金主页资产信息查询(PB)
 */
public interface FundHomeManagerPB {

    /**
     * 基金首页资产信息查询(PB)
     */
    @OperationType("alipay.wealth.mfund.query.queryFundHomeInfoV99")
    @SignCheck
    @CheckLogin
    public FundHomeInfoV99ResultPB queryFundHomeInfoV99(FundHomeInfoReqPB request);

}
