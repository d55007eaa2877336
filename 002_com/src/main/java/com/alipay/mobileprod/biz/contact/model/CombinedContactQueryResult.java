/*
 * Result of a combined contact query, holding a typed list of CombinedContactRecord, a count of
 * phone matches, and a hint that the caller should retry later.
 */
package com.alipay.mobileprod.biz.contact.model;

import java.io.Serializable;
import java.util.List;

/**
 * 混合联系人查询结果
 */
public class CombinedContactQueryResult implements Serializable {

    /**
     * 混合联系人记录
     */
    public List<CombinedContactRecord> recordList;

    /**
     * 联系人手机匹配数量
     */
    public int mobileContactNumber = 0;

    /**
     * 建议稍后重试
     */
    public boolean suggestRetry = false;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CombinedContactQueryResult{");
        // recordList has no default, so a result built without it prints recordList=null; the
        // count starts at 0 and the retry flag starts at false.
        sb.append("recordList=").append(recordList);
        sb.append(", mobileContactNumber=").append(mobileContactNumber);
        sb.append(", suggestRetry=").append(suggestRetry);
        sb.append('}');
        return sb.toString();
    }

}
