/*
 * Serializable view of one group: identity, owner, image, notice, members, permissions, version
 * and the viewer's personal settings for it.
 */
package com.alipay.mobilechat.biz.group.rpc.response;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GroupVO extends ToStringObj implements Serializable {

    public String               groupId;

    public String               groupName;

    /**
     * 群主信息
     */
    public String               masterUserId;

    public String               groupImg;

    /**
     * Every new instance starts with 500 here; a value set by the sender replaces it.
     */
    public int                  threshold        = 500;
    /**
     * 业务类型
     */
    public String               bizType;

    public String               notice;
    /**
     * 群成员
     */
    public List<MemberInfoVO>   memberInfos;

    public int                  groupCount;
    /**
     * 群权限
     */
    public List<String>         permissions;

    public long                 version;

    public Date                 gmtCreate;
    /**
     * 个人对群的配置
     */
    public PersonalGroupConfig  config;

    /**
     * Starts both lists empty so a fresh instance can take members or permissions without a null
     * check; every other reference field stays null until set.
     */
    public GroupVO() {
        permissions = new ArrayList<String>();
        memberInfos = new ArrayList<MemberInfoVO>();
    }

}
