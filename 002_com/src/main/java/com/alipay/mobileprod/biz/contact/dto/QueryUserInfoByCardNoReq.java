/*
 * Request that names a contact by both a user id and a logon id; toString quotes each in turn,
 * then appends the parent's text after the brace.
 */
package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

public class QueryUserInfoByCardNoReq extends BaseReqVO implements Serializable {

    /**
     * The two identifiers travel together, and this class checks neither one for null or for
     * agreement with the other.
     */
    public String contactUserId;
    public String contactLogonId;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryUserInfoByCardNoReq{");
        sb.append("contactUserId='").append(contactUserId).append('\'');
        sb.append(", contactLogonId='").append(contactLogonId).append('\'');
        sb.append("} ").append(super.toString());
        return sb.toString();
    }
}
