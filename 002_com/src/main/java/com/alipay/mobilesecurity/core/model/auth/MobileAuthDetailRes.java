/*
 * Serializable result with the details of one authorization for display: the auth date and its
 * text, an option title with a raw List of options, the approve page title, the state, the expiry
 * date and its text, and the target's description, logo URL and title.
 */
package com.alipay.mobilesecurity.core.model.auth;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;
import java.util.List;

public class MobileAuthDetailRes extends MobileSecurityResult implements Serializable {
    public String authDate;
    public String authDateText;
    public String authOptionTitle;
    public List authOptions;
    public String approvePageTitle;
    public String authState;
    public String expireDate;
    public String expireDateText;
    public String authTargetDescription;
    public String authTargetLogoUrl;
    public String authTargetTitle;

    public MobileAuthDetailRes() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
