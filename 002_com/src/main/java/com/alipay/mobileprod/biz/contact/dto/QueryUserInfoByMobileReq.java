/*
 * Request carrying one mobile number to look up users by phone; toString quotes the number, then
 * appends the parent's text.
 */
package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * 联系人根据手机号获取用户信息
 */

public class QueryUserInfoByMobileReq extends BaseReqVO implements Serializable {

    public String mobileNo;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryUserInfoByMobileReq{");
        // The number is printed exactly as stored, so any log of this object shows it in full.
        sb.append("mobileNo='").append(mobileNo).append('\'');
        sb.append("} ").append(super.toString());
        return sb.toString();
    }
}
