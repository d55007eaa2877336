package com.alipay.mobile.security.bio.workspace;

import java.util.Map;

/**
 * What a detection screen hands back: whether the server accepted it, the server's suggestion
 * or the error code, the picture token, and any extra result data.
 */
public class BioFragmentResponse {
    public boolean isSucess;
    public int suggest;
    public int errorCode;
    public String token;
    public String resultMessage;
    public Map<String, String> ext;

    public String toString() {
        return "isSucess:" + isSucess + " suggest:" + suggest + " errorCode:" + errorCode
                + " token:" + token + " resultMessage:" + resultMessage;
    }
}
