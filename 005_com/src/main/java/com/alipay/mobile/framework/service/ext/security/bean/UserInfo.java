package com.alipay.mobile.framework.service.ext.security.bean;

import com.alipay.mobile.common.helper.HideUtils;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The signed-in account as kept in the client database's userinfo table (one row a user id). The
 * gesture fields travel encrypted in colorStr; fingerprintAuthInfo is kept there only.
 */
@DatabaseTable(tableName = "userinfo")
public class UserInfo implements Cloneable {
    @DatabaseField(columnName = "userId", id = true)
    private String userId;
    @DatabaseField(columnName = "logonId")
    private String logonId;
    @DatabaseField(columnName = "userName")
    private String userName;
    @DatabaseField(columnName = "mobileNumber")
    private String mobileNumber;
    @DatabaseField(columnName = "isCertified")
    private String isCertified;
    @DatabaseField(columnName = "isWirelessUser")
    private boolean isWirelessUser;
    @DatabaseField(columnName = "isBindCard")
    private boolean isBindCard;
    @DatabaseField(columnName = "customerType")
    private String customerType;
    @DatabaseField(columnName = "realNamed")
    private String realNamed;
    @DatabaseField(columnName = "isNewUser")
    private boolean isNewUser;
    @DatabaseField(columnName = "userAvatar")
    private String userAvatar;
    @DatabaseField(columnName = "loginTime")
    private String loginTime;
    @DatabaseField(columnName = "taobaoSid")
    private String taobaoSid;
    @DatabaseField(columnName = "extern_token")
    private String extern_token;
    @DatabaseField(columnName = "loginToken")
    private String loginToken;
    @DatabaseField(columnName = "sessionId")
    private String sessionId;
    @DatabaseField(columnName = "autoLogin")
    private boolean autoLogin;
    @DatabaseField(columnName = "havanaId")
    private String havanaId;
    @DatabaseField(columnName = "memberGrade")
    private String memberGrade;
    @DatabaseField(columnName = "walletEdition")
    private String walletEdition;
    @DatabaseField(columnName = "isShowWalletEditionSwitch")
    private boolean isShowWalletEditionSwitch;
    @DatabaseField(columnName = "nick")
    private String nick;
    @DatabaseField(columnName = "realName")
    private String realName;
    @DatabaseField(columnName = "userType")
    private String userType;
    @DatabaseField(columnName = "taobaoNick")
    private String taobaoNick;
    @DatabaseField(columnName = "loginEmail")
    private String loginEmail;
    @DatabaseField(columnName = "loginMobile")
    private String loginMobile;
    @DatabaseField(columnName = "studentCertify")
    private String studentCertify;
    @DatabaseField(columnName = "shippingAddressCount")
    private String shippingAddressCount;
    @DatabaseField(columnName = "gender")
    private String gender;
    @DatabaseField(columnName = "otherLoginId")
    private String otherLoginId;
    @DatabaseField(columnName = "noQueryPwdUser")
    private String noQueryPwdUser;
    @DatabaseField(columnName = "noPayPwd")
    private boolean noPayPwd;
    @DatabaseField(columnName = "colorStr")
    private String colorStr;
    @DatabaseField(columnName = "gesturePwd")
    private String gesturePwd;
    @DatabaseField(columnName = "gestureSkipStr")
    private String gestureSkipStr;
    @DatabaseField(columnName = "gestureAppearMode")
    private String gestureAppearMode;
    @DatabaseField(columnName = "gestureErrorNum")
    private String gestureErrorNum;
    @DatabaseField(columnName = "gestureSkip")
    private boolean gestureSkip;
    @DatabaseField(columnName = "gestureOrbitHide")
    private boolean gestureOrbitHide;
    private String fingerprintAuthInfo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLogonId() {
        return logonId;
    }

