/*
 * Runnable that rebinds the cover's bottom banner using the CardInfoV2 captured at construction,
 * so the update can be queued and run later.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoV2;

final class CoverRefreshTask implements Runnable {

    final CardCoverContent content;
    final CardInfoV2 info;

    CoverRefreshTask(CardCoverContent content, CardInfoV2 info) {
        this.content = content;
        this.info = info;
    }

    @Override
    public final void run() {
        content.bindBottomBanner(info);
    }
}
