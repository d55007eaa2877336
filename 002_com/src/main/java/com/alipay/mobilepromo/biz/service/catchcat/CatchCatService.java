package com.alipay.mobilepromo.biz.service.catchcat;

import com.alipay.mobilepromo.common.service.facade.catchcat.req.CatchCatGetConfigReq;
import com.alipay.mobilepromo.common.service.facade.catchcat.req.CatchCatLotteryReq;
import com.alipay.mobilepromo.common.service.facade.catchcat.result.CatchCatGetConfigResult;
import com.alipay.mobilepromo.common.service.facade.catchcat.result.CatchCatLotteryResult;

public interface CatchCatService {
    /**
     * The parameter name does not match its type; the type is what matters.
     */
    public CatchCatGetConfigResult getConfig(CatchCatGetConfigReq tradeCatReq);

    /**
     * Although named bizNo, the argument is the full lottery request object.
     */
    public CatchCatLotteryResult lottery(CatchCatLotteryReq bizNo);
}
