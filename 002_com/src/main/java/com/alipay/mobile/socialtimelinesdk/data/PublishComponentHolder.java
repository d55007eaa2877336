/*
 * Creates the shared PublishComponentHelper once, when this class is first initialized.
 */
package com.alipay.mobile.socialtimelinesdk.data;

// 单例持有者
final class PublishComponentHolder {
    static final PublishComponentHelper instance = new PublishComponentHelper((byte) 0);
}
