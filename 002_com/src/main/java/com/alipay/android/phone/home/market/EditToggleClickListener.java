/*
 * Top-bar toggle. In NORMAL state it logs the second-item click and enters edit mode. In any other
 * state it finishes editing and then logs the first-item click, and the early return keeps the two
 * branches apart.
 */
package com.alipay.android.phone.home.market;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.home.market.constants.ViewItemState;
import com.alipay.android.phone.home.util.SpmLogUtil;

final class EditToggleClickListener implements OnClickListener {
    final AppMarketActivity activity;

    EditToggleClickListener(AppMarketActivity appMarketActivity) {
        this.activity = appMarketActivity;
    }

    public final void onClick(View view) {
        if (this.activity.viewState == ViewItemState.NORMAL) {
            SpmLogUtil.logTopBarSecondClick();
            this.activity.enterEditMode();
            return;
        }
        this.activity.finishEdit();
        SpmLogUtil.logTopBarClick();
    }
}
