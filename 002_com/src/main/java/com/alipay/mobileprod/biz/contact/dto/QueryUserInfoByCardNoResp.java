/*
 * Response holding one UserInfoVO, shaped the same as the account lookup response; toString embeds
 * that object, then appends the parent's text.
 */
package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.biz.contact.vo.UserInfoVO;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

public class QueryUserInfoByCardNoResp extends BaseRespVO implements Serializable {

    public UserInfoVO userInfo;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryUserInfoByCardNoResp{");
        // A null userInfo prints as userInfo=null rather than throwing.
        sb.append("userInfo=").append(userInfo);
        sb.append("} ").append(super.toString());
        return sb.toString();
    }
}
