/*
 * Shows the provider's loading indicator only while its finished flag is unset, so a task that
 * runs after a result does not reopen it.
 */
package com.alipay.mobile.nebulabiz.provider;

/**
 * show loading task
 *
 */
final class ShowLoadingTask implements Runnable{
    final WalletCardShareProvider provider;

    ShowLoadingTask(final WalletCardShareProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void run() {
        if( provider.finished){
            return;
        }
        provider.showLoading();
    }
}
