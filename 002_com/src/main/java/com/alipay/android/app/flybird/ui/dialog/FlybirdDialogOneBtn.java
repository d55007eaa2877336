package com.alipay.android.app.flybird.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A FlybirdDialog with one button; its listener is called with index 0.
 */
public class FlybirdDialogOneBtn extends Dialog {
    /** When the last click was taken; clicks within three seconds of it are ignored. */
    long lastClickTime;
    final DialogInterface.OnClickListener listener;

    public FlybirdDialogOneBtn(Context context, String title, String message, String buttonText,
                               DialogInterface.OnClickListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        LinearLayout content = FlybirdDialog.createContent(context, title, message);
        Button button = new Button(context);
        button.setText(buttonText);
        button.setOnClickListener(new OneBtnClickListener(this));
        content.addView(button);
        setContentView(content);
    }

    static void dismissAfterClick(FlybirdDialogOneBtn dialog) {
        FlybirdDialog.dismissAfterClick(dialog);
    }
}
