/*
 * Scrolls the activity's list to the position reported when the letter index selection changes.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import com.alipay.mobile.socialcontactsdk.contact.select.page.view.LettersViewHolder.OnSelectChangedListener;

final class LetterSelectListener implements OnSelectChangedListener {
    final ContactRelationActivity activity;

    LetterSelectListener(ContactRelationActivity activity) {
        this.activity = activity;
    }

    public final void onSelectChanged(int position) {
        // The position is passed to setSelection unchanged, so it must already count the list's
        // header views.
        this.activity.listView.setSelection(position);
    }
}
