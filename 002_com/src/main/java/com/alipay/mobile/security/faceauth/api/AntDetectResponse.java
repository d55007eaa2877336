package com.alipay.mobile.security.faceauth.api;

import java.io.Serializable;

/**
 * The outcome of a face detection: whether it succeeded, the result code and the tag of the
 * request it answers. It travels in intents, so it is Serializable.
 */
public class AntDetectResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean success;
    private int result;
    private String tag;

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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
