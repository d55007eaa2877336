/*
 * Text watcher for the amount field of the transfer-out-to-balance fragment that keeps the
 * fragment's confirm button enabled only while the typed text is a valid amount.
 */
package com.alipay.mobile.fund.ui;

import android.text.Editable;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.widget.validator.EditTextHasNullChecker;
import com.alipay.mobile.fund.util.FundCommonUtil;

final class AmountInputChecker extends EditTextHasNullChecker
{
    final FundTransferOutToAlipayFragment fragment;

    private AmountInputChecker(FundTransferOutToAlipayFragment fundtransferouttoalipayfragment)
    {
        super();
        fragment = fundtransferouttoalipayfragment;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    /**
     * The byte argument is ignored; the call just forwards to the private constructor.
     */
    AmountInputChecker(FundTransferOutToAlipayFragment fundtransferouttoalipayfragment, byte byte0)
    {
        this(fundtransferouttoalipayfragment);
    }

    public final void afterTextChanged(Editable editable)
    {
        super.afterTextChanged(editable);
        // The parent checker runs first, and then the button state is recomputed from the whole
        // text on every edit.
        fragment.confirmButton.setEnabled(FundCommonUtil.isValidAmount(editable.toString()));
    }
}
