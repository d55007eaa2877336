/*
 * Builds and shows a notice dialog with an optional title, an optional message, up to two buttons
 * and optional extra views stacked beneath the message. The constructors only store the texts,
 * flags and an inflater. onCreate inflates the layout, fills the title and message, inserts any
 * custom views, applies the outside-touch flag and wires the buttons. show() then installs that
 * inflated view as the content and sets the window width from the screen width. The view getters
 * and the text colour setters therefore depend on the dialog having been created first.
 */
package com.alipay.mobile.antui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AUTextView;

import java.util.List;

public class AUNoticeDialog extends Dialog {
    /**
     * Passed to setCanceledOnTouchOutside in onCreate; the five-argument constructor leaves it
     * false.
     */
    private boolean mIsAutoCancel = false;
    AUTextView mMsg;
    private String mNegativeString;
    private String mPositiveString;
    private AUTextView mTitle;
    Context mContext;
    /**
     * Title and message text are held here until onCreate, because the views that display them do
     * not exist before it runs.
     */
    private CharSequence sTitle;
    private CharSequence sMsg;
    private LayoutInflater inflater;
    private View rootView;
    private Button mEnsureBtn;
    private Button mCancelBtn;

    private LinearLayout mButtonll;

    OnClickPositiveListener mPositiveListener;

    OnClickNegativeListener mNegativeListener;
    private RelativeLayout dialogBg;
    /**
     * May be null; only read in onCreate, so the list must be complete before the dialog is first
     * shown.
     */
    private List<View> mCustomViews;

    public AUNoticeDialog(Context context, CharSequence title
            , CharSequence msg, String positiveString, String negativeString) {
        this(context, title, msg, positiveString, negativeString, false);
    }

    public AUNoticeDialog(Context context, CharSequence title
            , CharSequence msg, String positiveString, String negativeString
            , boolean cancelable) {
        super(context,R.style.noTitleTransBgDialogStyle);
        init(context, title, msg, positiveString, negativeString, cancelable);
    }

    /**
     * views are shown in the message's place, one under another, when the dialog is created.
     */
    public AUNoticeDialog(Context context, CharSequence title
            , CharSequence msg, String positiveString, String negativeString
            , boolean cancelable, List<View> views) {
        this(context, title, msg, positiveString, negativeString, cancelable);
        // Assigned after the chained constructor returns, which is still early enough because
        // onCreate only runs once the dialog is shown.
        mCustomViews = views;
    }

    private static int getScreenWidth(Context context) {
        // Returns the default display's width in pixels using the older Display API; show()
        // subtracts its side margins from this value.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        @SuppressWarnings("deprecation")
        int width = wm.getDefaultDisplay().getWidth();
        return width;
    }

    /**
     * Only records the values; no view is touched here, since the layout is inflated later in
     * onCreate.
     */
    private void init(Context context, CharSequence title
                      , CharSequence msg, String positiveString, String negativeString,
                      boolean cancelable) {
        mContext = context;
        sTitle = title;
        sMsg = msg;
        mPositiveString = positiveString;
        mNegativeString = negativeString;
        inflater = LayoutInflater.from(context);
        this.mIsAutoCancel = cancelable;
    }

