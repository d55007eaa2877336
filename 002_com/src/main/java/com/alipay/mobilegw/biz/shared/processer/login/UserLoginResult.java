package com.alipay.mobilegw.biz.shared.processer.login;

import java.io.Serializable;
import java.util.Map;

/**
 * The gateway's answer to a sign-in, as far as the client reads it after the sign-in itself: the
 * upgrade it announces (whether a newer version exists, where to download it, its notice text and
 * version) and the extra attributes (such as the light upgrade's address and digests). Fields stay
 * null until the answer fills them.
 */
public class UserLoginResult implements Serializable {
    public String existNewVersion;
    public String downloadURL;
    public String memo;
    public String currentProductVersion;
    public Map<String, String> extResAttrs;

    public String getExistNewVersion() {
        return existNewVersion;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public String getMemo() {
        return memo;
    }

    public String getCurrentProductVersion() {
        return currentProductVersion;
    }

    public Map<String, String> getExtResAttrs() {
        return extResAttrs;
    }
}
