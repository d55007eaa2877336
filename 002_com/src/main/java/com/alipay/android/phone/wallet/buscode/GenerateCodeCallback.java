package com.alipay.android.phone.wallet.buscode;

import android.view.View;

import com.alipay.android.phone.offlinepay.callback.OfflinepayGeneratecodeCallback;
import com.alipay.android.phone.offlinepay.response.OfflinepayGencodeResponse;
import com.alipay.android.phone.wallet.ZXingHelper;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.nio.charset.Charset;

/**
 * Result of the code request that generateQrCode starts. The code service may answer off the main
 * thread, so the views are changed through the activity's handler.
 */
final class GenerateCodeCallback implements OfflinepayGeneratecodeCallback {

    final BusCodePresenter presenter;

    GenerateCodeCallback(BusCodePresenter busCodePresenter) {
        this.presenter = busCodePresenter;
    }

    @Override // com.alipay.android.phone.offlinepay.callback.OfflinepayGeneratecodeCallback
    public final void onGenerateCodeSuccess(final OfflinepayGencodeResponse response) {
        this.presenter.activity.postToHandler(new Runnable() {
            @Override
            public void run() {
                showCode(response);
            }
        });
    }

    @Override // com.alipay.android.phone.offlinepay.callback.OfflinepayGeneratecodeCallback
    public final void onGenerateCodeFail(final OfflinepayGencodeResponse response) {
        this.presenter.activity.postToHandler(new Runnable() {
            @Override
            public void run() {
                showFailure(response);
            }
        });
    }

    /**
     * Draws the code into the QR view. The buttons stay off until the manual refresh interval
     * has passed (errorRetryTask turns them on with the refresh tip); after the automatic interval
     * loadTimeoutTask asks for the next code. An interval of 0 or less schedules nothing.
     */
    final void showCode(OfflinepayGencodeResponse response) {
        BusCodeActivity activity = this.presenter.activity;
        activity.dismissProgressDialog();
        if (response == null || response.getCode() == null || response.getCode().length == 0) {
            showFailure(response);
            return;
        }
        LoggerFactory.getTraceLogger().info("BusCodePresenter", "Generate qr code success, cardType: " + response.getCardType() + ", autoRefresh: " + response.getCodeAutoRefreshMiliseconds() + ", manualRefresh: " + response.getCodeManualRefreshMiliseconds());
        activity.removeFromHandler(this.presenter.loadTimeoutTask);
        activity.removeFromHandler(this.presenter.errorRetryTask);
        // The code bytes are carried one char per byte, so the QR writer gets them unchanged.
        final String content = new String(response.getCode(), Charset.forName("ISO-8859-1"));
        activity.qrCodeImage.setVisibility(View.VISIBLE);
        activity.qrCodeImage.setOnClickListener(this.presenter.clickListener);
        // Posted to the view, so the image is drawn at its laid-out size.
        activity.qrCodeImage.post(new Runnable() {
            @Override
            public void run() {
                ZXingHelper.genCodeToImageView(content, BarcodeFormat.QR_CODE, 0, presenter.activity.qrCodeImage, false, null, -16777216, null, false);
            }
        });
        activity.setCardButtonsEnabled(false);
        if (response.getCodeManualRefreshMiliseconds() > 0) {
            activity.postToHandlerDelayed(this.presenter.errorRetryTask, response.getCodeManualRefreshMiliseconds());
        }
        if (response.getCodeAutoRefreshMiliseconds() > 0) {
            activity.postToHandlerDelayed(this.presenter.loadTimeoutTask, response.getCodeAutoRefreshMiliseconds());
        }
    }

    /**
     * Any failure shows the "二维码获取失败" card with its retry listener.
     */
    final void showFailure(OfflinepayGencodeResponse response) {
        this.presenter.activity.dismissProgressDialog();
        LoggerFactory.getTraceLogger().error("BusCodePresenter", "Generate qr code fail, errIndicator: " + (response == null ? null : response.getErrIndicator()));
        this.presenter.showLoadError(0);
    }
}
