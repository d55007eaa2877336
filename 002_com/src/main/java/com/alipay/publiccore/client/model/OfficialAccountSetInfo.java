package com.alipay.publiccore.client.model;

import java.io.Serializable;

/**
 * The settings page's view of one public account: who it is, how the user follows it, and the
 * switches the page shows. Yes/no flags are held as "1"/"0" strings, switches as "ON"/"OFF".
 */
public class OfficialAccountSetInfo implements Serializable {

    public String publicId;
    public String name;
    public String avatar;
    public String desc;
    public String loginId;
    public String followCount;
    public String followType;
    public String isFollow;
    public String isDeletable;
    public String isBind;
    public String isLimitAddThird;
    public String disThirdAccountText;
    public boolean acceptMsg;
    public String pushSwitch;
    public String isShowMsgLable;
    public String isShowFeedback;
    public String isShowQrCode;
    public String hideGisSwitch;
    public String uploadGisSwitch;
    public String publicBizType;
    public String certified;
    public String isShowOrgName;
    public String orgName;
    public String isShowScopeDesc;
    public String orgScopeDesc;
    public String orgInfoUrl;
}
