package com.alipay.mobile.rome.syncservice.model;

/**
 * Holds one downstream packet: its raw bytes, bizId, source and extra info. All fields are public
 * and have no checks.
 */
public final class DownstreamDataRequest {

    public String bizId;

    public byte[] data;

    public DataSource dataSource;

    public String extraInfo;

    /** The link a downstream packet came over. */
    public enum DataSource {
        longlink,
        mmtp,
        push
    }

}
