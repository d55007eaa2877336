package com.alipay.mobile.nebula.provider;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Builds the dialog that asks the user whether the page of the given host may use the location.
 */
public interface H5LocationDialogProvider {

    AlertDialog createLocationDialog(Activity activity, String host, DialogInterface.OnClickListener listener);
}
