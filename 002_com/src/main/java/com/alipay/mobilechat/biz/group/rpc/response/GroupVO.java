/*
 * Describes one group: owner, name, image, notice, member count, creation time, version, personal
 * config, members and permissions.
 */
package com.alipay.mobilechat.biz.group.rpc.response;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GroupVO extends ToStringObj implements Serializable {

    public String             groupId;

    public String             masterUserId;

    public String             bizType;

    public String             groupImg;

    public String             groupName;

    public String             notice;

    public int                groupCount;

    public Date               gmtCreate;

    public long               version;

    /**
     * Defaults to 500 unless assigned.
     */
    public int                threshold                = 500;

    public PersonalGroupConfig config;

    public List               memberInfos;

    public List               permissions ;

    /**
     * Both lists start empty, so readers can iterate them without a null check unless a caller
     * later assigns null.
     */
    public GroupVO() {
        permissions = new ArrayList();
        memberInfos = new ArrayList();
    }
}
