/*
 * Builds a floating text message, with optional icon and image, from an inflated layout, keeping
 * gravity, offsets, duration and animation choice in fields until shown. show() turns these into
 * fresh WindowManager.LayoutParams and hands the toast to the shared ManagerSuperToast; dismiss()
 * and cancelAllSuperToasts() go through that same instance. Setters for text, colour and
 * background act on the view at once, while gravity, offsets and animations are read only when
 * show() runs.
 */
package com.alipay.mobile.commonui.widget.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.ui.R;

public class APSuperToast
{
    private Animations animations;
    private final Context context;
    private int gravity;
    private final LinearLayout rootLayout;
    private final TextView messageTextView;
    private final View view;
    private final WindowManager windowManager;
    /**
     * Null until show() first runs; each show() replaces it.
     */
    private WindowManager.LayoutParams windowManagerParams;
    /**
     * Defaults to 2000 and setDuration caps it at 4500; it is read back through getDuration.
     */
    private int duration;
    private OnDismissListener dismissListener;
    /**
     * Drawable resource id last given to setBackground, 0 until then.
     */
    private int background;
    private int xOffset;
    private int yOffset;
    private int typefaceStyle;
    /**
     * Stays null with the Style constructor, whose layout is not searched for it, so the image
     * methods then do nothing.
     */
    private APImageView imageView;

