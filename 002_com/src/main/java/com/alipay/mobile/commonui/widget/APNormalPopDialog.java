/*
 * Shows a modal confirm dialog with an optional title, subtitle, message and image, plus a cancel
 * button and an ensure button. The constructor and setters only store text, colors, backgrounds
 * and listeners. onCreate runs on the first show(); it inflates the layout and applies whatever is
 * stored at that moment. show() then installs the view and sizes the window. Either button records
 * the click time in APPopClickTimeRecoder, closes the dialog and then calls its listener if one is
 * set.
 */
package com.alipay.mobile.commonui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.ui.R;

public class APNormalPopDialog extends Dialog {

    /**
     * Hears the positive button.
     */
    public interface OnClickPositiveListener {
        void onClick();
    }

    /**
     * Hears the negative button.
     */
    public interface OnClickNegativeListener {
        void onClick();
    }
    private final Context context;
    private View dialogView;
    /**
     * Stays null unless set before the first show; null keeps the background the layout gives the
     * ensure button.
     */
    private Drawable ensureBtnBackground;
    private final LayoutInflater inflater;
    private ImageView imageInfo;
    private Button cancelBtn;
    private Button ensureBtn;
    private TextView titleView;
    private TextView subTitleView;
    private TextView msgView;
    private String titleText;
    private String subTitleText;
    private String msgText;
    private Drawable cancelBtnBackground;
    /**
     * Package-visible so the click handlers read whatever listener is current when a button is
     * tapped, not when it was wired.
     */
    APNormalPopDialog.OnClickPositiveListener positiveListener;
    APNormalPopDialog.OnClickNegativeListener negativeListener;
    private ColorStateList textColorStateList;
    /**
     * Integer.MAX_VALUE marks "no color set", so onCreate leaves the layout's title color; passing
     * exactly that value therefore changes nothing.
     */
    private int titleColor = Integer.MAX_VALUE;

