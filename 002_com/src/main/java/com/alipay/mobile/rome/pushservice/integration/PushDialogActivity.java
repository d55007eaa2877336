package com.alipay.mobile.rome.pushservice.integration;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Shows a pushed message as a dialog (show style bit 1): its title and text from the push bundle,
 * with a close button. A tap beside the dialog closes it as well.
 */
public class PushDialogActivity extends Activity {

    private static final String TAG = "PushDialogActivity";

    private String msgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "onCreate: no push bundle");
            finish();
            return;
        }
        msgId = extras.getString("push_msg_key");
        String title = extras.getString("push_show_title");
        String text = extras.getString("push_show_text");
        LoggerFactory.getTraceLogger().info(TAG, "show msgId=" + msgId);

        LinearLayout root = new LinearLayout(this);
        root.setGravity(Gravity.CENTER);
        root.setOnClickListener(new FinishActivityClickListener(this));

        LinearLayout dialog = new LinearLayout(this);
        dialog.setOrientation(LinearLayout.VERTICAL);
        dialog.setBackgroundColor(0xffffffff);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        dialog.setPadding(pad, pad, pad, pad);
        // Taps on the dialog itself do not reach the root's close listener.
        dialog.setClickable(true);

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(this);
            titleView.setText(title);
            titleView.setTextSize(18);
            dialog.addView(titleView);
        }
        TextView textView = new TextView(this);
        textView.setText(text);
        dialog.addView(textView);

        Button close = new Button(this);
        close.setText(android.R.string.ok);
        close.setOnClickListener(new CloseDialogClickListener(this));
        dialog.addView(close);

        root.addView(dialog, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    final void onCloseClicked() {
        LoggerFactory.getTraceLogger().info(TAG, "closed msgId=" + msgId);
    }
}
