/*
 * Shows the given message in an alert with a single confirm button. It uses helper.activity when
 * set and otherwise helper.fragmentActivity, each with its own confirm listener. If neither is
 * set, nothing is shown and no result reaches the helper.
 */
package com.alipay.mobile.socialcontactsdk.contact.processer;

/**
 * 弹框显示提示信息
 */
final class ShowAlertDialogTask
implements Runnable {
    final String searchString;
    final AccountQueryHelper helper;

    ShowAlertDialogTask(AccountQueryHelper helper, String message) {
        this.helper = helper;
        this.searchString = message;
    }

    @Override
    public final void run() {
        if (this.helper.activity != null) {
            this.helper.activity.alert(null, this.searchString, "\u786e\u5b9a", new PrimaryAlertClickListener(this), null, null);
            return;
        }
        if (this.helper.fragmentActivity != null) {
            this.helper.fragmentActivity.alert(null, this.searchString, "\u786e\u5b9a", new FallbackAlertClickListener(this), null, null);
            return;
        }
    }
}
