/*
 * Brief activity data held as five public string fields. It inherits from the empty ToString class
 * and is serializable, so its subclasses carry the same fields.
 */
package com.alipay.mcomment.common.service.facade.model;

import java.io.Serializable;

public class ActivityBriefInfo extends ToString implements Serializable{

    /**
     * 活动Id
     */
    public String activityId;


    /**
     * 活动icon
     */
    public String icon;

    /**
     * 主题
     */
    public String theme;

    /**
     * 活动地址
     */
    public String addressName;

    /**
     * 提示
     */
    public String tips;


}
