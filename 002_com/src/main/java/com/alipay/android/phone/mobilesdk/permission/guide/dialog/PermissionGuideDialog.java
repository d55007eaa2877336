package com.alipay.android.phone.mobilesdk.permission.guide.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.mobile.antui.utils.DensityUtil;

/**
 * The jump page of a guide: one picture of the settings to change, a button that opens the settings
 * and a close button. Neither button dismisses the dialog; their listeners do.
 */
public class PermissionGuideDialog extends Dialog {
    private final Context mContext;
    private ImageView mImageView;
    private Button mConfirmBtn;
    private ImageView mCloseButton;

    public PermissionGuideDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(createContentView(context));
    }

    private int dp(int value) {
        return DensityUtil.dip2px(mContext, value);
    }

    private View createContentView(Context context) {
        FrameLayout root = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        content.setBackgroundDrawable(background);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        content.addView(mImageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(324)));
        mConfirmBtn = new Button(context);
        mConfirmBtn.setTextColor(0xFF108EE9);
        mConfirmBtn.setBackgroundColor(Color.TRANSPARENT);
        content.addView(mConfirmBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        root.addView(content, new FrameLayout.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mCloseButton = new ImageView(context);
        mCloseButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        root.addView(mCloseButton, new FrameLayout.LayoutParams(dp(32), dp(32), Gravity.TOP | Gravity.RIGHT));
        return root;
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public void setConfirmButton(String text, View.OnClickListener listener) {
        mConfirmBtn.setText(text);
        mConfirmBtn.setOnClickListener(listener);
    }

    public void setCloseButtonListener(View.OnClickListener listener) {
        mCloseButton.setOnClickListener(listener);
    }
}
