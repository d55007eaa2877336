/*
 * Describes one group member's profile, including a group nickname and an operation type.
 */
package com.alipay.mobilechat.biz.group.rpc.response;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;

public class MemberInfoVO extends ToStringObj implements Serializable {

    public String userId;

    public String loginId;

    public String headImg;

    public String nickName;

    public String gender;
    
    public String realName;

    public String groupNickName;
    
    public String operationType;

    /**
     * Identity rests on userId alone. Other fields are ignored, two members with null userId are
     * equal, and the getClass check makes subclass instances unequal.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MemberInfoVO that = (MemberInfoVO) o;

        if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing userId only, giving 0 when it is null.
        return userId != null ? userId.hashCode() : 0;
    }
}