    /**
     * Inflates the layout that has the image view; yOffset is replaced by the toast_hover
     * dimension in pixels, so setGravity is the way to change it.
     */
    public APSuperToast(final Context context) {
        this.animations = Animations.FADE;
        this.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        this.duration = 2000;
        this.xOffset = 0;
        this.yOffset = 0;
        if (context == null) {
            throw new IllegalArgumentException("SuperToast - You cannot use a null context.");
        }
        this.context = context;
        this.yOffset = context.getResources().getDimensionPixelSize(R.dimen.toast_hover);
        this.view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.supertoast_new_layout, null);
        // The window manager comes from the application context of the inflated view rather than
        // from the passed context.
        this.windowManager = (WindowManager) this.view.getContext().getApplicationContext().getSystemService("window");
        this.rootLayout = (LinearLayout) this.view.findViewById(R.id.root_layout);
        this.messageTextView = (TextView) this.view.findViewById(R.id.message_textview);
        imageView = (APImageView) this.view.findViewById(R.id.toast_image_bg);
    }

    /**
     * Inflates a different layout and applies the style at once; imageView is left unset.
     */
    public APSuperToast(final Context context, final Style style) {
        this.animations = Animations.FADE;
        this.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        this.duration = 2000;
        this.xOffset = 0;
        this.yOffset = 0;
        if (context == null) {
            throw new IllegalArgumentException("SuperToast - You cannot use a null context.");
        }
        this.context = context;
        this.yOffset = context.getResources().getDimensionPixelSize(R.dimen.toast_hover);
        this.view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.supertoast, null);
        this.windowManager = (WindowManager) this.view.getContext().getApplicationContext().getSystemService("window");
        this.rootLayout = (LinearLayout) this.view.findViewById(R.id.root_layout);
        this.messageTextView = (TextView) this.view.findViewById(R.id.message_textview);
        this.applyStyle(style);
    }

    /**
     * style must be non-null; the background goes through setBackground so getBackground reports
     * it.
     */
    private void applyStyle(final Style style) {
        this.setAnimations(style.animations);
        this.setTypefaceStyle(style.typefaceStyle);
        this.setTextColor(style.textColor);
        this.setBackground(style.background);
    }

    public static void cancelAllSuperToasts() {
        ManagerSuperToast.getInstance().cancelAllSuperToasts();
    }

    /**
     * Each create overload uses the first constructor, so the result has the image view; the Style
     * overload applies the style afterwards.
     */
    public static APSuperToast create(final Context context, final CharSequence text, final int duration) {
        final APSuperToast superToast = new APSuperToast(context);
        superToast.setText(text);
        superToast.setDuration(duration);
        return superToast;
    }

    public static APSuperToast create(final Context context, final CharSequence text, final int duration, final Animations animations) {
        final APSuperToast superToast = new APSuperToast(context);
        superToast.setText(text);
        superToast.setDuration(duration);
        superToast.setAnimations(animations);
        return superToast;
    }

    public static APSuperToast create(final Context context, final CharSequence text, final int duration, final Style style) {
        final APSuperToast superToast = new APSuperToast(context);
        superToast.setText(text);
        superToast.setDuration(duration);
        superToast.applyStyle(style);
        return superToast;
    }

    /**
     * Removal is left to the shared manager, the same one show() adds to.
     */
    public void dismiss() {
        ManagerSuperToast.getInstance().removeSuperToast(this);
    }

    public Animations getAnimations() {
        return this.animations;
    }

    public int getBackground() {
        return this.background;
    }

    public int getDuration() {
        return this.duration;
    }

    public OnDismissListener getOnDismissListener() {
        return this.dismissListener;
    }

    /**
     * Text, colour and size are read from the TextView, not kept in fields.
     */
    public CharSequence getText() {
        return this.messageTextView.getText();
    }

    public int getTextColor() {
        return this.messageTextView.getCurrentTextColor();
    }

    public float getTextSize() {
        return this.messageTextView.getTextSize();
    }

    public TextView getTextView() {
        return this.messageTextView;
    }

    public int getTypefaceStyle() {
        return this.typefaceStyle;
    }

    public View getView() {
        return this.view;
    }

    public WindowManager getWindowManager() {
        return this.windowManager;
    }

    public WindowManager.LayoutParams getWindowManagerParams() {
        return this.windowManagerParams;
    }

    /**
     * view is final and set in both constructors, so this depends only on isShown: the view must
     * be attached, and it and its ancestors visible.
     */
    public boolean isShowing() {
        return this.view != null && this.view.isShown();
    }

    public void setAnimations(final Animations animations) {
        this.animations = animations;
    }

    public void setBackground(final int background) {
        this.rootLayout.setBackgroundResource(this.background = background);
    }

    /**
     * Values over 4500 are cut to 4500, e.g. 6000 becomes 4500; anything else, including 0 or
     * negative, is stored as given.
     */
    public void setDuration(final int n) {
        if (n > 4500) {
            this.duration = 4500;
        }
        else {
            this.duration = n;
        }
    }

    /**
     * Only stored; takes effect on the next show(), which copies these into the window params.
     */
    public void setGravity(final int gravity, final int xOffset, final int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    /**
     * Replaces all four compound drawables, so an icon set earlier on another side is removed; a
     * null position changes nothing.
     */
    public void setIcon(final int n, final IconPosition iconPosition) {
        if (iconPosition == IconPosition.BOTTOM) {
            this.messageTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, this.context.getResources().getDrawable(n));
        }
        else if (iconPosition == IconPosition.LEFT) {
            this.messageTextView.setCompoundDrawablesWithIntrinsicBounds(this.context.getResources().getDrawable(n), null, null, null);
        }
        else if (iconPosition == IconPosition.RIGHT) {
            this.messageTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.context.getResources().getDrawable(n), null);
        }
        else if (iconPosition == IconPosition.TOP) {
            this.messageTextView.setCompoundDrawablesWithIntrinsicBounds(null, this.context.getResources().getDrawable(n), null, null);
        }
    }

    public void setImageView(Drawable drawable) {
        if (this.imageView == null) {
            return;
        }
        this.imageView.setVisibility(View.VISIBLE);
        // setBackground exists from API 16; older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.imageView.setBackground(drawable);
        }
        else {
            this.imageView.setBackgroundDrawable(drawable);
        }
        // Padding values are raw pixels, not scaled by screen density.
        this.messageTextView.setPadding(39, 21, 39, 45);
    }

    public void setOnDismissListener(final OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setText(final CharSequence text) {
        this.messageTextView.setText(text);
    }

    public void setTextColor(final int n) {
        this.messageTextView.setTextColor(n);
    }

    /**
     * TextView.setTextSize(float) takes scaled pixels while getTextSize returns pixels, so the two
     * do not round-trip.
     */
    public void setTextSize(final int n) {
        this.messageTextView.setTextSize(n);
    }

    public void setTypefaceStyle(final int style) {
        // Keeps the current typeface and applies the style flags; the value is also recorded for
        // getTypefaceStyle.
        this.messageTextView.setTypeface(this.messageTextView.getTypeface(), this.typefaceStyle = style);
    }

    public void show() {
        this.windowManagerParams = new WindowManager.LayoutParams();
        // -2 is WRAP_CONTENT for both sides.
        this.windowManagerParams.height = -2;
        this.windowManagerParams.width = -2;
        // Not focusable and not touchable, so key and touch input keep going to the window below;
        // keep-screen-on holds the screen awake while the toast shows.
        this.windowManagerParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        this.windowManagerParams.format = PixelFormat.TRANSLUCENT;
        final WindowManager.LayoutParams windowManagerParams = this.windowManagerParams;
        int n;
        // android.R.style animation resources
        if (this.animations == Animations.FLYIN) {
            n = 16973827;
        }
        else if (this.animations == Animations.SCALE) {
            n = 16973826;
        }
        else if (this.animations == Animations.POPUP) {
            n = 16973910;
        }
        else {
            // FADE, and a null animations value, fall through to this style.
            n = 16973828;
        }
        windowManagerParams.windowAnimations = n;
        // Above API 23 the window type is TYPE_PHONE, else TYPE_TOAST.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            this.windowManagerParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        else {
            this.windowManagerParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        // Gravity and offsets are copied in at this point.
        this.windowManagerParams.gravity = this.gravity;
        this.windowManagerParams.x = this.xOffset;
        this.windowManagerParams.y = this.yOffset;
        // The toast goes to the shared manager only after the params are complete.
        ManagerSuperToast.getInstance().add(this);
    }

    /**
     * Does the same as showSystemError: the bank_default drawable and the same padding as
     * setImageView, and nothing without the image view.
     */
    public void showNetworkUnavailable() {
        if (this.imageView == null) {
            return;
        }
        this.imageView.setVisibility(View.VISIBLE);
        imageView.setBackgroundResource(R.drawable.bank_default);
        this.messageTextView.setPadding(39, 21, 39, 45);
    }

    public void showSystemError() {
        if (this.imageView == null) {
            return;
        }
        this.imageView.setVisibility(View.VISIBLE);
        imageView.setBackgroundResource(R.drawable.bank_default);
        this.messageTextView.setPadding(39, 21, 39, 45);
    }

    /**
     * Window animation of the toast; show() maps each to one of android.R.style's animations.
     */
    public enum Animations {
        FADE, FLYIN, SCALE, POPUP
    }

    /**
     * Side of the message text that setIcon puts the icon on.
     */
    public enum IconPosition {
        LEFT, RIGHT, TOP, BOTTOM
    }

    /**
     * Told, with the toast's view, when the manager has taken the toast off the window.
     */
    public interface OnDismissListener {
        void onDismiss(View view);
    }

    /**
     * Background drawables for setBackground.
     */
    public static class Background {
        public static final int GRAY = R.drawable.background_kitkat_gray;
    }
}
