package com.alipay.android.phone.wallet.o2ointl.output;

import com.alipay.android.app.birdnest.api.UniResultViewService;

/**
 * 预授权支付插件
 *
 */
public abstract class O2oIntlPreAuthService extends UniResultViewService {
}
