package com.alipay.mobile.commonui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Waiting dialog: a spinning progress wheel (which can be hidden) and a message beside it.
 */
public class APGenericProgressDialog extends AlertDialog {

    private final ProgressBar mProgressBar;
    private final TextView mMessageView;

    public APGenericProgressDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (20 * density);
        layout.setPadding(padding, padding, padding, padding);
        mProgressBar = new ProgressBar(context);
        layout.addView(mProgressBar, new LinearLayout.LayoutParams((int) (32 * density), (int) (32 * density)));
        mMessageView = new TextView(context);
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        messageParams.leftMargin = padding / 2;
        layout.addView(mMessageView, messageParams);
        setView(layout);
    }

    @Override
    public void setMessage(CharSequence message) {
        mMessageView.setText(message);
    }

    public void setProgressVisiable(boolean visible) {
        mProgressBar.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
