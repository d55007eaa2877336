package com.alipay.android.app.assist;

/**
 * The wallet's side of the pay engine's util interface: the engine asks it for downloads, the
 * network's start, cashier calls, the trade manager's advice and identity verification, and each
 * piece it hands out for these (DownloadCallbackAdapter, NetworkInitTask, NoOpPhoneCashierCallback,
 * TradeManagerAdvice, VerifyIdentityListener, VerifyMessageChannel) keeps it as its owner.
 */
public class MspUtilInterfaceImpl {
}
