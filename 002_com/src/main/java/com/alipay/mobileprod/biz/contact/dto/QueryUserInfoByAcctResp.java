/*
 * Response that returns one UserInfoVO for an account lookup; toString nests that object's own
 * text, then appends the parent's text.
 */
package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.biz.contact.vo.UserInfoVO;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

/**
 * 根据账号获取用户信息
 */

public class QueryUserInfoByAcctResp extends BaseRespVO implements Serializable {

    public UserInfoVO userInfo;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryUserInfoByAcctResp{");
        // No quotes here, because the value is an object printed by its own toString; a null
        // userInfo prints as null.
        sb.append("userInfo=").append(userInfo);
        sb.append("} ").append(super.toString());
        return sb.toString();
    }
}
