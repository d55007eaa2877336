/*
 * Runnable that returns a cached voucher to the loader, so a cache hit reaches the same
 * onVoucherInfoLoaded path as freshly fetched data.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import com.alipay.kabaoprod.biz.mwallet.pass.model.VoucherInfoNew;

final class CacheReturnTask implements Runnable {
    final PassDetailLoader presenter;
    final Object cachedInfo;

    CacheReturnTask(PassDetailLoader pdl, Object obj) {
        this.presenter = pdl;
        this.cachedInfo = obj;
    }

    public final void run() {
        this.presenter.logger.debug("checkCache:return.");
        // Throws ClassCastException if the cached object is not a VoucherInfoNew.
        this.presenter.onVoucherInfoLoaded((VoucherInfoNew) this.cachedInfo);
    }
}
