/*
 * Toggles a label by the tapped view's text. If the text is in selectedLabels, it is removed at
 * its index; otherwise it is added.
 */
package com.alipay.mobile.contactsapp.ui;

import android.view.View;

import com.alipay.mobile.commonui.widget.APTextView;

final class PersonalLabTagClickListener implements View.OnClickListener {
  final PersonalLabEditActivity activity;

  PersonalLabTagClickListener(PersonalLabEditActivity personalLabEditActivity) {
    this.activity = personalLabEditActivity;
  }

  public final void onClick(View v) {
    this.activity.resetSelection();
    String name = ((APTextView) v).getText().toString();
    int index = this.activity.selectedLabels.indexOf(name);
    // For example, with labels [a, b], tapping "b" removes index 1, and tapping "c" adds it.
    if (index != -1) {
      PersonalLabEditActivity.removeLabelAt(this.activity, index);
    } else {
      PersonalLabEditActivity.addLabelText(this.activity, name);
    }
  }
}
