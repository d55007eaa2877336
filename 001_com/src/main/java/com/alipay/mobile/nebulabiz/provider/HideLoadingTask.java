/*
 * Hides the provider's loading indicator. If no query result has finished the share flow yet, it
 * marks the flow finished and reports no card, so any later query result is ignored.
 */
package com.alipay.mobile.nebulabiz.provider;

/**
 * hide loading task
 *
 */
final class HideLoadingTask implements Runnable{

    final WalletCardShareProvider provider;

    HideLoadingTask(final WalletCardShareProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void run() {
        provider.hideLoading();
        if(!provider.finished){
            provider.finished = true;
            if(provider.cardShareCallBack != null){
                provider.cardShareCallBack.onNoneCardResult();
            }
        }
    }
}
