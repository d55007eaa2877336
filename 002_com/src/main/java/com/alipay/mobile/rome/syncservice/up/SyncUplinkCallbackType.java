package com.alipay.mobile.rome.syncservice.up;

/**
 * How the sender of an uplink message hears back: not at all, through the normal uplink callback,
 * or with a response, like an RPC call.
 */
public enum SyncUplinkCallbackType {
    TYPE_NONE,
    TYPE_NORMAL,
    TYPE_LIKE_RPC
}
