/*
 * Gateway response sharing directLogin, existUserInfo, loginToken, optionStatus, showOptionalInfo
 * and agreementURL with other responses here.
 */
package com.alipay.mobileapp.biz.rpc.unifyregister.vo;

import com.alipay.aliusergw.biz.shared.processer.GwCommonRes;

import java.io.Serializable;

public class RegStatusRes extends GwCommonRes implements Serializable {

    public boolean directLogin;

    public ExistUserInfo existUserInfo;

    public String loginToken;

    public boolean optionStatus;

    public String showOptionalInfo;

    /**
     * Starts null here, whereas EmailActivateRes defaults its field of the same name to "0".
     */
    public String simplePassword;

    public String h5Url;

    public String agreementURL;

    public String headImgUrl;

}
