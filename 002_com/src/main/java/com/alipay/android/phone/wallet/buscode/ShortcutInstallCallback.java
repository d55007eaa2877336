package com.alipay.android.phone.wallet.buscode;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.ShortCutService;

/**
 * Result of the desktop shortcut install. The request asks the service for its confirm dialog
 * and no tip toasts, so the result is only logged.
 */
final class ShortcutInstallCallback implements ShortCutService.SCCallback {

    final BusCodePresenter presenter;

    ShortcutInstallCallback(BusCodePresenter busCodePresenter) {
        this.presenter = busCodePresenter;
    }

    @Override // com.alipay.mobile.framework.service.ext.ShortCutService.SCCallback
    public final void onShortcutResult(ShortCutService.SCResult result) {
        LoggerFactory.getTraceLogger().info("BusCodePresenter", "Install shortcut result: " + (result == null ? null : Integer.valueOf(result.result)) + ", cardType: " + this.presenter.cardType);
    }
}
