/*
 * Turns typed text into labels. Each newline ends a label, and the text after the last newline
 * stays in the field. Text with no newline drives a label search instead. Any highlighted label is
 * cleared on every change.
 */
package com.alipay.mobile.contactsapp.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.ArrayList;

final class PersonalLabInputWatcher implements TextWatcher {
  final PersonalLabEditActivity activity;

  PersonalLabInputWatcher(PersonalLabEditActivity personalLabEditActivity) {
    this.activity = personalLabEditActivity;
  }

  public final void afterTextChanged(Editable s) {
    this.activity.resetSelection();
    // A negative limit keeps trailing empty strings, so "abc\n" yields two elements and adds
    // "abc" as a label.
    String[] newTags = s.toString().split("\n", -1);
    // With no newline, a blank field empties the suggestion list, and any other text is trimmed
    // and searched.
    if (newTags == null || newTags.length <= 1) {
      String word = s.toString().trim();
      if (TextUtils.isEmpty(word)) {
        this.activity.adapter.setLabels(new ArrayList());
        return;
      } else {
        this.activity.searchLabels(word);
        return;
      }
    }
    // Every piece except the last is added. For example, "a\nb\nc" adds "a" and "b" and leaves "c"
    // in the field.
    for (int i = 0; i < newTags.length - 1; i++) {
      PersonalLabEditActivity.addLabelText(this.activity, newTags[i]);
    }
    String remain = newTags[newTags.length - 1];
    // Setting the text calls this watcher again. The remainder holds no newline, so that second
    // pass only searches or clears the suggestions.
    if (remain == null || TextUtils.isEmpty(remain.trim())) {
      this.activity.inputEditText.setText("");
      this.activity.inputEditText.setSelection(0);
      return;
    }
    this.activity.inputEditText.setText(remain);
    // The cursor moves to the end of the kept text, so typing continues after it.
    this.activity.inputEditText.setSelection(remain.length());
  }

  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  public final void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
