package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.resp;

/**
 * The answer to the end of a chunked upload: the joined file, in the form of the opening's answer.
 */
public class ChunkUpTxnCommitResp extends ChunkUpTxnOpenResp {
}
