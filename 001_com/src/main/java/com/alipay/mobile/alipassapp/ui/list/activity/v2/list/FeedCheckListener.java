/*
 * Mirrors a checkbox's checked state into the activity's feedChecked flag and swaps the checkbox
 * drawable between the pressed and normal images to match.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.widget.CompoundButton;

import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.ui.R;

final class FeedCheckListener implements CompoundButton.OnCheckedChangeListener {

    final APCheckBox checkBox;

    final BasePassListActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // The flag is written before the drawable is chosen, so the next line reads the state that
        // was just set.
        activity.feedChecked = checked;
        checkBox.setButtonDrawable(activity.feedChecked ? R.drawable.checkbox_press : R.drawable.checkbox_normal_new);
    }

    FeedCheckListener(BasePassListActivity basePassListActivity, APCheckBox aPCheckBox) {
        this.activity = basePassListActivity;
        this.checkBox = aPCheckBox;
    }
}
