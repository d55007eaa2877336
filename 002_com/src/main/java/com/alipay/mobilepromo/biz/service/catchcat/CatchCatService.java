/*
 * Contract with two calls: getConfig maps a CatchCatGetConfigReq to a CatchCatGetConfigResult, and
 * lottery maps a CatchCatLotteryReq to a CatchCatLotteryResult, with no shared state or required
 * call order between them.
 */
package com.alipay.mobilepromo.biz.service.catchcat;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilepromo.common.service.facade.catchcat.req.CatchCatGetConfigReq;
import com.alipay.mobilepromo.common.service.facade.catchcat.req.CatchCatLotteryReq;
import com.alipay.mobilepromo.common.service.facade.catchcat.result.CatchCatGetConfigResult;
import com.alipay.mobilepromo.common.service.facade.catchcat.result.CatchCatLotteryResult;

public interface CatchCatService {
    /**
     * Only getConfig carries annotations: login check, sign check and an operation-type string.
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilepromo.newCoupon.catchCat.getConfig")
    public CatchCatGetConfigResult getConfig(CatchCatGetConfigReq tradeCatReq);

    public CatchCatLotteryResult lottery(CatchCatLotteryReq bizNo);
}
