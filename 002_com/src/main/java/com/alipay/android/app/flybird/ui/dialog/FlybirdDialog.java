package com.alipay.android.app.flybird.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the pay pages' dialogs: a title, a message and its buttons, side by side for one or two
 * buttons and one under another for any other number. A click on a button calls its listener with the
 * button's index and closes the dialog.
 */
public class FlybirdDialog {
    /** Shows the dialog and returns it. */
    public static Dialog showDialog(Context context, String title, String message, List eventDescs) {
        Dialog dialog;
        int count = eventDescs.size();
        if (count == 1) {
            FlybirdDialogEventDesc desc = (FlybirdDialogEventDesc) eventDescs.get(0);
            dialog = new FlybirdDialogOneBtn(context, title, message, desc.text, desc.listener);
        } else if (count == 2) {
            dialog = new FlybirdDialogDoubleBtn(context, title, message,
                    (FlybirdDialogEventDesc) eventDescs.get(0), (FlybirdDialogEventDesc) eventDescs.get(1));
        } else {
            dialog = new FlybirdDialogMultiBtn(context, title, message, eventDescs);
        }
        dialog.show();
        return dialog;
    }

    /**
     * The dialog's body: the title (left out when empty) over the message. The buttons are added
     * under it.
     */
    static LinearLayout createContent(Context context, String title, String message) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setGravity(Gravity.CENTER);
            titleView.setText(title);
            content.addView(titleView);
        }
        TextView messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(message);
        content.addView(messageView);
        return content;
    }

    /** Closes the dialog after a click. */
    static void dismissAfterClick(Dialog dialog) {
        dialog.dismiss();
    }
}
