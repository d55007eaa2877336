/*
 * Handles the card activity query result by filling or hiding the top promotion area of the
 * presenter's activity. On an error, an empty coupon list, or a first banner without serviceData,
 * it hides the promotion. Otherwise it shows the first banner's name and logo and attaches a
 * BannerClickListener for that banner. Only the first entry of trafficCouponCenter is used.
 */
package com.alipay.android.phone.wallet.buscode;

import android.view.View;
import com.alipay.android.phone.wallet.buscode.dao.response.QueryActivityResponse;
import com.alipay.android.phone.wallet.buscode.dao.response.QueryActivityResponse.Banner;
import com.alipay.android.phone.wallet.buscode.helper.RpcCallback2;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

final class CardActivityCallback implements RpcCallback2 {
    final BusCodePresenter presenter;

    CardActivityCallback(BusCodePresenter presenter) {
        this.presenter = presenter;
    }

    public final void onError(int code, String msg) {
        this.presenter.activity.hideTopPromotion();
        LoggerFactory.getTraceLogger().error("BusCodePresenter", "Query card activity error, msg: " + msg);
    }

    public final void onSuccess(Object response) {
        QueryActivityResponse activityResponse = (QueryActivityResponse) response;
        // Any exception while reading the response or updating views is logged and swallowed,
        // leaving the promotion in whatever state it had reached.
        try {
            if (activityResponse.activityInfos == null || activityResponse.activityInfos.trafficCouponCenter == null || activityResponse.activityInfos.trafficCouponCenter.isEmpty()) {
                LoggerFactory.getTraceLogger().info("BusCodePresenter", "Card Activity is empty.");
                this.presenter.activity.hideTopPromotion();
                return;
            }
            List list = activityResponse.activityInfos.trafficCouponCenter;
            // The cast assumes the list holds Banner objects; any other element type throws and is
            // caught below.
            Banner banner = (Banner) list.get(0);
            if (banner.serviceData == null) {
                this.presenter.activity.hideTopPromotion();
                LoggerFactory.getTraceLogger().error("BusCodePresenter", "Card Activity data error.");
                return;
            }
            BusCodeActivity busCodeActivity = this.presenter.activity;
            String name = banner.serviceData.name;
            String displayLogo = banner.serviceData.displayLogo;
            BannerClickListener bannerClickListener = new BannerClickListener(this, banner);
            busCodeActivity.topPromotionText.setText(name);
            // loadCardImage is static, and displayLogo goes straight into it with no check here
            // for null or empty.
            BusCodeActivity.loadCardImage(busCodeActivity.promotionUnfoldImage, displayLogo);
            // The top layout is shown while the unfold layout is set INVISIBLE, which keeps its
            // space; the click listener is set on promotionUnfoldImage.
            busCodeActivity.topPromotionLayout.setVisibility(View.VISIBLE);
            busCodeActivity.promotionUnfoldLayout.setVisibility(View.INVISIBLE);
            busCodeActivity.promotionUnfoldImage.setOnClickListener(bannerClickListener);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", t);
        }
    }
}
