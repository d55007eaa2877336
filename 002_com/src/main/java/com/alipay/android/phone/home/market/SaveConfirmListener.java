/*
 * Positive button of the save prompt that AppMarketActivity.onBackPressed shows in edit mode; it
 * calls finishEdit, which saves the changed list and returns to NORMAL, and then logs the click.
 */
package com.alipay.android.phone.home.market;

import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.utils.LogCatUtil;

final class SaveConfirmListener implements AUNoticeDialog.OnClickPositiveListener {

    final AppMarketActivity activity;

    SaveConfirmListener(AppMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        LogCatUtil.debug("AppMarketActivity", "edit_save_tip setPositiveListener ");
        this.activity.finishEdit();
        SpmLogUtil.logHomeBannerClick();
    }

}
