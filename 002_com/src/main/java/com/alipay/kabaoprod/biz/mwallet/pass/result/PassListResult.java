/*
 * Timeline result with an update flag and has-past, has-current and has-more markers stored as
 * ints, not booleans.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

import java.io.Serializable;
import java.util.List;

public class PassListResult extends KabaoCommonResult implements Serializable {

    /**
     * 票卡的更新标识
     */
    public String updateFlag;

    /**
     * 已结束标识
     */
    public int hasPast;

    /**
     * 现在标识
     */
    public int hasCurrent;

    /**
     * 是否有更多
     */
    public int hasMore;

    /**
     * 用于标识是否有领卡入口
     */
    public String hasReceive;

    /**
     * 预请求时间间隔
     */
    public Long passListPreLoaderInterval;

    /**
     * 列表
     */
    public List passTimelineList;

    public PassListResult() {
    }
}
