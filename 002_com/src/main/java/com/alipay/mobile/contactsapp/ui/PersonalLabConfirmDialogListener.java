/*
 * Confirmation handler with three ordered steps. It clears any highlighted label, shows a progress
 * dialog with no message, and then starts saving the captured label list to the server.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;

import java.util.ArrayList;

final class PersonalLabConfirmDialogListener implements DialogInterface.OnClickListener {
  final PersonalLabEditActivity activity;
  final ArrayList list;

  PersonalLabConfirmDialogListener(PersonalLabEditActivity personalLabEditActivity, ArrayList arrayList) {
    this.activity = personalLabEditActivity;
    this.list = arrayList;
  }

  public final void onClick(DialogInterface dialog, int which) {
    this.activity.resetSelection();
    // The progress dialog is shown before saveLabelsToServer is called, so it is already up while
    // the save begins.
    this.activity.showProgressDialog(null);
    this.activity.saveLabelsToServer(this.list);
  }
}
