package com.alipay.mobile.antui.profession;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.alipay.mobile.antui.basic.AUButton;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AULinearLayout;
import com.alipay.mobile.antui.basic.AURoundImageView;
import com.alipay.mobile.antui.basic.AUTextView;

/**
 * A QR code card: the owner's avatar and name on top, the code image with a title and a tip
 * under it, and at the bottom a button with a description. The children are built in code;
 * callers fill the images themselves through getAvatarImage and getCodeImage.
 */
public class AUQRCodeView extends AULinearLayout {

    private AURoundImageView avatarImage;
    private AUTextView avatarName;
    private AUImageView codeImage;
    private AUTextView codeTitle;
    private AUTextView codeTip;
    private AUButton button;
    private AUTextView buttonDesc;

    public AUQRCodeView(Context context) {
        this(context, null);
    }

    public AUQRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AUQRCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(dp(24), dp(24), dp(24), dp(24));

        // Top: avatar and name in one row.
        LinearLayout avatarRow = new LinearLayout(context);
        avatarRow.setOrientation(HORIZONTAL);
        avatarRow.setGravity(Gravity.CENTER_VERTICAL);
        avatarImage = new AURoundImageView(context);
        avatarRow.addView(avatarImage, new LayoutParams(dp(48), dp(48)));
        avatarName = new AUTextView(context);
        avatarName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        avatarName.setSingleLine(true);
        avatarName.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams nameParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        nameParams.leftMargin = dp(12);
        avatarRow.addView(avatarName, nameParams);
        addView(avatarRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Middle: the code, then its title and tip.
        codeImage = new AUImageView(context);
        LayoutParams codeParams = new LayoutParams(dp(240), dp(240));
        codeParams.topMargin = dp(24);
        addView(codeImage, codeParams);
        codeTitle = new AUTextView(context);
        codeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        codeTitle.setGravity(Gravity.CENTER);
        codeTitle.setVisibility(GONE);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(16);
        addView(codeTitle, titleParams);
        codeTip = new AUTextView(context);
        codeTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        codeTip.setGravity(Gravity.CENTER);
        codeTip.setVisibility(GONE);
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = dp(8);
        addView(codeTip, tipParams);

        // Bottom: the button and its description.
        button = new AUButton(context);
        button.setVisibility(GONE);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = dp(24);
        addView(button, buttonParams);
        buttonDesc = new AUTextView(context);
        buttonDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        buttonDesc.setGravity(Gravity.CENTER);
        buttonDesc.setVisibility(GONE);
        LayoutParams descParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        descParams.topMargin = dp(8);
        addView(buttonDesc, descParams);
    }

    public void setAvatarName(CharSequence name) {
        avatarName.setText(name);
    }

    /**
     * Empty text hides its line, so a card may carry only a tip.
     */
    public void setCodeInfo(CharSequence title, CharSequence tip) {
        setTextOrHide(codeTitle, title);
        setTextOrHide(codeTip, tip);
    }

    /**
     * Empty button text hides the button; empty description hides the line under it.
     */
    public void setButtonInfo(CharSequence text, CharSequence desc) {
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        setTextOrHide(buttonDesc, desc);
    }

    private static void setTextOrHide(AUTextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public AUImageView getAvatarImage() {
        return avatarImage;
    }

    public AUImageView getCodeImage() {
        return codeImage;
    }

    public AUButton getButton() {
        return button;
    }
}
