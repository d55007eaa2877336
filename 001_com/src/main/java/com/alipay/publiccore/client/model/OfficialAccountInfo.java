/*
 * Extends OfficialBaseInfo with follow-related fields for one account, all public and
 * serializable; isFollow defaults to "0", and followCount is kept as a string, not a number.
 */
package com.alipay.publiccore.client.model;

import java.io.Serializable;

public class OfficialAccountInfo extends OfficialBaseInfo implements Serializable {
    
    /**
     * 用户登录id
     */
    public String              loginId;
    
    /**
     * 公共号业务类型
     */
    public String              publicBizType;
    
    /**
     * 是否关注（1：关注，0：未关注）
     */
    public String              isFollow = "0";
    
    /**
     * 关注方式（"1"：需要授权，"0"：不需要授权）
     */
    public String              followType;
    
    /**
     * 点击后前往的url
     */
    public String              gotoUrl;
    
    /**
     * 已关注用户数
     */
    public String              followCount;
}
