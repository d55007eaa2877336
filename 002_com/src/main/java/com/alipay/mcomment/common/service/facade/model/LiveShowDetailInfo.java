package com.alipay.mcomment.common.service.facade.model;

import java.io.Serializable;
import java.util.List;

/**
 * 直播详情
 */
public class LiveShowDetailInfo extends LiveShowInfo implements Serializable{

    /**
     * feed列表
     */
    public List feedList;
    /**
     * discount
     */
    public ActivityDiscountBriefInfo discount;

}
