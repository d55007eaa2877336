/*
 * When a suggestion row is tapped, clears the input and adds a label. The label added is the value
 * that searchResults holds under the row's displayed text, not that text itself.
 */
package com.alipay.mobile.contactsapp.ui;

import android.view.View;
import android.widget.AdapterView;

final class PersonalLabItemClickListener implements AdapterView.OnItemClickListener {
  final PersonalLabEditActivity activity;

  PersonalLabItemClickListener(PersonalLabEditActivity personalLabEditActivity) {
    this.activity = personalLabEditActivity;
  }

  public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    String name = (String) this.activity.adapter.getItem(i);
    // getItem has already read the row. Clearing the field now runs the input watcher, which
    // empties the suggestion list.
    this.activity.inputEditText.setText("");
    PersonalLabEditActivity.addLabelText(this.activity, (String) this.activity.searchResults.get(name));
  }
}
