/*
 * Wraps an AUListDialog for the H5 list-pop interface. createDialog builds the dialog and records
 * the hosting activity, and setOnItemClickListener wraps the caller's listener in a
 * WalletListItemClickListener. showDialog and disMissDialog act only while that activity is still
 * running. The dialog and activity fields are the shared state, so the other calls expect
 * createDialog to have run first.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.app.Activity;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.nebula.provider.H5ListPopDialogProvider;
import com.alipay.mobile.nebula.util.H5Log;

import java.util.ArrayList;

public class H5WalletListPopDialogProvider implements H5ListPopDialogProvider {
    public static final String TAG = "H5WalletListPopDialogProvider";
    private AUListDialog apListPopDialog = null;
    private Activity activity;
    @Override
    public void createDialog(Activity activity , ArrayList<String> items)
    {
        // A missing or finishing activity leaves both fields as they were, so any earlier dialog
        // stays in place.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        this.activity=activity;
        apListPopDialog = new AUListDialog(this.activity,items);
    }

    @Override
    public void disMissDialog() {
        if(apListPopDialog==null||activity==null||activity.isFinishing())
        {
            return;
        }

        try {
            apListPopDialog.dismiss();
        }
        catch(Exception e)
        {
            H5Log.e(TAG,e);
        }
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        // A null listener leaves any listener already set on the dialog unchanged.
        if(listener != null)
        {
            apListPopDialog.setOnItemClickListener(new WalletListItemClickListener(this,listener));
        }

    }

    @Override
    public void showDialog() {
        // Dismissing first closes a dialog that is already showing before show runs again; the
        // same guard then skips showing once the activity is finishing.
        disMissDialog();
        if(apListPopDialog==null||activity==null||activity.isFinishing())
        {
            return;
        }
        try {
            apListPopDialog.show();
        }  catch(Exception e)
        {
            H5Log.e(TAG,e);
        }
    }
}
