/*
 * Key handling for the label input. Delete at the start of the field first highlights the last
 * label, and a second Delete removes it. Enter adds the typed text as a label.
 */
package com.alipay.mobile.contactsapp.ui;

import android.view.KeyEvent;
import android.view.View;

import com.alipay.mobile.commonui.widget.APTextView;

final class PersonalLabKeyListener implements View.OnKeyListener {
  final PersonalLabEditActivity activity;

  PersonalLabKeyListener(PersonalLabEditActivity personalLabEditActivity) {
    this.activity = personalLabEditActivity;
  }

  public final boolean onKey(View v, int keyCode, KeyEvent event) {
    // Only key-down events are handled.
    if (event.getAction() == KeyEvent.ACTION_UP) {
      return false;
    }
    // The last label is at childCount - 2, so the final child is not a label. For example, 4
    // children put the last label at index 2.
    if (keyCode == KeyEvent.KEYCODE_DEL && this.activity.inputEditText.getSelectionStart() <= 0) {
      if (this.activity.selectedIndex != -1 && this.activity.selectedIndex == this.activity.selectedLabelsLayout.getChildCount() - 2) {
        PersonalLabEditActivity.removeLabelAt(this.activity, this.activity.selectedIndex);
      } else if (this.activity.selectedLabelsLayout.getChildCount() > 1) {
        this.activity.resetSelection();
        PersonalLabEditActivity personalLabEditActivity = this.activity;
        personalLabEditActivity.selectedIndex = personalLabEditActivity.selectedLabelsLayout.getChildCount() - 2;
        APTextView labelView = (APTextView) this.activity.selectedLabelsLayout.getChildAt(this.activity.selectedIndex);
        PersonalLabEditActivity.highlightLabel(this.activity, labelView);
      }
    } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
      // Enter returns true, so the key is consumed. Delete and other keys return false and still
      // reach the field.
      PersonalLabEditActivity.addLabelText(this.activity, this.activity.inputEditText.getText().toString());
      this.activity.inputEditText.setText("");
      return true;
    }
    return false;
  }
}
