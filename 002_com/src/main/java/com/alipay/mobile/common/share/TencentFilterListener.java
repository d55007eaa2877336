package com.alipay.mobile.common.share;

/**
 * Asked before a share to a channel whether it is filtered out (true: not shared).
 */
public interface TencentFilterListener {
    boolean isFilter(int shareType, ShareContent content);
}
