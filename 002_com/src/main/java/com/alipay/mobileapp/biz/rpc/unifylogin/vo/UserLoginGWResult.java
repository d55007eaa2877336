package com.alipay.mobileapp.biz.rpc.unifylogin.vo;

import java.io.Serializable;
import java.util.Map;

/**
 * A plain serializable carrier with all fields public. Unset strings stay null and unset booleans
 * stay false, so a missing flag reads the same as false.
 */
public class UserLoginGWResult implements Serializable{
    /**
     * This is an int, so the listed 00 arrives as 0; leading zeros are never kept.
     */
    public int        resultStatus;          //00: SUCCESS.    
    public String     memo;                  //BUSI_SUCCESS: 操作成功<br>
    //BUSI_ERROR: 操作失败<br>
    //SYS_ERROR: 系统异常<br> 
    public String     activeStatus;     //用户激活状态 0-激活 1-未激活    
    public String     customerType;     //用户类型，PERSONAL-个人用户，SOLE-个体网商，PRIVATE-企业用户    
    public String     loginToken;       //登录操作产生的安全令牌    
    public String     loginId;          //用户的登录帐号，用于昵称的默认值    
    public String     mobileNo;         //用户的手机号    
    public String     userId;           //用户编号
    public String     userName;         //用户名字
    public String     loginServerTime;  //当前登录服务器的时间
    
    public String     taobaoSid;        //淘宝登录态
    public String     sessionId;        //alipay session id
    public String     currentProductVersion;        //当前产品版本
    

    public String     downloadURL;        //下载地址
    

    /**
     * This is text, not a boolean, so callers compare string values.
     */
    public String     existNewVersion;        //是否存在新版？

    public String     loginContext;        //contextId sessionId

    //alipay userId MD5
    public String     extern_token;        //userId md5

    public String     operatorId;       //pid
    public String     operatorName;     //nickname

    public String     headImg;
    
    public String     barcodePayToken; //条码支付Token
    
    //验证码功能
    public String      tbCheckCodeId;   //默认验证码ID
    public String      tbCheckCodeUrl;  //默认验证图片URL
    public String      isCertified;     // 是否已经做了实名认证
	public boolean     isWirelessUser;     // 是否是无线用户
	public boolean	   isBindCard; //实名用户是否绑卡

    //扩展属性
    @SuppressWarnings("rawtypes")
	public Map extResAttrs;
    
    //登录图形验证码
    public String      loginCheckCodeUrl;   //默认验证图片URL
    public String      loginCheckCodeImg;   //验证图片加密BASE64接口
}
