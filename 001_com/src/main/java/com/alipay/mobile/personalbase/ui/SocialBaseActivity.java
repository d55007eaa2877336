/*
 * Routes every alert of this activity through a SocialDialogHelper created in onCreate. The
 * overloads fill in defaults and end at one of two paths: a dismiss listener, handled by
 * AlertDismissRunnable, or a cancel listener, handled by AlertCancelRunnable. Each path first
 * dismisses both the base progress dialog and the helper's current dialog. dialogHelper is set
 * only in onCreate, so no alert or dismiss call may happen before onCreate.
 */
package com.alipay.mobile.personalbase.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import com.alipay.mobile.framework.app.ui.BaseActivity;

public class SocialBaseActivity extends BaseActivity {
    private SocialDialogHelper dialogHelper;

    /**
     * Both cancel flags default to true. Trace: this call goes to the eight-argument alert (true,
     * true), which goes to the nine-argument alert with a null dismiss listener, which goes to
     * helper.alert and then AlertDismissRunnable.
     */
    @Override
    public void alert(String title, String content, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText,
                            DialogInterface.OnClickListener negativeListener) {
        this.alert(title, content, positiveText, positiveListener, negativeText, negativeListener, true, true);
    }

    public void alert(String title, String content, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText,
                            DialogInterface.OnClickListener negativeListener, DialogInterface.OnDismissListener dismissListener, Boolean cancelOnTouchOutside,
                            Boolean cancelable) {
        // Both posts go through runOnUiThread in this order. Whether they run at once or are
        // queued, the old dialog is dismissed before the new one replaces helper.dialog.
        dismissProgressDialog();
        this.dialogHelper.alert(title, content, positiveText, positiveListener, negativeText, negativeListener, dismissListener, cancelOnTouchOutside,
                                      cancelable);
    }

    public void alert(String title, String content, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText,
        DialogInterface.OnClickListener negativeListener, Boolean cancelOnTouchOutside) {
        // cancelable defaults to true. The call continues through the eight-argument overload to
        // the dismiss-listener path with a null listener.
        this.alert(title, content, positiveText, positiveListener, negativeText, negativeListener, cancelOnTouchOutside, true);
    }

    public void alert(String title, String content, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText,
        DialogInterface.OnClickListener negativeListener, Boolean cancelOnTouchOutside, Boolean cancelable) {
        // The null fills the dismiss-listener slot, which selects the dismiss-listener overload of
        // the nine-argument alert.
        this.alert(title, content, positiveText, positiveListener, negativeText, negativeListener, null, cancelOnTouchOutside, cancelable);
    }

    public void alert(String title, String content, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText,
                      DialogInterface.OnClickListener negativeListener, Boolean cancelOnTouchOutside, Boolean cancelable,
                      DialogInterface.OnCancelListener cancelListener) {
        // Same dismiss-then-show order as the dismiss-listener path. This path ends in
        // AlertCancelRunnable instead.
        dismissProgressDialog();
        this.dialogHelper.alert(title, content, positiveText, positiveListener, negativeText, negativeListener, cancelOnTouchOutside, cancelable,
            cancelListener);
    }

    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
        // Besides the base progress dialog, this also dismisses any alert the helper is showing.
        this.dialogHelper.dismissProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate. Until this line runs, dialogHelper is null.
        this.dialogHelper = new SocialDialogHelper(this);
    }
}
