/*
 * Builds a centered alert dialog through a chainable wrapper that picks, once at construction,
 * either a text-only layout or a layout with an image and a close icon. Every public setter
 * forwards to the chosen inner Dialog subclass and returns this, so calls can be chained before
 * show(). The shared abstract base fixes the style, the centered gravity and the non-cancelable
 * defaults. Each subclass inflates its layout, caches its views and sets the dialog width. Button
 * setters make their button visible and wrap the caller's listener so the dialog closes after it
 * runs. They show the separator only when another button is already visible, so the order of these
 * calls matters.
 */
package com.belrovia.wealth.uiwidget.common.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntDef;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovia.wealth.stockcommon.R;
import com.belrovia.wealth.uiwidget.util.MobileUtil;

/**
 * 提示对话框，分普通模式和图片模式
 */
public class AFAlertDialog {
    /**
     * Mode values for the constructor. It compares the type with 0 directly, so 0 gives the text
     * layout and any other value gives the image layout.
     */
    public static int NORMAL = 0;
    public static final int IMAGE = 1;

    public @interface Type {
    }

    /**
     * Kept to resolve the string and drawable resources that callers pass by id.
     */
    private Context context;
    /**
     * The single dialog created in the constructor. Every setter, show and dismiss go to it, and
     * the mode cannot change afterwards.
     */
    private AlertDialog mAlertDialog;

    /**
     * Gravity values applied to the message TextView by the two-argument setMessage overloads.
     */
    public final static int ALIGN_LEFT = Gravity.LEFT;
    public final static int ALIGN_RIGHT = Gravity.RIGHT;
    public final static int ALIGN_CENTER = Gravity.CENTER;

    @IntDef({
            ALIGN_LEFT,
            ALIGN_RIGHT,
            ALIGN_CENTER
    })
    public @interface MessageAlign {
    }

    /**
     * Text-only mode.
     */
    public AFAlertDialog(Context context) {
        this(context, 0);
    }

    public AFAlertDialog(Context context, @Type int type) {
        this.context = context;
        mAlertDialog = (type == 0) ? new MaterialDialog(context) : new ImageMaterialDialog(context);
    }

    /**
     * Resolves a string resource through the stored context; an unknown id throws
     * Resources.NotFoundException.
     */
    private String getString(int stringId) {
        return context.getResources().getString(stringId);
    }

    /**
     * Closing only while showing turns repeated dismiss calls into no-ops.
     */
    public void dismiss() {
        if (mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    /**
     * Only image mode wires this to its close icon. In text mode the call has no effect but still
     * returns this.
     */
    public AFAlertDialog setCancelButton(View.OnClickListener listener) {
        mAlertDialog.setCancelButton(listener);
        return this;
    }

    public AFAlertDialog setCancelable(boolean cancelable) {
        mAlertDialog.setCancelable(cancelable);
        return this;
    }

    public AFAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        mAlertDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AFAlertDialog setImageDrawable(Drawable drawable) {
        mAlertDialog.setImageDrawable(drawable);
        return this;
    }

    /**
     * Loads the drawable from resources and then takes the same path as setImageDrawable, so text
     * mode ignores it as well.
     */
    public AFAlertDialog setImageResource(int resId) {
        mAlertDialog.setImageDrawable(context.getResources().getDrawable(resId));
        return this;
    }

    /**
     * The loader fetches the image into the dialog's ImageView. In image mode a null loader leaves
     * the image untouched.
     */
    public AFAlertDialog setImageUrl(String url, ImageLoader imageLoader) {
        mAlertDialog.setImageDrawable(url, imageLoader);
        return this;
    }

    public AFAlertDialog setMessage(@StringRes int resId) {
        mAlertDialog.setMessage(getString(resId));
        return this;
    }

    public AFAlertDialog setMessage(@StringRes int resId, @MessageAlign int align) {
        mAlertDialog.setMessage(getString(resId), align);
        return this;
    }

    public AFAlertDialog setMessage(CharSequence text) {
        mAlertDialog.setMessage(text);
        return this;
    }

    public AFAlertDialog setMessage(CharSequence text, @MessageAlign int align) {
        mAlertDialog.setMessage(text, align);
        return this;
    }

    public AFAlertDialog setNegativeButton(@StringRes int resId, View.OnClickListener listener) {
        mAlertDialog.setNegativeButton(getString(resId), listener);
        return this;
    }

    public AFAlertDialog setNegativeButton(View.OnClickListener listener) {
        // Uses the fixed label "取消" as the button text.
        return setNegativeButton("取消", listener);
    }

    public AFAlertDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        mAlertDialog.setNegativeButton(text, listener);
        return this;
    }

    public AFAlertDialog setPositiveButton(@StringRes int resId, View.OnClickListener listener) {
        mAlertDialog.setPositiveButton(getString(resId), listener);
        return this;
    }

    public AFAlertDialog setPositiveButton(View.OnClickListener listener) {
        // Uses the fixed label "确定" as the button text.
        return setPositiveButton("确定", listener);
    }

    public AFAlertDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        mAlertDialog.setPositiveButton(text, listener);
        return this;
    }

