package com.alipay.mobile.rome.syncsdk.connection;

/**
 * The tunnel the sync link runs over: the network SDK's shared MMTP tunnel, or a link the sync SDK
 * keeps itself, over SPDY or its own long link.
 */
public enum LinkType {
    MMTP,
    SPDY,
    LONGLINK
}
