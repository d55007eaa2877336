package com.alipay.mobile.rome.syncsdk;

/**
 * 网络变化监听: told by LongLinkNetInfoReceiver on each connectivity broadcast whether the
 * network is available and its type.
 */
public interface OnNetInfoChangedListener {
    void onNetInfoChanged(boolean isAvailable, int networkType);
}
