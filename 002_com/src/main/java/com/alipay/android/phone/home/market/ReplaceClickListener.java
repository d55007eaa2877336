/*
 * Confirms the replacement: the save is queued on the activity's executor as a ReplaceRunnable,
 * while the layout is hidden, code 1 is broadcast, a success toast is posted and the screen
 * finishes, all without waiting for the save.
 */
package com.alipay.android.phone.home.market;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.openplatform.R;

final class ReplaceClickListener implements OnClickListener {

    final AddAppToHomeActivity activity;

    ReplaceClickListener(AddAppToHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.executor.execute(new ReplaceRunnable(this));
        activity.replaceLayout.setVisibility(View.GONE);
        activity.broadcastEditMode(1);
        activity.handler.post(new ShowToastRunnable(activity, activity.getString(R.string.app_add_success)));
        SpmLogUtil.clickReplacedApp(activity.targetAppId, activity.sourceAppId);
        activity.finish();
    }
}
