/*
 * Declares two remote operations, one returning configuration and one returning a lottery result.
 * Both carry login and signature-check annotations and map to their own operation-type strings.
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
     * Takes a request object and returns the configuration result; the interface does not tie this
     * call to lottery, so any ordering is up to callers.
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilepromo.newCoupon.catchCat.getConfig")
    public CatchCatGetConfigResult getConfig(CatchCatGetConfigReq req);

    /**
     * Returns the lottery result for the given request under a separate operation type from
     * getConfig.
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilepromo.newCoupon.catchCat.lottery")
    public CatchCatLotteryResult lottery(CatchCatLotteryReq req);
}
