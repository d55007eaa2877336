/*
 * Keeps a ticket list's feed option in step with a checkbox: each change stores the new state on
 * the activity and swaps the box's drawable.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.ui.R;

final class TicketFeedCheckListener implements OnCheckedChangeListener {
    final BaseTicketListActivity activity;
    final APCheckBox checkBox;

    TicketFeedCheckListener(BaseTicketListActivity activity, APCheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The state is stored first, and the drawable then follows the stored value, so the two
        // always agree.
        activity.feedChecked = isChecked;
        checkBox.setButtonDrawable(activity.feedChecked ? R.drawable.checkbox_press : R.drawable.checkbox_normal_new);
    }
}
