/*
 * Submit button handler. It clears any highlighted label, then adds the trimmed input as a label
 * and empties the field. Blank or whitespace-only input adds nothing.
 */
package com.alipay.mobile.contactsapp.ui;

import android.text.TextUtils;
import android.view.View;

final class PersonalLabSubmitClickListener implements View.OnClickListener {
  final PersonalLabEditActivity activity;

  PersonalLabSubmitClickListener(PersonalLabEditActivity personalLabEditActivity) {
    this.activity = personalLabEditActivity;
  }

  public final void onClick(View v) {
    this.activity.resetSelection();
    String name = this.activity.inputEditText.getText().toString().trim();
    if (!TextUtils.isEmpty(name)) {
      PersonalLabEditActivity.addLabelText(this.activity, name);
      // Emptying the field runs the input watcher, which then clears the suggestion list.
      this.activity.inputEditText.setText("");
    }
  }
}
