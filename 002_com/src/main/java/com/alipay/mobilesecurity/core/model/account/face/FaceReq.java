/*
 * Carries the inputs for a face-verification login step: the account's login ID, password and
 * failure count, the face token and exit URL, and device data such as the umid token, cell ID,
 * jailbreak flag, request type and product version.
 */
package com.alipay.mobilesecurity.core.model.account.face;

import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

/**
 * Face 请求参数类。
 */
public class FaceReq extends ToString implements Serializable{
    
    public String loginId;        //登录ID
    public String password;       //登录是使用的口令
    public String token;          //刷脸验证使用的token
    public String faceUrl;        //刷脸验证出口URL
    public Integer failCount;     //账号登录失败次数。
    
    public String umidToken;     //umid。
    public String cellID;        //基站ID。
    /**
     * Being a primitive, this flag reads false when unset, while the boxed failCount stays null.
     */
    public boolean prisonBreak;  //是否越狱设备。
    public String reqType;       //请求类型。
    public String productVersion;           //产品版本。
    
    public String businessMobileValidateStatus;       //业务链接登录时，密码校验是否通过
    public String businessMobileValidateStatusDate;   //业务链接登录时，密码校验是否通过的日期
}
