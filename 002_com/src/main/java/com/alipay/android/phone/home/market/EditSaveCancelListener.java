/*
 * Negative button of the save-edit prompt. It reloads the stages in NORMAL state, switches the
 * activity view back to NORMAL and logs the click.
 */
package com.alipay.android.phone.home.market;

import com.alipay.android.phone.home.market.constants.ViewItemState;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;
import com.alipay.mobile.common.utils.LogCatUtil;

final class EditSaveCancelListener implements OnClickNegativeListener {
    final AppMarketActivity activity;

    EditSaveCancelListener(AppMarketActivity appMarketActivity) {
        this.activity = appMarketActivity;
    }

    public final void onClick() {
        LogCatUtil.debug("AppMarketActivity", "edit_save_tip setNegativeListener");
        // Both calls pass NORMAL, so the data and the screen leave edit mode together.
        this.activity.dataHelper.loadStages(this.activity, ViewItemState.NORMAL);
        AppMarketActivity.setViewState(this.activity, ViewItemState.NORMAL);
        SpmLogUtil.logHomeBannerAltClick();
    }
}
