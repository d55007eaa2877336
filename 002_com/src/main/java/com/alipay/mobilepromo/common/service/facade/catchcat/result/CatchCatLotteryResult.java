/*
 * Response to a lottery submission that adds the prize, as a CatchCatLotteryModel, to
 * CommonResult.
 */
package com.alipay.mobilepromo.common.service.facade.catchcat.result;

import com.alipay.mobilepromo.common.service.facade.catchcat.model.CatchCatLotteryModel;
import com.alipay.mobilepromo.common.service.facade.coupon.result.CommonResult;

import java.io.Serializable;

/**
 * lotteryModel stays null when it is not set.
 */
public class CatchCatLotteryResult extends CommonResult implements Serializable {

    /**
     * 奖品
     */
    public CatchCatLotteryModel lotteryModel;

}
