/*
 * On click, calls getActiveParent on the activity and then confirms the current selection.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {

    final  ContactRelationActivity activity;

    ReloadClickListener(ContactRelationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getActiveParent();
        activity.confirmSelection();
    }
}
