package com.alipay.mobilepromo.common.service.facade.catchcat.req;

import com.alipay.mobilepromo.common.service.facade.catchcat.model.UserCityMode;
import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;

/**
 * 用户提交锈一锈
 */
public class CatchCatLotteryReq extends ToString implements Serializable {

    /**
     * 用户提交的标识
     */
    public String uuid;
    /**
     * 用户所在城市
     */
    public UserCityMode userCity;

}
