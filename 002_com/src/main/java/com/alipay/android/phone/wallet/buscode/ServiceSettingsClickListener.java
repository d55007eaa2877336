package com.alipay.android.phone.wallet.buscode;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.wallet.buscode.dao.VirtualCardInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * "服务设置" menu item: opens the card's user authorization page with the card parameters. A card
 * without that url only logs.
 */
final class ServiceSettingsClickListener implements View.OnClickListener {

    final VirtualCardInfo cardModel;
    final BusCodePresenter presenter;

    ServiceSettingsClickListener(BusCodePresenter busCodePresenter, VirtualCardInfo cardModel) {
        this.presenter = busCodePresenter;
        this.cardModel = cardModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.cardModel.extInfo == null || TextUtils.isEmpty(this.cardModel.extInfo.userAuthUrl)) {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", "Open service settings error, empty url, cardType: " + this.cardModel.cardType);
            return;
        }
        this.presenter.openUrl(this.presenter.appendCardParams(this.cardModel.extInfo.userAuthUrl), false);
    }
}
