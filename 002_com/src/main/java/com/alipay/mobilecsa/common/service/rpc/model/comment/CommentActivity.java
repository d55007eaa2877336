/*
 * Serializable activity record used with comments: id, name, begin and end dates kept as strings,
 * a bonus string and an untyped extend map.
 */
package com.alipay.mobilecsa.common.service.rpc.model.comment;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.Map;

public class CommentActivity extends ToString implements Serializable {
    public String               activityId;              // 活动ID
    public String               activityName;            // 活动名称
    public String               beginDate;               // 活动开始时间
    public String               endDate;                 // 活动结束时间
    public String               bonus;                   // 优惠券
    /**
     * Raw Map, so key and value types are unchecked.
     */
    public Map                  extend;                   // 活动上报参数（提供给模板）
}
