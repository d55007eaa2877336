package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.util;

/**
 * Codes and sizes of the media server's protocol.
 */
public class DjangoConstant {
    /** The server's code for a request turned away because too many come at once. */
    public static final int DJANGO_CODE_NET_CURRENT_LIMITED = 429;

    /** The smallest chunk of a chunked upload: 1 MiB. */
    public static final long CHUNK_SIZE = 1024 * 1024;

    /** The most chunks one chunked upload is cut into. */
    public static final int MAX_CHUNK_NUMBER = 1000;
}
