package com.alipay.android.phone.messageboxstatic;

/**
 * Placeholder class.
 */
public final class MessageBoxStaticPlaceholder {

}