    /**
     * Any text may be null or empty, which makes onCreate hide the matching view; the theme gives
     * a dialog with no title bar and a transparent background.
     */
    public APNormalPopDialog(Context context, String title, String subTitle, String msg) {
        super(context, R.style.dialog_with_no_title_style_trans_bg);
        this.context = context;
        this.titleText = title;
        this.subTitleText = subTitle;
        this.msgText = msg;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * On API 16 and up, setBackground is used; older devices fall back to setBackgroundDrawable,
     * which does the same job there.
     */
    private static void setViewBackground(View view, Drawable background) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(background);
        } else {
            view.setBackgroundDrawable(background);
        }
    }

    /**
     * Like the other view getters below, this returns null until onCreate has run, which happens
     * during the first show().
     */
    public Button getCancelBtn() {
        return this.cancelBtn;
    }

    public Button getEnsureBtn() {
        return this.ensureBtn;
    }

    public ImageView getImageInfo() {
        return this.imageInfo;
    }

    public TextView getMsg() {
        return this.msgView;
    }

    public TextView getSubTitle() {
        return this.subTitleView;
    }

    public TextView getTitle() {
        return this.titleView;
    }

    @Override // android.app.Dialog
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent because show() attaches it with setContentView after
        // super.show() has called this method.
        this.dialogView = this.inflater.inflate(R.layout.dialog_normal_pop, (ViewGroup) null);
        this.ensureBtn = (Button) this.dialogView.findViewById(R.id.ensure);
        this.cancelBtn = (Button) this.dialogView.findViewById(R.id.cancel);
        this.titleView = (TextView) this.dialogView.findViewById(R.id.titleTip);
        this.subTitleView = (TextView) this.dialogView.findViewById(R.id.subTitleTip);
        this.msgView = (TextView) this.dialogView.findViewById(R.id.message);
        this.imageInfo = (ImageView) this.dialogView.findViewById(R.id.image_info);
        // Null or empty text hides the view.
        if (TextUtils.isEmpty(this.titleText)) {
            this.titleView.setVisibility(View.GONE);
        } else {
            this.titleView.setText(this.titleText);
            this.titleView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(this.subTitleText)) {
            this.subTitleView.setVisibility(View.GONE);
            // With no subtitle the image takes its place and is forced visible; with a subtitle
            // the image keeps the visibility the layout gives it.
            this.imageInfo.setVisibility(View.VISIBLE);
        } else {
            this.subTitleView.setText(this.subTitleText);
            this.subTitleView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(this.msgText)) {
            this.msgView.setVisibility(View.GONE);
        } else {
            this.msgView.setText(this.msgText);
            this.msgView.setVisibility(View.VISIBLE);
        }
        // Backgrounds and colors are applied here only, so setters called after the first show do
        // not restyle views already built.
        if (this.ensureBtn != null && this.ensureBtnBackground != null) {
            setViewBackground(this.ensureBtn, this.ensureBtnBackground);
        }
        if (this.cancelBtn != null && this.cancelBtnBackground != null) {
            setViewBackground(this.cancelBtn, this.cancelBtnBackground);
        }
        if (this.ensureBtn != null && this.textColorStateList != null) {
            this.ensureBtn.setTextColor(this.textColorStateList);
        }
        if (this.titleView != null && this.titleColor != Integer.MAX_VALUE) {
            this.titleView.setTextColor(this.titleColor);
        }
        // Touches outside the dialog do not close it; only the two buttons wired below do.
        setCanceledOnTouchOutside(false);
        this.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                APPopClickTimeRecoder.recoder();
                // cancel() also fires any Dialog OnCancelListener before dismissing, while the
                // ensure button only dismisses; the listener runs after the dialog is closed.
                cancel();
                if (APNormalPopDialog.this.negativeListener != null) {
                    APNormalPopDialog.this.negativeListener.onClick();
                }
            }
        });
        this.ensureBtn.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                APPopClickTimeRecoder.recoder();
                dismiss();
                if (APNormalPopDialog.this.positiveListener != null) {
                    APNormalPopDialog.this.positiveListener.onClick();
                }
            }
        });
    }

    /**
     * Takes effect only if called before the first show, when onCreate applies it.
     */
    public void setCancelBtnBackground(Drawable background) {
        this.cancelBtnBackground = background;
    }

    /**
     * Does nothing before onCreate, because both buttons are still null then. Otherwise the ensure
     * button is given MATCH_PARENT width (-1), WRAP_CONTENT height (-2) and zero margins, so it
     * fills the row the cancel button leaves.
     */
    public void setCancelBtnGone() {
        if (this.ensureBtn != null && this.cancelBtn != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.setMargins(0, 0, 0, 0);
            this.ensureBtn.setLayoutParams(layoutParams);
            this.cancelBtn.setVisibility(View.GONE);
        }
    }

    public void setColorStateList(ColorStateList colorStateList) {
        this.textColorStateList = colorStateList;
    }

    public void setEnsureBtnBackground(Drawable background) {
        this.ensureBtnBackground = background;
    }

    /**
     * Mirror of setCancelBtnGone: the cancel button is stretched and the ensure button hidden,
     * again only after onCreate.
     */
    public void setEnsureBtnGone() {
        if (this.ensureBtn != null && this.cancelBtn != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.setMargins(0, 0, 0, 0);
            this.cancelBtn.setLayoutParams(layoutParams);
            this.ensureBtn.setVisibility(View.GONE);
        }
    }

    /**
     * If called before the first show, onCreate overwrites this field with the layout's own image
     * view.
     */
    public void setImageInfo(ImageView imageInfo) {
        this.imageInfo = imageInfo;
    }

    public void setMsg(String message) {
        this.msgText = message;
    }

    public void setNegativeListener(APNormalPopDialog.OnClickNegativeListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setPositiveListener(APNormalPopDialog.OnClickPositiveListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setSubTitle(String sub) {
        this.subTitleText = sub;
    }

    public void setTitle(String title) {
        this.titleText = title;
    }

    /**
     * Stored until onCreate; see titleColor for the value that counts as unset.
     */
    public void setTitleColor(int color) {
        this.titleColor = color;
    }

    @Override // android.app.Dialog
    public void show() {
        // super.show() must come first: on the first call it runs onCreate, which creates
        // dialogView for setContentView.
        super.show();
        setContentView(this.dialogView);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        // The width is the shorter screen side, so a 1080x1920 portrait screen gives 1080, and the
        // same screen in landscape (1920x1080) also gives 1080.
        params.width = dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels;
        getWindow().setBackgroundDrawable(this.context.getResources().getDrawable(R.color.transparent));
        getWindow().setAttributes(params);
    }
}
