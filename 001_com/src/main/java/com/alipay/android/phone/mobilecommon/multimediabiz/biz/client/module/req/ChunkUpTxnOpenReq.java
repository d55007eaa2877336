package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.util.DjangoConstant;

/**
 * Opens a chunked upload of a file of the given size: the server answers with the file's id and
 * the count of chunks it waits for, or says that it has the file already.
 */
public class ChunkUpTxnOpenReq extends BaseReq {
    private final long size;
    private final long chunkSize;
    private String md5;
    private String extension;

    public ChunkUpTxnOpenReq(long size) {
        this.size = size;
        // at most MAX_CHUNK_NUMBER chunks, none smaller than CHUNK_SIZE
        long perChunk = (size + DjangoConstant.MAX_CHUNK_NUMBER - 1) / DjangoConstant.MAX_CHUNK_NUMBER;
        this.chunkSize = Math.max(DjangoConstant.CHUNK_SIZE, perChunk);
    }

    public long getSize() {
        return size;
    }

    public long getChunkSize() {
        return chunkSize;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
