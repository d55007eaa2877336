/*
 * Serializable holder for one account's SSO token and profile data, kept in public fields.
 * toString lists every field except userId, so a logged SSOInfo never shows it.
 */
package com.alipay.mobilesecurity.taobao.sso;

import java.io.Serializable;

public class SSOInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized forms readable across builds as long as the value
     * is unchanged.
     */
    private static final long serialVersionUID = -2586807517487387499L;

    public String accountType;

    public String nickName;

    public String photoUrl;

    public String shareApp;

    public String ssoToken;

    public long tokenTimestamp;

    public String userId;
    
    @Override
    public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("accountType:").append(accountType).append(",");
		builder.append("nickName:").append(nickName).append(",");
		builder.append("photoUrl:").append(photoUrl).append(",");
		builder.append("shareApp:").append(shareApp).append(",");
		builder.append("ssoToken:").append(ssoToken).append(",");
		builder.append("tokenTimestamp:").append(tokenTimestamp);
		return builder.toString();
	}
}