    public void setLogonId(String logonId) {
        this.logonId = logonId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getIsCertified() {
        return isCertified;
    }

    public void setIsCertified(String isCertified) {
        this.isCertified = isCertified;
    }

    public boolean isWirelessUser() {
        return isWirelessUser;
    }

    public void setWirelessUser(boolean isWirelessUser) {
        this.isWirelessUser = isWirelessUser;
    }

    public boolean isBindCard() {
        return isBindCard;
    }

    public void setBindCard(boolean isBindCard) {
        this.isBindCard = isBindCard;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getRealNamed() {
        return realNamed;
    }

    public void setRealNamed(String realNamed) {
        this.realNamed = realNamed;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getTaobaoSid() {
        return taobaoSid;
    }

    public void setTaobaoSid(String taobaoSid) {
        this.taobaoSid = taobaoSid;
    }

    public String getExtern_token() {
        return extern_token;
    }

    public void setExtern_token(String extern_token) {
        this.extern_token = extern_token;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public String getHavanaId() {
        return havanaId;
    }

    public void setHavanaId(String havanaId) {
        this.havanaId = havanaId;
    }

    public String getMemberGrade() {
        return memberGrade;
    }

    public void setMemberGrade(String memberGrade) {
        this.memberGrade = memberGrade;
    }

    public String getWalletEdition() {
        return walletEdition;
    }

    public void setWalletEdition(String walletEdition) {
        this.walletEdition = walletEdition;
    }

    public boolean isShowWalletEditionSwitch() {
        return isShowWalletEditionSwitch;
    }

    public void setShowWalletEditionSwitch(boolean isShowWalletEditionSwitch) {
        this.isShowWalletEditionSwitch = isShowWalletEditionSwitch;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getTaobaoNick() {
        return taobaoNick;
    }

    public void setTaobaoNick(String taobaoNick) {
        this.taobaoNick = taobaoNick;
    }

    public String getLoginEmail() {
        return loginEmail;
    }

    public void setLoginEmail(String loginEmail) {
        this.loginEmail = loginEmail;
    }

    public String getLoginMobile() {
        return loginMobile;
    }

    public void setLoginMobile(String loginMobile) {
        this.loginMobile = loginMobile;
    }

    public String getStudentCertify() {
        return studentCertify;
    }

    public void setStudentCertify(String studentCertify) {
        this.studentCertify = studentCertify;
    }

    public String getShippingAddressCount() {
        return shippingAddressCount;
    }

    public void setShippingAddressCount(String shippingAddressCount) {
        this.shippingAddressCount = shippingAddressCount;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getOtherLoginId() {
        return otherLoginId;
    }

    public void setOtherLoginId(String otherLoginId) {
        this.otherLoginId = otherLoginId;
    }

    public String getNoQueryPwdUser() {
        return noQueryPwdUser;
    }

    public void setNoQueryPwdUser(String noQueryPwdUser) {
        this.noQueryPwdUser = noQueryPwdUser;
    }

    public boolean isNoPayPwd() {
        return noPayPwd;
    }

    public void setNoPayPwd(boolean noPayPwd) {
        this.noPayPwd = noPayPwd;
    }

    public String getColorStr() {
        return colorStr;
    }

    public void setColorStr(String colorStr) {
        this.colorStr = colorStr;
    }

    public String getGesturePwd() {
        return gesturePwd;
    }

    public void setGesturePwd(String gesturePwd) {
        this.gesturePwd = gesturePwd;
    }

    public String getGestureSkipStr() {
        return gestureSkipStr;
    }

    public void setGestureSkipStr(String gestureSkipStr) {
        this.gestureSkipStr = gestureSkipStr;
    }

    public String getGestureAppearMode() {
        return gestureAppearMode;
    }

    public void setGestureAppearMode(String gestureAppearMode) {
        this.gestureAppearMode = gestureAppearMode;
    }

    public String getGestureErrorNum() {
        return gestureErrorNum;
    }

    public void setGestureErrorNum(String gestureErrorNum) {
        this.gestureErrorNum = gestureErrorNum;
    }

    public boolean isGestureSkip() {
        return gestureSkip;
    }

    public void setGestureSkip(boolean gestureSkip) {
        this.gestureSkip = gestureSkip;
    }

    public boolean getGestureOrbitHide() {
        return gestureOrbitHide;
    }

    public void setGestureOrbitHide(boolean gestureOrbitHide) {
        this.gestureOrbitHide = gestureOrbitHide;
    }

    public String getFingerprintAuthInfo() {
        return fingerprintAuthInfo;
    }

    public void setFingerprintAuthInfo(String fingerprintAuthInfo) {
        this.fingerprintAuthInfo = fingerprintAuthInfo;
    }

    /**
     * "true", in any case, marks a user who signs in without the query password.
     */
    public boolean isNoQueryPwdUser() {
        return "true".equalsIgnoreCase(noQueryPwdUser);
    }

    /**
     * The name shown for the account: the nick, else the real name, else the logon id masked.
     */
    public String getShowName() {
        if (nick != null && nick.length() > 0) {
            return nick;
        }
        if (realName != null && realName.length() > 0) {
            return realName;
        }
        return getSecuredLogonId();
    }

    /**
     * The logon id with its middle hidden (an email's name, a phone number's middle digits).
     */
    public String getSecuredLogonId() {
        return HideUtils.hideAccount(logonId);
    }

    public String getSecuredMobileNumber() {
        return mobileNumber == null ? null : HideUtils.hideMobileNumber(mobileNumber);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
