package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io;

/**
 * Told how many bytes of one chunk of a chunked upload have been sent so far.
 */
public interface ChunkTransferredListener {
    void onChunkTransferred(int chunkIndex, long chunkUpBytes);
}
