/*
 * A serializable record of one SSO account. SSOFacade reads its nickName, userId and ssoToken to
 * build create and verify requests.
 */
package com.ali.user.mobile.login.sso;

import java.io.Serializable;

public class SSOInfo implements Serializable {

    private static final long serialVersionUID = -2586807517487387499L;

    public String accountType;

    public String nickName;

    public String photoUrl;

    public String shareApp;

    public String ssoToken;

    public String userId;
    
    public long tokenTimestamp;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("accountType:").append(accountType).append(",");
        sb.append("nickName:").append(nickName).append(",");
        sb.append("photoUrl:").append(photoUrl).append(",");
        sb.append("shareApp:").append(shareApp).append(",");
        sb.append("ssoToken:").append(ssoToken).append(",");
        sb.append("tokenTimestamp:").append(tokenTimestamp);
        return sb.toString();
    }

}
