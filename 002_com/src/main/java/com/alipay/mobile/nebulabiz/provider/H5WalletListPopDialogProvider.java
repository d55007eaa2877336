/*
 * Wraps one AUListDialog behind the H5ListPopDialogProvider calls. setOnItemClickListener and
 * showDialog do nothing until createDialog has built a dialog. showDialog first dismisses any
 * current display, and errors from dismiss or show are only logged.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.app.Activity;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.nebula.provider.H5ListPopDialogProvider;
import com.alipay.mobile.nebula.util.H5Log;

import java.util.ArrayList;

public class H5WalletListPopDialogProvider implements H5ListPopDialogProvider {
    public static final String TAG = "H5WalletListPopDialogProvider";
    /**
     * Replaced on each createDialog call; it keeps its previous value when the activity is null or
     * finishing.
     */
    private AUListDialog apListPopDialog = null;

    public void createDialog(Activity activity, ArrayList dialogItems) {
        if (!(activity == null || activity.isFinishing())) {
            this.apListPopDialog = new AUListDialog(activity, dialogItems);
        }
    }

    public void disMissDialog() {
        if (this.apListPopDialog != null) {
            try {
                this.apListPopDialog.dismiss();
            } catch (Exception e) {
                H5Log.e(TAG, e);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        if (listener != null && this.apListPopDialog != null) {
            // The wrapper receives both this provider and the caller's listener; a null listener
            // leaves the dialog's current listener in place.
            this.apListPopDialog.setOnItemClickListener(new WalletListPopItemClickListener(this, listener));
        }
    }

    public void showDialog() {
        disMissDialog();
        if (this.apListPopDialog != null) {
            try {
                this.apListPopDialog.show();
            } catch (Exception e) {
                H5Log.e(TAG, e);
            }
        }
    }
}
