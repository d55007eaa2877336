/*
 * Base fragment that gives subclasses the current user id plus toast and alert helpers that
 * forward to the hosting BaseActivity. Each helper does nothing if the activity is finishing or is
 * not a BaseActivity.
 */
package com.alipay.mobile.publicadd.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;

import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

public class PublicBaseFragment extends Fragment {
    protected static String getUserId() {
        return PubSvcUtil.getCurrentUserId();
    }

    public final void showToast(String message) {
        // getActivity must return non-null here, because the result is dereferenced before the
        // type check.
        Activity activity = this.getActivity();
        if((!activity.isFinishing()) && (activity instanceof BaseActivity)) {
            ((BaseActivity)activity).toast(message, 0);
        }
    }

    public final void showAlert(String title, String message, String ok, DialogInterface.OnClickListener okListener) {
        Activity activity = this.getActivity();
        if((!activity.isFinishing()) && (activity instanceof BaseActivity)) {
            ((BaseActivity)activity).alert(title, message, ok, okListener, null, null);
        }
    }
}
