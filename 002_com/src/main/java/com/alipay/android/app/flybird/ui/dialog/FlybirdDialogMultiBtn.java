package com.alipay.android.app.flybird.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A FlybirdDialog with no button or three or more, one under another; each button's listener is
 * called with the button's index.
 */
public class FlybirdDialogMultiBtn extends Dialog {
    /** When the last click was taken; clicks within three seconds of it are ignored. */
    long lastClickTime;

    public FlybirdDialogMultiBtn(Context context, String title, String message, List eventDescs) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        LinearLayout content = FlybirdDialog.createContent(context, title, message);
        for (int i = 0; i < eventDescs.size(); i++) {
            FlybirdDialogEventDesc desc = (FlybirdDialogEventDesc) eventDescs.get(i);
            Button button = new Button(context);
            button.setText(desc.text);
            button.setOnClickListener(new MultiBtnClickListener(this, desc, i));
            content.addView(button);
        }
        setContentView(content);
    }

    static void dismissAfterClick(FlybirdDialogMultiBtn dialog) {
        FlybirdDialog.dismissAfterClick(dialog);
    }
}
