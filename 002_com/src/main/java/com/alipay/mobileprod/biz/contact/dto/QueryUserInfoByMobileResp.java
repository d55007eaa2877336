/*
 * Response to a mobile-number lookup; unlike the account and card responses, it returns a list
 * rather than a single UserInfoVO.
 */
package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;
import java.util.List;

/**
  联系人根据手机号获取用户信息
 */
public class QueryUserInfoByMobileResp extends BaseRespVO implements Serializable {

    /**
     * A raw List, so the element type is not fixed here and readers must cast; toString relies on
     * each element's own toString.
     */
    public List userInfos;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryUserInfoByMobileResp{");
        sb.append("userInfos=").append(userInfos);
        sb.append("} ").append(super.toString());
        return sb.toString();
    }
}
