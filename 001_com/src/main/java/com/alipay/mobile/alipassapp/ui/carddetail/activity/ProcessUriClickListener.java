/*
 * Positive-button handler for the dialog shown by showGotoNativeDialog. A tap parses the
 * create-card result's resultDesc as a URI and passes it to the scheme service, the same step
 * preCreateCard takes directly when resultView is blank.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import android.net.Uri;

import com.alipay.kabaoprod.biz.mwallet.card.result.CreateCardResult;
import com.alipay.mobile.alipassapp.biz.core.ServiceLocator;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class ProcessUriClickListener implements APNoticePopDialog.OnClickPositiveListener {
    final KbCardPreviewDetailActivity activity;
    final CreateCardResult createCardResult;

    ProcessUriClickListener(KbCardPreviewDetailActivity activity, CreateCardResult createCardResult){
        this.activity = activity;
        this.createCardResult = createCardResult;
    }

    @Override
    public final void onClick() {
        Uri uri = Uri.parse(createCardResult.resultDesc);
        ServiceLocator.getSchemeService().process(uri);
    }
}
