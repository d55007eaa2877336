/*
 * Opens LabelEditActivity_ for the label tapped in the label list and passes that label as the
 * data extra.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alipay.mobile.personalbase.model.SocialLabelInfo;

final class LabelListItemClickListener implements OnItemClickListener {
    final LabelListActivity activity;

    LabelListItemClickListener(LabelListActivity labelListActivity) {
        this.activity = labelListActivity;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        // Position 0 is not a label, so positions are shifted by one: position 3 opens
        // labels.get(2). Positions past the last label are ignored. The screen is started through
        // the micro application context.
        if (position > 0 && position <= this.activity.labels.size()) {
            SocialLabelInfo label = (SocialLabelInfo) this.activity.labels.get(position - 1);
            Intent intent = new Intent(this.activity, LabelEditActivity_.class);
            intent.putExtra("data", label);

            this.activity.mApp.getMicroApplicationContext().startActivity(this.activity.mApp, intent);
        }
    }
}
