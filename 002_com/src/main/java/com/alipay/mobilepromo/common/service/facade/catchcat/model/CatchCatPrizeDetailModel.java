package com.alipay.mobilepromo.common.service.facade.catchcat.model;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;

/**
 * 奖品详情
 */
public class CatchCatPrizeDetailModel extends ToString implements Serializable {

    /**
     * 奖品名称
     */
    public String prizeName;

}
