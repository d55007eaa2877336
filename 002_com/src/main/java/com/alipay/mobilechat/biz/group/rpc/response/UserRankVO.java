package com.alipay.mobilechat.biz.group.rpc.response;

import com.alipay.mobilechat.common.service.facade.model.ToString;

import java.io.Serializable;

/** 
 * 用户排行榜信息
 */
public class UserRankVO extends ToString implements Serializable  {

    /** 贡献度 */
    public String contriValue;

    /** 金额 */
    public String amount;

    /** 是否是自己  */
    public boolean isSelf;

    /**头像url*/
    public String  headUrl;

    /**用户名*/
    public String  userName;

    /**性别*/
    public String  gender;

}
