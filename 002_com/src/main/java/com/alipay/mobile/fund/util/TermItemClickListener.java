/*
 * Opens the agreement chosen in the list dialog built by SignClickListener, reading the owner's
 * parallel arrays.
 */
package com.alipay.mobile.fund.util;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.dialog.AUListDialog;

final class TermItemClickListener implements AUListDialog.OnItemClickListener {
    final SignClickListener owner;

    TermItemClickListener(SignClickListener owner) {
        this.owner = owner;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onItemClick(int position) {
        // Positions past the end of either array are ignored, so extra rows open nothing.
        if (position < owner.values.length && position < owner.names.length) {
            FundSignUtil.openH5Page(owner.values[position], owner.names[position]);
        }
    }
}
