/*
 * Positive-button handler for a create-card result: on confirmation it parses the result's
 * resultDesc as a URI and hands it to the scheme service, so resultDesc serves here as a jump
 * target, not as message text.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import android.net.Uri;

import com.alipay.kabaoprod.biz.mwallet.card.result.CreateCardResult;
import com.alipay.mobile.alipassapp.biz.util.ServiceLocator;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class OpenUriConfirmListener implements OnClickPositiveListener {
    final CreateCardResult result;
    final KbCardPreviewDetailActivity activity;

    OpenUriConfirmListener(KbCardPreviewDetailActivity activity2, CreateCardResult createCardResult) {
        this.activity = activity2;
        this.result = createCardResult;
    }

    public final void onClick() {
        ServiceLocator.getSchemeService().process(Uri.parse(this.result.resultDesc));
    }
}
