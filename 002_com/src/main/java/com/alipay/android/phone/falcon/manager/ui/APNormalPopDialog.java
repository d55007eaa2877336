/*
 * Shows a modal dialog with an optional title, subtitle and message and two buttons, cancel and
 * ensure, on a transparent window as wide as the shorter screen side. The constructor and setters
 * only store values in fields. onCreate, which Dialog runs during the first show, inflates the
 * layout and applies them, so they must be set before that first show. Each button closes the
 * dialog and then calls its matching listener, if one is set.
 */
package com.alipay.android.phone.falcon.manager.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.biometric.R;

public class APNormalPopDialog extends Dialog {

    private final Context mContext;
    private final LayoutInflater inflater;
    private View rootView;
    private Button mEnsureBtn;
    private Button mCancelBtn;
    private TextView mTitle;
    private TextView mSubTitle;
    private TextView mMsg;
    private ImageView imageInfo;

    private String sTitle;
    private String sSubTitle;
    private String sMsg;

    private Drawable mEnsureBtnDrawable;
    private Drawable mCancelBtnDrawable;

    private ColorStateList colorStateList;

    /**
     * The initial 0x7FFFFFFF marks the color as not set, because onCreate applies it only when it
     * differs. Passing exactly 0x7FFFFFFF to setTitleColor therefore keeps the layout's color.
     */
    private int titleColor = 0xFFFFFFFF >>> 1;

    APNormalPopDialog.OnClickPositiveListener mPositiveListener;
    APNormalPopDialog.OnClickNegativeListener mNegativeListener;

    public APNormalPopDialog(Context context, String title, String subTitle, String msg) {
        super(context, R.style.dialog_with_no_title_style_trans_bg);
        this.mContext = context;
        this.sTitle = title;
        this.sSubTitle = subTitle;
        this.sMsg = msg;
        inflater = LayoutInflater.from(mContext);
    }

