/*
 * Rendering result that AlertDataConverger.convert builds from one AlertResponse, holding card
 * models in template order plus change info and parsed extension JSON.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 用来提供给前端渲染的数据
 * 
 *
 */
public class AlertCardListResult {

    /**
     * Copied from ResponseChangeStatus.changeType.
     */
    public int changeType;

    /**
     * A sorted copy of the response's changed-floor set.
     */
    public List changedFloors;

    /** 卡片的各种数据 */
    public List cardModelList;

    /** 额外字段 */
    public JSONObject resultExt;

    /** 额外字段 */
    public JSONObject templateExt;

    /**
     * 服务端返回的timestamp
     */
    public Long serverTimestamp;

    @Override
    public String toString() {
        return "AlertCardListResult{" + "changeType=" + changeType + ", changedFloors="
                + changedFloors + ", cardModelList=" + cardModelList + ", resultExt=" + resultExt
                + ", templateExt=" + templateExt + ", serverTimestamp=" + serverTimestamp + '}';
    }
}
