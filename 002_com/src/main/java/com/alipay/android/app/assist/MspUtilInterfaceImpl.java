package com.alipay.android.app.assist;

/**
 * Only the owner type of the assist pieces (DownloadCallbackAdapter, NetworkInitTask,
 * NoOpPhoneCashierCallback, TradeManagerAdvice, VerifyIdentityListener, VerifyMessageChannel).
 */
public class MspUtilInterfaceImpl {
}
