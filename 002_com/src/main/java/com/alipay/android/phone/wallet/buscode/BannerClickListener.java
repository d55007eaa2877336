/*
 * Click handler for a promotion banner: it opens the banner's link through the presenter and then
 * records an SPM click event.
 */
package com.alipay.android.phone.wallet.buscode;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.wallet.buscode.dao.response.QueryActivityResponse.Banner;
import com.alipay.android.phone.wallet.buscode.spm.SpmUtil2;

final class BannerClickListener implements OnClickListener {
    final Banner banner;
    final CardActivityCallback callback;

    BannerClickListener(CardActivityCallback callback, Banner banner) {
        this.callback = callback;
        this.banner = banner;
    }

    public final void onClick(View v) {
        // banner.serviceData must be non-null; CardActivityCallback checks it before creating this
        // listener.
        this.callback.presenter.openUrl(this.banner.serviceData.linkUrl, false);
        // The extra parameter wraps card type and card number in braces, e.g. type T and number
        // 123 give "{T,123}".
        SpmUtil2.spmClick(this.callback.presenter.activity, "a56.b5664.c12422.d22755", "bannerBtn", "{" + this.callback.presenter.cardType + "," + this.callback.presenter.cardNo + "}");
    }
}
