package com.alipay.android.app.flybird.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A FlybirdDialog with two buttons side by side; the first one's listener is called with index
 * 0, the second one's with 1.
 */
public class FlybirdDialogDoubleBtn extends Dialog {
    /** When the last click was taken; clicks within three seconds of it are ignored. */
    long lastClickTime;
    final DialogInterface.OnClickListener firstListener;
    final DialogInterface.OnClickListener secondListener;

    public FlybirdDialogDoubleBtn(Context context, String title, String message,
                                  FlybirdDialogEventDesc first, FlybirdDialogEventDesc second) {
        super(context);
        this.firstListener = first.listener;
        this.secondListener = second.listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        LinearLayout content = FlybirdDialog.createContent(context, title, message);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button firstButton = new Button(context);
        firstButton.setText(first.text);
        firstButton.setOnClickListener(new DoubleBtnFirstListener(this));
        buttons.addView(firstButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button secondButton = new Button(context);
        secondButton.setText(second.text);
        secondButton.setOnClickListener(new DoubleBtnSecondListener(this));
        buttons.addView(secondButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);
        setContentView(content);
    }

    static void dismissAfterClick(FlybirdDialogDoubleBtn dialog) {
        FlybirdDialog.dismissAfterClick(dialog);
    }
}
