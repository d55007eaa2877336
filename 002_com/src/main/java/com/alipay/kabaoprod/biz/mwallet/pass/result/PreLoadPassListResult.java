/*
 * Preload result with the coupon and trip lists, the update flag for each, and the next preload
 * interval.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券和行程，预加载返回
 */
public class PreLoadPassListResult extends KabaoCommonResult implements Serializable {
    
    /**
     * 优惠券列表
     */
    public List couponList;
    
    /**
     * 优惠券更新标识
     */
    public String couponUpdateFlag;
    
    /**
     * 行程列表
     */
    public List travelList;
    
    /**
     * 行程更新标识
     */
    public String travelUpdateFlag;
    
    /**
     * A boxed Long, so it stays null when no interval is sent.
     */
    public Long passListPreLoaderInterval;
    
    public PreLoadPassListResult() {
        
    }
}
