/*
 * Request that carries one account string for a user lookup; toString quotes the account, then
 * appends the parent's own text after the closing brace.
 */
package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * 根据账号获取用户信息
 */

public class QueryUserInfoByAcctReq extends BaseReqVO implements Serializable {

    public String userAccount;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryUserInfoByAcctReq{");
        // A null account prints as the word null inside the quotes rather than failing.
        sb.append("userAccount='").append(userAccount).append('\'');
        sb.append("} ").append(super.toString());
        return sb.toString();
    }
}
