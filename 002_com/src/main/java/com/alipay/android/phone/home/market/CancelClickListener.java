package com.alipay.android.phone.home.market;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.home.util.SpmLogUtil;

final class CancelClickListener implements OnClickListener {

    final AddAppToHomeActivity activity;

    CancelClickListener(AddAppToHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SpmLogUtil.clickReplacedOption(this.activity.targetAppId, this.activity.sourceAppId);
        // Code 3 marks a cancel, alongside codes 1 and 2 sent by setAddResult. The screen
        // closes without saving.
        this.activity.broadcastEditMode(3);
        this.activity.finish();
    }
}
