package com.alipay.publiccore.client.result;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;

/**
 * 账号信息
 * 
 * 
 */
public class UserAccountResult extends PublicResult implements Serializable {

    /**
     * 用户id
     */
    public String userId;

    /**
     * 公共Id（也可能是个人Id）
     */
    public String loginId;

    /**
     * 头像
     */
    public String avatar;

    /**
     * 实名
     */
    public String realName;

    /**
     * 描述
     */
    public String desc;

    /**
     * 关注类型
     */
    public String followType;

    /**
     * 是否关注
     */
    public String isFollow = "0";

    /**
     * 公共账号类型
     */
    public String publicType;
}
