/*
 * Runnable that shows a plain text tip on a NoResultState page and hides its icon. It skips the
 * update when the fragment has no activity.
 */
package com.alipay.android.phone.businesscommon.globalsearch.suggest.state;

import android.view.View;

public final class NoResultTipTask implements Runnable {
    final String text;
    final NoResultState owner;

    public NoResultTipTask(NoResultState owner, String tip) {
        this.owner = owner;
        this.text = tip;
    }

    public final void run() {
        if (this.owner.getActivity() != null) {
            this.owner.descView.setText(this.text);
            this.owner.iconView.setVisibility(View.GONE);
        }
    }
}
