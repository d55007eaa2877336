/*
 * Callback contract whose single method is called when a dialog is dismissed.
 */
package com.alipay.android.phone.o2o.o2ocommon.services;

public interface ILcDialogDismissListener {
    /**
     * dialog dismiss
     */
    public void onDialogDismiss();
}
