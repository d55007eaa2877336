package com.alipay.android.phone.wallet.o2ointl.output;

import com.alipay.android.app.birdnest.api.UniResultViewService;

/**
 * 插入服务的插件
 *
 */
public abstract class O2oIntlPluginService extends UniResultViewService {
}
