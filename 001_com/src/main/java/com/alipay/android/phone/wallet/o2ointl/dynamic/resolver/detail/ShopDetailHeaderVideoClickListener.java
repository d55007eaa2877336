/*
 * Click handler for the video overlay on the first scroll-mode cell. It logs a click event for its
 * spm id using the holder's current business data. It then starts playback of the video URL
 * captured when the overlay was bound.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.resolver.detail;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.o2ointl.dynamic.IntlDetailDynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopDetailSpmTracker;

class ShopDetailHeaderVideoClickListener implements View.OnClickListener {
    final String spmId;
    final String videoUrl;
    final ShopDetailHeaderResolver$Holder holder;

    ShopDetailHeaderVideoClickListener(ShopDetailHeaderResolver$Holder holder, String spmId, String videoUrl) {
        this.holder = holder;
        this.spmId = spmId;
        this.videoUrl = videoUrl;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View view) {
        // The overlay is shown only when this URL is non-empty, but the listener is attached
        // regardless.
        ShopDetailSpmTracker.newInstance(this.holder.mBizData, this.spmId).click(view.getContext());
        IntlDetailDynamicUtils.playVideo(view.getContext(), this.videoUrl, "O2oIntl_mc");
    }
}
