/*
 * Shows a message as a PopupWindow centered over an Activity's decor view. show first resolves a
 * live Activity, then inflates an icon or text-only layout by type. It then posts the popup
 * display and a delayed dismissal to a main-thread Handler, and the dismissal can also finish the
 * Activity. The context field is replaced by the resolved Activity during show and cleared after
 * dismissal, so a second show on the same instance falls back to the top activity.
 */
package com.belrovia.wealth.uiwidget.common.ui.view.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.belrovia.wealth.stockcommon.R;

public class AFPPWToast {
    private static final String TAG = "AFPPWToast";
    /**
     * Bound to the main looper, so the popup is shown and dismissed on the main thread whichever
     * thread calls show.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    Context context;
    private String text;
    private int toastType;

    public AFPPWToast(Context context, String text, int type) {
        this.context = context;
        this.text = text;
        this.toastType = type;
    }

    /**
     * Falls back to the framework's top activity. It returns null when that activity is absent or
     * finishing, which makes show return without displaying anything.
     */
    private Activity getCurrentContext() {
        Activity currentActivity = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getTopActivity().get();
        if (currentActivity != null && !currentActivity.isFinishing()) {
            LoggerFactory.getTraceLogger().info(TAG, "toast: getCurrentContext: current context: " + currentActivity);
        } else {
            currentActivity = null;
            LoggerFactory.getTraceLogger().info(TAG, "toast: getCurrentContext: no act available");
        }

        return currentActivity;
    }

    /**
     * Maps the TOAST_ type codes: 1 to 3 share one image, 4 and 5 each have their own, and 6 and
     * any other value use the alert image.
     */
    private void setIconType(ImageView imageView, int type) {
        switch (type) {
            case 1:
            case 2:
            case 3:
                imageView.setImageResource(R.drawable.af_loading_cry);
                break;
            case 4:
                imageView.setImageResource(R.drawable.af_loading_ok);
                break;
            case 5:
                imageView.setImageResource(R.drawable.af_loading_error);
                break;
            case 6:
                imageView.setImageResource(R.drawable.af_loading_alert);
                break;
            default:
                imageView.setImageResource(R.drawable.af_loading_alert);
                break;
        }
    }

    public void show(final boolean needFinish) {

        // After this step context is either an Activity or null, which is what lets the later
        // casts to Activity hold.
        if (context instanceof Activity) {
            this.context = (Activity) context;
        } else {
            this.context = getCurrentContext();
        }
        // An early return here also skips the finish requested by needFinish.
        if (context == null || ((Activity) context).isFinishing()) {
            LoggerFactory.getTraceLogger().debug(TAG, "context null or finishing, exit.");
            return;
        }
        LoggerFactory.getTraceLogger().info(TAG, "toast get act:" + context);
        final View v;
        // Types 1 to 6 get the icon layout, hiding the text view when the text is null or empty.
        // Any other type, including the 0 passed by AFNewToast, gets the text-only layout.
        if (toastType > 0 && toastType <= 6) {
            v = LayoutInflater.from(context).inflate(R.layout.icon_toast, null);//toast view
            final TextView tv = (TextView) v.findViewById(R.id.af_loading_new_text);//set text
            if (TextUtils.isEmpty(text)) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(text);
            }
            setIconType((ImageView) v.findViewById(R.id.af_loading_new_img), toastType);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.line_toast, null);//toast view
            final TextView tv = (TextView) v.findViewById(R.id.af_loading_new_text);//set text
            tv.setText(text);
        }
        final PopupWindow popupWindow = new PopupWindow(v, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Toast);

        if (context != null && !((Activity) context).isFinishing()) {
            // Short texts show for less time: "Saved" (5 characters) stays 1000 ms, while an empty
            // text or one of 8 or more characters stays 1500 ms.
            int duration = 1500;
            if (!TextUtils.isEmpty(text) && text.length() < 8) {
                duration = 1000;
            }
            // Both runnables go to the same main-thread handler, and the dismissal is delayed by
            // the duration, so it runs after the show.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            });

            // dismiss after the duration, finishing the activity if asked
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        popupWindow.dismiss();
                        if (needFinish && context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    } catch (Exception e) {
                        LoggerFactory.getTraceLogger().info(TAG, e.toString());
                        // If dismissing or finishing throws, context is left set.
                        return;
                    }
                    try {
                        // Drops the Activity reference after dismissal; a later show on this
                        // instance resolves the top activity again.
                        context = null;
                    } catch (Exception e) {
                        LoggerFactory.getTraceLogger().info(TAG, e.toString());

                    }
                }
            }, duration);
        }
    }

}
