/*
 * Two-button dialog with a title, a message and a checkbox row, built once from the invite_dialog
 * layout and reconfigured by each showWithButtons call. Tapping the message toggles the checkbox.
 * Each button dismisses the dialog and then tells the listener which button was pressed.
 */
package com.alipay.mobile.socialcontactsdk.contact.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.socialcontactsdk.R;

public class InviteDialog extends Dialog {
    private APTextView titleView;
    private APTextView positiveButton;
    private APTextView negativeButton;
    APCheckBox checkBox;
    private APTextView messageView;
    private APRelativeLayout checkboxLayout;

    public InviteDialog(Context context) {
        super(context);
        Window window = getWindow();
        // Must come before setContentView, since Android throws if a window feature is requested
        // after content is added.
        window.requestFeature(Window.FEATURE_NO_TITLE);

        // Fully transparent, so only the inflated layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        View view = LayoutInflater.from(context).inflate(R.layout.invite_dialog, null);
        setContentView(view);
        titleView = (APTextView) view.findViewById(R.id.invite_dialog_title);
        checkBox = (APCheckBox) view.findViewById(R.id.invite_dialog_chekcbox);
        positiveButton = (APTextView) view.findViewById(R.id.positive_btn);
        negativeButton = (APTextView) view.findViewById(R.id.negative_btn);
        messageView = (APTextView) view.findViewById(R.id.invite_dialog_textview);

        checkboxLayout =(APRelativeLayout) view.findViewById(R.id.invite_checkbox_layout);
        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());
            }
        });

        // A tap outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
    }

    public final void showWithButtons(String title, String message, final String posi,
            final String nega, final InviteDialog.InviteDialogClickListener listener) {
        // A call while the dialog is visible is ignored, keeping the earlier texts and listener.
        if(isShowing()){
            return;
        }
        titleView.setText(title);
        messageView.setText(message);
        positiveButton.setText(posi);
        negativeButton.setText(nega);
        // The checkbox row is hidden and unchecked on every show.
        checkboxLayout.setVisibility(View.GONE);
        checkBox.setChecked(false);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            // With checkRequired false, the checked value passed to the listener is always false
            // whatever the checkbox shows.
            final boolean checkRequired = false;

            @Override
            public void onClick(View v) {
                // Dismissing first lets the listener run with the dialog already closed, so it may
                // call showWithButtons again.
                dismiss();
                if (listener != null) {
                    listener.onClick(checkRequired && checkBox.isChecked(),
                            DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            final boolean checkRequired = false;

            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(checkRequired && checkBox.isChecked(),
                            DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });
        show();
    }

    /**
     * which is DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    public interface InviteDialogClickListener {
        public abstract void onClick(boolean checked, int which);
    }
}
