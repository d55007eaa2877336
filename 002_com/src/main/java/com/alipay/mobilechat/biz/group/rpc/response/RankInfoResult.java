package com.alipay.mobilechat.biz.group.rpc.response;

import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.util.ArrayList;
import java.util.List;

/** 
 * 排行榜上的信息
 */
public class RankInfoResult extends CommonResult {
    /**
     * 总金额
     */
    private String totalMoney;

    /**
     * 总个数
     */
    private int totalCount;

    /**
     * 直播标识
     */
    private boolean liveTag;

    /**
     * 排行信息列表
     */
    private List rankInfoList = new ArrayList();

    /**
     * 构造函数
     */
    public RankInfoResult() {
    }

    /**
     * @return the rankInfoList
     */
    public List getRankInfoList() {
        // Returns the live list, so changes the caller makes alter this result.
        return this.rankInfoList;
    }

    /**
     * @return the totalCount
     */
    public int getTotalCount() {
        return this.totalCount;
    }

    /**
     * @return the totalMoney
     */
    public String getTotalMoney() {
        return this.totalMoney;
    }

    /**
     * @return the liveTag
     */
    public boolean isLiveTag() {
        return this.liveTag;
    }

    /**
     * @param liveTag the liveTag to set
     */
    public void setLiveTag(boolean liveTag) {
        this.liveTag = liveTag;
    }

    /**
     * @param rankInfoList the rankInfoList to set
     */
    public void setRankInfoList(List rankInfoList) {
        // Replaces the list reference without copying it. A null is stored as is and prints as
        // null in toString.
        this.rankInfoList = rankInfoList;
    }

    /**
     * @param totalCount the totalCount to set
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * @param totalMoney the totalMoney to set
     */
    public void setTotalMoney(String totalMoney) {
        // totalMoney is kept as a String, so no numeric format is enforced.
        this.totalMoney = totalMoney;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Prints all four fields, and rankInfoList appears through each element's own toString.
        StringBuilder builder = new StringBuilder();
        builder.append("RankInfoResult [totalMoney=").append(this.totalMoney);
        builder.append(", totalCount=").append(this.totalCount);
        builder.append(", liveTag=").append(this.liveTag);
        builder.append(", rankInfoList=").append(this.rankInfoList).append("]");
        return builder.toString();
    }

}
