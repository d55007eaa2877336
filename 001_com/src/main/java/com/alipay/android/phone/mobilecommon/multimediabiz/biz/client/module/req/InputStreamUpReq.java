package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req;

import java.io.InputStream;

/**
 * An upload of data from a stream whose md5 and length are known beforehand.
 */
public class InputStreamUpReq extends BaseUpReq {
    private final InputStream inputStream;
    private final long length;

    public InputStreamUpReq(InputStream inputStream, String md5, String ext, long length) {
        this.inputStream = inputStream;
        this.length = length;
        setMd5(md5);
        setExt(ext);
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public InputStream openData() {
        return inputStream;
    }
}
