/*
 * Response to a config request that adds the game configuration and the user's province and city
 * to CommonResult.
 */
package com.alipay.mobilepromo.common.service.facade.catchcat.result;

import com.alipay.mobilepromo.common.service.facade.catchcat.model.CatchCatConfigListModel;
import com.alipay.mobilepromo.common.service.facade.catchcat.model.UserCityMode;
import com.alipay.mobilepromo.common.service.facade.coupon.result.CommonResult;

import java.io.Serializable;

public class CatchCatGetConfigResult extends CommonResult implements Serializable {

    /**
     * Holds the timestamped list of games.
     */
    public CatchCatConfigListModel catConfig;

    /**
     * 用户省市
     */
    public UserCityMode userCity;


}
