/*
 * Shows and hides toasts for H5 pages through the bridge actions toast and hideToast, which it
 * intercepts. A toast event reads content, type, duration and offsets from its parameters. It
 * shows a system toast when the app-op check passes; otherwise it shows an AUToast popup or an
 * APSuperToast. It then posts a LocationSwitchChangeListener to the main thread after the
 * duration. The most recent toast of each kind is kept in a field so that hideToast can hide
 * whichever exist, and onRelease drops the system and super toast references.
 */
package com.alipay.mobile.nebulabiz;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.antui.basic.AUToastPopupWindow;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.toast.APSuperToast;
import com.alipay.mobile.commonui.widget.toast.APSuperToast.Background;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class H5WalletToastPlugin  extends H5SimplePlugin {
    public static final String TAG = "H5WalletToastPlugin";

    /**
     * Each field holds only the latest toast of its kind, and showing another overwrites it, so
     * hideToast reaches only that one.
     */
    private APSuperToast mSuperToast = null;

    private static final String HIDE_TOAST = "hideToast";
    private AUToastPopupWindow auToastPopupWindow = null;
    private Toast toast = null;

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);

        filter.addAction("toast");
        filter.addAction(HIDE_TOAST);
    }

    @Override
    public boolean interceptEvent(final H5Event event, final H5BridgeContext context) {
        boolean result = true;
        String action = event.getAction();

        if ("toast".equals(action)) {
            toast(event, context);
        } else if (HIDE_TOAST.equals(action)) {
            hideToast(context);
        } else {
            result = false;
        }
        return result;
    }


    /**
     * Each kind is checked separately because earlier calls may have left more than one field set.
     * The super toast's view is made GONE rather than dismissed. Success is sent even when no
     * toast existed.
     */
    final void hideToast(final H5BridgeContext context) {
        if (mSuperToast != null) {
            mSuperToast.getView().setVisibility(View.GONE);
        }

        if (toast != null) {
            // A failing cancel is logged so that it does not stop the popup dismissal or the
            // success reply.
            try {
                toast.cancel();
            } catch (Throwable tx) {
                H5Log.e(TAG, tx);
            }
        }

        if (auToastPopupWindow != null) {
            auToastPopupWindow.dismiss();
        }

        if (context != null) {
            context.sendSuccess();
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();

        // Clearing these references stops the released plugin from holding the last shown toasts.
        mSuperToast = null;
        toast = null;
    }


    /**
     * Shows a toast from the event parameters and hides it again after its duration.
     */
    private void toast(H5Event event, final H5BridgeContext bridge) {
        JSONObject param = event.getParam();
        // A missing or empty parameter object shows nothing, schedules nothing and sends no reply.
        if (param == null || param.isEmpty()) {
            return;
        }

        String content = H5Utils.getString(param, "content");
        String type = H5Utils.getString(param, "type");
        int duration = H5Utils.getInt(param, "duration");
        int xOffset = H5Utils.getInt(param, "xOffset");
        int yOffset = H5Utils.getInt(param, "yOffset");

        // A duration of 0 becomes 2000 ms, while any other value, negative ones included, is kept.
        if(duration ==0){
            duration = 2000;
        }

        Activity activity = event.getActivity();

        showToast(activity, content, duration,type,xOffset,yOffset);
        // The same duration sets the APSuperToast length and the delay before the listener runs,
        // with this plugin and the bridge passed to it; a system toast always uses
        // Toast.LENGTH_LONG instead.
        H5Utils.runOnMain(new LocationSwitchChangeListener(this,bridge), duration);
        H5Log.d(TAG, "toast show");
    }

    /**
     * Any value other than "no" in any letter case, null included, selects the AUToast popup.
     */
    private boolean showAUSuperToast() {
        String switchValue = NebulaBiz.getConfigProvider("h5_showAUSuperToast");

        return !"no".equalsIgnoreCase(switchValue);
    }


    /**
     * Unknown or null types give 0, which means the toast shows no image.
     */
    private int getImageId(String string) {
        int imageId = 0;
        if (TextUtils.equals(string, "success")) {
            imageId = R.drawable.toast_ok;
        } else if (TextUtils.equals(string, "fail")) {
            imageId = R.drawable.toast_false;
        } else if (TextUtils.equals(string, "exception")) {
            imageId = R.drawable.toast_exception;
        }
        return imageId;
    }


    /**
     * Uses a system toast when the app-op check allows it, otherwise falls back to a super toast.
     */
    private void showToast(Context context, final String message, final int duration, String type, int xOffset, int yOffset) {
        try {
            int imageId = getImageId(type);
            // Anything other than MODE_IGNORED for app-op 11 shows a system toast centered and
            // shifted by the given offsets, then returns without using the duration.
            if (SimpleToast.checkOp(context, 11) != AppOpsManager.MODE_IGNORED) {
                toast = SimpleToast.makeToast(context, imageId, message, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, xOffset, yOffset);
                toast.show();
                return;
            }

            H5Log.d(TAG, "toast not have permission use showSuperToast");
            // The AUToast popup needs an Activity. Any other context, or the "no" switch, falls
            // back to an APSuperToast, which uses the duration, gray background and white text,
            // adds an image only for a nonzero id, and is centered without the offsets.
            if (showAUSuperToast() && context instanceof Activity) {
                auToastPopupWindow = AUToast.showSuperToast((Activity) context, imageId, message);
            } else {
                mSuperToast = new APSuperToast(context);
                mSuperToast.setText(message);
                mSuperToast.setDuration(duration);
                mSuperToast.setBackground(Background.GRAY);
                mSuperToast.setTextColor(Color.WHITE);

                if (imageId != 0) {
                    mSuperToast.setImageView(context.getResources().getDrawable(imageId));
                }
                mSuperToast.setGravity(Gravity.CENTER, 0, 0);
                mSuperToast.show();
            }


        } catch (Exception e) {
            H5Log.e("", e);
        }

    }

}
