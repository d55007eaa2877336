package com.alipay.publiccore.client.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * One account the user follows, as the follow list sync brings it: its id, name and avatar, the
 * kind of change (modifyType), whether it is pinned to the top and since when, and its operating
 * properties.
 */
public class FollowAccountInfo extends ToString implements Serializable {
    public String followObjectId;
    public String name;
    public String avatar;
    public String bizType;
    public String modifyType;
    public String isFollow;
    public boolean top;
    public long setTopTime;
    public OperateProperties operateProperties;
}
