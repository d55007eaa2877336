/*
 * Text watcher on the comment editor that keeps the submit state and tag views in step with edits
 * and removes a whole #tag# marker on deletion. beforeTextChanged records the old length and sets
 * scoreSelected; afterTextChanged compares lengths to detect a deletion.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SubmitCommentActivity$2 implements TextWatcher {
    final SubmitCommentActivity activity;
    private int lengthBeforeChange;

    SubmitCommentActivity$2(SubmitCommentActivity arg1) {
        this.activity = arg1;
    }

    public void afterTextChanged(final Editable editable) {
        this.activity.keyboardVisible = false;
        SubmitCommentActivity.updateSubmitState(this.activity);
        // on deletion, remove the whole last inserted "#tag#" once its closing mark is deleted
        if (this.lengthBeforeChange > editable.length()) {
            String tag = ((Object) editable).toString();
            String lastAddedTag = this.activity.addedTags.size() > 0 ? (String) this.activity.addedTags
                    .get(this.activity.addedTags.size() - 1) : null;
            if (!TextUtils.isEmpty(lastAddedTag)) {
                // Text shorter than the last tag cannot end in its marker, so only the tag views
                // are refreshed.
                if (tag.length() < lastAddedTag.length()) {
                    SubmitCommentActivity.refreshTagViews(this.activity);
                    return;
                }

                // The tail to match is "#" plus the tag, with the closing # already gone. For
                // example, tag "good" in "hi\n#good" (length 8) gives index 3 and the tail
                // "#good", which is deleted, and the tag is dropped from addedTags.
                int index = tag.length() - lastAddedTag.length() - 1;
                String lastAddedTagString = "";
                if (tag.length() > index && index >= 0) {
                    lastAddedTagString = tag.substring(tag.length() - lastAddedTag.length() - 1, tag.length());
                }

                if (TextUtils.equals("#" + lastAddedTag, lastAddedTagString) && this.activity.addedTags != null && this
                        .activity.addedTags.size() > 0) {
                    // This delete re-enters the watcher before addedTags is trimmed on the next
                    // line.
                    this.activity.contentEdit.getText().delete(tag.length() - lastAddedTag.length() - 1, tag.length());
                    this.activity.addedTags.remove(this.activity.addedTags.size() - 1);
                }
            }
        }

        SubmitCommentActivity.refreshTagViews(this.activity);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The length before the change is what lets afterTextChanged tell a deletion from an
        // insertion.
        this.lengthBeforeChange = s.length();
        this.activity.scoreSelected = true;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
