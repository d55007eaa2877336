package com.alipay.android.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Base of the cashier's activities: when the user leaves one, it checks (once the switch has
 * happened) whether the app was left and then tells the framework's listeners.
 */
public abstract class AbsActivity extends Activity {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        handler.post(new UserLeaveHintRunnable(this));
    }
}
