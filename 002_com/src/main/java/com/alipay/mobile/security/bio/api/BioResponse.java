package com.alipay.mobile.security.bio.api;

import java.util.Map;

/**
 * The result a biometric app hands back to its caller, sent as JSON on the bio callback
 * broadcast: whether it succeeded, the result code and message, the picture token and the tag of
 * the request it answers.
 */
public class BioResponse {
    private boolean success;
    private int result;
    private String resultMessage;
    private String token;
    private String tag;
    private Map<String, String> ext;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Map<String, String> getExt() {
        return ext;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }
}