    private void initBtn() {
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() also triggers any OnCancelListener registered on the Dialog. The ensure
                // button calls dismiss(), which does not.
                APNormalPopDialog.this.cancel();
                if (mNegativeListener != null) {
                    mNegativeListener.onClick();
                }
            }
        });
        mEnsureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mPositiveListener != null) {
                    mPositiveListener.onClick();
                }
            }
        });
    }

    /**
     * These getters return null until onCreate has run, because the views exist only once the
     * layout is inflated.
     */
    public Button getCancelBtn() {
        return mCancelBtn;
    }

    public Button getEnsureBtn() {
        return mEnsureBtn;
    }

    public ImageView getImageInfo(){
        return imageInfo;
    }

    public TextView getMsg() {
        return mMsg;
    }

    public TextView getSubTitle() {
        return mSubTitle;
    }

    public TextView getTitle() {
        return mTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = inflater.inflate(R.layout.dialog_normal_pop, null);
        mEnsureBtn = (Button) rootView.findViewById(R.id.ensure);
        mCancelBtn = (Button) rootView.findViewById(R.id.cancel);
        mTitle = (TextView) rootView.findViewById(R.id.titleTip);
        mSubTitle = (TextView) rootView.findViewById(R.id.subTitleTip);
        mMsg = (TextView) rootView.findViewById(R.id.message);
        imageInfo = (ImageView) rootView.findViewById(R.id.image_info);
        if (TextUtils.isEmpty(sTitle)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setText(sTitle);
            mTitle.setVisibility(View.VISIBLE);
        }

        // With no subtitle the image view is forced visible. With a subtitle, its visibility stays
        // as the layout defines it.
        if (TextUtils.isEmpty(sSubTitle)) {
            mSubTitle.setVisibility(View.GONE);
            imageInfo.setVisibility(View.VISIBLE);
        } else {
            mSubTitle.setText(sSubTitle);
            mSubTitle.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(sMsg)) {
            mMsg.setVisibility(View.GONE);
        } else {
            mMsg.setText(sMsg);
            mMsg.setVisibility(View.VISIBLE);
        }

        // Button backgrounds and ensure-button text colors are applied only when a setter supplied
        // them. Otherwise the layout's own styling stays.
        if (mEnsureBtn != null && mEnsureBtnDrawable != null) {
            mEnsureBtn.setBackground(mEnsureBtnDrawable);
        }

        if (mCancelBtn != null && mCancelBtnDrawable != null) {
            mCancelBtn.setBackground(mCancelBtnDrawable);
        }
        if (mEnsureBtn != null && colorStateList != null) {
            mEnsureBtn.setTextColor(colorStateList);
        }

        if (mTitle != null && titleColor != (0xFFFFFFFF >>> 1)) {
            mTitle.setTextColor(titleColor);
        }
        setCanceledOnTouchOutside(false);
        initBtn();
    }

    public void setCancelBtnBackground(Drawable drawable) {
        mCancelBtnDrawable = drawable;
    }


    /**
     * Acts only after onCreate has found both buttons and does nothing before that. It stretches
     * the ensure button to full width with no margins and hides cancel, leaving a single-button
     * dialog.
     */
    public void setCancelBtnGone() {
        if (mEnsureBtn != null && mCancelBtn != null) {
            LinearLayout.LayoutParams npLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            npLayoutParams.setMargins(0,0,0,0);
            mEnsureBtn.setLayoutParams(npLayoutParams);
            mCancelBtn.setVisibility(View.GONE);
        }

    }

    public void setColorStateList(ColorStateList colorStateList) {
        this.colorStateList = colorStateList;
    }

    public void setEnsureBtnBackground(Drawable drawable) {
        mEnsureBtnDrawable = drawable;
    }

    /**
     * Mirror of setCancelBtnGone: it stretches the cancel button and hides ensure, and it likewise
     * needs onCreate to have run.
     */
    public void setEnsureBtnGone() {
        if (mEnsureBtn != null && mCancelBtn != null) {
            LinearLayout.LayoutParams npLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            npLayoutParams.setMargins(0,0,0,0);
            mCancelBtn.setLayoutParams(npLayoutParams);
            mEnsureBtn.setVisibility(View.GONE);
        }
    }

    public void setImageInfo(ImageView imageInfo) {
        this.imageInfo = imageInfo;
    }

    /**
     * The text setters only store the value, which reaches the views in onCreate. Calling them
     * after the first show changes nothing on screen.
     */
    public void setMsg(String msg) {
        sMsg = msg;
    }

    public void setNegativeListener(APNormalPopDialog.OnClickNegativeListener negativeListener) {
        mNegativeListener = negativeListener;
    }

    public void setPositiveListener(APNormalPopDialog.OnClickPositiveListener positiveListener) {
        mPositiveListener = positiveListener;
    }

    public void setSubTitle(String subTitle) {
        sSubTitle = subTitle;
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) for String arguments and only stores the text for
     * the custom title view. An argument whose static type is CharSequence goes to the Dialog's
     * own title instead.
     */
    public void setTitle(String title) {
        sTitle = title;
    }

    public void setTitleColor(int color) {
        titleColor = color;
    }

    @Override
    public void show() {
        // super.show() must come first, because on the first call it triggers onCreate, which
        // inflates rootView. Without that, setContentView would receive null. The content view is
        // set again on every show.
        super.show();
        setContentView(rootView);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // The width is the shorter screen side, e.g. 1080 on a 1080x1920 display in either
        // orientation.
        int minScreenSize =
                dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels;
        lp.width = minScreenSize;
        getWindow().setBackgroundDrawable(mContext.getResources().getDrawable(
                android.R.color.transparent));
        getWindow().setAttributes(lp);
    }

    /**
     * the negative button listener of {@link APNormalPopDialog}.
     *
     */
    public interface OnClickNegativeListener {

        /**
         * do the job while clicking the negative button on the dialog.
         *
         */
        void onClick();
    }

    /**
     * the positive button listener of {@link APNormalPopDialog}.
     *
     */
    public interface OnClickPositiveListener {

        /**
         * do the job while clicking the positive button on the dialog.
         *
         */
        void onClick();
    }
}
