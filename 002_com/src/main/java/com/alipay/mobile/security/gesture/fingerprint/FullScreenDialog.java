/*
 * Builds a title-less dialog that cannot be cancelled, from the dialog_full_screen layout. It
 * reads the fingerprint area (startX, startY, width, height) and navConflict from the config's
 * "fullView" object, sizes the looping progress animation to that area, and places a full-width
 * window around it vertically. The close icon is wired to primaryListener and the action text to
 * secondaryListener, and each click also dismisses the dialog. A missing or unparsable fullView
 * leaves the area at all zeros.
 */
package com.alipay.mobile.security.gesture.fingerprint;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.antui.lottie.AULottieLayout;
import com.alipay.mobile.antui.utils.AULottieFileUtils;
import com.alipay.mobile.gesturebiz.R;
import com.alipay.mobile.nebula.util.H5StatusBarUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class FullScreenDialog {
    TextView actionView;
    Dialog dialog;
    TextView messageView;
    AULottieLayout progressLayout;
    View.OnClickListener primaryListener;
    View.OnClickListener secondaryListener;
    private String actionText;
    private AUIconView closeIcon;
    private Context context;
    private String message;
    /**
     * When true, the dialog hides the navigation bar in sticky immersive mode.
     */
    private boolean navConflict;
    /**
     * Area from the config as a Rect. It sets the progress size and the window's vertical extent;
     * left affects only the width.
     */
    private Rect bounds;

    public FullScreenDialog(Context context, String config, String message, String actionText, View.OnClickListener primaryListener, View.OnClickListener secondaryListener) {
        int left = 0;
        int top = 0;
        int width = 0;
        int height = 0;
        boolean navConflict = false;
        this.context = context;
        this.message = message;
        this.actionText = actionText;
        this.primaryListener = primaryListener;
        this.secondaryListener = secondaryListener;
        try {
            JSONObject fullView = new JSONObject(config).optJSONObject("fullView");
            if (fullView != null) {
                left = fullView.optInt("startX", 0);
                top = fullView.optInt("startY", 0);
                width = fullView.optInt("width", 0);
                height = fullView.optInt("height", 0);
                navConflict = fullView.optBoolean("navConflict", false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Converts origin plus size to edges: startX 100, startY 1500, width 200, height 200 gives
        // Rect(100, 1500, 300, 1700).
        this.bounds = new Rect(left, top, left + width, top + height);
        this.navConflict = navConflict;
        this.dialog = new Dialog(this.context);
        this.dialog.setCancelable(false);
        // The feature must be requested before setContentView below.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A colour of 0 is fully transparent, so only the inflated layout is visible.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.dialog_full_screen, null);
        this.dialog.setContentView(layout);
        this.closeIcon = (AUIconView) layout.findViewById(R.id.icon_close);
        this.actionView = (TextView) layout.findViewById(R.id.tv_action);
        this.messageView = (TextView) layout.findViewById(R.id.tv_msg);
        this.messageView.setText(this.message);
        this.actionView.setText(this.actionText);
        // The primary listener is attached to the close icon and the secondary one to the action
        // text.
        this.closeIcon.setOnClickListener(new PrimaryButtonListener(this));
        this.actionView.setOnClickListener(new SecondaryButtonListener(this));
        this.progressLayout = (AULottieLayout) layout.findViewById(R.id.layout_progress);
        ViewGroup.LayoutParams params = this.progressLayout.getLayoutParams();
        // The progress view takes the area's size, 200 by 200 in the example above.
        params.width = this.bounds.right - this.bounds.left;
        params.height = this.bounds.bottom - this.bounds.top;
        this.progressLayout.setAnimationSource(AULottieFileUtils.getLoadingAnimation(this.context));
        this.progressLayout.loop(true);
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // Fixed margins of 130 dp above and 30 dp below the area, in pixels; at density 3.0 they
        // are 390 and 90.
        int topOffset = (int) (130.0f * metrics.density);
        int bottomOffset = (int) (metrics.density * 30.0f);
        int statusBarHeight = H5StatusBarUtils.getStatusBarHeight(this.context);
        WindowManager.LayoutParams attrs = this.dialog.getWindow().getAttributes();
        attrs.width = screenWidth;
        // Window height is area height plus both margins: 200 + 390 + 90 = 680 in the example.
        attrs.height = bottomOffset + ((this.bounds.bottom + topOffset) - this.bounds.top);
        attrs.x = 0;
        // the window starts above the fingerprint area, but not above the status bar
        int y;
        // With top 1500, margin 390 and a 72 px status bar, y is 1038. With top 300 the difference
        // is negative, so y is 0.
        if (this.bounds.top - topOffset - statusBarHeight > 0) {
            y = this.bounds.top - topOffset - statusBarHeight;
        } else {
            y = 0;
        }
        attrs.y = y;
        // Top gravity makes attrs.y an offset from the top of the screen.
        attrs.gravity = Gravity.TOP;
        this.dialog.getWindow().setAttributes(attrs);
        if (this.navConflict && this.dialog != null) {
            Window win = this.dialog.getWindow();
            if (win != null) {
                win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    /**
     * Stops the looping animation before closing the window.
     */
    public final void dismiss() {
        this.progressLayout.cancelAnimation();
        this.dialog.dismiss();
    }
}