    /**
     * Dialog.setTitle(int) resolves the text and hands it to setTitle(CharSequence), which both
     * inner classes override, so the custom title view gets filled.
     */
    public AFAlertDialog setTitle(@StringRes int resId) {
        mAlertDialog.setTitle(resId);
        return this;
    }

    public AFAlertDialog setTitle(CharSequence title) {
        mAlertDialog.setTitle(title);
        return this;
    }

    /**
     * Guarded so that a second show() while the dialog is visible does nothing.
     */
    public void show() {
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }

    /**
     * Common base. The outer class talks only to these abstract methods plus Dialog's own title,
     * cancel and show methods.
     */
    private abstract class AlertDialog extends Dialog {

        public AlertDialog(Context context) {
            super(context, R.style.AFAlertDialog);
            getWindow().setGravity(Gravity.CENTER);
            // Both cancel paths start off. Callers can turn them back on through setCancelable and
            // setCanceledOnTouchOutside on the wrapper.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }

        public abstract void setCancelButton(View.OnClickListener listener);

        public abstract void setImageDrawable(Drawable drawable);

        public abstract void setImageDrawable(String url, ImageLoader imageLoader);

        public abstract void setMessage(CharSequence text);

        public abstract void setMessage(CharSequence text, @MessageAlign int align);

        public abstract void setNegativeButton(CharSequence text, View.OnClickListener listener);

        public abstract void setPositiveButton(CharSequence text, View.OnClickListener listener);
    }

    /**
     * 普通模式
     */
    private class MaterialDialog extends AlertDialog {
        private TextView mTitleTextView;
        private TextView mContentTextView;
        private LinearLayout mButtonsContainer;
        private Button mPositiveButton;
        private Button mNegativeButton;
        private View mSplitView;

        public MaterialDialog(Context context) {
            super(context);
            // With a null parent the inflated root keeps no layout params of its own, so explicit
            // FrameLayout params are set below.
            View dialogView = LayoutInflater.from(context).inflate(R.layout.af_alert_dialog, null);
            setContentView(dialogView);
            // These lookups must follow setContentView, because findViewById searches the content
            // that was just set.
            mTitleTextView = (TextView) findViewById(R.id.af_alert_title);
            mContentTextView = (TextView) findViewById(R.id.af_alert_content);
            mButtonsContainer = (LinearLayout) findViewById(R.id.af_alert_buttons);
            mPositiveButton = (Button) findViewById(R.id.af_alert_positive);
            mNegativeButton = (Button) findViewById(R.id.af_alert_negative);
            mSplitView = findViewById(R.id.af_alert_split);
            // The width is the smaller of the screen width minus 40dp and 280dp. For example, if
            // dpToPx gives 120 and 840 on a screen 1080 pixels wide, min(960, 840) = 840. The
            // context must be an Activity, or the cast throws ClassCastException.
            int dialogWidth = Math.min(MobileUtil.getScreenWidth((Activity) context) - MobileUtil.dpToPx(context, 40), MobileUtil.dpToPx(getContext(), 280));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogView.setLayoutParams(layoutParams);
        }

        /**
         * Counts direct children that are currently VISIBLE. GONE and INVISIBLE children are
         * skipped, and an empty group yields 0.
         */
        private int getVisibleChildrenCount(ViewGroup vg) {
            int count = 0;
            for (int i = 0; i < vg.getChildCount(); i++) {
                if (vg.getChildAt(i).getVisibility() == View.VISIBLE) {
                    count++;
                }
            }
            return count;
        }

        /**
         * Text mode has no close icon or image view, so these overrides do nothing.
         */
        @Override
        public void setCancelButton(View.OnClickListener listener) {
        }

        @Override
        public void setImageDrawable(Drawable drawable) {
        }

        @Override
        public void setImageDrawable(String url, ImageLoader imageLoader) {
            // no method to show image
        }

        @Override
        public void setMessage(CharSequence text) {
            mContentTextView.setText(text);
        }

        /**
         * Sets the gravity before the text; align is one of the MessageAlign values.
         */
        @Override
        public void setMessage(CharSequence text, @MessageAlign int align) {
            mContentTextView.setGravity(align);
            mContentTextView.setText(text);
        }

