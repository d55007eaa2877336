package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.TransferredListener;

import java.io.IOException;
import java.io.InputStream;

/**
 * An upload of one whole file in one request: its md5, its extension, whether it is public, its
 * length and its data, and the listener told of the bytes sent.
 */
public abstract class BaseUpReq extends BaseReq {
    private TransferredListener transferedListener;
    private String md5;
    private String ext;
    private Boolean isPublic;

    public TransferredListener getTransferedListener() {
        return transferedListener;
    }

    public void setTransferedListener(TransferredListener transferedListener) {
        this.transferedListener = transferedListener;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public Boolean getPublic() {
        return isPublic;
    }

    public void setPublic(Boolean isPublic) {
        this.isPublic = isPublic;
    }

    /** The count of bytes that openData gives. */
    public abstract long getLength();

    /** The data to send; the caller closes it. */
    public abstract InputStream openData() throws IOException;
}
