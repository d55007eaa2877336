package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.ChunkTransferredListener;

import java.io.File;

/**
 * Sends one chunk of a chunked upload: chunk number seq (from 1) of the file or data, which starts
 * at (seq - 1) * chunkSize and is realChunkSize bytes long.
 */
public class ChunkUpTxnProcessReq extends BaseReq {
    private final String fileId;
    private final File file;
    private final byte[] data;
    private final int sequence;
    private String md5;
    private int chunkNumber;
    private long chunkSize;
    private long realChunkSize;
    private ChunkTransferredListener chunkTransListener;

    public ChunkUpTxnProcessReq(String fileId, File file, int sequence) {
        this.fileId = fileId;
        this.file = file;
        this.data = null;
        this.sequence = sequence;
    }

    public ChunkUpTxnProcessReq(String fileId, byte[] data, int sequence) {
        this.fileId = fileId;
        this.file = null;
        this.data = data;
        this.sequence = sequence;
    }

    public String getFileId() {
        return fileId;
    }

    public File getFile() {
        return file;
    }

    public byte[] getData() {
        return data;
    }

    public int getSequence() {
        return sequence;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getChunkNumber() {
        return chunkNumber;
    }

    public void setChunkNumber(int chunkNumber) {
        this.chunkNumber = chunkNumber;
    }

    public long getChunkSize() {
        return chunkSize;
    }

    public void setChunkSize(long chunkSize) {
        this.chunkSize = chunkSize;
    }

    public long getRealChunkSize() {
        return realChunkSize;
    }

    public void setRealChunkSize(long realChunkSize) {
        this.realChunkSize = realChunkSize;
    }

    public ChunkTransferredListener getChunkTransListener() {
        return chunkTransListener;
    }

    public void setChunkTransListener(ChunkTransferredListener chunkTransListener) {
        this.chunkTransListener = chunkTransListener;
    }
}
