/*
 * Positive-button handler for an APNoticePopDialog that opens the guide schema from the card
 * fragment's card tips info.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.fund.util.FundCommonUtil;

final class CardTipsPositiveListener
    implements APNoticePopDialog.OnClickPositiveListener
{
    final FundTransferOutToCardFragment fragment;

    CardTipsPositiveListener(FundTransferOutToCardFragment fundtransferouttocardfragment)
    {
        fragment = fundtransferouttocardfragment;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public final void onClick()
    {
        // The field chain is read at click time, so cardTipsInfo and its cardTipsGuideInfo must be
        // set by then; the dialog is not dismissed here.
        FundCommonUtil.openUrlOrScheme(fragment.cardTipsInfo.cardTipsGuideInfo.schema);
    }
}
