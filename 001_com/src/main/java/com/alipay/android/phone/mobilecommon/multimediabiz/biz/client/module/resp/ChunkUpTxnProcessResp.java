package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.resp;

/**
 * The answer to one chunk of a chunked upload: the chunk as the server stored it (its md5).
 */
public class ChunkUpTxnProcessResp extends BaseResp {
    private FileInfo data;

    public FileInfo getData() {
        return data;
    }

    public void setData(FileInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString() + " " + data;
    }
}
