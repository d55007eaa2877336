/*
 * Clickable text span that opens the stored agreement URL in an H5 page with a fixed title when
 * its text is tapped. The URL comes from the constructor's second argument.
 */
package com.belrovia.wealth.stock.base.view;

import android.text.style.ClickableSpan;
import android.view.View;

import com.belrovia.wealth.stockcommon.utils.JumpHelper;

public final class AgreementClickSpan extends ClickableSpan {
    final String agreeUrl;
    final StockContractPopupWindow popupWindow;

    public AgreementClickSpan(StockContractPopupWindow popupWindow, String str) {
        this.popupWindow = popupWindow;
        this.agreeUrl = str;
    }

    @Override
    public final void onClick(View view) {
        JumpHelper.jumpToH5(this.agreeUrl, "\u670d\u52a1\u534f\u8bae");
    }
}
