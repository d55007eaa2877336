/*
 * Builds and shows a single-line text-entry dialog from layout_custom_dialog, with a title, an
 * optional tip line, an optional remaining-length counter and cancel/confirm buttons.
 * showCustomDialogUtil creates the Dialog, inflates the layout into its window, focuses the
 * EditText and raises the keyboard. It then wires a TextWatcher that refreshes the counter on
 * every edit. Confirm hands the trimmed text, the dialog and the EditText to the caller's
 * onConfirmCallback, and isAnchor decides whether the dialog then closes.
 */
package com.alipay.mobile.socialcommonsdk.api.util;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.socialcommonsdk.R;

public class CustomDialogUtil {

    /**
     * Receives the trimmed input together with the live dialog and field, so an implementation can
     * check the value, show an error or dismiss the dialog itself when it was opened with isAnchor
     * true.
     */
    public interface onConfirmCallback {
        void onConfirm(String value, Dialog dialog, EditText input);
    }

    public static void showCustomDialogUtil(final Context ctx,
                                            final onConfirmCallback callback,
                                            String title,
                                            String text,
                                            String inputTipText,
                                            final int maxLength,
                                            boolean isShowTextSize,
                                            boolean cancelOnTouch,
                                            final boolean isAnchor,
                                            final boolean isInputLengthByWord) {
        // The dialog is shown before its content view is set, so all later setup works on a window
        // that is already visible.
        final Dialog researchDialog = new Dialog(ctx);
        researchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        researchDialog.show();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View researchDialogLayout = inflater.inflate(R.layout.layout_custom_dialog, null);
        View rlWhole = researchDialogLayout.findViewById(R.id.rl_whole);
        // The cast requires rl_whole's parent in the layout to be a LinearLayout; any other parent
        // type would throw ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlWhole.getLayoutParams();

        // The box is resized only when a tip is shown, to a fixed 280 x 220 dp converted to pixels
        // for the device density; otherwise the layout's own size is kept.
        if (!TextUtils.isEmpty(inputTipText)) {
            lp.width = DensityUtil.dip2px(ctx, 280);
            lp.height = DensityUtil.dip2px(ctx, 220);
        }

        rlWhole.setLayoutParams(lp);

        researchDialog.getWindow().setContentView(researchDialogLayout);
        Button cancel = (Button) researchDialogLayout.findViewById(R.id.cancel);
        TextView titleTV = (TextView) researchDialogLayout.findViewById(R.id.title);
        titleTV.setText(title);

        final EditText input = (EditText) researchDialogLayout.findViewById(R.id.et_input);
        input.requestFocus();
        researchDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so a hidden keyboard is opened here alongside
        // the SOFT_INPUT_STATE_VISIBLE window mode.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        TextView inputTipTV = (TextView) researchDialogLayout.findViewById(R.id.input_tip);

        if (!TextUtils.isEmpty(inputTipText)) {
            inputTipTV.setText(inputTipText);
            inputTipTV.setVisibility(View.VISIBLE);
        } else {
            inputTipTV.setVisibility(View.GONE);
        }

        final TextView textHintTV = (TextView) researchDialogLayout.findViewById(R.id.tv_left_count);

        // A maxLength of 0 means no limit: no filter is installed and the counter keeps the text
        // from the layout.
        if (maxLength != 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            textHintTV.setText(String.valueOf(maxLength));
        }

        if (isShowTextSize) {
            textHintTV.setVisibility(View.VISIBLE);
        } else {
            textHintTV.setVisibility(View.GONE);
        }

        if (text != null) {
            input.setText(text);
            // setText passes through the LengthFilter, so text longer than maxLength is cut to
            // maxLength characters, and the cursor is clamped to the same bound to stay inside the
            // shortened text. Example: maxLength 5 with text "abcdefg" gives the field "abcde" and
            // cursor 5.
            input.setSelection(maxLength != 0 && text.length() > maxLength ? maxLength : text.length());
        }

        researchDialog.setCanceledOnTouchOutside(cancelOnTouch);

        final TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String currentString = input.getText().toString().trim();
                int currentLength = currentString.length();
                // In word mode the limit is counted in half-units: maxLength*2 units minus
                // StringUtil.getWordCount, which counts 1 per Latin-1 char and 2 for others, then
                // halved with integer division. Example: maxLength 10 and text "ab中" give (20 - 4)
                // / 2 = 8, while char mode gives 10 - 3 = 7.
                int remain = isInputLengthByWord ? (maxLength * 2 - StringUtil.getWordCount(currentString)) / 2 : maxLength - currentLength;
                if (maxLength != 0) {
                    textHintTV.setText(String.valueOf(remain));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        input.addTextChangedListener(mTextWatcher);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel always hides the keyboard and closes the dialog without calling the
                // callback.
                KeyBoardUtil.hideKeyBoard(ctx, input);
                researchDialog.dismiss();
            }
        });

        Button confirm = (Button) researchDialogLayout.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null callback, confirm only closes the dialog, or does nothing when
                // isAnchor is true.
                if (callback != null) {
                    String value = input.getText().toString().trim();
                    callback.onConfirm(value, researchDialog, input);
                }
                // With isAnchor true the dialog and keyboard stay up after confirm, so the
                // callback has to dismiss the dialog it received.
                if (!isAnchor) {
                    KeyBoardUtil.hideKeyBoard(ctx, input);
                    researchDialog.dismiss();
                }
            }
        });
    }
}
