/*
 * Click listener that logs the manage-gesture click and opens the gesture password set activity,
 * passing on the current intent's extras and marking the launch as coming from scene setting.
 */
package com.alipay.mobile.security.gesture.ui;

import android.content.Intent;
import android.view.View;

final class SceneSettingManageClickListener implements View.OnClickListener {
    final GestureSceneSettingActivity activity;

    SceneSettingManageClickListener(GestureSceneSettingActivity gestureSceneSettingActivity) {
        this.activity = gestureSceneSettingActivity;
    }

    public final void onClick(View view) {
        GestureSceneSettingActivity.logBehaviorClick("UC-GESTURE-170607-07", "gfsetmanagegesture", null, null);
        Intent intent = new Intent(this.activity, GesturePasswordSetActivity_.class);
        // The extras are copied first, so the isFromSceneSetting flag added next takes precedence
        // over any key with the same name.
        intent.putExtras(this.activity.getIntent().getExtras());
        intent.putExtra("isFromSceneSetting", true);
        // The activity is launched through the micro application context with mApp, not through
        // the activity's own startActivity.
        this.activity.mMicroApplicationContext.startActivity(this.activity.mApp, intent);
    }
}
