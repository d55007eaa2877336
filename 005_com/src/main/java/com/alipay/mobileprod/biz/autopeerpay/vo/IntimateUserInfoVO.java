package com.alipay.mobileprod.biz.autopeerpay.vo;

import java.io.Serializable;

/**
 * 亲密好友信息
 *
 */
public class IntimateUserInfoVO implements Serializable{
    //用户ID
    public String userID;
    //显示名称
    public String showName;
    //用户名称
    public String userName;
    //支付宝账号
    public String loginID;
    //用户头像URL
    public String imgUrl;
    
}
