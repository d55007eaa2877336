/*
 * Activity description response; start and end times are plain strings, not numeric timestamps, so
 * callers must parse them.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;

public class GetActivityDescriptionRespVO extends BaseRespVO implements Serializable {

    public String activityId;

    public String theme;
    public String startTime;
    public String endTime;
    public String address;

    public String description;
}
