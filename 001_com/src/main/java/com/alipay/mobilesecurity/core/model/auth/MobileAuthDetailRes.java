/*
 * Details of one auth for display. They include the target's title, logo URL and description, the
 * auth state, a page title, and the auth and expiry dates, each held both as a raw string and as
 * text. An option title and a list of AuthOption complete it. Every field is public and starts
 * null.
 */
package com.alipay.mobilesecurity.core.model.auth;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;
import com.alipay.mobilesecurity.common.spi.approve.AuthOption;

import java.io.Serializable;
import java.util.List;

public class MobileAuthDetailRes extends MobileSecurityResult implements Serializable {

    public String authTargetTitle;

    public String authTargetLogoUrl;

    public String authDateText;

    public String authTargetDescription;

    /**
     * option title
     */
    public String authOptionTitle;


    public String authState;

    public String approvePageTitle;

    /**
     * authDate and expireDate sit beside authDateText and expireDateText, and all four are
     * strings.
     */
    public String authDate;

    public String expireDate;

    public String expireDateText;

    /**
     * Null until set, because nothing here creates the list.
     */
    public List<AuthOption> authOptions;

    public MobileAuthDetailRes() {
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
