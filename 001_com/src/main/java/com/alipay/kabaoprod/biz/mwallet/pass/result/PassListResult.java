/*
 * Returns a timeline list of passes with int markers for current, more and past entries, a String
 * receive marker, and an update flag. The preload interval is a boxed Long, so it may be null.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;
import com.alipay.kabaoprod.core.model.model.PassTimelineInfo;

import java.io.Serializable;
import java.util.List;

public class PassListResult extends KabaoCommonResult implements Serializable {
    public int hasCurrent;
    public int hasMore;
    public int hasPast;
    public String hasReceive;
    public Long passListPreLoaderInterval;
    public List<PassTimelineInfo> passTimelineList;
    public String updateFlag;
}
