package com.ali.user.mobile.register.router;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.register.model.State;
import com.ali.user.mobile.security.ui.R;

/**
 * Hands each new state of the action center to the page on top, on the main thread. A remote
 * failure the page does not handle is shown to the user with the response's memo.
 */
public class LocalRouter {
    private static final String TAG = "Reg_LocalRouter";
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void onStateChanged(final State state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                route(state);
            }
        });
    }

    void route(State state) {
        final IRouterHandler top = RouterPages.getTopHandler();
        if (top == null) {
            AliUserLog.w(TAG, "no page for state " + state);
            return;
        }
        if (top.handleStateChange(state)) {
            return;
        }
        BaseActivity activity = top.getActivity();
        // A failed step that the page left alone: show why, then let the page go on.
        if (state != null && -2 == state.type && activity != null && !activity.isActivityDestroy()) {
            String memo = state.res == null ? null : state.res.memo;
            if (TextUtils.isEmpty(memo)) {
                top.afterDialog();
                return;
            }
            activity.alert("", memo, activity.getString(R.string.iknow), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    top.afterDialog();
                }
            }, null, null);
        }
    }
}
