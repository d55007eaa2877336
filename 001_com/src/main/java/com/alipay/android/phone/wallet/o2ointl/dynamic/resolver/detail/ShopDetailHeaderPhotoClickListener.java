/*
 * Click handler for one header photo. It records a click event for its spm id using the holder's
 * current business data, then opens the photo viewer for the single image URL captured when the
 * cell was bound.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.resolver.detail;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.o2ointl.dynamic.IntlDetailDynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopDetailSpmTracker;

class ShopDetailHeaderPhotoClickListener implements View.OnClickListener {
    final String spmId;
    final String imageUrl;
    final ShopDetailHeaderResolver$Holder holder;

    ShopDetailHeaderPhotoClickListener(ShopDetailHeaderResolver$Holder holder, String spmId, String imageUrl) {
        this.holder = holder;
        this.spmId = spmId;
        this.imageUrl = imageUrl;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View view) {
        // The URL is null when the cell's position had no entry in the images array, and it is
        // passed to the viewer unchanged.
        ShopDetailSpmTracker.newInstance(this.holder.mBizData, this.spmId).click(view.getContext());
        IntlDetailDynamicUtils.browserPhotoByUrl(this.imageUrl, "O2OIntl_detail_mc");
    }
}
