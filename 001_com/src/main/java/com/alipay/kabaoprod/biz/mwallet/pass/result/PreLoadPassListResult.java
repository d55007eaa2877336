/*
 * Returns preloaded coupon and travel timeline lists, each paired with its own update flag. It
 * also carries a nullable preload interval.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;
import com.alipay.kabaoprod.core.model.model.PassTimelineInfo;

import java.io.Serializable;
import java.util.List;

public class PreLoadPassListResult extends KabaoCommonResult implements Serializable {
    public List<PassTimelineInfo> couponList;
    public String couponUpdateFlag;
    public Long passListPreLoaderInterval;
    public List<PassTimelineInfo> travelList;
    public String travelUpdateFlag;
}
