package com.alipay.mobile.common.transport;

/**
 * The answer to a request: its body and content type.
 */
public class Response {

    protected byte[] mResData;
    protected String mContentType;

    public byte[] getResData() {
        return mResData;
    }

    public void setResData(byte[] resData) {
        mResData = resData;
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }
}
