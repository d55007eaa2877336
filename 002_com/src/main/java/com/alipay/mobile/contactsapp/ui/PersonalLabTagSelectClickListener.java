/*
 * Click handler for chosen labels. The first tap highlights a label and stores its index, and a
 * second tap on the same label removes it. Text not found in selectedLabels is ignored.
 */
package com.alipay.mobile.contactsapp.ui;

import android.view.View;

import com.alipay.mobile.commonui.widget.APTextView;

final class PersonalLabTagSelectClickListener implements View.OnClickListener {
  final PersonalLabEditActivity activity;

  PersonalLabTagSelectClickListener(PersonalLabEditActivity personalLabEditActivity) {
    this.activity = personalLabEditActivity;
  }

  public final void onClick(View v) {
    String name = ((APTextView) v).getText().toString();
    int index = this.activity.selectedLabels.indexOf(name);
    if (index == -1) {
      return;
    }
    if (this.activity.selectedIndex == index) {
      PersonalLabEditActivity.removeLabelAt(this.activity, index);
      return;
    }
    // The previous highlight is cleared before the new one is drawn, and selectedIndex is updated
    // only after that.
    this.activity.resetSelection();
    PersonalLabEditActivity.highlightLabel(this.activity, (APTextView) v);
    this.activity.selectedIndex = index;
  }
}
