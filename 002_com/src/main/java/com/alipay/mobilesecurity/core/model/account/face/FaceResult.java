/*
 * Returns the face-verification outcome, the token and H5 page address for the face service, and
 * the account-insurance memo and button text on top of the inherited MobileSecurityResult fields.
 */
package com.alipay.mobilesecurity.core.model.account.face;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

/**
 * Face 结果类。
 */
public class FaceResult extends MobileSecurityResult implements Serializable{
    /**
     * 刷脸认证结果
     */
    public Boolean faceLoginStatus;
    
    /**
     * 刷脸服务使用的Token
     */
    public String token;   
    
    public String h5url;           //刷脸服务的h5页面地址。
    
    /**
     * 账户保险说明。<br>
     */
    public String accountInsuranceMemo;
    
    /**
     * 账户保险按钮。<br>
     */
    public String accountInsuranceButton;
}
