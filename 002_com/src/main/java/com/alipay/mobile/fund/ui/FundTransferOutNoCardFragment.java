/*
 * Shows two warning lines taken from the arguments ("noCardWarn1", "noCardWarn2") and gives its
 * confirm button NoCardAddCardClickListener; the view fields must be assigned before bindViews
 * runs.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

public class FundTransferOutNoCardFragment extends FundTransferOutBaseFragment {
    protected TextView warnText1;
    protected TextView warnText2;
    protected Button confirmButton;

    protected final void bindViews() {
        Bundle args = getArguments();
        if (args != null) {
            warnText1.setText(args.getString("noCardWarn1"));
            warnText2.setText(args.getString("noCardWarn2"));
        }

        confirmButton.setOnClickListener(clickListener);
    }

    OnClickListener clickListener = new NoCardAddCardClickListener(this);
}
