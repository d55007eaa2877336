/*
 * Home-page result with an update mark, coupon, trip and card details, and a map of further
 * details.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;
import com.alipay.kabaoprod.core.model.model.IndexPassDetail;

import java.io.Serializable;
import java.util.Map;

public class IndexPassResult extends KabaoCommonResult implements Serializable {
    /**
     * 是否有更新标识
     */
    public boolean isMark;

    /**
     * 优惠券信息
     */
    public IndexPassDetail couponDetail;

    /**
     * 行程信息
     */
    public IndexPassDetail travelDetail;

    /**
     * 票卡信息
     */
    public IndexPassDetail cardDetail;

    /**
     * 详情信息
     */
    public Map details;
}