    private void initBtn() {
        // Must run after rootView has been inflated, so it is called at the end of onCreate.
        LinearLayout loadingll = (LinearLayout) rootView.findViewById(R.id.button_ll_horizontal);
        loadingll.setVisibility(View.VISIBLE);
        mButtonll = loadingll;
        mEnsureBtn = (Button) rootView.findViewById(R.id.ensure);
        mCancelBtn = (Button) rootView.findViewById(R.id.cancel);
        // With both labels empty the whole button row is hidden and no click listeners are
        // attached.
        if (TextUtils.isEmpty(mNegativeString) && TextUtils.isEmpty(mPositiveString)) {
            mButtonll.setVisibility(View.GONE);
        } else {
            mButtonll.setVisibility(View.VISIBLE);
            mCancelBtn.setText(mNegativeString);
            // An empty label hides only this button; its listener is still attached below.
            if (TextUtils.isEmpty(mNegativeString)) {
                mCancelBtn.setVisibility(View.GONE);
            }
            // cancel() is called before the callback, so any OnCancelListener set on the dialog
            // runs as well, whereas the positive button uses dismiss().
            mCancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                    if (mNegativeListener != null) {
                        mNegativeListener.onClick();
                    }
                }
            });

            mEnsureBtn.setText(mPositiveString);
            if (TextUtils.isEmpty(mPositiveString)) {
                mEnsureBtn.setVisibility(View.GONE);
            }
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
    }

    /**
     * Hides the view for null or empty text. A plain String is passed to setAutoSplitText, while
     * other CharSequence values, such as styled text, go through setText unchanged.
     */
    private void setTextView(AUTextView textView, CharSequence msg) {
        if (TextUtils.isEmpty(msg)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            if (msg instanceof String) {
                textView.setAutoSplitText((String) msg);
            } else {
                textView.setText(msg);
            }
        }
    }

    /**
     * These getters return null until onCreate has run, that is, before the first show().
     */
    public Button getCancelBtn() {
        return mCancelBtn;
    }

    public RelativeLayout getDialogBg() {
        return dialogBg;
    }

    public Button getEnsureBtn() {
        return mEnsureBtn;
    }

    public TextView getMsg() {
        return mMsg;
    }

    public TextView getTitle() {
        return mTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = inflater.inflate(R.layout.au_notice_dialog, null);
        mTitle = (AUTextView) rootView.findViewById(R.id.title);
        mMsg = (AUTextView) rootView.findViewById(R.id.message);
        dialogBg = (RelativeLayout) rootView.findViewById(R.id.dialog_bg);
        // Keeps the gap under the message in step with the title: AU_SPACE2 when the title is
        // gone, AU_SPACE4 otherwise. It is registered before the title text is set below. If the
        // message has no layout params yet, the margin is left unchanged.
        mTitle.setOnVisibilityChangeListener(new AUTextView.OnVisibilityChangeListener() {
            @Override
            public void onChange(int visibility) {
                if (visibility == View.GONE) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mMsg
                            .getLayoutParams();
                    if(lp != null){
                        lp.bottomMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.AU_SPACE2);
                        mMsg.requestLayout();
                    }
                } else {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mMsg
                            .getLayoutParams();
                    if(lp != null){
                        lp.bottomMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.AU_SPACE4);
                        mMsg.requestLayout();
                    }
                }
            }
        });
        setTextView(mTitle, sTitle);
        setTextView(mMsg, sMsg);
        // The custom views are wrapped in a vertical LinearLayout; a view that already has a
        // parent makes addView throw.
        if (mCustomViews != null && !mCustomViews.isEmpty()) {
            LinearLayout customLayout = new LinearLayout(mContext);
            customLayout.setOrientation(LinearLayout.VERTICAL);
            for (View view : mCustomViews) {
                customLayout.addView(view);
            }
            ViewGroup parent = (ViewGroup) mMsg.getParent();
            // The wrapper is inserted right after the message and copies its RelativeLayout
            // params, so it takes the message's position rules and margins.
            parent.addView(customLayout, parent.indexOfChild(mMsg) + 1,
                    new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) mMsg.getLayoutParams()));
        }
        // Applied in onCreate; changing mIsAutoCancel afterwards has no effect.
        setCanceledOnTouchOutside(mIsAutoCancel);
        initBtn();
    }

    public void setNegativeListener(OnClickNegativeListener listener) {
        mNegativeListener = listener;
    }

    /**
     * Does nothing before onCreate, because mCancelBtn is still null at that point.
     */
    public void setNegativeTextColor(ColorStateList colorlist) {
        if(mCancelBtn != null && colorlist != null){
            mCancelBtn.setTextColor(colorlist);
        }
    }

    public void setPositiveListener(OnClickPositiveListener listener) {
        mPositiveListener = listener;
    }

    public void setPositiveTextColor(ColorStateList colorlist) {
        if(mEnsureBtn != null && colorlist != null){
            mEnsureBtn.setTextColor(colorlist);
        }
    }

    public interface OnClickNegativeListener {
        void onClick();
    }

    public interface OnClickPositiveListener {
        void onClick();
    }

    @Override
    public void show() {
        // On first use super.show() runs onCreate, so rootView already exists when setContentView
        // is called next.
        super.show();
        setContentView(rootView);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The dialog width is the screen width minus notice_size on each side; for example, a 1080
        // px screen with a 48 px notice_size gives 1080 − 96 = 984 px.
        lp.width = getScreenWidth(mContext)
                - mContext.getResources().getDimensionPixelSize(R.dimen.notice_size)
                * 2;
        getWindow().setAttributes(lp);
    }


}
