/*
 * Serializable view of one group member, holding the user's ids, several name forms, gender,
 * avatar and an operation type, all as strings.
 */
package com.alipay.mobilechat.biz.group.rpc.response;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;

public class GroupMemberVO extends ToStringObj implements Serializable {

    public String userId;

    public String nickName;

    public String groupNickName;

    public String loginId;

    public String name;

    public String gender;
    /**
     * 用户头像
     */
    public String headImg;

    public String operationType;

}
