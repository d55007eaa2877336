/*
 * One user's reward entry. amount and time are strings, so any arithmetic or ordering on them
 * needs parsing first.
 */
package com.alipay.mcomment.common.service.facade.model;

import java.io.Serializable;

/**
 * 用户打赏详细信息
 */
public class RewardDetail extends ToString implements Serializable{

    /**
     * 用户id
     */
    public String userId;

    public String logonId;

    public String nickName;

    public String imageUrl;

    public String time;

    public String locale;

    public String amount;

    public String localeString;

    public String activityId;
}
