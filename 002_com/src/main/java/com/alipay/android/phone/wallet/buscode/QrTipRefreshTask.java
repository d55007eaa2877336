/*
 * Runnable that turns the card's extra tip into a tap-to-refresh prompt with a reload icon and a
 * gray color. It then wires the tip to the presenter's clickListener and re-enables the card
 * buttons.
 */
package com.alipay.android.phone.wallet.buscode;

import com.alipay.android.phone.wallet.buscode.resources.ColorResources;
import com.alipay.mobile.antui.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class QrTipRefreshTask implements Runnable {
    final BusCodePresenter presenter;

    QrTipRefreshTask(BusCodePresenter presenter) {
        this.presenter = presenter;
    }

    public final void run() {
        // Skipped entirely while the recommend card view is showing, so none of the three updates
        // below happens.
        if (this.presenter.activity.recommendCardShown) {
            LoggerFactory.getTraceLogger().info("BusCodePresenter", "Update qr code extra tip has been canceled due to in recommend view state.");
            return;
        }
        // The arguments are icon glyph, icon color, tip text and button text; the Chinese strings
        // ask the user to tap the QR code to refresh and label the button as refresh.
        this.presenter.activity.showCardExtraTip(this.presenter.activity.getResources().getString(R.string.iconfont_system_reload), this.presenter.activity.getResources().getColor(ColorResources.color_passenger_code_gray_card_refresh_text), "请点击二维码刷新", "刷新");
        this.presenter.activity.setCardExtraTipListener(this.presenter.clickListener);
        this.presenter.activity.setCardButtonsEnabled(true);
    }
}