        /**
         * Calling this again replaces the label and listener on the same button instead of adding
         * another button.
         */
        @Override
        public void setNegativeButton(CharSequence text, final View.OnClickListener listener) {
            // The count is taken before this button is made visible. If setPositiveButton was
            // called first, this call finds the positive button visible and shows the separator.
            // If no child of the container is visible yet, the separator stays as the layout left
            // it.
            if (getVisibleChildrenCount(mButtonsContainer) > 0) {
                // 超过一个按钮时显示分隔线
                mSplitView.setVisibility(View.VISIBLE);
            }
            mNegativeButton.setVisibility(View.VISIBLE);
            mNegativeButton.setText(text);
            // The caller's listener runs first and then the dialog closes; a null listener simply
            // closes it.
            mNegativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    MaterialDialog.this.dismiss();
                }
            });
        }

        @Override
        public void setPositiveButton(CharSequence text, final View.OnClickListener listener) {
            // Same ordering rule as the negative button: the separator appears only if another
            // child of the container is already visible.
            if (getVisibleChildrenCount(mButtonsContainer) > 0) {
                // 超过一个按钮时显示分隔线
                mSplitView.setVisibility(View.VISIBLE);
            }
            mPositiveButton.setVisibility(View.VISIBLE);
            mPositiveButton.setText(text);
            mPositiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    MaterialDialog.this.dismiss();
                }
            });
        }

        @Override
        public void setTitle(CharSequence title) {
            // The title view is shown even for empty text. The message then uses 16sp when the
            // title is null or empty and 14sp otherwise.
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText(title);

            // 标题存在则消息内容选用标准字号
            if (TextUtils.isEmpty(title)) {
                mContentTextView.setTextSize(16);
            } else {
                mContentTextView.setTextSize(14);
            }
        }
    }

    /**
     * 图片模式
     */
    private class ImageMaterialDialog extends AlertDialog {
        private ImageView mImageView;
        private ImageView mCloseBtn;
        private TextView mTitleTextView;
        private TextView mContentTextView;
        private LinearLayout mButtonsContainer;
        private Button mPositiveButton;
        private Button mNegativeButton;
        private View mSplitView;

        /**
         * Same setup as text mode but with the image layout. Title and content use their own ids,
         * while the buttons, container and separator share the text layout's ids. The context must
         * again be an Activity.
         */
        public ImageMaterialDialog(Context context) {
            super(context);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.af_alert_with_image, null);
            setContentView(dialogView);
            mTitleTextView = (TextView) findViewById(R.id.af_alert_2_title);
            mContentTextView = (TextView) findViewById(R.id.af_alert_2_content);
            mPositiveButton = (Button) findViewById(R.id.af_alert_positive);
            mNegativeButton = (Button) findViewById(R.id.af_alert_negative);
            mImageView = (ImageView) findViewById(R.id.af_alert_2_image);
            mCloseBtn = (ImageView) findViewById(R.id.af_alert_2_close);
            mButtonsContainer = (LinearLayout) findViewById(R.id.af_alert_buttons);
            mSplitView = findViewById(R.id.af_alert_split);
            int dialogWidth = Math.min(MobileUtil.getScreenWidth((Activity) context) - MobileUtil.dpToPx(context, 40), MobileUtil.dpToPx(getContext(), 280));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogView.setLayoutParams(layoutParams);
        }

        private int getVisibleChildrenCount(ViewGroup vg) {
            int count = 0;
            for (int i = 0; i < vg.getChildCount(); i++) {
                if (vg.getChildAt(i).getVisibility() == View.VISIBLE) {
                    count++;
                }
            }
            return count;
        }

        @Override
        public void setCancelButton(final View.OnClickListener listener) {
            mCloseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    ImageMaterialDialog.this.dismiss();
                }
            });
        }

        @Override
        public void setImageDrawable(Drawable drawable) {
            mImageView.setVisibility(View.VISIBLE);
            mImageView.setImageDrawable(drawable);
        }

        @Override
        public void setImageDrawable(String url, ImageLoader imageLoader) {
            // The view is made visible before the loader is asked to fill it. With a null loader,
            // both steps are skipped.
            if (imageLoader != null) {
                mImageView.setVisibility(View.VISIBLE);
                imageLoader.loadImage(mImageView, url);
            }
        }

        @Override
        public void setMessage(CharSequence text) {
            mContentTextView.setText(text);
        }

        @Override
        public void setMessage(CharSequence text, @MessageAlign int align) {
            mContentTextView.setGravity(align);
            mContentTextView.setText(text);
        }

        @Override
        public void setNegativeButton(CharSequence text, final View.OnClickListener listener) {
            // The separator logic matches text mode and depends on which buttons were set earlier.
            if (getVisibleChildrenCount(mButtonsContainer) > 0) {
                // 超过一个按钮时显示分隔线
                mSplitView.setVisibility(View.VISIBLE);
            }
            mNegativeButton.setVisibility(View.VISIBLE);
            mNegativeButton.setText(text);
            mNegativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    ImageMaterialDialog.this.dismiss();
                }
            });
        }

        @Override
        public void setPositiveButton(CharSequence text, final View.OnClickListener listener) {
            if (getVisibleChildrenCount(mButtonsContainer) > 0) {
                // 超过一个按钮时显示分隔线
                mSplitView.setVisibility(View.VISIBLE);
            }
            mPositiveButton.setVisibility(View.VISIBLE);
            mPositiveButton.setText(text);
            mPositiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    ImageMaterialDialog.this.dismiss();
                }
            });
        }

        /**
         * Unlike text mode, this leaves the message text size as the layout defines it.
         */
        @Override
        public void setTitle(CharSequence title) {
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText(title);
        }
    }

    /**
     * Callers supply this to fetch a URL into the dialog's ImageView; this class only passes the
     * view and the URL through.
     */
    public interface ImageLoader {
        void loadImage(ImageView imageView, String url);
    }
}
